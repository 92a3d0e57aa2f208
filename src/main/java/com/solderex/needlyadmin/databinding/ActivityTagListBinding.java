/*
 * Holds typed references to the views of the activity_tag_list layout. inflate builds the view
 * tree and passes the root to bind. bind locates the search field, add button, top bar and tag
 * list by id and builds the object only when all of them exist. A missing view makes bind throw,
 * so every field of a returned instance is non-null.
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

public final class ActivityTagListBinding implements ViewBinding {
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
  public final RecyclerView recyclerTags;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private ActivityTagListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout llTop,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView recyclerTags) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.llTop = llTop;
    this.main = main;
    this.recyclerTags = recyclerTags;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, which keeps the returned view as the layout root that bind
    // works on. Attaching through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break reports the first missing view in field order;
    // with etSearch and recyclerTags both missing, etSearch is named.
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

      // The root view is used directly as main, so there is no lookup that could fail here; a
      // non-CoordinatorLayout root throws ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerTags;
      RecyclerView recyclerTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      return new ActivityTagListBinding((CoordinatorLayout) rootView, etSearch, fabAdd, llTop, main,
          recyclerTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by full resource name, for example
    // "com.solderex.needlyadmin:id/recyclerTags".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
