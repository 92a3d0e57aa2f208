/*
 * Binds visitors to card rows in a RecyclerView. On each bind it reads the office and purpose
 * tables from the local database and matches the visitor's office and purpose ids, which are
 * stored as text, to their names. It decrypts the visitor's mobile number with EncryptionUtils and
 * the secretKey field. The visit date is reformatted the same way as task due dates. The edit icon
 * reports action 1, the view icon and the whole card report 2, and the call icon reports 3 to
 * OnRecyclerItemClicked. The list is held by reference, so callers must notify the adapter
 * themselves after changing it.
 */
package com.solderex.needlyadmin.Adapter;

import android.annotation.SuppressLint;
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
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.VisitorDetails;
import com.solderex.needlyadmin.database.DatabaseHelper;
import com.solderex.needlyadmin.other.EncryptionUtils;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VisitorAdapter extends  RecyclerView.Adapter<VisitorAdapter.ViewHolder>{
    String id_2;
    ArrayList<VisitorDetails>beanList;
    OnRecyclerItemClicked listener;
    private int recv_id;
    ArrayList<Office> officeArrayList;
    /**
     * Passed as the key to EncryptionUtils.decryptText for every row's mobile number.
     */
    String secretKey = "YOUR_SECRET_KEY";

    ArrayList<Purpose> purposeArrayList;
    Context context;
    DatabaseHelper databaseHelper;
    /**
     * The lookup lists start empty and are replaced from the database on the first bind, using the
     * helper built from the given context.
     */
    public VisitorAdapter(ArrayList<VisitorDetails> beanList, OnRecyclerItemClicked listener,int recv_id,Context context) {
        this.beanList = beanList;
        this.listener = listener;
        this.recv_id = recv_id;
        officeArrayList = new ArrayList<>();
        purposeArrayList = new ArrayList<>();
        this.context = context;
        databaseHelper = new DatabaseHelper(context);
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        @SuppressLint("CheckResult")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull VisitorAdapter.ViewHolder holder, int position) {
        VisitorDetails bean = beanList.get(position);
        // Both tables are fetched again for every bound row, so names reflect the database at bind
        // time.
        officeArrayList = databaseHelper.getAllOffices();
        purposeArrayList = databaseHelper.getAllPurpose();
        String officename = "";
        String officelocation = bean.getOffice_location();
        // The office is stored as numeric text, so "7" matches office id 7. A blank value skips
        // the lookup, and non-numeric text such as "7a" throws NumberFormatException, which is
        // logged and swallowed; both leave the office name empty.
        if (officelocation != null && !officelocation.trim().isEmpty()) {
            try {
                int officeId = Integer.parseInt(officelocation);

                for (Office b : officeArrayList) {
                    if (b.getOffice_id() == officeId) {
                        officename = b.getOffice_name();
                        break;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String purpose = "";
        String purposeIdText = bean.getPurpose();

        // Follows the same rules as the office lookup: only a numeric id that matches a row yields
        // a name, and anything else leaves "Purpose : " with nothing after it.
        if (purposeIdText != null && !purposeIdText.trim().isEmpty()) {
            try {
                int purposeId = Integer.parseInt(purposeIdText);

                for (Purpose b : purposeArrayList) {
                    if (b.getPurpose_id() == purposeId) {
                        purpose = b.getPurpose_name();
                        break;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String decryptedMobile = EncryptionUtils.decryptText(
                bean.getMobile_no_encrypt(),
                secretKey
        );
        // The decrypted mobile number, not an id, is what this field shows.
        holder.tvVisitorId.setText(decryptedMobile);
        // A null first or last name is concatenated as the text "null".
        holder.tvName.setText(bean.getFirst_name()+" "+bean.getLast_name());
        String inputDateTime = bean.getDate();
        // Unlike the task list, a null or empty date still shows "--" instead of clearing the
        // field.
        if (inputDateTime != null && !inputDateTime.isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy h:mm a", Locale.getDefault());
            try {
                // The parse reads only the leading part of the string that matches the pattern, so
                // trailing fractional seconds or a zone suffix are ignored, while a value without
                // seconds falls to the "--" branch.
                Date date = inputFormat.parse(inputDateTime);
                if (date != null) {
                    String formattedDate = outputFormat.format(date);
                    holder.tvDateTime.setText("Date : "+formattedDate);
                } else {
                    holder.tvDateTime.setText("Date : --");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tvDateTime.setText("Date : --");
            }
        } else {
            holder.tvDateTime.setText("Date : --");
        }
        holder.tvOffice.setText("Office : "+officename);
        holder.tvPurpose.setText("Purpose : "+purpose);
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean and position are captured at bind time and refreshed whenever the row
                // is rebound.
                listener.onRecyclerItemClicked(1,bean,position);
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRecyclerItemClicked(2,bean,position);
            }
        });
        // A tap on the card sends the same action code as the view icon.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRecyclerItemClicked(2,bean,position);
            }
        });
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRecyclerItemClicked(3,bean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Looks up the card and its child views once per inflated row; each id must exist in
     * item_visitor, or the matching field stays null and the first bind throws
     * NullPointerException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView main;

        TextView tvName;
        TextView tvVisitorId;
        TextView tvOffice;
        TextView tvDateTime;
        TextView tvPurpose;
        ImageView view;
        ImageView edit;
        ImageView call;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main);
            tvName = itemView.findViewById(R.id.tvName);
            tvVisitorId = itemView.findViewById(R.id.tvVisitorId);
            tvOffice = itemView.findViewById(R.id.tvOffice);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPurpose = itemView.findViewById(R.id.tvPurpose);
            view = itemView.findViewById(R.id.view);
            edit = itemView.findViewById(R.id.edit);
            call = itemView.findViewById(R.id.call);
        }
    }
}
