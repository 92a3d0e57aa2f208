/*
 * Keeps direct references to the views of the activity_view_task layout, with a RelativeLayout as
 * its root. The inflate overloads inflate the layout and hand its root to bind, or a caller may
 * call bind on a root it already has. bind checks each required ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes all the views to
 * the private constructor, which stores them in final fields.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ActivityViewTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately so callers see it as a RelativeLayout through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNote;

  @NonNull
  public final Button btnChangeStatus;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout llActivityTimeline;

  /**
   * The root itself, not a child: it refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ActivityViewTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddNote,
      @NonNull Button btnChangeStatus, @NonNull Button btnChooseFile, @NonNull Button btnDownload,
      @NonNull EditText etNote, @NonNull LinearLayout llActivityTimeline,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAssignedTo, @NonNull TextView tvDueDate, @NonNull TextView tvFileName,
      @NonNull TextView tvLogo, @NonNull TextView tvPriority, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnChangeStatus = btnChangeStatus;
    this.btnChooseFile = btnChooseFile;
    this.btnDownload = btnDownload;
    this.etNote = etNote;
    this.llActivityTimeline = llActivityTimeline;
    this.main = main;
    this.rlHeader = rlHeader;
    this.tvAssignedTo = tvAssignedTo;
    this.tvDueDate = tvDueDate;
    this.tvFileName = tvFileName;
    this.tvLogo = tvLogo;
    this.tvPriority = tvPriority;
    this.tvStatus = tvStatus;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's root, which bind must receive.
    // The parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.activity_view_task, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed, for the
    // message below.
    missingId: {
      id = R.id.btnAddNote;
      // Lookups run in the order shown and stop at the first miss. If btnAddNote and tvStatus are
      // both absent, only btnAddNote is named.
      Button btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btnChangeStatus;
      Button btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.btnChooseFile;
      Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.llActivityTimeline;
      LinearLayout llActivityTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llActivityTimeline == null) {
        break missingId;
      }

      // Taken from the root by a cast with no search; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAssignedTo;
      TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskDescription;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeed, so the holder is never built with a missing view.
      return new ActivityViewTaskBinding((RelativeLayout) rootView, btnAddNote, btnChangeStatus,
          btnChooseFile, btnDownload, etNote, llActivityTimeline, main, rlHeader, tvAssignedTo,
          tvDueDate, tvFileName, tvLogo, tvPriority, tvStatus, tvTaskDescription, tvTaskTitle);
    }
    // getResourceName gives the package:id/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
