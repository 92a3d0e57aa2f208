/*
 * Binds the add-office form layout to typed view references. inflate creates the tree from the
 * layout resource and passes its root to bind, which looks up each required child by id. Only when
 * every child is found does bind construct the immutable holder, so all its public fields are
 * non-null. A missing child stops bind with an exception naming that view's resource id.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityAddOfficeBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; main points at the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtOfficeCode;

  @NonNull
  public final EditText edtOfficeName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPincode;

  /**
   * Filled in bind by casting the root itself, so it is never part of the missing-view check.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbInactive;

  @NonNull
  public final RadioGroup rgActiveStatus;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerState;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityAddOfficeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edtAddress, @NonNull EditText edtEmail,
      @NonNull EditText edtOfficeCode, @NonNull EditText edtOfficeName, @NonNull EditText edtPhone,
      @NonNull EditText edtPincode, @NonNull CoordinatorLayout main, @NonNull RadioButton rbActive,
      @NonNull RadioButton rbInactive, @NonNull RadioGroup rgActiveStatus,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtEmail = edtEmail;
    this.edtOfficeCode = edtOfficeCode;
    this.edtOfficeName = edtOfficeName;
    this.edtPhone = edtPhone;
    this.edtPincode = edtPincode;
    this.main = main;
    this.rbActive = rbActive;
    this.rbInactive = rbInactive;
    this.rgActiveStatus = rgActiveStatus;
    this.spinnerCity = spinnerCity;
    this.spinnerState = spinnerState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned as CoordinatorLayout so callers need no cast from View.
    return rootView;
  }

  @NonNull
  public static ActivityAddOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout file have nothing to be
    // resolved against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root while still
    // using parent for layout params; attaching is done manually just below.
    View root = inflater.inflate(R.layout.activity_add_office, parent, false);
    // When attachToParent is true the parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOfficeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw at the end, skipping the return; id
    // then names the view that was missing.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no view under rootView has this id, which is the case
      // each following check catches.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtOfficeCode;
      EditText edtOfficeCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeCode == null) {
        break missingId;
      }

      id = R.id.edtOfficeName;
      EditText edtOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPincode;
      EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      // The root is not looked up; if it is not a CoordinatorLayout, this cast throws
      // ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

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

      id = R.id.rgActiveStatus;
      RadioGroup rgActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgActiveStatus == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ActivityAddOfficeBinding((CoordinatorLayout) rootView, btnCancel, btnSave,
          edtAddress, edtEmail, edtOfficeCode, edtOfficeName, edtPhone, edtPincode, main, rbActive,
          rbInactive, rgActiveStatus, spinnerCity, spinnerState);
    }
    // Maps the failing id to its resource name. For example, if btnCancel, btnSave and edtAddress
    // are found but edtEmail is not, id holds R.id.edtEmail and the name ends in id/edtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
