/*
 * Keeps direct references to the views of the activity_view_document layout so callers reach each
 * one without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind themselves on a root that is
 * already inflated. bind resolves each required child by ID, in a fixed order. It either builds
 * the holder or throws a NullPointerException naming the first ID it could not find. Every
 * reference is final and set once by the private constructor, so a holder never changes which
 * views it points at.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityViewDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddNote;

  @NonNull
  public final TextView btnChangeStatus;

  @NonNull
  public final TextView btnChooseFile;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout layoutCategoryTags;

  @NonNull
  public final LinearLayout layoutTimeline;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot return the identical view.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView tagCm;

  @NonNull
  public final TextView tagGeneral;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDocId;

  @NonNull
  public final TextView tvDocumentDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvReceiptMethod;

  @NonNull
  public final TextView tvReceivedBy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVvip;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivityViewDocumentBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAddNote,
      @NonNull TextView btnChangeStatus, @NonNull TextView btnChooseFile, @NonNull Button btnDownload,
      @NonNull EditText etNote, @NonNull LinearLayout layoutCategoryTags,
      @NonNull LinearLayout layoutTimeline, @NonNull NestedScrollView main, @NonNull TextView tagCm,
      @NonNull TextView tagGeneral, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvContactName, @NonNull TextView tvDocId,
      @NonNull TextView tvDocumentDescription, @NonNull TextView tvDueDate,
      @NonNull TextView tvFileName, @NonNull TextView tvMobileNumber, @NonNull TextView tvOffice,
      @NonNull TextView tvReceiptMethod, @NonNull TextView tvReceivedBy, @NonNull TextView tvStatus,
      @NonNull TextView tvVvip) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnChangeStatus = btnChangeStatus;
    this.btnChooseFile = btnChooseFile;
    this.btnDownload = btnDownload;
    this.etNote = etNote;
    this.layoutCategoryTags = layoutCategoryTags;
    this.layoutTimeline = layoutTimeline;
    this.main = main;
    this.tagCm = tagCm;
    this.tagGeneral = tagGeneral;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvContactName = tvContactName;
    this.tvDocId = tvDocId;
    this.tvDocumentDescription = tvDocumentDescription;
    this.tvDueDate = tvDueDate;
    this.tvFileName = tvFileName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOffice = tvOffice;
    this.tvReceiptMethod = tvReceiptMethod;
    this.tvReceivedBy = tvReceivedBy;
    this.tvStatus = tvStatus;
    this.tvVvip = tvVvip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The outermost view of the layout; this is the view a caller attaches to the screen, while
    // the public fields point at its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root is
    // created without them and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_view_document, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    // Any missing child view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityViewDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves id
    // holding the ID of the view that was not found.
    missingId: {
      id = R.id.btn_add_note;
      // Searches the descendants of rootView. Lookups stop at the first miss, so if both
      // btn_add_note and et_note are absent only btn_add_note is reported.
      Button btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_change_status;
      TextView btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.btn_choose_file;
      TextView btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.layout_category_tags;
      LinearLayout layoutCategoryTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryTags == null) {
        break missingId;
      }

      id = R.id.layout_timeline;
      LinearLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeline == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.tag_cm;
      TextView tagCm = ViewBindings.findChildViewById(rootView, id);
      if (tagCm == null) {
        break missingId;
      }

      id = R.id.tag_general;
      TextView tagGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tagGeneral == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_doc_id;
      TextView tvDocId = ViewBindings.findChildViewById(rootView, id);
      if (tvDocId == null) {
        break missingId;
      }

      id = R.id.tv_document_description;
      TextView tvDocumentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDescription == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tv_receipt_method;
      TextView tvReceiptMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptMethod == null) {
        break missingId;
      }

      id = R.id.tv_received_by;
      TextView tvReceivedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedBy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vvip;
      TextView tvVvip = ViewBindings.findChildViewById(rootView, id);
      if (tvVvip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView slot, so
      // rootView and main hold the same object.
      return new ActivityViewDocumentBinding((NestedScrollView) rootView, btnAddNote,
          btnChangeStatus, btnChooseFile, btnDownload, etNote, layoutCategoryTags, layoutTimeline,
          main, tagCm, tagGeneral, tvCategoryTitle, tvContactName, tvDocId, tvDocumentDescription,
          tvDueDate, tvFileName, tvMobileNumber, tvOffice, tvReceiptMethod, tvReceivedBy, tvStatus,
          tvVvip);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled holder; a layout without any one of these views fails
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
