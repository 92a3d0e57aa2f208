/*
 * Holds typed references to the views of the activity_meeting_list layout, whose root is a
 * CoordinatorLayout. inflate inflates that layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind resolves each required child in order and returns a populated
 * instance, or throws NullPointerException naming the first id it could not find. main and getRoot
 * both return the root CoordinatorLayout.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and set once in the private constructor, so a successful bind guarantees
 * all eleven view fields are non-null.
 */
public final class ActivityMeetingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final CheckBox cbAppointment;

  @NonNull
  public final CheckBox cbEvent;

  @NonNull
  public final CheckBox cbMeeting;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * The same object as rootView. bind fills it by casting the root, so it is never reported
   * missing.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSchedule;

  /**
   * Only bind calls this, after every argument has been resolved; the argument order must match
   * the call at the end of bind.
   */
  private ActivityMeetingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull CheckBox cbAppointment, @NonNull CheckBox cbEvent,
      @NonNull CheckBox cbMeeting, @NonNull EditText etFromDate, @NonNull EditText etToDate,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout filterContainer,
      @NonNull CoordinatorLayout main, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSchedule) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.cbAppointment = cbAppointment;
    this.cbEvent = cbEvent;
    this.cbMeeting = cbMeeting;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.fabAdd = fabAdd;
    this.filterContainer = filterContainer;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerViewSchedule = recyclerViewSchedule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than the parent, which bind requires.
    // Attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.activity_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and falls through to the throw. id keeps the
    // failed id so the message can name it.
    missingId: {
      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.cb_appointment;
      CheckBox cbAppointment = ViewBindings.findChildViewById(rootView, id);
      if (cbAppointment == null) {
        break missingId;
      }

      id = R.id.cb_event;
      CheckBox cbEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbEvent == null) {
        break missingId;
      }

      id = R.id.cb_meeting;
      CheckBox cbMeeting = ViewBindings.findChildViewById(rootView, id);
      if (cbMeeting == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      // This id is fabAdd, in camel case, unlike the snake-case ids around it. The name used here
      // must match the layout exactly.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. If the root is not a CoordinatorLayout, this
      // throws ClassCastException after the earlier lookups have succeeded.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_schedule;
      RecyclerView recyclerViewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSchedule == null) {
        break missingId;
      }

      return new ActivityMeetingListBinding((CoordinatorLayout) rootView, btnApplyFilter,
          cbAppointment, cbEvent, cbMeeting, etFromDate, etToDate, fabAdd, filterContainer, main,
          progressBar, recyclerViewSchedule);
    }
    // getResourceName gives the full resource name of the failed id. For example, if progress_bar
    // is absent, the message ends in ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
