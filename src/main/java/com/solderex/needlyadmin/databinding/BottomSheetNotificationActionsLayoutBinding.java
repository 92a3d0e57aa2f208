/*
 * Gives typed access to the views of bottom_sheet_notification_actions_layout: three ImageViews
 * (call, message, WhatsApp) and the three LinearLayouts that hold them. inflate creates the tree
 * from that layout and always finishes through bind. bind resolves all six ids below the given
 * root and builds the holder only if every lookup succeeds; otherwise it throws. The fields are
 * final, so a holder never switches to another tree.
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

public final class BottomSheetNotificationActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvCall;

  @NonNull
  public final ImageView imgvMessage;

  @NonNull
  public final ImageView imgvWhatsappMsg;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutWhatsappMsg;

  private BottomSheetNotificationActionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgvCall, @NonNull ImageView imgvMessage,
      @NonNull ImageView imgvWhatsappMsg, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutWhatsappMsg) {
    this.rootView = rootView;
    this.imgvCall = imgvCall;
    this.imgvMessage = imgvMessage;
    this.imgvWhatsappMsg = imgvWhatsappMsg;
    this.layoutCall = layoutCall;
    this.layoutMessage = layoutMessage;
    this.layoutWhatsappMsg = layoutWhatsappMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater use the parent for layout params
    // without attaching. Attaching then happens explicitly, and only when the flag is set. That
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationActionsLayoutBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one whose view was missing, which the exception
    // after the block reports. Ids are checked in field order, so the earliest missing one wins.
    int id;
    missingId: {
      id = R.id.imgv_call;
      ImageView imgvCall = ViewBindings.findChildViewById(rootView, id);
      if (imgvCall == null) {
        break missingId;
      }

      id = R.id.imgv_message;
      ImageView imgvMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgvMessage == null) {
        break missingId;
      }

      id = R.id.imgv_whatsapp_msg;
      ImageView imgvWhatsappMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgvWhatsappMsg == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp_msg;
      LinearLayout layoutWhatsappMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsappMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new BottomSheetNotificationActionsLayoutBinding((LinearLayout) rootView, imgvCall,
          imgvMessage, imgvWhatsappMsg, layoutCall, layoutMessage, layoutWhatsappMsg);
    }
    // Converts the numeric id into a readable name such as com.solderex.needlyadmin:id/imgv_call
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
