/*
 * Holds typed references to the ten controls in the fragment_media_filter layout: a search input,
 * five spinners, from and to date texts, and apply and clear buttons. Callers either inflate the
 * layout, which then calls bind, or call bind on an existing root. bind finds every control in a
 * fixed order and returns a binding only if all are present. The private constructor therefore
 * always receives ten non-null views. A missing control ends in a NullPointerException that names
 * its ID. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.solderex.needlyadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solderex.needlyadmin.R;

public final class FragmentMediaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final EditText etFilterSearch;

  /**
   * The five spinners are separate fields, so code that reads or resets the filter must handle
   * each one; none of them is reached through another.
   */
  @NonNull
  public final Spinner spinnerFilterEvent;

  @NonNull
  public final Spinner spinnerFilterMeeting;

  @NonNull
  public final Spinner spinnerFilterTags;

  @NonNull
  public final Spinner spinnerFilterType;

  @NonNull
  public final Spinner spinnerSortBy;

  /**
   * These are TextView fields, not inputs, so the dates they show are set from code rather than
   * typed by the user into the view.
   */
  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was checked.
   */
  private FragmentMediaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnClearFilter,
      @NonNull EditText etFilterSearch, @NonNull Spinner spinnerFilterEvent,
      @NonNull Spinner spinnerFilterMeeting, @NonNull Spinner spinnerFilterTags,
      @NonNull Spinner spinnerFilterType, @NonNull Spinner spinnerSortBy,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.etFilterSearch = etFilterSearch;
    this.spinnerFilterEvent = spinnerFilterEvent;
    this.spinnerFilterMeeting = spinnerFilterMeeting;
    this.spinnerFilterTags = spinnerFilterTags;
    this.spinnerFilterType = spinnerFilterType;
    this.spinnerSortBy = spinnerSortBy;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned standalone and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent, which bind
    // expects. The explicit addView keeps attaching optional. Passing attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_media_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and each one records its ID first. The first absent view
    // is therefore the one reported. For example, if spinner_FilterTags is missing, the search
    // input and the event and meeting spinners were found, and the type spinner, sort spinner and
    // date texts are never searched.
    missingId: {
      id = R.id.btn_ApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_ClearFilter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.et_FilterSearch;
      EditText etFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFilterSearch == null) {
        break missingId;
      }

      id = R.id.spinner_FilterEvent;
      Spinner spinnerFilterEvent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterEvent == null) {
        break missingId;
      }

      id = R.id.spinner_FilterMeeting;
      Spinner spinnerFilterMeeting = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterMeeting == null) {
        break missingId;
      }

      id = R.id.spinner_FilterTags;
      Spinner spinnerFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTags == null) {
        break missingId;
      }

      id = R.id.spinner_FilterType;
      Spinner spinnerFilterType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterType == null) {
        break missingId;
      }

      id = R.id.spinner_SortBy;
      Spinner spinnerSortBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortBy == null) {
        break missingId;
      }

      id = R.id.tv_FromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_ToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentMediaFilterBinding((LinearLayout) rootView, btnApplyFilter, btnClearFilter,
          etFilterSearch, spinnerFilterEvent, spinnerFilterMeeting, spinnerFilterTags,
          spinnerFilterType, spinnerSortBy, tvFromDate, tvToDate);
    }
    // Runs only after a break. It resolves the recorded numeric ID to its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
