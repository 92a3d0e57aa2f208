/*
 * Holds direct references to the views of the bulk upload screen's layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload creates the layout and hands the
 * inflated root to bind. bind can also be called on a view that was inflated elsewhere. It finds
 * each required child by id and passes them all to the private constructor. Once an instance
 * exists, every field is final and non-null, because bind throws rather than build an object with
 * a missing view. The root must be a CoordinatorLayout, and it is exposed both through getRoot and
 * as the mainBulkUpload field.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityBulkUploadBinding implements ViewBinding {
  /**
   * The top-level view of the layout; getRoot returns it, and it is the same object as
   * mainBulkUpload.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnBrowseFiles;

  @NonNull
  public final Button btnSelectTags;

  @NonNull
  public final Button btnUploadMedia;

  @NonNull
  public final CheckBox cbPubliclyVisible;

  @NonNull
  public final LinearLayout containerFileList;

  @NonNull
  public final LinearLayout layoutUploadArea;

  /**
   * Not looked up by id: bind fills it with the root itself after a cast, so it needs no null
   * check.
   */
  @NonNull
  public final CoordinatorLayout mainBulkUpload;

  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Spinner spinnerMeeting;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTagsSelected;

  /**
   * Private so that instances come only from bind, which ensures each argument was found.
   */
  private ActivityBulkUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnBrowseFiles, @NonNull Button btnSelectTags,
      @NonNull Button btnUploadMedia, @NonNull CheckBox cbPubliclyVisible,
      @NonNull LinearLayout containerFileList, @NonNull LinearLayout layoutUploadArea,
      @NonNull CoordinatorLayout mainBulkUpload, @NonNull Spinner spinnerEvent,
      @NonNull Spinner spinnerMeeting, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTagsSelected) {
    this.rootView = rootView;
    this.btnBrowseFiles = btnBrowseFiles;
    this.btnSelectTags = btnSelectTags;
    this.btnUploadMedia = btnUploadMedia;
    this.cbPubliclyVisible = cbPubliclyVisible;
    this.containerFileList = containerFileList;
    this.layoutUploadArea = layoutUploadArea;
    this.mainBulkUpload = mainBulkUpload;
    this.spinnerEvent = spinnerEvent;
    this.spinnerMeeting = spinnerMeeting;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTagsSelected = tvTagsSelected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static ActivityBulkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand below,
    // and with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bulk_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkUploadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this block to the error path; the return inside
    // it runs only if all lookups succeed.
    missingId: {
      id = R.id.btn_browse_files;
      Button btnBrowseFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseFiles == null) {
        break missingId;
      }

      id = R.id.btn_select_tags;
      Button btnSelectTags = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTags == null) {
        break missingId;
      }

      id = R.id.btn_upload_media;
      Button btnUploadMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadMedia == null) {
        break missingId;
      }

      id = R.id.cb_publicly_visible;
      CheckBox cbPubliclyVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPubliclyVisible == null) {
        break missingId;
      }

      id = R.id.containerFileList;
      LinearLayout containerFileList = ViewBindings.findChildViewById(rootView, id);
      if (containerFileList == null) {
        break missingId;
      }

      id = R.id.layout_upload_area;
      LinearLayout layoutUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadArea == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a CoordinatorLayout.
      CoordinatorLayout mainBulkUpload = (CoordinatorLayout) rootView;

      id = R.id.spinner_event;
      Spinner spinnerEvent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEvent == null) {
        break missingId;
      }

      id = R.id.spinner_meeting;
      Spinner spinnerMeeting = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMeeting == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_tags_selected;
      TextView tvTagsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsSelected == null) {
        break missingId;
      }

      return new ActivityBulkUploadBinding((CoordinatorLayout) rootView, btnBrowseFiles,
          btnSelectTags, btnUploadMedia, cbPubliclyVisible, containerFileList, layoutUploadArea,
          mainBulkUpload, spinnerEvent, spinnerMeeting, tvSelectedCount, tvTagsSelected);
    }
    // Reached only through a break, and lookups stop at the first missing view, so only one view
    // is reported. For example, if spinner_event is absent, id still holds R.id.spinner_event, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
