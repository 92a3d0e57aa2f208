/*
 * Wraps the activity_home layout so callers get typed references to its views instead of looking
 * each one up by hand. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required descendant by id, stops at the first one that is absent, and
 * otherwise passes every view to the private constructor. The root must be a DrawerLayout, and it
 * is stored both as rootView for getRoot and as the public drawerLayout field. The toolbar area is
 * exposed as its own ToolbarLayoutBinding rather than as a raw view.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same DrawerLayout object here and to drawerLayout, so the
   * two fields always point at one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView addContact;

  @NonNull
  public final TextView addDocument;

  @NonNull
  public final TextView addVisitor;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CardView btnContact;

  @NonNull
  public final CardView btnDocument;

  @NonNull
  public final CardView btnTask;

  @NonNull
  public final CardView btnVisitor;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final LinearLayout containerAddContact;

  @NonNull
  public final LinearLayout containerAddDocument;

  @NonNull
  public final LinearLayout containerAddVisitor;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabAddContact;

  @NonNull
  public final FloatingActionButton fabAddDocument;

  @NonNull
  public final FloatingActionButton fabAddVisitor;

  @NonNull
  public final FloatingActionButton fabMain;

  /**
   * Unlike drawerLayout, this is a descendant found by the id main, not the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView meeting;

  /**
   * Holds a nested binding built in bind from the view with id top_navigation, so the views inside
   * that area are reached through this object rather than through a plain View.
   */
  @NonNull
  public final ToolbarLayoutBinding topNavigation;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvMeetingCount;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvVisitorCount;

  /**
   * Private, so the only instances are the ones bind creates after every lookup has succeeded; the
   * constructor stores references and checks nothing itself.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView addContact,
      @NonNull TextView addDocument, @NonNull TextView addVisitor,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CardView btnContact,
      @NonNull CardView btnDocument, @NonNull CardView btnTask, @NonNull CardView btnVisitor,
      @NonNull CombinedChart chart, @NonNull LinearLayout containerAddContact,
      @NonNull LinearLayout containerAddDocument, @NonNull LinearLayout containerAddVisitor,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabAddContact,
      @NonNull FloatingActionButton fabAddDocument, @NonNull FloatingActionButton fabAddVisitor,
      @NonNull FloatingActionButton fabMain, @NonNull ConstraintLayout main,
      @NonNull CardView meeting, @NonNull ToolbarLayoutBinding topNavigation,
      @NonNull TextView tvContactCount, @NonNull TextView tvDocumentCount,
      @NonNull TextView tvMeetingCount, @NonNull TextView tvTaskCount,
      @NonNull TextView tvVisitorCount) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.addDocument = addDocument;
    this.addVisitor = addVisitor;
    this.bottomNavigation = bottomNavigation;
    this.btnContact = btnContact;
    this.btnDocument = btnDocument;
    this.btnTask = btnTask;
    this.btnVisitor = btnVisitor;
    this.chart = chart;
    this.containerAddContact = containerAddContact;
    this.containerAddDocument = containerAddDocument;
    this.containerAddVisitor = containerAddVisitor;
    this.drawerLayout = drawerLayout;
    this.fabAddContact = fabAddContact;
    this.fabAddDocument = fabAddDocument;
    this.fabAddVisitor = fabAddVisitor;
    this.fabMain = fabMain;
    this.main = main;
    this.meeting = meeting;
    this.topNavigation = topNavigation;
    this.tvContactCount = tvContactCount;
    this.tvDocumentCount = tvDocumentCount;
    this.tvMeetingCount = tvMeetingCount;
    this.tvTaskCount = tvTaskCount;
    this.tvVisitorCount = tvVisitorCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so putting getRoot() into a window or container
   * is left to the caller.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the inflater returns the inflated root, which bind
    // needs. With true it would return the parent instead. The parent, when given, still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast partway through throws ClassCastException. Every
   * id looked up below must exist among its descendants, or a NullPointerException naming the
   * first absent id is thrown. Lookups run in the order written, so if two views are absent, the
   * one earlier in this order is reported.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id set to the view that was not found, for the message built after the
    // block.
    missingId: {
      id = R.id.add_contact;
      TextView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.add_document;
      TextView addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.add_visitor;
      TextView addVisitor = ViewBindings.findChildViewById(rootView, id);
      if (addVisitor == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      CardView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_document;
      CardView btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btn_task;
      CardView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_visitor;
      CardView btnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitor == null) {
        break missingId;
      }

      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.container_add_contact;
      LinearLayout containerAddContact = ViewBindings.findChildViewById(rootView, id);
      if (containerAddContact == null) {
        break missingId;
      }

      id = R.id.container_add_document;
      LinearLayout containerAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerAddDocument == null) {
        break missingId;
      }

      id = R.id.container_add_visitor;
      LinearLayout containerAddVisitor = ViewBindings.findChildViewById(rootView, id);
      if (containerAddVisitor == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for: findChildViewById
      // skips the view it is given and looks only at its descendants.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab_add_contact;
      FloatingActionButton fabAddContact = ViewBindings.findChildViewById(rootView, id);
      if (fabAddContact == null) {
        break missingId;
      }

      id = R.id.fab_add_document;
      FloatingActionButton fabAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDocument == null) {
        break missingId;
      }

      id = R.id.fab_add_visitor;
      FloatingActionButton fabAddVisitor = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisitor == null) {
        break missingId;
      }

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.meeting;
      CardView meeting = ViewBindings.findChildViewById(rootView, id);
      if (meeting == null) {
        break missingId;
      }

      id = R.id.top_navigation;
      // Found as a plain View because the field keeps the ToolbarLayoutBinding built from it on
      // the next step, not the view itself.
      View topNavigation = ViewBindings.findChildViewById(rootView, id);
      if (topNavigation == null) {
        break missingId;
      }
      ToolbarLayoutBinding topNavigationBinding = ToolbarLayoutBinding.bind(topNavigation);

      id = R.id.tvContactCount;
      TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tvDocumentCount;
      TextView tvDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      id = R.id.tvMeetingCount;
      TextView tvMeetingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCount == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvVisitorCount;
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root argument, so
      // the first argument and drawerLayout are the same object.
      return new ActivityHomeBinding((DrawerLayout) rootView, addContact, addDocument, addVisitor,
          bottomNavigation, btnContact, btnDocument, btnTask, btnVisitor, chart,
          containerAddContact, containerAddDocument, containerAddVisitor, drawerLayout,
          fabAddContact, fabAddDocument, fabAddVisitor, fabMain, main, meeting, topNavigationBinding,
          tvContactCount, tvDocumentCount, tvMeetingCount, tvTaskCount, tvVisitorCount);
    }
    // Converts the numeric id of the first absent view into its full resource name. For example,
    // if the chart were absent, id would still equal R.id.chart and the message would end with the
    // package-qualified id/chart name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
