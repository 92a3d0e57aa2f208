/*
 * Holds typed references to the views of the activity_purpose_list layout. Each inflate overload
 * builds the tree and forwards its root to bind. bind looks up the search field, add button, top
 * bar and purpose list by id, in that order, and constructs the object only when all are present.
 * Otherwise it throws, so an existing instance never holds a null view.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPurposeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerPurpose;

  /**
   * Private, so instances come only from bind once all four id lookups succeed.
   */
  private ActivityPurposeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout llTop, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerPurpose) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.llTop = llTop;
    this.main = main;
    this.recyclerPurpose = recyclerPurpose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurposeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps its own layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurposeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purpose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurposeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned just before each lookup, a break leaves it set to the first missing
    // view; if llTop and recyclerPurpose were both absent, llTop is reported.
    missingId: {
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

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so this step cannot trigger the missing-view
      // error; a different root type raises ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerPurpose;
      RecyclerView recyclerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPurpose == null) {
        break missingId;
      }

      return new ActivityPurposeListBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
          llTop, main, recyclerPurpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the full resource name, such as
    // "com.solderex.needlyadmin:id/recyclerPurpose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
