/*
 * Shows media tags as item_media_tag rows, each with its name, a green or red active label and an
 * edit icon that hands the row's MediaTag to the listener. The adapter reads the caller's list
 * directly and never changes it.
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
import com.solderex.needlyadmin.bean.MediaTag;

import java.util.ArrayList;

/**
 * Lists media tags, each with its active status and an edit button.
 */
public class MediaTagAdapter extends RecyclerView.Adapter<MediaTagAdapter.ViewHolder> {

    private final Context context;
    /**
     * getItemCount shows a null list as empty.
     */
    private final ArrayList<MediaTag> tagList;
    private final OnTagEditListener listener;

    public interface OnTagEditListener {
        void onEditClick(MediaTag tag);
    }

    public MediaTagAdapter(Context context, ArrayList<MediaTag> tagList, OnTagEditListener listener) {
        this.context = context;
        // Keeps the caller's list itself, so the caller refills it and notifies.
        this.tagList = tagList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaTag tag = tagList.get(position);

        holder.tvTagName.setText(tag.getName() != null ? tag.getName() : "");
        // isActive() is a boolean here, so there is no third state: true gives a green "Active",
        // false a red "Inactive".
        holder.tvStatus.setText(tag.isActive() ? "Active" : "Inactive");
        holder.tvStatus.setTextColor(context.getResources().getColor(tag.isActive()
                ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));

        // Replaced on every bind, so a recycled row's icon always edits the tag bound last; with a
        // null listener the tap does nothing.
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(tag);
        });
    }

    @Override
    public int getItemCount() {
        return tagList != null ? tagList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagName, tvStatus;
        ImageView ivEdit;

        ViewHolder(@NonNull View v) {
            super(v);
            tvTagName = v.findViewById(R.id.tvTagName);
            tvStatus = v.findViewById(R.id.tvStatus);
            ivEdit = v.findViewById(R.id.ivEdit);
        }
    }
}
