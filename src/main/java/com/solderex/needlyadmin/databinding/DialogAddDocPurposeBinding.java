/*
 * Gives typed access to the views of dialog_add_doc_purpose: two buttons, a purpose-name EditText,
 * and a RadioGroup with two RadioButtons. inflate creates the tree and passes it to bind. bind
 * finds the six views under the root and creates the holder only when all are present; otherwise
 * it throws naming the first missing id. The fields are final and set once by the private
 * constructor.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class DialogAddDocPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtPurposeName;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbInactive;

  @NonNull
  public final RadioGroup rgStatus;

  private DialogAddDocPurposeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnSave, @NonNull EditText edtPurposeName,
      @NonNull RadioButton rbActive, @NonNull RadioButton rbInactive,
      @NonNull RadioGroup rgStatus) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnSave = btnSave;
    this.edtPurposeName = edtPurposeName;
    this.rbActive = rbActive;
    this.rbInactive = rbInactive;
    this.rgStatus = rgStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDocPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDocPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root. Adding to
    // the parent happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_doc_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDocPurposeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that was not
    // found, which the code below reports.
    int id;
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPurposeName;
      EditText edtPurposeName = ViewBindings.findChildViewById(rootView, id);
      if (edtPurposeName == null) {
        break missingId;
      }

      id = R.id.rbActive;
      // rbActive, rbInactive and rgStatus are each searched from the root rather than within one
      // another, so the radio buttons are found wherever they sit under the root.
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

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new DialogAddDocPurposeBinding((LinearLayout) rootView, btnDialogCancel, btnSave,
          edtPurposeName, rbActive, rbInactive, rgStatus);
    }
    // Produces a readable name such as com.solderex.needlyadmin:id/edtPurposeName for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
