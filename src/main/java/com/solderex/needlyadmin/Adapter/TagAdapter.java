/*
 * Shows tags in a RecyclerView as a colored circle, a name and an active or inactive label,
 * forwarding edit taps to the listener. The circle color comes from each tag's hex string with a
 * fixed fallback. updateData swaps the list reference before a full redraw.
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
import com.solderex.needlyadmin.bean.Tag;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference and replaced by updateData. It may be null, which shows no rows.
     */
    private ArrayList<Tag> tagList;
    private final OnTagEditListener listener;

    public interface OnTagEditListener {
        void onEditClick(Tag tag);
    }

    public TagAdapter(Context context, ArrayList<Tag> tagList, OnTagEditListener listener) {
        this.context = context;
        this.tagList = tagList;
        this.listener = listener;
    }

    public void updateData(ArrayList<Tag> newList) {
        this.tagList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tag tag = tagList.get(position);

        // A null name becomes empty text so recycled rows don't show a stale name.
        holder.tvTagName.setText(tag.getTag_name() != null ? tag.getTag_name() : "");

        // Set background circle color
        try {
            // Built fresh per bind so no two rows share a mutable drawable.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // A null color uses #666EE8. Strings that Color.parseColor rejects, such as "#12" or
            // "123456" without a hash, throw, and the catch draws the same fallback.
            circle.setColor(Color.parseColor(tag.getTag_color() != null ? tag.getTag_color() : "#666EE8"));
            holder.viewTagColor.setBackground(circle);
        } catch (Exception e) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#666EE8"));
            holder.viewTagColor.setBackground(circle);
        }

        // Active/Inactive status text
        holder.tvStatus.setText(tag.getIs_active() == 1 ? "Active" : "Inactive");
        // 1 shows green, and any other value shows red.
        holder.tvStatus.setTextColor(tag.getIs_active() == 1
                ? context
                .getResources().getColor(android.R.color.holo_green_dark)
                : context
                .getResources().getColor(android.R.color.holo_red_dark)
        );

        // Edit button only
        holder.ivEdit.setOnClickListener(v -> {
            // Reassigned on each bind so the captured tag matches the current row. A null listener
            // ignores the tap.
            if (listener != null) listener.onEditClick(tag);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return tagList != null ? tagList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagName, tvStatus;
        View viewTagColor;
        ImageView ivEdit;

        ViewHolder(@NonNull View v) {
            super(v);
            tvTagName = v.findViewById(R.id.tvTagName);
            tvStatus = v.findViewById(R.id.tvStatus);
            viewTagColor = v.findViewById(R.id.viewTagColor);
            ivEdit = v.findViewById(R.id.ivEdit);
        }
    }
}
