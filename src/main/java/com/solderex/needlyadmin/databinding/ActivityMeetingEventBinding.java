/*
 * Holds typed references to the views of the activity_meeting_event layout, whose root is a
 * ScrollView. Callers get an instance from inflate, or from bind when they already have an
 * inflated view. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and then passes the root to bind. bind resolves every required child id in a fixed order.
 * It either returns an instance with all fields set or throws NullPointerException naming the
 * first id it could not find. getRoot and main both return that same root ScrollView.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

/**
 * An instance cannot exist with a missing view: every field is final and is set only through the
 * private constructor, which only bind calls after each lookup has succeeded.
 */
public final class ActivityMeetingEventBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public main field,
   * because bind passes rootView for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to R.id.Address and typed as TextView. It is a separate view from the etAddress
   * EditText, which comes from R.id.et_address.
   */
  @NonNull
  public final TextView Address;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDetails;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPurpose;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout layoutAssembly;

  @NonNull
  public final LinearLayout layoutFileAttachment;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutMeetingType;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final LinearLayout llPurpose;

  /**
   * Not a child lookup: bind fills this by casting the root view itself, so it can never be
   * reported missing.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final RadioButton rbAppointment;

  @NonNull
  public final RadioButton rbEvent;

  @NonNull
  public final RadioButton rbMeeting;

  @NonNull
  public final RadioGroup rgEventType;

  @NonNull
  public final Spinner spinnerAssembly;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerMeetingType;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMeetingDetails;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checking of its own and relies on bind having resolved every argument to a non-null
   * view. The argument order must match the call at the end of bind, and many neighbouring
   * parameters share a type, so a swapped pair would still compile.
   */
  private ActivityMeetingEventBinding(@NonNull ScrollView rootView, @NonNull TextView Address,
      @NonNull Button btnChooseFile, @NonNull Button btnSearch, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etDate, @NonNull EditText etDetails,
      @NonNull EditText etEmail, @NonNull EditText etEndTime, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName, @NonNull EditText etMobile,
      @NonNull EditText etPurpose, @NonNull EditText etStartTime, @NonNull EditText etTitle,
      @NonNull LinearLayout layoutAssembly, @NonNull LinearLayout layoutFileAttachment,
      @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutMeetingType,
      @NonNull LinearLayout llMeeting, @NonNull LinearLayout llPurpose, @NonNull ScrollView main,
      @NonNull RadioButton rbAppointment, @NonNull RadioButton rbEvent,
      @NonNull RadioButton rbMeeting, @NonNull RadioGroup rgEventType,
      @NonNull Spinner spinnerAssembly, @NonNull Spinner spinnerGender,
      @NonNull Spinner spinnerMeetingType, @NonNull Spinner spinnerPrefix,
      @NonNull TextView tvFileName, @NonNull TextView tvMeetingDetails,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Address = Address;
    this.btnChooseFile = btnChooseFile;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etDate = etDate;
    this.etDetails = etDetails;
    this.etEmail = etEmail;
    this.etEndTime = etEndTime;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etMobile = etMobile;
    this.etPurpose = etPurpose;
    this.etStartTime = etStartTime;
    this.etTitle = etTitle;
    this.layoutAssembly = layoutAssembly;
    this.layoutFileAttachment = layoutFileAttachment;
    this.layoutGender = layoutGender;
    this.layoutMeetingType = layoutMeetingType;
    this.llMeeting = llMeeting;
    this.llPurpose = llPurpose;
    this.main = main;
    this.rbAppointment = rbAppointment;
    this.rbEvent = rbEvent;
    this.rbMeeting = rbMeeting;
    this.rgEventType = rgEventType;
    this.spinnerAssembly = spinnerAssembly;
    this.spinnerGender = spinnerGender;
    this.spinnerMeetingType = spinnerMeetingType;
    this.spinnerPrefix = spinnerPrefix;
    this.tvFileName = tvFileName;
    this.tvMeetingDetails = tvMeetingDetails;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The caller must therefore place getRoot() itself, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityMeetingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMeetingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so that inflate returns the layout root
    // rather than the parent; bind needs that root. The parent is still supplied so its layout
    // params can be applied to the root.
    View root = inflater.inflate(R.layout.activity_meeting_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw NullPointerException from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only on a freshly inflated one.
   * rootView must itself be a ScrollView, or the cast partway through fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityMeetingEventBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried. After a break it therefore still names the
    // view that failed, and the code after the block uses it to build the error message.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. The block's only
    // normal exit is the return at its end, reached when every lookup succeeds.
    missingId: {
      id = R.id.Address;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the local variable's type, so a view of another class under this id
      // fails here with ClassCastException instead.
      TextView Address = ViewBindings.findChildViewById(rootView, id);
      if (Address == null) {
        break missingId;
      }

      id = R.id.btn_choose_file;
      Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // Lookups run in the order written and stop at the first failure. For example, if both
      // et_date and et_email are absent, the message names et_date, because it is checked first.
      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_details;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_purpose;
      EditText etPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etPurpose == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_assembly;
      LinearLayout layoutAssembly = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssembly == null) {
        break missingId;
      }

      id = R.id.layout_file_attachment;
      LinearLayout layoutFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachment == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_meeting_type;
      LinearLayout layoutMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingType == null) {
        break missingId;
      }

      id = R.id.ll_meeting;
      LinearLayout llMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llMeeting == null) {
        break missingId;
      }

      id = R.id.ll_purpose;
      LinearLayout llPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llPurpose == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. If the root is not a ScrollView, the
      // cast throws ClassCastException here, after all the lookups above have already run.
      ScrollView main = (ScrollView) rootView;

      id = R.id.rb_appointment;
      RadioButton rbAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rbAppointment == null) {
        break missingId;
      }

      id = R.id.rb_event;
      RadioButton rbEvent = ViewBindings.findChildViewById(rootView, id);
      if (rbEvent == null) {
        break missingId;
      }

      id = R.id.rb_meeting;
      RadioButton rbMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rbMeeting == null) {
        break missingId;
      }

      id = R.id.rg_event_type;
      RadioGroup rgEventType = ViewBindings.findChildViewById(rootView, id);
      if (rgEventType == null) {
        break missingId;
      }

      id = R.id.spinner_assembly;
      Spinner spinnerAssembly = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssembly == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_meeting_type;
      Spinner spinnerMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeetingType == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_meeting_details;
      TextView tvMeetingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetails == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. rootView is passed twice, as the
      // private root and again as main.
      return new ActivityMeetingEventBinding((ScrollView) rootView, Address, btnChooseFile,
          btnSearch, btnSubmit, etAddress, etDate, etDetails, etEmail, etEndTime, etFirstName,
          etLastName, etMiddleName, etMobile, etPurpose, etStartTime, etTitle, layoutAssembly,
          layoutFileAttachment, layoutGender, layoutMeetingType, llMeeting, llPurpose, main,
          rbAppointment, rbEvent, rbMeeting, rgEventType, spinnerAssembly, spinnerGender,
          spinnerMeetingType, spinnerPrefix, tvFileName, tvMeetingDetails, tvMeetingTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if btn_search
    // is absent, id still holds R.id.btn_search and the message ends in something like
    // ":id/btn_search". The resource name is more useful in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
