/*
 * Binds the toolbar_layout layout, whose root is an AppCompat Toolbar holding two ImageViews found
 * by id, ib_menu_icon and tv_headline. The toolbar field is the root itself, so toolbar and
 * getRoot() return the same object. bind() checks the children in order and throws naming the
 * first missing id.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ibMenuIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds an ImageView, not a text view, as the field type and the lookup in bind() show.
   */
  @NonNull
  public final ImageView tvHeadline;

  private ToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView ibMenuIcon,
      @NonNull Toolbar toolbar, @NonNull ImageView tvHeadline) {
    this.rootView = rootView;
    this.ibMenuIcon = ibMenuIcon;
    this.toolbar = toolbar;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ib_menu_icon;
      ImageView ibMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibMenuIcon == null) {
        break missingId;
      }

      // No lookup for the toolbar: it is the root, cast directly, and a root that is not a Toolbar
      // throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_headline;
      ImageView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((Toolbar) rootView, ibMenuIcon, toolbar, tvHeadline);
    }
    // Reached only via break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
