/*
 * Binds tasks to rows of a RecyclerView. On each bind it reads the priority, user and status
 * tables from the local database, then scans them to turn the task's numeric ids into a priority
 * name and colour, an assignee's full name and a status name. The due date is parsed from a
 * "yyyy-MM-dd'T'HH:mm:ss" string and shown in a "dd-MM-yyyy h:mm a" form. Taps go to the caller's
 * OnRecyclerItemClicked with action 1 for the row or view icon, 2 for edit and 3 for delete.
 * updateData swaps in a new list and redraws every row.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.database.DatabaseHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    /**
     * Held by reference and replaced wholesale by updateData; both onBindViewHolder and
     * getItemCount read from it, so changes to this list show up only after a notify call.
     */
    private ArrayList<Task> taskList;
    private Context context;
    private OnRecyclerItemClicked listener;
    DatabaseHelper databaseHelper;
    /**
     * These three lookup lists start empty and are overwritten on every bind, so between binds
     * they hold whatever the last bind loaded.
     */
    ArrayList<Priority> priorityArrayList;
    ArrayList<User> userArrayList;
    ArrayList<DocumentStatus> statusArrayList;

    public TaskAdapter(ArrayList<Task> taskList, Context context, OnRecyclerItemClicked listener) {
        this.taskList = taskList;
        this.context = context;
        this.listener = listener;
        databaseHelper = new DatabaseHelper(context);
        priorityArrayList = new ArrayList<>();
        userArrayList = new ArrayList<>();
        statusArrayList = new ArrayList<>();

    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        // The position must be within taskList; get throws IndexOutOfBoundsException otherwise.
        Task task = taskList.get(position);
        // All three tables are fetched again for every row bound, so each bind costs three
        // database reads but always sees the current rows.
        priorityArrayList = databaseHelper.getAllPriorities();
        userArrayList = databaseHelper.getAllUsers();
        statusArrayList = databaseHelper.getAllTaskStatusList();
        // Both default to empty, so a priority id with no match shows just the leading space and
        // leaves the text colour as the view already had it.
        String priorityName = "";
        String colour = "";
        int priority = task.getPriority_id();
        // Linear scan where the first matching id wins, so duplicate ids in the table resolve to
        // the earliest row returned.
        for (Priority bean : priorityArrayList) {
            if (bean.getPriority_id() == priority) {
                priorityName = bean.getPriority_name();
                colour = bean.getPriority_color();
                break;
            }
        }
        holder.tvPriority.setText(" " +priorityName);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as a
        // hex value without the leading '#'.
        if (colour != null && !colour.isEmpty()) {
            holder.tvPriority.setTextColor(Color.parseColor(colour));
        }
        String user = "";
        int assignedUserId = task.getAssigned_to_user_id();
        // Same first-match scan as above; an unassigned or unknown user id leaves the label as a
        // single space.
        for (User bean : userArrayList) {
            if (bean.getUser_id()  == assignedUserId) {
                user = bean.getFullName();
                break;
            }
        }
        holder.tvAssignedTo.setText(" " +user);
        if (colour != null && !colour.isEmpty()) {
            holder.tvPriority.setTextColor(Color.parseColor(colour));
        }
        String status = "";
        int status_id = task.getStatus_id();
        // Status ids are matched against the task status list, and an unmatched id shows an empty
        // status.
        for (DocumentStatus bean : statusArrayList) {
            if (bean.getStatus_id()  == status_id) {
                status = bean.getStatus_name();
                break;
            }
        }
        holder.tvStatus.setText(" " +status);
        if (colour != null && !colour.isEmpty()) {
            holder.tvPriority.setTextColor(Color.parseColor(colour));
        }
        // Concatenation turns a null title into the text "null" rather than throwing.
        holder.tvTaskId.setText("Task id: "+task.getTask_id());
        holder.tvTaskTitle.setText("Task Title: "+task.getTask_title());
        String inputDateTime = task.getDue_date();
        // A null or empty due date clears the field, while a present but unparseable one shows
        // "--".
        if (inputDateTime != null && !inputDateTime.isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy h:mm a", Locale.getDefault());
            try {
                // DateFormat.parse(String) reads only as much as the pattern needs, so trailing
                // text after the seconds, such as fractional seconds or a zone suffix, is ignored.
                // A value without seconds throws ParseException. For example, hour 14 and minute
                // 05 come out as "2:05 PM" in an English locale.
                Date date = inputFormat.parse(inputDateTime);
                if (date != null) {
                    String formattedDate = outputFormat.format(date);
                    holder.tvDueDate.setText(" Due Date : " + formattedDate);
                } else {
                    holder.tvDueDate.setText(" Due Date : --");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tvDueDate.setText(" Due Date : --");
            }
        } else {
            holder.tvDueDate.setText("");
        }

        // The lambdas capture the task and the position from this bind, and both are refreshed
        // each time the row is rebound.
        holder.itemView.setOnClickListener(v -> listener.onRecyclerItemClicked(1, task, position));
        holder.ivView.setOnClickListener(v -> listener.onRecyclerItemClicked(1, task, position));
        holder.ivEdit.setOnClickListener(v -> listener.onRecyclerItemClicked(2, task, position));
        holder.ivDelete.setOnClickListener(v -> listener.onRecyclerItemClicked(3, task, position));
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * The new list is used by reference with no diffing, so every visible row is rebound and the
     * three tables are fetched again for each one.
     */
    public void updateData(ArrayList<Task> newTasks) {
        this.taskList = newTasks;
        notifyDataSetChanged();
    }

    // --- Default color for a priority name ---
    private int getDefaultPriorityColor(String priority) {
        // The match ignores case and covers four names; null or any other name falls back to the
        // same gray used for "Low".
        if (priority != null) {
            if (priority.equalsIgnoreCase("VVIP")) return Color.parseColor("#FF5252"); // Red-ish
            if (priority.equalsIgnoreCase("VIP")) return Color.parseColor("#FF9800");  // Orange-ish
            if (priority.equalsIgnoreCase("Normal")) return Color.parseColor("#2196F3"); // Blue-ish
            if (priority.equalsIgnoreCase("Low")) return Color.parseColor("#757575");  // Gray-ish
        }
        return Color.parseColor("#757575");
    }

    /**
     * A null status leaves the view's colours untouched.
     */
    private void setStatusStyle(TextView textView, String status, String dbColor) {
        if (status != null) {
            // 🔥 Use the color from DB first
            if (!TextUtils.isEmpty(dbColor)) {
                try {
                    // For example, "#FF9800" keeps its RGB at alpha 50 of 255, giving roughly 20
                    // percent opacity behind full-strength text. The catch also covers hex values
                    // that parseColor rejects, which sends them to the name table below.
                    int baseColor = Color.parseColor(dbColor);
                    // Add alpha (0x32 = 50) for background transparency
                    int bg = Color.argb(50, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));

                    textView.setBackgroundColor(bg);
                    textView.setTextColor(baseColor);
                    return; // Exit if DB color is successfully applied
                } catch (Exception e) {
                    // Fallback to hardcoded colors if hex is invalid
                }
            }

            // Fallback hardcoded colors
            if (status.equalsIgnoreCase("Completed")) {
                // Status names are compared ignoring case, so "COMPLETED" or "in progress" take
                // the matching branch.
                textView.setBackgroundColor(Color.parseColor("#E6F7EF"));
                textView.setTextColor(Color.parseColor("#4CAF50"));
            } else if (status.equalsIgnoreCase("In Progress")) {
                textView.setBackgroundColor(Color.parseColor("#FFF3E0"));
                textView.setTextColor(Color.parseColor("#FF9800"));
            } else if (status.equalsIgnoreCase("In Review")) {
                textView.setBackgroundColor(Color.parseColor("#FFF8E1"));
                textView.setTextColor(Color.parseColor("#FFC107"));
            } else if (status.equalsIgnoreCase("Blocked")) {
                textView.setBackgroundColor(Color.parseColor("#FFEBEE"));
                textView.setTextColor(Color.parseColor("#F44336"));
            } else {
                // Default for all other statuses
                textView.setBackgroundColor(Color.parseColor("#E8EAF6"));
                textView.setTextColor(Color.parseColor("#3F51B5"));
            }
        }
    }

    /**
     * Looks up each child view once when a row is inflated, so binding only sets text and
     * listeners.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvPriority, tvTaskId, tvTaskTitle, tvAssignedTo, tvStatus, tvDueDate;
        ImageView ivView, ivEdit,ivDelete;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in item_task; a missing one leaves the field null and the first
            // bind throws NullPointerException.
            tvPriority = itemView.findViewById(R.id.tv_priority);
            tvTaskId = itemView.findViewById(R.id.tv_task_id);
            tvTaskTitle = itemView.findViewById(R.id.tv_task_title);
            tvAssignedTo = itemView.findViewById(R.id.tv_assigned_to);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDueDate = itemView.findViewById(R.id.tv_due_date);
            ivView = itemView.findViewById(R.id.iv_view);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
