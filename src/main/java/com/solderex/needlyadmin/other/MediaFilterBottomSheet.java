/*
 * Bottom sheet that collects media filter choices (search text, file type, event, meeting, tag,
 * date range, sort order) and returns them as a FilterParams to a FilterListener. Spinners are
 * filled in onViewCreated from fixed lists and from DatabaseHelper queries; the type, event,
 * meeting and tag lists each start with an entry whose id is the empty string. Each chosen date
 * lives in the tag of its TextView, while the text is for display. Apply builds a fresh
 * FilterParams by reading each spinner's position back into its backing list; Clear only notifies
 * the listener; both dismiss the sheet.
 */
package com.solderex.needlyadmin.other;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solderex.needlyadmin.Adapter.AdapterSpinner;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class MediaFilterBottomSheet extends BottomSheetDialogFragment {
    public interface FilterListener {
        void onApplyFilter(FilterParams params);
        void onClearFilter();
    }

    /**
     * Every field starts as an empty string rather than null, which restoreExistingValues relies
     * on when it calls isEmpty().
     */
    public static class FilterParams {
        public String search = "";
        public String fileType = "";   // "" = all
        public String eventId = "";    // "" = all
        public String meetingId = "";  // "" = all
        public String tags = "";       // "" = all
        public String startDate = "";
        public String endDate = "";
        /**
         * Holds one of the sort ids from setupSpinners, such as upload_date_desc; applyFilter
         * always sets it, so it is empty only in a params object not built there.
         */
        public String sortBy = "";
    }

    private EditText etFilterSearch;
    private Spinner spinnerFilterType, spinnerFilterEvent, spinnerFilterMeeting, spinnerFilterTags, spinnerSortBy;
    private TextView tvFromDate, tvToDate;
    private Button btnApplyFilter, btnClearFilter;

    private FilterListener listener;
    /**
     * Set by newInstance; null means there are no earlier values to restore.
     */
    private FilterParams existingParams;
    private DatabaseHelper databaseHelper;

    /**
     * Each list backs one spinner and is indexed by that spinner's selected position in
     * applyFilter, so entries must stay in the order they were added.
     */
    private final ArrayList<PlacesBean> eventList   = new ArrayList<>();
    private final ArrayList<PlacesBean> meetingList = new ArrayList<>();
    private final ArrayList<PlacesBean> tagsList    = new ArrayList<>();
    private final ArrayList<PlacesBean> sortList    = new ArrayList<>();
    private final ArrayList<PlacesBean> typeList    = new ArrayList<>();

    public static MediaFilterBottomSheet newInstance(FilterParams existing) {
        MediaFilterBottomSheet sheet = new MediaFilterBottomSheet();
        sheet.existingParams = existing;
        return sheet;
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before setupSpinners, because the event, meeting and tag lists are read
        // from the database.
        databaseHelper = new DatabaseHelper(requireContext());

        etFilterSearch        = view.findViewById(R.id.et_FilterSearch);
        spinnerFilterType     = view.findViewById(R.id.spinner_FilterType);
        spinnerFilterEvent    = view.findViewById(R.id.spinner_FilterEvent);
        spinnerFilterMeeting  = view.findViewById(R.id.spinner_FilterMeeting);
        spinnerFilterTags     = view.findViewById(R.id.spinner_FilterTags);
        spinnerSortBy         = view.findViewById(R.id.spinner_SortBy);
        tvFromDate            = view.findViewById(R.id.tv_FromDate);
        tvToDate              = view.findViewById(R.id.tv_ToDate);
        btnApplyFilter        = view.findViewById(R.id.btn_ApplyFilter);
        btnClearFilter        = view.findViewById(R.id.btn_ClearFilter);

        // setupSpinners must run before restoreExistingValues and before any click can reach
        // applyFilter, since applyFilter indexes the lists it fills.
        setupSpinners();
        restoreExistingValues();

        tvFromDate.setOnClickListener(v -> showDatePicker(true));
        tvToDate.setOnClickListener(v -> showDatePicker(false));

        btnApplyFilter.setOnClickListener(v -> applyFilter());
        btnClearFilter.setOnClickListener(v -> {
            // Clear only notifies the listener and closes; it builds no FilterParams and leaves
            // the views as they are.
            if (listener != null) listener.onClearFilter();
            dismiss();
        });
    }

    private void setupSpinners() {
        // Type
        typeList.clear();
        typeList.add(new PlacesBean("", "All Types"));
        typeList.add(new PlacesBean("Image", "Image"));
        typeList.add(new PlacesBean("Video", "Video"));
        typeList.add(new PlacesBean("Document", "Document"));
        // The cast requires the fragment's context to be an Activity; any other context throws
        // ClassCastException.
        spinnerFilterType.setAdapter(new AdapterSpinner((Activity) requireContext(), typeList));

        // Events
        eventList.clear();
        eventList.add(new PlacesBean("", "All Events"));
        // Flag 2 supplies the event entries and flag 1 the meeting entries; each item's numeric id
        // is stored as a string id and its flag title is shown.
        for (MeetingEventModel e : databaseHelper.getMeetingEventsByFlag(2))
            eventList.add(new PlacesBean(String.valueOf(e.getId()), e.getFlagTitle()));
        spinnerFilterEvent.setAdapter(new AdapterSpinner((Activity) requireContext(), eventList));

        // Meetings
        meetingList.clear();
        meetingList.add(new PlacesBean("", "All Meetings"));
        for (MeetingEventModel m : databaseHelper.getMeetingEventsByFlag(1))
            meetingList.add(new PlacesBean(String.valueOf(m.getId()), m.getFlagTitle()));
        spinnerFilterMeeting.setAdapter(new AdapterSpinner((Activity) requireContext(), meetingList));

        // Tags
        tagsList.clear();
        tagsList.add(new PlacesBean("", "All Tags"));
        ArrayList<MediaTag> tags = databaseHelper.getAllMediaTags();
        for (MediaTag t : tags)
            tagsList.add(new PlacesBean(t.getName(), t.getName()));
        spinnerFilterTags.setAdapter(new AdapterSpinner((Activity) requireContext(), tagsList));

        // Sort
        sortList.clear();
        // No catch-all entry here, so the first option, upload_date_desc, is the spinner's default
        // sort.
        sortList.add(new PlacesBean("upload_date_desc", "Newest First"));
        sortList.add(new PlacesBean("upload_date_asc",  "Oldest First"));
        sortList.add(new PlacesBean("file_name_asc",    "Name A-Z"));
        sortList.add(new PlacesBean("file_name_desc",   "Name Z-A"));
        spinnerSortBy.setAdapter(new AdapterSpinner((Activity) requireContext(), sortList));
    }

    private void restoreExistingValues() {
        // Empty strings are skipped, so an unset field leaves the view as the layout defines it.
        if (existingParams == null) return;
        if (!existingParams.search.isEmpty())
            etFilterSearch.setText(existingParams.search);
        if (!existingParams.startDate.isEmpty()) {
            tvFromDate.setText(existingParams.startDate);
            // The tag gets the stored value, which is what applyFilter reads; the text shows that
            // same stored string, so a restored date appears in yyyy-MM-dd form, not the
            // dd/MM/yyyy form the picker writes.
            tvFromDate.setTag(existingParams.startDate);
        }
        if (!existingParams.endDate.isEmpty()) {
            tvToDate.setText(existingParams.endDate);
            tvToDate.setTag(existingParams.endDate);
        }
    }

    private void showDatePicker(boolean isFrom) {
        // The picker opens on the current date each time, not on a previously chosen one.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(
                requireContext(),
                android.R.style.Theme_Material_Light_Dialog,
                (datePicker, year, month, day) -> {
                    // DatePickerDialog months are zero-based, hence month + 1: month index 0 with
                    // day 7 gives the tag value YYYY-01-07 and the display 07/01/YYYY. The tag
                    // holds the year-first form that is passed on as the filter date.
                    String date = String.format("%04d-%02d-%02d", year, month + 1, day);
                    String display = String.format("%02d/%02d/%04d", day, month + 1, year);
                    if (isFrom) {
                        tvFromDate.setText(display);
                        tvFromDate.setTag(date);
                        tvFromDate.setTextColor(0xFF212121);
                    } else {
                        tvToDate.setText(display);
                        tvToDate.setTag(date);
                        tvToDate.setTextColor(0xFF212121);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    private void applyFilter() {
        FilterParams params = new FilterParams();
        // Search is trimmed, so input of only spaces becomes an empty string.
        params.search   = etFilterSearch.getText().toString().trim();
        // Each spinner position is looked up in the list that fed its adapter; choosing an All
        // entry yields an empty id.
        params.fileType = typeList.get(spinnerFilterType.getSelectedItemPosition()).getPlace_id();
        params.eventId  = eventList.get(spinnerFilterEvent.getSelectedItemPosition()).getPlace_id();
        params.meetingId= meetingList.get(spinnerFilterMeeting.getSelectedItemPosition()).getPlace_id();
        params.tags     = tagsList.get(spinnerFilterTags.getSelectedItemPosition()).getPlace_id();
        params.sortBy   = sortList.get(spinnerSortBy.getSelectedItemPosition()).getPlace_id();

        Object fromTag  = tvFromDate.getTag();
        Object toTag    = tvToDate.getTag();
        // A date TextView whose tag was never set, by the picker or by restore, contributes an
        // empty string.
        params.startDate = fromTag != null ? fromTag.toString() : "";
        params.endDate   = toTag  != null ? toTag.toString()  : "";

        // A missing listener is tolerated: the sheet still dismisses, and the choices are dropped.
        if (listener != null) listener.onApplyFilter(params);
        dismiss();
    }
}
