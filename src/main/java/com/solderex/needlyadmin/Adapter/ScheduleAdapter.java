/*
 * Renders schedule events as cards. Each card has a type label with a type-specific background,
 * the details text with a View More/Less toggle, and a date-time line built from the date range
 * plus optional start and end times. It also shows an optional address with its pin icon, the host
 * and a decrypted mobile number. The event list is shared with the caller, and updateData refills
 * it in place before a full redraw.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.ScheduleEvent;
import com.solderex.needlyadmin.other.EncryptionUtils;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private Context context;
    private List<ScheduleEvent> eventList;
    /**
     * Key given to EncryptionUtils.decryptText for each event's mobile number.
     */
    private String secretKey= "YOUR_SECRET_KEY";

    public ScheduleAdapter(Context context, List<ScheduleEvent> eventList) {
        this.context = context;
        this.eventList = eventList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_schedule_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScheduleEvent event = eventList.get(position);

        // Set event type
        holder.tvEventType.setText(event.getType());

        // Set background based on type
        if ("Meeting".equals(event.getType())) {
            // Types other than Meeting, Event and Appointment leave the background unchanged, so a
            // recycled row keeps whatever background it had before.
            holder.tvEventType.setBackgroundResource(R.drawable.bg_meeting_type);
        } else if ("Event".equals(event.getType())) {
            holder.tvEventType.setBackgroundResource(R.drawable.bg_event_type);
        } else if ("Appointment".equals(event.getType())) {
            holder.tvEventType.setBackgroundResource(R.drawable.bg_appointment_type);
        }

        // Set title
        holder.tvEventTitle.setText(event.getDetails());

        // Set date and time
        String dateTimeText = event.getDateRangeString();
        // Times are appended only when non-empty, and the end time only when a start time exists.
        // For example, range text R with 10:00 and 11:30 gives "R, 10:00 - 11:30", while an end
        // time with no start time is dropped.
        if (event.getStartTime() != null && !event.getStartTime().isEmpty()) {
            dateTimeText += ", " + event.getStartTime();
            if (event.getEndTime() != null && !event.getEndTime().isEmpty()) {
                dateTimeText += " - " + event.getEndTime();
            }
        }
        holder.tvDateTime.setText(dateTimeText);

        // Set location
        if(event.getAddress() == null || event.getAddress().equals("-")){
            // A null address or a "-" placeholder hides both the pin icon and the text.
            holder.tvLocation.setVisibility(View.GONE);
            holder.location.setVisibility(View.GONE);
        }else if(event.getAddress() != null){
            // Both views are made visible again because a recycled holder may have hidden them for
            // an earlier event.
            holder.location.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(event.getAddress());
        }

        // Set host
        holder.tvHost.setText(event.getHost());

        // Set contact
        String mobileEncrypted = event.getMobileNoEncrypt();
        if (mobileEncrypted != null && !mobileEncrypted.isEmpty()) {
            // Non-empty values are decrypted with secretKey and the result is shown as returned.
            // Null or empty input shows N/A.
            String mobileDecrypted = EncryptionUtils.decryptText(mobileEncrypted, secretKey);
            holder.tvContact.setText(mobileDecrypted);
        } else {
            holder.tvContact.setText("N/A");
        }

        // Handle multiline and view more/less
        holder.tvEventTitle.setMaxLines(2);
        // Each bind resets the title to the collapsed two-line state and the label to View More,
        // since a recycled holder may have been left expanded by another event.
        holder.tvEventTitle.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvViewMore.setText("View More");
        // The line count is read in a posted runnable because a TextView reports no lines until it
        // has been laid out. The toggle is shown only when more than two lines are reported.
        holder.tvEventTitle.post(() -> {
            if (holder.tvEventTitle.getLineCount() > 2) {
                holder.tvViewMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvViewMore.setVisibility(View.GONE);
            }
        });

        holder.tvViewMore.setOnClickListener(v -> {
            // The label text doubles as the state. View More expands to unlimited lines with no
            // ellipsis and relabels to Less, and any other label collapses back to two lines.
            if (holder.tvViewMore.getText().toString().equalsIgnoreCase("View More")) {
                holder.tvEventTitle.setMaxLines(Integer.MAX_VALUE);
                holder.tvEventTitle.setEllipsize(null);
                holder.tvViewMore.setText("Less");
            } else {
                holder.tvEventTitle.setMaxLines(2);
                holder.tvEventTitle.setEllipsize(TextUtils.TruncateAt.END);
                holder.tvViewMore.setText("View More");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null eventList, since a null list from the constructor would throw here.
        return eventList.size();
    }

    public void updateData(List<ScheduleEvent> newEventList) {
        // Clears and refills the list given to the constructor, so the caller's list object
        // changes too and the adapter keeps pointing at it.
        eventList.clear();
        eventList.addAll(newEventList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEventType, tvEventTitle, tvViewMore;
        TextView tvDateTime, tvLocation, tvHost, tvContact;
        ImageView location;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEventType = itemView.findViewById(R.id.tv_event_type);
            tvEventTitle = itemView.findViewById(R.id.tv_event_title);
            tvViewMore = itemView.findViewById(R.id.tv_view_more);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvHost = itemView.findViewById(R.id.tv_host);
            tvContact = itemView.findViewById(R.id.tv_contact);
            // Pin icon beside the address, whose visibility is toggled together with tvLocation.
            location = itemView.findViewById(R.id.location);
        }
    }
}
