/*
 * Binds the dialog_change_status layout to typed fields: a status spinner, an assign-to spinner
 * inside its own LinearLayout, a note input, a choose-file button with a file-name text, and
 * submit and cancel buttons. inflate creates the view tree and hands its root to bind; bind can
 * also be called directly on an existing root. bind looks up all eight children in a fixed order
 * and only then calls the private constructor. So a returned object never has a missing field. The
 * root must be a LinearLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class DialogChangeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNote;

  /**
   * Keeping the container as well as the spinner inside it lets callers show or hide the whole
   * assign-to row rather than the spinner alone.
   */
  @NonNull
  public final LinearLayout llAssignTo;

  @NonNull
  public final Spinner spinnerAssignTo;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView tvFileName;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these references is null.
   */
  private DialogChangeStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChooseFile, @NonNull Button btnSubmit, @NonNull EditText etNote,
      @NonNull LinearLayout llAssignTo, @NonNull Spinner spinnerAssignTo,
      @NonNull Spinner spinnerStatus, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseFile = btnChooseFile;
    this.btnSubmit = btnSubmit;
    this.etNote = etNote;
    this.llAssignTo = llAssignTo;
    this.spinnerAssignTo = spinnerAssignTo;
    this.spinnerStatus = spinnerStatus;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters from a container; this suits
    // content passed straight to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the root returned is the layout's top view
    // and can be handed to bind. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each search. When a view is absent, the break carries that ID to the
    // error below. For example, if spinner_status is missing, every view before it was found and
    // tv_file_name is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_file;
      Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ll_assign_to;
      LinearLayout llAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (llAssignTo == null) {
        break missingId;
      }

      id = R.id.spinner_assign_to;
      Spinner spinnerAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssignTo == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is some other view
      // type.
      return new DialogChangeStatusBinding((LinearLayout) rootView, btnCancel, btnChooseFile,
          btnSubmit, etNote, llAssignTo, spinnerAssignTo, spinnerStatus, tvFileName);
    }
    // Converts the failing ID into its resource name, so the exception identifies the absent view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
