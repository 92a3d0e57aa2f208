/*
 * Binds the views of the activity_add_user layout to typed final fields, so callers can reach each
 * input, spinner, error label and progress view without looking them up again. Instances come only
 * from inflate, which builds the layout and hands its root to bind, or from bind on a view that is
 * already inflated, because the constructor is private. bind resolves every required child by id
 * in a fixed order and stops at the first one it cannot find, throwing an exception that names
 * that id. A binding that is returned therefore has every field set. The root is exposed both
 * through getRoot and as the main field.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityAddUserBinding implements ViewBinding {
  /**
   * Holds the same instance as main, kept in its own field so getRoot can return the root with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMiddleName;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressMobile;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerHonorifics;

  @NonNull
  public final Spinner spinnerPrimaryOffice;

  @NonNull
  public final Spinner spinnerRole;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvMobileStatus;

  @NonNull
  public final TextView txtGenderError;

  @NonNull
  public final TextView txtHonorificsError;

  @NonNull
  public final TextView txtOfficeError;

  @NonNull
  public final TextView txtRoleError;

  private ActivityAddUserBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtLastName,
      @NonNull EditText edtMiddleName, @NonNull EditText edtMobile,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressMobile, @NonNull FrameLayout progressOverlay,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerHonorifics,
      @NonNull Spinner spinnerPrimaryOffice, @NonNull Spinner spinnerRole,
      @NonNull TextView tvMobileLabel, @NonNull TextView tvMobileStatus,
      @NonNull TextView txtGenderError, @NonNull TextView txtHonorificsError,
      @NonNull TextView txtOfficeError, @NonNull TextView txtRoleError) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddleName = edtMiddleName;
    this.edtMobile = edtMobile;
    this.llBottom = llBottom;
    this.main = main;
    this.progressMobile = progressMobile;
    this.progressOverlay = progressOverlay;
    this.spinnerGender = spinnerGender;
    this.spinnerHonorifics = spinnerHonorifics;
    this.spinnerPrimaryOffice = spinnerPrimaryOffice;
    this.spinnerRole = spinnerRole;
    this.tvMobileLabel = tvMobileLabel;
    this.tvMobileStatus = tvMobileStatus;
    this.txtGenderError = txtGenderError;
    this.txtHonorificsError = txtHonorificsError;
    this.txtOfficeError = txtOfficeError;
    this.txtRoleError = txtRoleError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent is still passed so that the root receives layout params for that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, and a null result breaks out of this block
    // to the throw below. The success path returns from inside the block, so the code after it
    // runs only on failure. Example: if edtEmail is absent, btSubmit resolves, id becomes
    // R.id.edtEmail, that lookup returns null, and the message names edtEmail.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtMiddleName;
      EditText edtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // A cast, not a lookup. If the inflated root is not a RelativeLayout, this fails with
      // ClassCastException before any later id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progressMobile;
      ProgressBar progressMobile = ViewBindings.findChildViewById(rootView, id);
      if (progressMobile == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerHonorifics;
      Spinner spinnerHonorifics = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHonorifics == null) {
        break missingId;
      }

      id = R.id.spinnerPrimaryOffice;
      Spinner spinnerPrimaryOffice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrimaryOffice == null) {
        break missingId;
      }

      id = R.id.spinnerRole;
      Spinner spinnerRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileStatus;
      TextView tvMobileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileStatus == null) {
        break missingId;
      }

      id = R.id.txtGenderError;
      TextView txtGenderError = ViewBindings.findChildViewById(rootView, id);
      if (txtGenderError == null) {
        break missingId;
      }

      id = R.id.txtHonorificsError;
      TextView txtHonorificsError = ViewBindings.findChildViewById(rootView, id);
      if (txtHonorificsError == null) {
        break missingId;
      }

      id = R.id.txtOfficeError;
      TextView txtOfficeError = ViewBindings.findChildViewById(rootView, id);
      if (txtOfficeError == null) {
        break missingId;
      }

      id = R.id.txtRoleError;
      TextView txtRoleError = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new ActivityAddUserBinding((RelativeLayout) rootView, btSubmit, edtEmail, edtFirstName,
          edtLastName, edtMiddleName, edtMobile, llBottom, main, progressMobile, progressOverlay,
          spinnerGender, spinnerHonorifics, spinnerPrimaryOffice, spinnerRole, tvMobileLabel,
          tvMobileStatus, txtGenderError, txtHonorificsError, txtOfficeError, txtRoleError);
    }
    // id still holds the last id tried, which is the first missing one in lookup order.
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
