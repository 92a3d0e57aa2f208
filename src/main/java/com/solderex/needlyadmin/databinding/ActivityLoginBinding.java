/*
 * Gives typed access to the views of the activity_login layout, whose root is a ConstraintLayout.
 * The inflate overloads create that tree and pass its root to bind. bind finds each required
 * descendant by id in a fixed order and throws on the first one absent, so only a fully resolved
 * set reaches the private constructor. The root is stored twice, as rootView for getRoot and as
 * the public main field.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as main, because bind passes the root cast to ConstraintLayout for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageButton btnTogglePassword;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageButton btnTogglePassword, @NonNull CheckBox cbRememberMe,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull ConstraintLayout main, @NonNull FrameLayout progressOverlay,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvMobileNo,
      @NonNull TextView tvPassword, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnTogglePassword = btnTogglePassword;
    this.cbRememberMe = cbRememberMe;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.main = main;
    this.progressOverlay = progressOverlay;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMobileNo = tvMobileNo;
    this.tvPassword = tvPassword;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root that bind needs. The parent only
    // supplies layout params, and any attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails at this addView call; the one-argument
    // overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order written. If the root is not a ConstraintLayout, the first five
   * lookups still run and the cast then throws ClassCastException. An absent id ends in a
   * NullPointerException naming that id.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds the id of that view for the message below.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageButton btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The main field is the root itself, taken by cast, because findChildViewById only searches
      // below the view it is given.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnTogglePassword,
          cbRememberMe, etMobileNumber, etPassword, main, progressOverlay, tvForgotPassword,
          tvMobileNo, tvPassword, tvWelcome);
    }
    // Example: with the etPassword view absent, the first four lookups succeed and id is left at
    // R.id.etPassword. The resulting message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
