/*
 * Gives typed access to the views of the activity_media_list layout, rooted at a
 * CoordinatorLayout. Either inflate overload inflates the tree and hands its root to bind. bind
 * resolves nine descendant views by id in a fixed order and throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding through the private constructor. The root
 * doubles as the public main field and as the value getRoot returns.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMediaListBinding implements ViewBinding {
  /**
   * Same object as main: bind passes the root, cast to CoordinatorLayout, for both arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerBulkUpload;

  @NonNull
  public final LinearLayout containerSingleUpload;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabBulkUpload;

  @NonNull
  public final FloatingActionButton fabSingleUpload;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerMedia;

  @NonNull
  public final TextView tvBulkUpload;

  @NonNull
  public final TextView tvSingleUpload;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is null.
   */
  private ActivityMediaListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerBulkUpload, @NonNull LinearLayout containerSingleUpload,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabBulkUpload, @NonNull FloatingActionButton fabSingleUpload,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView recyclerMedia,
      @NonNull TextView tvBulkUpload, @NonNull TextView tvSingleUpload) {
    this.rootView = rootView;
    this.containerBulkUpload = containerBulkUpload;
    this.containerSingleUpload = containerSingleUpload;
    this.contentLayout = contentLayout;
    this.fabAdd = fabAdd;
    this.fabBulkUpload = fabBulkUpload;
    this.fabSingleUpload = fabSingleUpload;
    this.main = main;
    this.recyclerMedia = recyclerMedia;
    this.tvBulkUpload = tvBulkUpload;
    this.tvSingleUpload = tvSingleUpload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the cast after the sixth lookup throws
   * ClassCastException. Each id below must be present among the root's descendants.
   */
  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.container_bulk_upload;
      LinearLayout containerBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerBulkUpload == null) {
        break missingId;
      }

      id = R.id.container_single_upload;
      LinearLayout containerSingleUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerSingleUpload == null) {
        break missingId;
      }

      // Resource ids keep the layout's own spelling, which mixes camel case and underscores, while
      // every field uses camel case; for example, fab_bulk_upload becomes fabBulkUpload. Renaming
      // an id in the layout therefore changes both spellings.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_bulk_upload;
      FloatingActionButton fabBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabBulkUpload == null) {
        break missingId;
      }

      id = R.id.fab_single_upload;
      FloatingActionButton fabSingleUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabSingleUpload == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, because findChildViewById looks only below
      // the view it is given.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerMedia;
      RecyclerView recyclerMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMedia == null) {
        break missingId;
      }

      id = R.id.tv_bulk_upload;
      TextView tvBulkUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkUpload == null) {
        break missingId;
      }

      id = R.id.tv_single_upload;
      TextView tvSingleUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleUpload == null) {
        break missingId;
      }

      return new ActivityMediaListBinding((CoordinatorLayout) rootView, containerBulkUpload,
          containerSingleUpload, contentLayout, fabAdd, fabBulkUpload, fabSingleUpload, main,
          recyclerMedia, tvBulkUpload, tvSingleUpload);
    }
    // Example: if recyclerMedia is absent, the six earlier lookups succeed and id remains
    // R.id.recyclerMedia. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
