/*
 * Keeps direct references to the views of the bottom_sheet_layout_doc layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which finds
 * the three image views and the three linear layouts by ID. If one is missing, bind throws a
 * NullPointerException naming the first missing ID; otherwise it returns a holder whose fields
 * never change.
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

public final class BottomSheetLayoutDocBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to the root here, unlike the layouts whose root is
   * also bound as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvCamera;

  @NonNull
  public final ImageView imgvDoc;

  @NonNull
  public final ImageView imgvGallery;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutDoc;

  @NonNull
  public final LinearLayout layoutGallery;

  private BottomSheetLayoutDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvCamera,
      @NonNull ImageView imgvDoc, @NonNull ImageView imgvGallery,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutDoc,
      @NonNull LinearLayout layoutGallery) {
    this.rootView = rootView;
    this.imgvCamera = imgvCamera;
    this.imgvDoc = imgvDoc;
    this.imgvGallery = imgvGallery;
    this.layoutCamera = layoutCamera;
    this.layoutDoc = layoutDoc;
    this.layoutGallery = layoutGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root for bind, while the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_doc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.imgv_camera;
      // Searches under rootView in the order shown. A miss stops the search, so if imgv_camera and
      // layout_doc are both absent only imgv_camera is reported.
      ImageView imgvCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.imgv_doc;
      ImageView imgvDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgvDoc == null) {
        break missingId;
      }

      id = R.id.imgv_gallery;
      ImageView imgvGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgvGallery == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_doc;
      LinearLayout layoutDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoc == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      // Built only once all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new BottomSheetLayoutDocBinding((LinearLayout) rootView, imgvCamera, imgvDoc,
          imgvGallery, layoutCamera, layoutDoc, layoutGallery);
    }
    // Converts the failing ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
