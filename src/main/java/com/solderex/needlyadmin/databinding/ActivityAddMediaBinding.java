/*
 * Binds the add-media screen's layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by id and packs
 * them into one immutable holder. Because the constructor is private, every instance comes out of
 * bind with all its views found and non-null. Callers reach widgets through the public final
 * fields and pass getRoot to whatever displays the screen. If a required view is absent, bind
 * throws at the first one in its lookup order instead of returning a partial binding.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityAddMediaBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object that
   * mainAddMedia refers to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnBrowseFiles;

  @NonNull
  public final Button btnDeleteMedia;

  @NonNull
  public final Button btnSelectTags;

  @NonNull
  public final Button btnUploadMedia;

  @NonNull
  public final CheckBox cbPubliclyVisible;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivFileThumbnail;

  @NonNull
  public final ImageView ivPlayOverlay;

  @NonNull
  public final ImageView ivRemoveFile;

  @NonNull
  public final LinearLayout layoutFilePreview;

  @NonNull
  public final LinearLayout layoutUploadArea;

  /**
   * The root itself under a second name: bind fills it by casting the root rather than by a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout mainAddMedia;

  @NonNull
  public final Spinner spinnerEvent;

  @NonNull
  public final Spinner spinnerMeeting;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTagsSelected;

  @NonNull
  public final VideoView vvFileVideo;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after every lookup
   * has returned a view.
   */
  private ActivityAddMediaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnBrowseFiles,
      @NonNull Button btnDeleteMedia, @NonNull Button btnSelectTags, @NonNull Button btnUploadMedia,
      @NonNull CheckBox cbPubliclyVisible, @NonNull EditText etDescription,
      @NonNull ImageView ivFileThumbnail, @NonNull ImageView ivPlayOverlay,
      @NonNull ImageView ivRemoveFile, @NonNull LinearLayout layoutFilePreview,
      @NonNull LinearLayout layoutUploadArea, @NonNull CoordinatorLayout mainAddMedia,
      @NonNull Spinner spinnerEvent, @NonNull Spinner spinnerMeeting, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvTagsSelected, @NonNull VideoView vvFileVideo) {
    this.rootView = rootView;
    this.btnBrowseFiles = btnBrowseFiles;
    this.btnDeleteMedia = btnDeleteMedia;
    this.btnSelectTags = btnSelectTags;
    this.btnUploadMedia = btnUploadMedia;
    this.cbPubliclyVisible = cbPubliclyVisible;
    this.etDescription = etDescription;
    this.ivFileThumbnail = ivFileThumbnail;
    this.ivPlayOverlay = ivPlayOverlay;
    this.ivRemoveFile = ivRemoveFile;
    this.layoutFilePreview = layoutFilePreview;
    this.layoutUploadArea = layoutUploadArea;
    this.mainAddMedia = mainAddMedia;
    this.spinnerEvent = spinnerEvent;
    this.spinnerMeeting = spinnerMeeting;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTagsSelected = tvTagsSelected;
    this.vvFileVideo = vvFileVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to resolve the root's layout_ attributes
    // against, so they are not applied; use the three-argument form when the final container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent then only supplies layout params, and
    // the call returns the layout's root rather than the parent; attaching, when asked for, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_add_media, parent, false);
    // Passing attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks past the return straight to the error path, and id
    // still holds the id that was not found.
    missingId: {
      id = R.id.btn_browse_files;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; each null check below turns that into a jump out of the block.
      Button btnBrowseFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseFiles == null) {
        break missingId;
      }

      id = R.id.btn_delete_media;
      Button btnDeleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMedia == null) {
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

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_file_thumbnail;
      ImageView ivFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivFileThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play_overlay;
      ImageView ivPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOverlay == null) {
        break missingId;
      }

      id = R.id.iv_remove_file;
      ImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFile == null) {
        break missingId;
      }

      id = R.id.layout_file_preview;
      LinearLayout layoutFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilePreview == null) {
        break missingId;
      }

      id = R.id.layout_upload_area;
      LinearLayout layoutUploadArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadArea == null) {
        break missingId;
      }

      // No lookup is needed for the root; the cast throws ClassCastException if the view passed to
      // bind is not a CoordinatorLayout.
      CoordinatorLayout mainAddMedia = (CoordinatorLayout) rootView;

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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_tags_selected;
      TextView tvTagsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsSelected == null) {
        break missingId;
      }

      id = R.id.vv_file_video;
      VideoView vvFileVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvFileVideo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView field.
      return new ActivityAddMediaBinding((CoordinatorLayout) rootView, btnBrowseFiles,
          btnDeleteMedia, btnSelectTags, btnUploadMedia, cbPubliclyVisible, etDescription,
          ivFileThumbnail, ivPlayOverlay, ivRemoveFile, layoutFilePreview, layoutUploadArea,
          mainAddMedia, spinnerEvent, spinnerMeeting, tvFileName, tvFileSize, tvTagsSelected,
          vvFileVideo);
    }
    // Turns the numeric id into its resource name for the message. For example, if only the
    // tv_file_size view were absent, the first eleven lookups would pass, spinner_event and
    // spinner_meeting would pass, and id would hold R.id.tv_file_size, giving a name of the form
    // package:id/tv_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so only the first absent view in lookup order
    // is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
