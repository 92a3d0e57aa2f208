/*
 * Binds the contact list layout: a search field, a floating add button and a RecyclerView, all
 * under a CoordinatorLayout root that also serves as main. Callers get an instance either from
 * inflate, which builds the layout and hands its root to bind, or from bind on an existing view.
 * bind looks up each child by id and throws on the first one not found, so every field is
 * non-null.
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

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerContacts;

  private ActivityContactListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull FloatingActionButton fabAdd,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView recyclerContacts) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.main = main;
    this.recyclerContacts = recyclerContacts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The optional attach below
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    // Block label used as a jump target: a null lookup breaks out to the error path with id still
    // naming the missing view.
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

      // Because the root is cast here, a root that is not a CoordinatorLayout fails with
      // ClassCastException even when both earlier children exist.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerContacts;
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      return new ActivityContactListBinding((CoordinatorLayout) rootView, etSearch, fabAdd, main,
          recyclerContacts);
    }
    // For example, if recyclerContacts is the first missing child, id equals R.id.recyclerContacts
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
