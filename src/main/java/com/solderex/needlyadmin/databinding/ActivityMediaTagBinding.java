/*
 * Gives typed access to the activity_media_tag layout: a CoordinatorLayout root plus four required
 * descendants. inflate creates the tree, and bind resolves the four views in a fixed order,
 * throwing a NullPointerException that names the first one absent. The root is stored both as
 * rootView, returned by getRoot, and as the public main field.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityMediaTagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerTags;

  private ActivityMediaTagBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnAdd,
      @NonNull LinearLayout contentLayout, @NonNull EditText etSearch,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView recyclerTags) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.contentLayout = contentLayout;
    this.etSearch = etSearch;
    this.main = main;
    this.recyclerTags = recyclerTags;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflater return the inflated root for bind. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_media_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast after the third lookup throws
   * ClassCastException. For example, if etSearch is absent while btnAdd and contentLayout are
   * found, id stays at R.id.etSearch and the error names that id.
   */
  @NonNull
  public static ActivityMediaTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      // The root itself becomes main, because findChildViewById skips the view it is given.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerTags;
      RecyclerView recyclerTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      return new ActivityMediaTagBinding((CoordinatorLayout) rootView, btnAdd, contentLayout,
          etSearch, main, recyclerTags);
    }
    // getResourceName turns the id left by the failed lookup into a readable package-qualified
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
