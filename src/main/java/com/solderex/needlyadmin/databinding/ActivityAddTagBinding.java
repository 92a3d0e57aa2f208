/*
 * Binds the add-tag screen layout to typed view references. inflate creates the view tree and
 * passes its root to bind. bind resolves each required child by id and, only if all are present,
 * wraps them in an immutable holder with non-null public fields. The first child it cannot find
 * ends the call with an exception naming that id.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityAddTagBinding implements ViewBinding {
  /**
   * Root returned by getRoot; main refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtTagName;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Taken by casting the root in bind, not by a child lookup, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbInactive;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView tvSelectedColor;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View viewColorPicker;

  /**
   * Private, so bind, after checking every view, is the only place instances are made.
   */
  private ActivityAddTagBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull Button btnCancel, @NonNull EditText edtTagName, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout main, @NonNull FrameLayout progressOverlay,
      @NonNull RadioButton rbActive, @NonNull RadioButton rbInactive, @NonNull RadioGroup rgStatus,
      @NonNull TextView tvSelectedColor, @NonNull View viewColorPicker) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btnCancel = btnCancel;
    this.edtTagName = edtTagName;
    this.llBottom = llBottom;
    this.main = main;
    this.progressOverlay = progressOverlay;
    this.rbActive = rbActive;
    this.rbInactive = rbInactive;
    this.rgStatus = rgStatus;
    this.tvSelectedColor = tvSelectedColor;
    this.viewColorPicker = viewColorPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, since there is no
    // ViewGroup to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and parent only
    // supplies layout params; attachment, if requested, follows by hand.
    View root = inflater.inflate(R.layout.activity_add_tag, parent, false);
    // attachToParent true needs a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup jumps out of this labeled block to the throw below, with id left at the id
    // that failed.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtTagName;
      EditText edtTagName = ViewBindings.findChildViewById(rootView, id);
      if (edtTagName == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a RelativeLayout makes
      // this throw ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.rbActive;
      RadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.rbInactive;
      RadioButton rbInactive = ViewBindings.findChildViewById(rootView, id);
      if (rbInactive == null) {
        break missingId;
      }

      id = R.id.rgStatus;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.tvSelectedColor;
      TextView tvSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedColor == null) {
        break missingId;
      }

      id = R.id.viewColorPicker;
      View viewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (viewColorPicker == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block.
      return new ActivityAddTagBinding((RelativeLayout) rootView, btSubmit, btnCancel, edtTagName,
          llBottom, main, progressOverlay, rbActive, rbInactive, rgStatus, tvSelectedColor,
          viewColorPicker);
    }
    // Converts the failing id to a resource name. For example, if progressOverlay is absent, id
    // holds R.id.progressOverlay when the block is left, so the message ends in
    // id/progressOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never looked up, so only that one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
