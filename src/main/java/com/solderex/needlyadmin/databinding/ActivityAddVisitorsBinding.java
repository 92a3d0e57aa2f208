/*
 * Binds the views of the activity_add_visitors layout, a CoordinatorLayout-rooted visitor form, to
 * typed final fields. The form holds name and contact inputs, selection spinners, a photo control
 * and an additional-details card. Callers get an instance from inflate, which builds the layout
 * and delegates to bind, or by calling bind on an existing root, since the constructor is private.
 * bind finds each required child by id in the same order as the fields and throws as soon as one
 * is absent, naming that id. Because of this, every field of a returned binding is non-null, and
 * main and getRoot both give back the root view.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityAddVisitorsBinding implements ViewBinding {
  /**
   * Holds the same object as main, typed as CoordinatorLayout so getRoot needs no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as TextView, not Button, as is btSubmit. Code that needs Button-specific members cannot
   * use these fields directly.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView btnTakePhoto;

  /**
   * Declared as a TextView despite its edt prefix, so it offers no EditText-only members.
   */
  @NonNull
  public final TextView edtDateTime;

  @NonNull
  public final EditText edtDepartment;

  @NonNull
  public final EditText edtDesignation;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMiddelName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtOrganisation;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutAdditionalDetails;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Filled in by bind with the root view itself, not through an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * Uses the app's own SearchableSpinner type, so the view under R.id.spinnerAssembly must be that
   * class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SearchableSpinner spinnerAssembly;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final Spinner spinnerPurpose;

  @NonNull
  public final TextView txtAssembly;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtPrefix;

  @NonNull
  public final CardView viewAdditionDetails;

  private ActivityAddVisitorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btSubmit, @NonNull Button btnSearch,
      @NonNull ImageView btnTakePhoto, @NonNull TextView edtDateTime,
      @NonNull EditText edtDepartment, @NonNull EditText edtDesignation, @NonNull EditText edtEmail,
      @NonNull EditText edtFirstName, @NonNull EditText edtLastName,
      @NonNull EditText edtMiddelName, @NonNull EditText edtMobileNumber,
      @NonNull EditText edtOrganisation, @NonNull ImageView img,
      @NonNull LinearLayout layoutAdditionalDetails, @NonNull LinearLayout llBottom,
      @NonNull CoordinatorLayout main, @NonNull SearchableSpinner spinnerAssembly,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerLocation,
      @NonNull Spinner spinnerPrefix, @NonNull Spinner spinnerPurpose,
      @NonNull TextView txtAssembly, @NonNull TextView txtPath, @NonNull TextView txtPrefix,
      @NonNull CardView viewAdditionDetails) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btnSearch = btnSearch;
    this.btnTakePhoto = btnTakePhoto;
    this.edtDateTime = edtDateTime;
    this.edtDepartment = edtDepartment;
    this.edtDesignation = edtDesignation;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddelName = edtMiddelName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtOrganisation = edtOrganisation;
    this.img = img;
    this.layoutAdditionalDetails = layoutAdditionalDetails;
    this.llBottom = llBottom;
    this.main = main;
    this.spinnerAssembly = spinnerAssembly;
    this.spinnerGender = spinnerGender;
    this.spinnerLocation = spinnerLocation;
    this.spinnerPrefix = spinnerPrefix;
    this.spinnerPurpose = spinnerPurpose;
    this.txtAssembly = txtAssembly;
    this.txtPath = txtPath;
    this.txtPrefix = txtPrefix;
    this.viewAdditionDetails = viewAdditionDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root, not the parent.
    // Passing parent still gives the root matching layout params, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.activity_add_visitors, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been added, so a missing view throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddVisitorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id in id and breaks out of this labelled block on null. The only
    // way to reach the code after the block is such a break, because success returns from inside.
    // Example: if both edtEmail and img are missing, the steps up to edtDesignation pass, id
    // becomes R.id.edtEmail, that lookup fails, and the message names edtEmail even though img is
    // also missing.
    missingId: {
      // Ids written with underscores, such as bt_cancel, btn_search, ll_bottom and spinner_prefix,
      // are stored in camelCase fields; the R.id names are the ones the layout must define.
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.edtDateTime;
      TextView edtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (edtDateTime == null) {
        break missingId;
      }

      id = R.id.edtDepartment;
      EditText edtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (edtDepartment == null) {
        break missingId;
      }

      id = R.id.edtDesignation;
      EditText edtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (edtDesignation == null) {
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

      id = R.id.edtMiddelName;
      EditText edtMiddelName = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddelName == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtOrganisation;
      EditText edtOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (edtOrganisation == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalDetails;
      LinearLayout layoutAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining ids are checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.spinnerAssembly;
      // The lookup's result is assigned to a SearchableSpinner, so a plain view under this id
      // fails with ClassCastException, not the missing-id exception.
      SearchableSpinner spinnerAssembly = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssembly == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerLocation;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.spinnerPurpose;
      Spinner spinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPurpose == null) {
        break missingId;
      }

      id = R.id.txtAssembly;
      TextView txtAssembly = ViewBindings.findChildViewById(rootView, id);
      if (txtAssembly == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtPrefix;
      TextView txtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefix == null) {
        break missingId;
      }

      id = R.id.viewAdditionDetails;
      CardView viewAdditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditionDetails == null) {
        break missingId;
      }

      // All lookups returned non-null here, and the root is cast again to fill the private
      // rootView field alongside main.
      return new ActivityAddVisitorsBinding((CoordinatorLayout) rootView, btCancel, btSubmit,
          btnSearch, btnTakePhoto, edtDateTime, edtDepartment, edtDesignation, edtEmail,
          edtFirstName, edtLastName, edtMiddelName, edtMobileNumber, edtOrganisation, img,
          layoutAdditionalDetails, llBottom, main, spinnerAssembly, spinnerGender, spinnerLocation,
          spinnerPrefix, spinnerPurpose, txtAssembly, txtPath, txtPrefix, viewAdditionDetails);
    }
    // id holds the id whose lookup just failed. getResourceName converts it to a name of the form
    // package:id/entry so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
