/*
 * Holds typed references to the views of the activity_otp layout, so callers reach each view
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and only then calls the private constructor. If any child
 * is absent, bind throws and no instance is created. Every field is final and set once, so a
 * returned instance always has all views non-null; main and the private root field hold the same
 * ConstraintLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.chaos.view.PinView;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final PinView getotp;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView tvDidntGetSms;

  @NonNull
  public final TextView tvEnterOtp;

  @NonNull
  public final TextView tvMaskedMobile;

  @NonNull
  public final TextView tvOtpDescription;

  @NonNull
  public final TextView tvOtpVerification;

  @NonNull
  public final TextView tvResend;

  /**
   * Private, so the only way to get an instance is through bind, after all nine id lookups have
   * succeeded.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVerifyOtp,
      @NonNull PinView getotp, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressOverlay, @NonNull TextView tvDidntGetSms,
      @NonNull TextView tvEnterOtp, @NonNull TextView tvMaskedMobile,
      @NonNull TextView tvOtpDescription, @NonNull TextView tvOtpVerification,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.getotp = getotp;
    this.main = main;
    this.progressOverlay = progressOverlay;
    this.tvDidntGetSms = tvDidntGetSms;
    this.tvEnterOtp = tvEnterOtp;
    this.tvMaskedMobile = tvMaskedMobile;
    this.tvOtpDescription = tvOtpDescription;
    this.tvOtpVerification = tvOtpVerification;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set would return the parent
    // rather than the layout's own root, and bind needs that root. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the view that was not found. Lookups run in field order, so if several views are absent only
    // the first is reported; with both getotp and tvResend missing, the message names getotp.
    missingId: {
      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.getotp;
      PinView getotp = ViewBindings.findChildViewById(rootView, id);
      if (getotp == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because the root itself is this view; a root of any other type
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tvDidntGetSms;
      TextView tvDidntGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvDidntGetSms == null) {
        break missingId;
      }

      id = R.id.tvEnterOtp;
      TextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tvMaskedMobile;
      TextView tvMaskedMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskedMobile == null) {
        break missingId;
      }

      id = R.id.tvOtpDescription;
      TextView tvOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDescription == null) {
        break missingId;
      }

      id = R.id.tvOtpVerification;
      TextView tvOtpVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpVerification == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      return new ActivityOtpBinding((ConstraintLayout) rootView, btnVerifyOtp, getotp, main,
          progressOverlay, tvDidntGetSms, tvEnterOtp, tvMaskedMobile, tvOtpDescription,
          tvOtpVerification, tvResend);
    }
    // The message carries the full resource name, for example "com.solderex.needlyadmin:id/getotp".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException at bind time rather than a null field, so a
    // layout edit that drops or renames one of these ids fails as soon as the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
