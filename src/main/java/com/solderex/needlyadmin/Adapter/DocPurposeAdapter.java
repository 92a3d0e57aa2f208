/*
 * Shows a list of document purposes in a RecyclerView, one item_doc_purpose row each, and hands
 * the row's DocPurpose to the listener when its edit icon is tapped. updateData can swap the whole
 * list, and every row then rebinds from the new one.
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
import com.solderex.needlyadmin.bean.DocPurpose;

import java.util.ArrayList;

/**
 * Lists document purposes with name, active status and an edit button (PurposeAdapter's twin).
 */
public class DocPurposeAdapter extends RecyclerView.Adapter<DocPurposeAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to look up the two status colours.
     */
    private final Context context;
    /**
     * Not final because updateData replaces it; it may be null, which getItemCount shows as an
     * empty list.
     */
    private ArrayList<DocPurpose> purposeList;
    private final OnDocPurposeEditListener listener;

    public interface OnDocPurposeEditListener {
        void onEditClick(DocPurpose purpose);
    }

    public DocPurposeAdapter(Context context, ArrayList<DocPurpose> purposeList, OnDocPurposeEditListener listener) {
        this.context = context;
        this.purposeList = purposeList;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, and then asks for a full rebind; passing null
     * leaves zero rows.
     */
    public void updateData(ArrayList<DocPurpose> newList) {
        this.purposeList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doc_purpose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocPurpose p = purposeList.get(position);

        holder.tvPurposeName.setText(p.getPurpose_name() != null ? p.getPurpose_name() : "");
        // Only is_active 1 counts as active; 0 or any other value shows "Inactive" in red.
        holder.tvPurposeStatus.setText(p.getIs_active() == 1 ? "Active" : "Inactive");
        holder.tvPurposeStatus.setTextColor(
                p.getIs_active() == 1
                        ? context.getResources().getColor(android.R.color.holo_green_dark)
                        : context.getResources().getColor(android.R.color.holo_red_dark)
        );

        // Set again on every bind, so a recycled row drops the previous item's click; the lambda
        // keeps the DocPurpose bound here.
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(p);
        });
    }

    @Override
    public int getItemCount() {
        return purposeList != null ? purposeList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPurposeName, tvPurposeStatus;
        ImageView ivEdit;

        ViewHolder(@NonNull View v) {
            super(v);
            tvPurposeName = v.findViewById(R.id.tvPurposeName);
            tvPurposeStatus = v.findViewById(R.id.tvPurposeStatus);
            ivEdit = v.findViewById(R.id.ivEdit);
        }
    }
}
