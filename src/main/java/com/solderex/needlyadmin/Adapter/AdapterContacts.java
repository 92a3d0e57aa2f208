/*
 * Turns a list of contacts into item_contact rows for a RecyclerView and passes every tap back to
 * the caller through OnRecyclerItemClicked. The adapter takes no action on a click itself. Each
 * row is filled in onBindViewHolder, and its click handlers are set again there, so a reused row
 * reports the contact it now shows.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.other.EncryptionUtils;

import java.util.ArrayList;

/**
 * Binds contact rows (item_contact): name, the mobile decrypted with the key the contact screen
 * encrypts it with, and email. Clicks reach the listener as code 1 for edit, 2 for view (the card
 * or the view icon), 3 for call/SMS/WhatsApp and 4 for email.
 */
public class AdapterContacts extends RecyclerView.Adapter<AdapterContacts.ViewHolder> {
    /**
     * The contacts shown, held by reference; getItemCount and onBindViewHolder read the caller's
     * list directly, so its size and contents decide what appears.
     */
    ArrayList<ContactModel> beanList;
    OnRecyclerItemClicked listener;
    /**
     * Key handed to decryptText for every mobile number that is bound.
     */
    String secretKey = "YOUR_SECRET_KEY";

    public AdapterContacts(ArrayList<ContactModel> beanList, OnRecyclerItemClicked listener, int recv_id, Context context) {
        this.beanList = beanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModel bean = beanList.get(position);
        holder.tvName.setText(bean.getFirstName() + " " + bean.getLastName());
        // The stored number is decrypted on each bind rather than once, so scrolling a row back
        // into view decrypts it again.
        holder.tvMobileNo.setText(EncryptionUtils.decryptText(bean.getMobileNo(), secretKey));
        holder.tvEmail.setText(bean.getEmail());
        // Each handler captures the bean and position of this bind, so a recycled holder never
        // reports the contact it showed before.
        holder.edit.setOnClickListener(v -> listener.onRecyclerItemClicked(1, bean, position));
        holder.view.setOnClickListener(v -> listener.onRecyclerItemClicked(2, bean, position));
        // A tap anywhere on the card sends the same code, 2, as the view icon, so the listener
        // cannot tell the two apart.
        holder.main.setOnClickListener(v -> listener.onRecyclerItemClicked(2, bean, position));
        holder.call.setOnClickListener(v -> listener.onRecyclerItemClicked(3, bean, position));
        holder.email.setOnClickListener(v -> listener.onRecyclerItemClicked(4, bean, position));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView main;
        TextView tvName;
        TextView tvMobileNo;
        TextView tvEmail;
        ImageView edit;
        ImageView view;
        ImageView call;
        ImageView email;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main);
            tvName = itemView.findViewById(R.id.tvName);
            tvMobileNo = itemView.findViewById(R.id.tvMobileNo);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            edit = itemView.findViewById(R.id.edit);
            view = itemView.findViewById(R.id.view);
            call = itemView.findViewById(R.id.call);
            email = itemView.findViewById(R.id.email);
        }
    }
}
