/*
 * Holds typed references to the views of the activity_office_list layout, whose root is a
 * CoordinatorLayout. Instances come from inflate or bind, and bind throws NullPointerException
 * naming the first required id it cannot find.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOfficeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerUsers;

  private ActivityOfficeListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerUsers) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.main = main;
    this.recyclerUsers = recyclerUsers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the layout is inflated unattached and
   * added afterwards.
   */
  @NonNull
  public static ActivityOfficeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_office_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order etSearch, fabAdd, recyclerUsers, and stop at the first miss. The root
   * must be a CoordinatorLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityOfficeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are in camel case, so each field name matches its id exactly.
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

      // The root is cast directly rather than searched for, so main can never be reported missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerUsers;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) {
        break missingId;
      }

      return new ActivityOfficeListBinding((CoordinatorLayout) rootView, etSearch, fabAdd, main,
          recyclerUsers);
    }
    // id still holds the failed lookup's id. For example, a missing recyclerUsers yields a message
    // ending in ":id/recyclerUsers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
