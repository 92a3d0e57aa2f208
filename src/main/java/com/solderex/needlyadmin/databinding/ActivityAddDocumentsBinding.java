/*
 * Gives typed access to the views of the activity_add_documents layout: seven EditTexts, five
 * Spinners, one Button, one ImageView, one CardView, and TextViews and LinearLayouts. Either
 * inflate method inflates the layout without attaching it and then passes the root to bind. bind
 * resolves each id in turn, and the first id it cannot resolve becomes a NullPointerException
 * carrying that id's resource name. Only a fully resolved set of views reaches the private
 * constructor, so each final field of a returned binding refers to a real view.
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

public final class ActivityAddDocumentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btnSearch;

  /**
   * The one Button in this binding. The view under R.id.chooseFile must be a Button or a subclass,
   * or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final Button chooseFile;

  @NonNull
  public final EditText edtDocDes;

  @NonNull
  public final EditText edtDocTitle;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMiddelName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText etOtherPurpose;

  /**
   * A plain TextView, separate from the EditText edtFirstName. The two are found under different
   * ids, firstName and edtFirstName.
   */
  @NonNull
  public final TextView firstName;

  /**
   * An ImageView found under R.id.img; bind requires it to be present like every other view.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutAdditionalDetails;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Filled from the root view rather than by an id lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final Spinner spinnerPrefix;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final Spinner spinnerPurpose;

  @NonNull
  public final Spinner spinnerReceivedBy;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtPriority;

  @NonNull
  public final TextView txtPurpose;

  @NonNull
  public final TextView txtReceived;

  @NonNull
  public final CardView viewAdditionDetails;

  /**
   * Reachable only through bind, which calls it after every lookup has returned a view. It stores
   * its arguments in declaration order and does nothing else.
   */
  private ActivityAddDocumentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btSubmit, @NonNull TextView btnSearch,
      @NonNull Button chooseFile, @NonNull EditText edtDocDes, @NonNull EditText edtDocTitle,
      @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtMiddelName,
      @NonNull EditText edtMobileNumber, @NonNull EditText etOtherPurpose,
      @NonNull TextView firstName, @NonNull ImageView img,
      @NonNull LinearLayout layoutAdditionalDetails, @NonNull LinearLayout llBottom,
      @NonNull CoordinatorLayout main, @NonNull Spinner spinnerLocation,
      @NonNull Spinner spinnerPrefix, @NonNull Spinner spinnerPriority,
      @NonNull Spinner spinnerPurpose, @NonNull Spinner spinnerReceivedBy, @NonNull TextView tags,
      @NonNull TextView txtDate, @NonNull TextView txtPath, @NonNull TextView txtPriority,
      @NonNull TextView txtPurpose, @NonNull TextView txtReceived,
      @NonNull CardView viewAdditionDetails) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.btnSearch = btnSearch;
    this.chooseFile = chooseFile;
    this.edtDocDes = edtDocDes;
    this.edtDocTitle = edtDocTitle;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMiddelName = edtMiddelName;
    this.edtMobileNumber = edtMobileNumber;
    this.etOtherPurpose = etOtherPurpose;
    this.firstName = firstName;
    this.img = img;
    this.layoutAdditionalDetails = layoutAdditionalDetails;
    this.llBottom = llBottom;
    this.main = main;
    this.spinnerLocation = spinnerLocation;
    this.spinnerPrefix = spinnerPrefix;
    this.spinnerPriority = spinnerPriority;
    this.spinnerPurpose = spinnerPurpose;
    this.spinnerReceivedBy = spinnerReceivedBy;
    this.tags = tags;
    this.txtDate = txtDate;
    this.txtPath = txtPath;
    this.txtPriority = txtPriority;
    this.txtPurpose = txtPurpose;
    this.txtReceived = txtReceived;
    this.viewAdditionDetails = viewAdditionDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, inflate would hand back parent, while bind needs the
    // inflated root. parent is still given so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_add_documents, parent, false);
    if (attachToParent) {
      // parent is used directly here, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    // A bind failure leaves root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout containing each id below, not only on
   * one produced by inflate.
   */
  @NonNull
  public static ActivityAddDocumentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // Before each lookup the id is stored in id, so a break out of this labelled block leaves id
    // holding the view that was not found. Checks follow the order written, so only the first
    // absent view is reported. For example, if only txtPath is absent, every earlier lookup passes
    // and id ends as R.id.txtPath.
    missingId: {
      id = R.id.bt_cancel;
      // A view whose class does not match the declared local type throws a ClassCastException on
      // this assignment rather than being treated as missing.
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

      id = R.id.chooseFile;
      Button chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.edtDocDes;
      EditText edtDocDes = ViewBindings.findChildViewById(rootView, id);
      if (edtDocDes == null) {
        break missingId;
      }

      id = R.id.edtDocTitle;
      EditText edtDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtDocTitle == null) {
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

      id = R.id.etOtherPurpose;
      EditText etOtherPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPurpose == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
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

      // This is a cast, not a lookup, so a non-CoordinatorLayout root fails here with a
      // ClassCastException once the earlier lookups have passed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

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

      id = R.id.spinner_priority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.spinner_purpose;
      Spinner spinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPurpose == null) {
        break missingId;
      }

      id = R.id.spinner_received_by;
      Spinner spinnerReceivedBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReceivedBy == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtPriority;
      TextView txtPriority = ViewBindings.findChildViewById(rootView, id);
      if (txtPriority == null) {
        break missingId;
      }

      id = R.id.txtPurpose;
      TextView txtPurpose = ViewBindings.findChildViewById(rootView, id);
      if (txtPurpose == null) {
        break missingId;
      }

      id = R.id.txtReceived;
      TextView txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      id = R.id.viewAdditionDetails;
      CardView viewAdditionDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditionDetails == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The root appears twice, first as rootView and
      // again as main.
      return new ActivityAddDocumentsBinding((CoordinatorLayout) rootView, btCancel, btSubmit,
          btnSearch, chooseFile, edtDocDes, edtDocTitle, edtFirstName, edtLastName, edtMiddelName,
          edtMobileNumber, etOtherPurpose, firstName, img, layoutAdditionalDetails, llBottom, main,
          spinnerLocation, spinnerPrefix, spinnerPriority, spinnerPurpose, spinnerReceivedBy, tags,
          txtDate, txtPath, txtPriority, txtPurpose, txtReceived, viewAdditionDetails);
    }
    // Only reached after a break. getResourceName maps the int id to package:id/entry form, so the
    // message names the layout id, such as one ending in id/txtPath.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
