/*
 * Binds the document purpose list layout: a search field, a floating add button, a top
 * LinearLayout and a RecyclerView, rooted at a CoordinatorLayout that is also exposed as main.
 * inflate creates the layout and hands it to bind. bind finds the children by id in the order
 * etSearch, fabAdd, llTop, recyclerDocPurpose, and the first one not found aborts it with an
 * exception naming that id. A returned instance therefore has all six fields set.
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

public final class ActivityDocPurposeListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Refers to the root view itself, not a child.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerDocPurpose;

  /**
   * Callers cannot build an instance directly; only bind does, after all lookups succeed.
   */
  private ActivityDocPurposeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout llTop, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerDocPurpose) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.llTop = llTop;
    this.main = main;
    this.recyclerDocPurpose = recyclerDocPurpose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attachToParent is false and the root is returned unattached.
   */
  @NonNull
  public static ActivityDocPurposeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocPurposeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_doc_purpose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocPurposeListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below; reaching the return means all four children were
    // found.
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

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerDocPurpose;
      RecyclerView recyclerDocPurpose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocPurpose == null) {
        break missingId;
      }

      return new ActivityDocPurposeListBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
          llTop, main, recyclerDocPurpose);
    }
    // getResourceName turns the stored id into a readable name for the message. If llTop were
    // missing, the message would name llTop, and later views would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
