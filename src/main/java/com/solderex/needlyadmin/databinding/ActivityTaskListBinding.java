/*
 * Holds typed references to the views of the activity_task_list layout. These include the task
 * list and its search, date and priority filters, the add buttons and an empty-state panel. The
 * inflate overloads build the view tree and give its root to bind. bind resolves all eight child
 * views by id and constructs the object only when every one is present, so a returned instance
 * never has a null field. Unlike the other bindings, the layout ids are snake_case while the
 * fields are camelCase, for example R.id.recycler_tasks feeds recyclerTasks. The root is reached
 * only through getRoot; there is no field named main.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyAddTask;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final EditText etDateFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAddTask;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerTasks;

  @NonNull
  public final Spinner spinnerPriorityFilter;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ActivityTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmptyAddTask, @NonNull LinearLayout emptyStateView,
      @NonNull EditText etDateFilter, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabAddTask, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recyclerTasks, @NonNull Spinner spinnerPriorityFilter) {
    this.rootView = rootView;
    this.btnEmptyAddTask = btnEmptyAddTask;
    this.emptyStateView = emptyStateView;
    this.etDateFilter = etDateFilter;
    this.etSearch = etSearch;
    this.fabAddTask = fabAddTask;
    this.layoutHeader = layoutHeader;
    this.recyclerTasks = recyclerTasks;
    this.spinnerPriorityFilter = spinnerPriorityFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout root rather than the
    // parent. Attaching is done afterward by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the first absent view.
    // Lookups follow field order: if both empty_state_view and spinner_priority_filter were gone,
    // empty_state_view would be reported.
    missingId: {
      // The resource id is snake_case while the local and field names are camelCase; renaming the
      // id in the layout changes this reference, not the field name.
      id = R.id.btn_empty_add_task;
      Button btnEmptyAddTask = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAddTask == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.et_date_filter;
      EditText etDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (etDateFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab_add_task;
      FloatingActionButton fabAddTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recycler_tasks;
      RecyclerView recyclerTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTasks == null) {
        break missingId;
      }

      id = R.id.spinner_priority_filter;
      Spinner spinnerPriorityFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriorityFilter == null) {
        break missingId;
      }

      // The root is cast here without a check; a root of another type throws ClassCastException
      // even though all eight lookups succeeded.
      return new ActivityTaskListBinding((ConstraintLayout) rootView, btnEmptyAddTask,
          emptyStateView, etDateFilter, etSearch, fabAddTask, layoutHeader, recyclerTasks,
          spinnerPriorityFilter);
    }
    // The message holds the full resource name, such as "com.solderex.needlyadmin:id/recycler_tasks".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout edit that removes any of these eight ids fails
    // when the screen is bound rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
