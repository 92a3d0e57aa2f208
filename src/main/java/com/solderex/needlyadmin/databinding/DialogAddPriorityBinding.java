/*
 * Gives typed access to the views of dialog_add_priority: three buttons, a name EditText, a status
 * RadioGroup with two RadioButtons, a TextView and a plain View. inflate builds the tree from that
 * layout and always finishes through bind. bind resolves nine ids under the root and builds the
 * holder only if every lookup succeeds. Otherwise it throws an exception naming the first missing
 * view. getRoot returns the top LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class DialogAddPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnPickColor;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtPriorityName;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbInactive;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextView tvSelectedColor;

  /**
   * Typed only as View, so any widget carrying this id matches, and callers get only the methods
   * View offers.
   */
  @NonNull
  public final View viewColorPicker;

  private DialogAddPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnPickColor, @NonNull Button btnSave,
      @NonNull EditText edtPriorityName, @NonNull RadioButton rbActive,
      @NonNull RadioButton rbInactive, @NonNull RadioGroup rgStatus,
      @NonNull TextView tvSelectedColor, @NonNull View viewColorPicker) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnPickColor = btnPickColor;
    this.btnSave = btnSave;
    this.edtPriorityName = edtPriorityName;
    this.rbActive = rbActive;
    this.rbInactive = rbInactive;
    this.rgStatus = rgStatus;
    this.tvSelectedColor = tvSelectedColor;
    this.viewColorPicker = viewColorPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching.
    // Attachment follows only when the flag is set, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPriorityBinding bind(@NonNull View rootView) {
    // Each of the nine steps writes its id before searching. A break leaves id on the first view
    // that was not found, in the order btnDialogCancel through viewColorPicker.
    int id;
    missingId: {
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnPickColor;
      Button btnPickColor = ViewBindings.findChildViewById(rootView, id);
      if (btnPickColor == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtPriorityName;
      EditText edtPriorityName = ViewBindings.findChildViewById(rootView, id);
      if (edtPriorityName == null) {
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
      // The generic lookup returns whatever view has this id, since no narrower type is required.
      View viewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (viewColorPicker == null) {
        break missingId;
      }

      // All nine lookups must have succeeded to get here. The root is cast to LinearLayout, which
      // throws ClassCastException if it is another type.
      return new DialogAddPriorityBinding((LinearLayout) rootView, btnDialogCancel, btnPickColor,
          btnSave, edtPriorityName, rbActive, rbInactive, rgStatus, tvSelectedColor,
          viewColorPicker);
    }
    // getResourceName gives package:type/entry, for example
    // com.solderex.needlyadmin:id/btnPickColor, so the message names the missing view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
