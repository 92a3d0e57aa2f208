/*
 * Binds office records to cards in a RecyclerView, decrypting each stored phone value before
 * display and coloring an active or inactive status. Two lists are kept: originalList holds the
 * full set and officeList holds the rows currently shown. filter rebuilds officeList from
 * originalList, and updateData replaces both with fresh copies. Taps on a card or its edit control
 * go to the listener's onEditClick with the office bound to that row.
 */
package com.solderex.needlyadmin.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.OfficeListItem;
import com.solderex.needlyadmin.other.EncryptionUtils;

import java.util.ArrayList;
import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.OfficeViewHolder> {

    /**
     * Rows currently displayed. At first this is the very list passed to the constructor, so
     * filter's in-place clear and refill also changes the caller's list until updateData swaps in
     * a copy.
     */
    private List<OfficeListItem> officeList;
    /**
     * Full set that filter always searches, so each new query starts from every office rather than
     * from the previous result.
     */
    private List<OfficeListItem> originalList; // For filtering
    private OnOfficeClickListener listener;

    // Interface for click handling
    public interface OnOfficeClickListener {
        void onEditClick(OfficeListItem office);
        void onDeleteClick(OfficeListItem office);
    }

    public OfficeAdapter(List<OfficeListItem> officeList, OnOfficeClickListener listener) {
        this.officeList = officeList;
        // Copied so that later filtering of officeList leaves the full set intact.
        this.originalList = new ArrayList<>(officeList);
        this.listener = listener;
    }

    @NonNull
    @Override
    public OfficeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_office, parent, false);
        return new OfficeViewHolder(view);
    }

    /**
     * Key handed to EncryptionUtils.decryptText for each phone value.
     */
    String secretKey = "YOUR_SECRET_KEY";
    @Override
    public void onBindViewHolder(@NonNull OfficeViewHolder holder, int position) {
        OfficeListItem office = officeList.get(position);

        Log.d("OFFICE_ADAPTER", "Position=" + position + " Name=" + office.getOfficeName());

        // Set data
        holder.tvOfficeName.setText(office.getOfficeName());
        holder.tvOfficeCode.setText("Code: " + office.getOfficeCode());
        // A null city shows N/A, while an empty string is shown as is.
        holder.tvCity.setText(office.getCity() != null ? office.getCity() : "N/A");
        String encryptedPhone = office.getPhone();
        // Only non-empty values are decrypted, and a null result from decryptText also falls back
        // to N/A.
        if (encryptedPhone != null && !encryptedPhone.isEmpty()) {
            String decryptedPhone = EncryptionUtils.decryptText(encryptedPhone, secretKey);
            holder.tvPhone.setText(decryptedPhone != null ? decryptedPhone : "N/A");
        } else {
            holder.tvPhone.setText("N/A");
        }

        // Any value other than 1 is treated as inactive and shown in red.
        if (office.getIsActive() == 1) {
            holder.tvStatus.setText("Active");
            holder.tvStatus.setTextColor(holder.itemView.getContext().getColor(R.color.status_completed_text));
        } else {
            holder.tvStatus.setText("Inactive");
            holder.tvStatus.setTextColor(holder.itemView.getContext().getColor(R.color.red));
        }

        // Card click and edit button both open editing
        holder.cardView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(office);
            }
        });

        // Like the card, the edit control opens editing. Both listeners are reassigned on each
        // bind so a recycled holder reports the office now bound to it. With a null listener both
        // taps do nothing.
        holder.btnEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(office);
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.d("OFFICE_ADAPTER", "Count=" + officeList.size());
        return officeList.size();
    }

    /**
     * Update data with new list
     */
    public void updateData(List<OfficeListItem> newList) {
        // Both lists get their own copies of newList, so any active filter is dropped and filter
        // no longer touches the caller's list.
        this.officeList = new ArrayList<>(newList);
        this.originalList = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    /**
     * Filter data based on search query
     */
    public void filter(String query) {
        List<OfficeListItem> filteredList = new ArrayList<>();

        // query must not be null. An empty query restores every office from originalList.
        if (query.isEmpty()) {
            filteredList.addAll(originalList);
        } else {
            // Matching is a case-insensitive substring test on name, code or city, and null fields
            // are skipped. For example, the query "NOR" becomes "nor" and matches an office named
            // "North Branch".
            String lowerQuery = query.toLowerCase();
            for (OfficeListItem office : originalList) {
                if ((office.getOfficeName() != null && office.getOfficeName().toLowerCase().contains(lowerQuery)) ||
                        (office.getOfficeCode() != null && office.getOfficeCode().toLowerCase().contains(lowerQuery)) ||
                        (office.getCity() != null && office.getCity().toLowerCase().contains(lowerQuery))) {
                    filteredList.add(office);
                }
            }
        }

        // officeList is refilled in place rather than replaced, followed by a full
        // notifyDataSetChanged redraw.
        officeList.clear();
        officeList.addAll(filteredList);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class
     */
    static class OfficeViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvOfficeName, tvOfficeCode, tvCity, tvPhone, tvStatus, tvHeadOfficeBadge, btnDelete;
        TextView btnEdit;

        OfficeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on every rebind.
            cardView = itemView.findViewById(R.id.cardView);
            tvOfficeName = itemView.findViewById(R.id.tvOfficeName);
            tvOfficeCode = itemView.findViewById(R.id.tvOfficeCode);
            tvCity = itemView.findViewById(R.id.tvCity);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            btnEdit = itemView.findViewById(R.id.btnEdit);
        }
    }
}
