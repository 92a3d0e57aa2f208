/*
 * Binds the add-task form layout, whose root is a NestedScrollView, to typed view references.
 * inflate builds the tree and hands the root to bind. bind finds each required child by id and
 * builds the immutable holder only once all are found. A missing child aborts with an exception
 * naming its resource id.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityAddTaskBinding implements ViewBinding {
  /**
   * Root returned by getRoot; main is the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDescription;

  /**
   * Declared as TextView rather than EditText, so callers get only TextView methods on it; the
   * lookup in bind asks for a TextView.
   */
  @NonNull
  public final TextView etDueDate;

  @NonNull
  public final EditText etTaskTitle;

  /**
   * Set in bind by casting the root, so it never appears in the missing-view check.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final Spinner spinnerAssignedTo;

  @NonNull
  public final Spinner spinnerOffice;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so every instance comes from bind after all views were found.
   */
  private ActivityAddTaskBinding(@NonNull NestedScrollView rootView, @NonNull Button btnChooseFile,
      @NonNull Button btnSubmit, @NonNull EditText etDescription, @NonNull TextView etDueDate,
      @NonNull EditText etTaskTitle, @NonNull NestedScrollView main,
      @NonNull Spinner spinnerAssignedTo, @NonNull Spinner spinnerOffice,
      @NonNull Spinner spinnerPriority, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnChooseFile = btnChooseFile;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etDueDate = etDueDate;
    this.etTaskTitle = etTaskTitle;
    this.main = main;
    this.spinnerAssignedTo = spinnerAssignedTo;
    this.spinnerOffice = spinnerOffice;
    this.spinnerPriority = spinnerPriority;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent, while still letting
    // the parent shape its layout params; attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out to the error path after the block, with id holding the id that
    // failed.
    missingId: {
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

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_due_date;
      TextView etDueDate = ViewBindings.findChildViewById(rootView, id);
      if (etDueDate == null) {
        break missingId;
      }

      id = R.id.et_task_title;
      EditText etTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTaskTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root of another type throws ClassCastException
      // here.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.spinner_assigned_to;
      Spinner spinnerAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssignedTo == null) {
        break missingId;
      }

      id = R.id.spinner_office;
      Spinner spinnerOffice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOffice == null) {
        break missingId;
      }

      id = R.id.spinner_priority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityAddTaskBinding((NestedScrollView) rootView, btnChooseFile, btnSubmit,
          etDescription, etDueDate, etTaskTitle, main, spinnerAssignedTo, spinnerOffice,
          spinnerPriority, tvFileName);
    }
    // Turns the failing id into a resource name. For example, if et_due_date is missing after the
    // first three lookups pass, id holds R.id.et_due_date and the message ends in id/et_due_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first failure never run, so a single missing view is named even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
