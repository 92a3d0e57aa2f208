/*
 * Fills item_document rows from a list of DocumentModel: a title, an id label, a joined name, the
 * priority in its own colour, the status and a reformatted date. The list is used as given and is
 * never changed here, so the caller must notify the adapter after changing it. Tapping a row calls
 * the listener with code 1, the row's model and its position at bind time.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DocumentModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Binds the stored documents (item_document rows) in the order given. A tap on a row reaches the
 * listener as code 1 with the DocumentModel.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private ArrayList<DocumentModel> documentList;
    private OnRecyclerItemClicked listener;

    public DocumentAdapter(ArrayList<DocumentModel> documentList, Context context, OnRecyclerItemClicked listener) {
        this.documentList = documentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        DocumentModel document = documentList.get(position);
        holder.tvTitle.setText(document.getDocsTitle());
        // A document not uploaded yet still has document_id 0.
        holder.tvDocId.setText(document.getDocumentId() > 0 ? "DOC-ID #" + document.getDocumentId() : "Not uploaded");
        String name = "";
        // Skips null and empty parts and puts one space after each part it keeps; for example "A",
        // null, "B" gives "A B ", which the trim below turns into "A B".
        for (String part : new String[]{document.getFirstName(), document.getMiddleName(), document.getLastName()}) {
            if (part != null && !part.isEmpty()) {
                name += part + " ";
            }
        }
        holder.tvName.setText(name.trim());
        holder.tvPriority.setText(document.getPriorityName() == null ? "" : document.getPriorityName());
        // An unreadable or missing colour leaves the default text colour.
        try {
            // parseColor takes forms such as "#RRGGBB"; a null or unrecognised value throws, and
            // the catch then sets dark grey, so every recycled row still gets a colour.
            holder.tvPriority.setTextColor(Color.parseColor(document.getPriorityColor()));
        } catch (Exception e) {
            holder.tvPriority.setTextColor(Color.DKGRAY);
        }
        holder.tvStatus.setText(document.getStatusName() == null ? "" : document.getStatusName());
        holder.tvDate.setText(formatDate(document.getDate()));

        // The position is captured when the row is bound, so it is the row's index into
        // documentList at that moment.
        holder.itemView.setOnClickListener(v -> listener.onRecyclerItemClicked(1, document, position));
    }

    /**
     * Dates are stored as yyyy-MM-dd'T'HH:mm:ss and shown as dd-MM-yyyy; anything else is shown
     * as stored.
     */
    private String formatDate(String date) {
        // Null is handled first because SimpleDateFormat.parse would throw a NullPointerException
        // on it, which the ParseException catch below does not catch.
        if (date == null) {
            return "";
        }
        try {
            // parse(String) needs only a leading match, so extra text after the seconds, such as
            // fractional digits, is ignored; text that lacks the 'T' time part fails to parse and
            // is returned unchanged.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDocId, tvName, tvPriority, tvStatus, tvDate;

        public DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_doc_title);
            tvDocId = itemView.findViewById(R.id.tv_doc_id);
            tvName = itemView.findViewById(R.id.tv_doc_name);
            tvPriority = itemView.findViewById(R.id.tv_priority);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
