/*
 * Shows priorities in a RecyclerView with a colored circle built from each priority's hex color,
 * its name and an active or inactive label, and forwards edit taps to the listener. updateData
 * swaps in the new list reference and redraws every row, and a null list shows no rows.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.Priority;

import java.util.ArrayList;

public class PriorityAdapter extends RecyclerView.Adapter<PriorityAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final because updateData replaces the reference. The adapter keeps the caller's list
     * itself, not a copy.
     */
    private ArrayList<Priority> priorityList;
    private final OnPriorityEditListener listener;

    public interface OnPriorityEditListener {
        void onEditClick(Priority priority);
    }

    public PriorityAdapter(Context context, ArrayList<Priority> priorityList, OnPriorityEditListener listener) {
        this.context = context;
        this.priorityList = priorityList;
        this.listener = listener;
    }

    public void updateData(ArrayList<Priority> newList) {
        this.priorityList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_priority, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Priority p = priorityList.get(position);

        // A null name becomes empty text so a recycled row does not keep the previous priority's
        // name.
        holder.tvPriorityName.setText(p.getPriority_name() != null ? p.getPriority_name() : "");

        // Set background circle color
        try {
            // A new GradientDrawable is made per bind so rows never share one mutable background
            // whose color change would reach all of them.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // A null color falls back to #666EE8. A string that Color.parseColor rejects, such as
            // "#12" or "123456" without the hash, throws IllegalArgumentException, and the catch
            // draws the same fallback circle.
            circle.setColor(Color.parseColor(p.getPriority_color() != null ? p.getPriority_color() : "#666EE8"));
            holder.viewColor.setBackground(circle);
        } catch (Exception e) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#666EE8"));
            holder.viewColor.setBackground(circle);
        }

        // Active/Inactive status text
        holder.tvStatus.setText(p.getIs_active() == 1 ? "Active" : "Inactive");
        // An is_active value of 1 is green, and any other value, not only 0, is red.
        holder.tvStatus.setTextColor(
                p.getIs_active() == 1
                        ? context.getResources().getColor(android.R.color.holo_green_dark)
                        : context.getResources().getColor(android.R.color.holo_red_dark)
        );

        // Edit button only
        holder.ivEdit.setOnClickListener(v -> {
            // The lambda captures this row's priority. It is set again on each bind so recycled
            // holders report the right item.
            if (listener != null) listener.onEditClick(p);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return priorityList != null ? priorityList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPriorityName, tvStatus;
        View viewColor;
        ImageView ivEdit;

        ViewHolder(@NonNull View v) {
            super(v);
            tvPriorityName = v.findViewById(R.id.tvPriorityName);
            tvStatus = v.findViewById(R.id.tvStatus);
            // The swatch is a plain View whose background becomes the oval.
            viewColor = v.findViewById(R.id.viewPriorityColor);
            ivEdit = v.findViewById(R.id.ivEdit);
        }
    }
}
