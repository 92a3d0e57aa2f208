package com.solderex.needlyadmin.searchablespinnerlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.databinding.SearchableListDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A spinner whose tap opens a dialog (searchable_list_dialog) listing the adapter's items with a
 * search box above them. Typing keeps the items whose text contains the typed text, ignoring
 * case; choosing one selects it in the spinner (its OnItemSelectedListener is called when the
 * selection changes, as for any Spinner) and closes the dialog. A disabled spinner does not open.
 *
 * XML attribute hintText (styleable SearchableSpinner) is the dialog's title.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String hintText;
    private AlertDialog dialog;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        try {
            hintText = a.getString(R.styleable.SearchableSpinner_hintText);
        } finally {
            a.recycle();
        }
    }

    @Override
    public boolean performClick() {
        if (!isEnabled() || getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        showSearchDialog();
        return true;
    }

    private void showSearchDialog() {
        SpinnerAdapter adapter = getAdapter();
        final List<String> allTexts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            allTexts.add(textOf(adapter.getItem(i)));
        }
        // Positions in the spinner's adapter of the rows currently listed.
        final List<Integer> shownPositions = new ArrayList<>();
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(getContext(), R.layout.simple_list_item_1, new ArrayList<String>());

        SearchableListDialogBinding binding =
                SearchableListDialogBinding.inflate(LayoutInflater.from(getContext()));
        binding.listItems.setAdapter(listAdapter);
        filter("", allTexts, shownPositions, listAdapter);

        binding.search.setQueryHint(hintText);
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                binding.search.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText, allTexts, shownPositions, listAdapter);
                return true;
            }
        });

        binding.listItems.setOnItemClickListener((parent, view, position, id) -> {
            int chosen = shownPositions.get(position);
            // As with any Spinner, the OnItemSelectedListener is called from the main looper, and
            // only when the selection changes.
            setSelection(chosen);
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null);
        if (hintText != null) {
            builder.setTitle(hintText);
        }
        dialog = builder.create();
        dialog.show();
    }

    private static void filter(String query, List<String> allTexts, List<Integer> shownPositions,
                               ArrayAdapter<String> listAdapter) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shownPositions.clear();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < allTexts.size(); i++) {
            if (needle.isEmpty() || allTexts.get(i).toLowerCase(Locale.ROOT).contains(needle)) {
                shownPositions.add(i);
                shown.add(allTexts.get(i));
            }
        }
        listAdapter.clear();
        listAdapter.addAll(shown);
    }

    private static String textOf(Object item) {
        if (item instanceof PlacesBean) {
            String name = ((PlacesBean) item).getPlace_name();
            return name == null ? "" : name;
        }
        return String.valueOf(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
