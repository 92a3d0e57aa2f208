/*
 * Holds typed references to the views of the activity_priority_list layout. The inflate overloads
 * build the view tree and hand its root to bind. bind resolves the search field, add button, top
 * bar and priority list by id and only then constructs the object, so a returned instance always
 * has every field set. A missing child makes bind throw, and no instance exists.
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

public final class ActivityPriorityListBinding implements ViewBinding {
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
  public final RecyclerView recyclerPriority;

  /**
   * Private; bind calls it only after etSearch, fabAdd, llTop and recyclerPriority have all been
   * found.
   */
  private ActivityPriorityListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout llTop, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerPriority) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.llTop = llTop;
    this.main = main;
    this.recyclerPriority = recyclerPriority;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriorityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root that bind expects.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_priority_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the first absent view
    // in field order.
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

      // The root itself serves as main, so it has no lookup step; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerPriority;
      RecyclerView recyclerPriority = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPriority == null) {
        break missingId;
      }

      return new ActivityPriorityListBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
          llTop, main, recyclerPriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example
    // "com.solderex.needlyadmin:id/recyclerPriority" when that list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
