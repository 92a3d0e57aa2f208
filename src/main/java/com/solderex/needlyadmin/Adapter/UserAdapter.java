/*
 * Binds user accounts to rows showing their name, email, role, initials avatar, an active switch
 * and an edit icon. Flipping the switch disables it and reports the user, the new status (1 or 0)
 * and the row's adapter position to OnUserStatusChangeListener. The adapter then offers two ways
 * to settle the row: revertToggle writes the old status back and rebinds the row, and
 * setToggleEnabled sends a Boolean payload that only changes whether the switch is enabled. Both
 * ignore positions outside the current list.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.AllUsersResponse;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    public interface OnUserEditListener {
        void onEditClick(AllUsersResponse.UserListItem user);
    }

    /**
     * The position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the
     * row is not bound; revertToggle and setToggleEnabled silently drop that value.
     */
    public interface OnUserStatusChangeListener {
        // onStatusChange = batata hai ki toggle change hua, naya status kya hai
        void onStatusChange(AllUsersResponse.UserListItem user, int newStatus, int position);
    }

    private final Context context;
    /**
     * Not final, because updateData replaces it; revertToggle also changes the items it holds in
     * place.
     */
    private ArrayList<AllUsersResponse.UserListItem> userList;
    private final OnUserEditListener editListener;
    private final OnUserStatusChangeListener statusListener;

    public UserAdapter(Context context,
                       ArrayList<AllUsersResponse.UserListItem> userList,
                       OnUserEditListener editListener,
                       OnUserStatusChangeListener statusListener) {
        this.context = context;
        this.userList = userList;
        this.editListener = editListener;
        this.statusListener = statusListener;
    }

    public void updateData(ArrayList<AllUsersResponse.UserListItem> newList) {
        this.userList = newList;
        notifyDataSetChanged();
    }

    /**
     * Writes the status into the model first, so the full rebind that follows re-checks the switch
     * from the model with its listener detached and enabled again.
     */
    public void revertToggle(int position, int originalStatus) {
        if (position >= 0 && position < userList.size()) {
            userList.get(position).setIsActive(originalStatus);
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllUsersResponse.UserListItem user = userList.get(position);

        // Basic info set karo
        holder.tvFullName.setText(user.getFullName() != null ? user.getFullName() : "");
        holder.tvEmail.setText(user.getEmail() != null ? user.getEmail() : "");
        // Only role id 2 shows "Admin"; every other id, including unknown ones, shows "User".
        holder.tvRole.setText(user.getRoleId() == 2 ? "Admin" : "User");

        // Avatar initials
        String initials = "";
        // First letters are upper-cased and joined, so names starting with "m" and "k" give "MK";
        // a missing or empty part is skipped, and with both missing the avatar is blank.
        if (user.getFirstName() != null && !user.getFirstName().isEmpty())
            initials += user.getFirstName().substring(0, 1).toUpperCase();
        if (user.getLastName() != null && !user.getLastName().isEmpty())
            initials += user.getLastName().substring(0, 1).toUpperCase();
        holder.tvAvatar.setText(initials);

        // Pehle listener null karo — fake trigger na ho
        holder.switchActive.setOnCheckedChangeListener(null);

        // Toggle state set karo
        holder.switchActive.setChecked(user.getIsActive() == 1);

        // Toggle enabled rakho hamesha
        holder.switchActive.setEnabled(true);

        // Listener lagao
        holder.switchActive.setOnCheckedChangeListener((btn, isChecked) -> {
            // Callback se pehle toggle disable kar do
            holder.switchActive.setEnabled(false);

            // Uses the same 1/0 encoding that getIsActive is compared against when the row is
            // bound.
            int newStatus = isChecked ? 1 : 0;
            // With no status listener set, the switch stays disabled until the row is bound again.
            if (statusListener != null) {
                statusListener.onStatusChange(user, newStatus, holder.getAdapterPosition());
            }
        });

        // Edit button
        holder.ivEdit.setOnClickListener(v -> {
            if (editListener != null) editListener.onEditClick(user);
        });
    }
    /**
     * The Boolean passed as payload makes RecyclerView call the three-argument onBindViewHolder,
     * which flips only the switch's enabled state and keeps its checked state and listeners.
     */
    public void setToggleEnabled(int position, boolean enabled) {
        if (position >= 0 && position < userList.size()) {
            // ViewHolder directly nahi chahiye
            notifyItemChanged(position, enabled);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the last payload is checked, so when several are queued the newest enabled value
        // wins. An empty list or a non-Boolean payload falls through to super, which runs the full
        // two-argument bind.
        if (!payloads.isEmpty() && payloads.get(payloads.size() - 1) instanceof Boolean) {
            holder.switchActive.setEnabled((Boolean) payloads.get(payloads.size() - 1));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows.
        return userList != null ? userList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAvatar, tvFullName, tvEmail, tvRole;
        ImageView ivEdit;
        SwitchCompat switchActive;

        ViewHolder(View itemView) {
            super(itemView);
            tvAvatar = itemView.findViewById(R.id.tvAvatar);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            tvRole = itemView.findViewById(R.id.tvRole);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            switchActive = itemView.findViewById(R.id.switchActive);
        }
    }
}
