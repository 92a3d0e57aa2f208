/*
 * Gives typed access to the views of the bottom_sheet_layout_profile layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up three ImageViews and three
 * LinearLayouts by id and creates the holder only when all six are found. The fields are final and
 * set only by the private constructor, so each instance stays tied to the one tree it was bound
 * to. getRoot returns that tree's top LinearLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class BottomSheetLayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvCamera;

  @NonNull
  public final ImageView imgvGallery;

  @NonNull
  public final ImageView imgvRemovePhoto;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetLayoutProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvCamera, @NonNull ImageView imgvGallery,
      @NonNull ImageView imgvRemovePhoto, @NonNull LinearLayout layoutCamera,
      @NonNull LinearLayout layoutGallery, @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.imgvCamera = imgvCamera;
    this.imgvGallery = imgvGallery;
    this.imgvRemovePhoto = imgvRemovePhoto;
    this.layoutCamera = layoutCamera;
    this.layoutGallery = layoutGallery;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // afterwards, so the value bound is the inflated root rather than the parent. A true flag
    // requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutProfileBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching. After a break, id therefore names the view
    // that was not found. Lookups run in a fixed order, so the first absent view in that order is
    // the one reported.
    int id;
    missingId: {
      id = R.id.imgv_camera;
      ImageView imgvCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.imgv_gallery;
      ImageView imgvGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgvGallery == null) {
        break missingId;
      }

      id = R.id.imgv_remove_photo;
      ImageView imgvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new BottomSheetLayoutProfileBinding((LinearLayout) rootView, imgvCamera, imgvGallery,
          imgvRemovePhoto, layoutCamera, layoutGallery, layoutRemove);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.solderex.needlyadmin:id/imgv_camera, so the exception names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
