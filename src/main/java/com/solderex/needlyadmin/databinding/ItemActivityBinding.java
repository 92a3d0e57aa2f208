/*
 * Binds one row of the item_activity layout: texts for user, action, timestamp and description,
 * timeline parts (a dot image and a line view), and an attachment area with its own container,
 * icon and name. inflate builds the row and calls bind; bind can also bind an existing root. bind
 * demands all nine children before it calls the private constructor, so every field is set. The
 * root must be a LinearLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The attachment container is exposed alongside its icon and name, so callers can hide the whole
   * attachment area at once when a row has nothing attached.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView etDescription;

  @NonNull
  public final ImageView ivTimelineDot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvUser;

  /**
   * Declared as plain View, so any view type in the layout with this ID satisfies bind; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewTimelineLine;

  /**
   * Every argument comes from bind after a successful lookup, which is why all fields can be
   * marked NonNull.
   */
  private ItemActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull ImageView attachmentIcon,
      @NonNull TextView attachmentName, @NonNull TextView etDescription,
      @NonNull ImageView ivTimelineDot, @NonNull TextView tvAction, @NonNull TextView tvTimestamp,
      @NonNull TextView tvUser, @NonNull View viewTimelineLine) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentIcon = attachmentIcon;
    this.attachmentName = attachmentName;
    this.etDescription = etDescription;
    this.ivTimelineDot = ivTimelineDot;
    this.tvAction = tvAction;
    this.tvTimestamp = tvTimestamp;
    this.tvUser = tvUser;
    this.viewTimelineLine = viewTimelineLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row gets no layout parameters from a list or container. Use
    // the three-argument form with the list as parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached here; the root view itself is returned for bind, and is attached
    // only if the caller asks. That needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it still holds the ID of the view
    // that was not found. For example, if iv_timeline_dot is missing, the four attachment and
    // description lookups passed and the later text and line lookups never run.
    missingId: {
      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_timeline_dot;
      ImageView ivTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineDot == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_timeline_line;
      View viewTimelineLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelineLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top-level view makes this cast throw
      // ClassCastException.
      return new ItemActivityBinding((LinearLayout) rootView, attachmentContainer, attachmentIcon,
          attachmentName, etDescription, ivTimelineDot, tvAction, tvTimestamp, tvUser,
          viewTimelineLine);
    }
    // getResourceName turns the recorded ID into a name, so the exception says which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
