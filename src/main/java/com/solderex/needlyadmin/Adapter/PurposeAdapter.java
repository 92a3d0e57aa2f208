/*
 * Lists purposes in a RecyclerView by name and active or inactive status, passing edit taps to the
 * listener. It works like PriorityAdapter but without a color swatch: updateData replaces the list
 * reference and triggers a full redraw.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.Purpose;

import java.util.ArrayList;

public class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference and replaced wholesale by updateData. null is allowed and shows no rows.
     */
    private ArrayList<Purpose> purposeList;
    private final OnPurposeEditListener listener;

    public interface OnPurposeEditListener {
        void onEditClick(Purpose purpose);
    }

    public PurposeAdapter(Context context, ArrayList<Purpose> purposeList, OnPurposeEditListener listener) {
        this.context = context;
        this.purposeList = purposeList;
        this.listener = listener;
    }

    public void updateData(ArrayList<Purpose> newList) {
        this.purposeList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_purpose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Purpose p = purposeList.get(position);

        // A null name is bound as empty text so recycled rows are cleared.
        holder.tvPurposeName.setText(p.getPurpose_name() != null ? p.getPurpose_name() : "");

        // Only is_active == 1 reads as Active in green, and every other value shows Inactive in
        // red.
        holder.tvStatus.setText(p.getIs_active() == 1 ? "Active" : "Inactive");
        holder.tvStatus.setTextColor(
                p.getIs_active() == 1
                        ? context.getResources().getColor(android.R.color.holo_green_dark)
                        : context.getResources().getColor(android.R.color.holo_red_dark)
        );

        // Reassigned on each bind so the captured purpose matches the current row. A null listener
        // ignores the tap.
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return purposeList != null ? purposeList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPurposeName, tvStatus;
        ImageView ivEdit;

        ViewHolder(@NonNull View v) {
            super(v);
            tvPurposeName = v.findViewById(R.id.tvPurposeName);
            tvStatus = v.findViewById(R.id.tvStatus);
            ivEdit = v.findViewById(R.id.ivEdit);
        }
    }
}
