/*
 * Wraps the content_activity_otp layout, exposing only its ConstraintLayout root and no child
 * views. inflate builds the layout and passes the result to bind, which checks for null and casts.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solderex.needlyadmin.R;

public final class ContentActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentActivityOtpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_activity_otp, parent, false);
    // The inflater never attaches; the root is added by hand only when asked, which needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityOtpBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation before the cast. A
    // non-ConstraintLayout root fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentActivityOtpBinding((ConstraintLayout) rootView);
  }
}
