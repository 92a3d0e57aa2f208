/*
 * Holds typed references to the views of the activity_add_contacts layout, so callers reach each
 * view without their own lookups. Both inflate methods build the layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order, casts the root to CoordinatorLayout
 * and passes every view to the private constructor. If a view cannot be found, bind throws a
 * NullPointerException naming the first missing id, so any binding it returns has every field set.
 * All fields are final, so a binding keeps the same views for its whole life.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddContactsBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind also stores this same object in main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAltMobile;

  @NonNull
  public final EditText edtAltTelephone;

  /**
   * Declared as TextView rather than EditText, unlike the neighbouring edt fields. If the layout
   * used another view type for this id, bind would fail with a ClassCastException at its lookup.
   */
  @NonNull
  public final TextView edtAnniverseryDate;

  @NonNull
  public final TextView edtBirthDate;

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
  public final EditText edtReference;

  @NonNull
  public final EditText edtTelephoneNo;

  @NonNull
  public final EditText edtWebSite;

  @NonNull
  public final LinearLayout layoutAdditionaldetails;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and getRoot give the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * Typed as the project's own SearchableSpinner, so the view under R.id.spinner_assembly must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SearchableSpinner spinnerAssembly;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final TextView tvSelectedLabels;

  @NonNull
  public final TextView txtAssembly;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final CardView viewAdditionDetails;

  /**
   * Private, so only bind creates instances, and only after it has found every view. It just
   * stores the arguments, which bind passes in the same order.
   */
  private ActivityAddContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btSubmit, @NonNull TextView btnSearch,
      @NonNull EditText edtAddress, @NonNull EditText edtAltMobile,
      @NonNull EditText edtAltTelephone, @NonNull TextView edtAnniverseryDate,
      @NonNull TextView edtBirthDate, @NonNull EditText edtDepartment,
      @NonNull EditText edtDesignation, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtLastName, @NonNull EditText edtMiddelName,
      @NonNull EditText edtMobileNumber, @NonNull EditText edtOrganisation,
      @NonNull EditText edtReference, @NonNull EditText edtTelephoneNo, @NonNull EditText edtWebSite,
      @NonNull LinearLayout layoutAdditionaldetails, @NonNull LinearLayout llBottom,
      @NonNull CoordinatorLayout main, @NonNull SearchableSpinner spinnerAssembly,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerPrefix,
      @NonNull TextView tvSelectedLabels, @NonNull TextView txtAssembly,
      @NonNull TextView txtGender, @NonNull CardView viewAdditionDetails) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btnSearch = btnSearch;
    this.edtAddress = edtAddress;
    this.edtAltMobile = edtAltMobile;
    this.edtAltTelephone = edtAltTelephone;
    this.edtAnniverseryDate = edtAnniverseryDate;
    this.edtBirthDate = edtBirthDate;
    this.edtDepartment = edtDepartment;
    this.edtDesignation = edtDesignation;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddelName = edtMiddelName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtOrganisation = edtOrganisation;
    this.edtReference = edtReference;
    this.edtTelephoneNo = edtTelephoneNo;
    this.edtWebSite = edtWebSite;
    this.layoutAdditionaldetails = layoutAdditionaldetails;
    this.llBottom = llBottom;
    this.main = main;
    this.spinnerAssembly = spinnerAssembly;
    this.spinnerGender = spinnerGender;
    this.spinnerPrefix = spinnerPrefix;
    this.tvSelectedLabels = tvSelectedLabels;
    this.txtAssembly = txtAssembly;
    this.txtGender = txtGender;
    this.viewAdditionDetails = viewAdditionDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, inflate
    // would return parent instead of the layout root, and bind needs the layout root. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate. rootView must be a
   * CoordinatorLayout that contains every id below, or bind throws.
   */
  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still names the missing view. The checks run in the order written, so only the first
    // missing view is reported. For example, if bt_cancel is present and bt_submit is absent, id
    // ends as R.id.bt_submit.
    missingId: {
      id = R.id.bt_cancel;
      // findChildViewById searches the views under rootView for the id. A view of a type other
      // than the declared local fails with a ClassCastException on this assignment, before the
      // null check.
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAltMobile;
      EditText edtAltMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtAltMobile == null) {
        break missingId;
      }

      id = R.id.edtAltTelephone;
      EditText edtAltTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtAltTelephone == null) {
        break missingId;
      }

      id = R.id.edtAnniverseryDate;
      TextView edtAnniverseryDate = ViewBindings.findChildViewById(rootView, id);
      if (edtAnniverseryDate == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      TextView edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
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

      id = R.id.edtReference;
      EditText edtReference = ViewBindings.findChildViewById(rootView, id);
      if (edtReference == null) {
        break missingId;
      }

      id = R.id.edtTelephoneNo;
      EditText edtTelephoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephoneNo == null) {
        break missingId;
      }

      id = R.id.edtWebSite;
      EditText edtWebSite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebSite == null) {
        break missingId;
      }

      id = R.id.layout_additionaldetails;
      LinearLayout layoutAdditionaldetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionaldetails == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a CoordinatorLayout therefore
      // throws a ClassCastException here, once the lookups above have succeeded.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.spinner_assembly;
      SearchableSpinner spinnerAssembly = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAssembly == null) {
        break missingId;
      }

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_prefix;
      Spinner spinnerPrefix = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrefix == null) {
        break missingId;
      }

      id = R.id.tvSelectedLabels;
      TextView tvSelectedLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabels == null) {
        break missingId;
      }

      id = R.id.txtAssembly;
      TextView txtAssembly = ViewBindings.findChildViewById(rootView, id);
      if (txtAssembly == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.viewAdditionDetails;
      CardView viewAdditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditionDetails == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, as rootView
      // and as main.
      return new ActivityAddContactsBinding((CoordinatorLayout) rootView, btCancel, btSubmit,
          btnSearch, edtAddress, edtAltMobile, edtAltTelephone, edtAnniverseryDate, edtBirthDate,
          edtDepartment, edtDesignation, edtEmail, edtFirstName, edtLastName, edtMiddelName,
          edtMobileNumber, edtOrganisation, edtReference, edtTelephoneNo, edtWebSite,
          layoutAdditionaldetails, llBottom, main, spinnerAssembly, spinnerGender, spinnerPrefix,
          tvSelectedLabels, txtAssembly, txtGender, viewAdditionDetails);
    }
    // Reached only through a break. getResourceName turns the stored int id into a name of the
    // form package:id/entry, such as one ending in id/bt_submit, so the message shows the layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a null field, which keeps every @NonNull
    // field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
