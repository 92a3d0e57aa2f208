/*
 * Binds the document list layout under a CoordinatorLayout root that is also exposed as main. The
 * layout holds a search field, three spinners for office, priority and status, a filter button, a
 * content LinearLayout, a RecyclerView and a floating add button. inflate builds the layout and
 * passes the root to bind. bind finds each child by id in field order and stops at the first one
 * missing by throwing NullPointerException with that id's resource name. The constructor is
 * private and only bind calls it, so every field of an instance is non-null and fixed for its
 * lifetime.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDocumentListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and the same object as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Set from the root by a cast; it is the only field not found through an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerDoc;

  @NonNull
  public final Spinner spinnerOffice;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final Spinner spinnerStatus;

  /**
   * Takes one argument per field, in field order; bind passes the root twice, as rootView and as
   * main.
   */
  private ActivityDocumentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnFilter, @NonNull LinearLayout contentLayout, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerDoc, @NonNull Spinner spinnerOffice,
      @NonNull Spinner spinnerPriority, @NonNull Spinner spinnerStatus) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.main = main;
    this.recyclerDoc = recyclerDoc;
    this.spinnerOffice = spinnerOffice;
    this.spinnerPriority = spinnerPriority;
    this.spinnerStatus = spinnerStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach.
   */
  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, while passing parent still lets the
    // inflater build layout params from it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the first
      // four children have already been found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerDoc;
      RecyclerView recyclerDoc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDoc == null) {
        break missingId;
      }

      id = R.id.spinnerOffice;
      Spinner spinnerOffice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOffice == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, the constructor below runs.
      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      return new ActivityDocumentListBinding((CoordinatorLayout) rootView, btnFilter, contentLayout,
          etSearch, fabAdd, main, recyclerDoc, spinnerOffice, spinnerPriority, spinnerStatus);
    }
    // Reached only via break. If spinnerPriority were the first missing view, id would equal
    // R.id.spinnerPriority, and spinnerStatus would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
