/*
 * Feeds a paged media gallery: each MediaItem becomes an item_media tile, and one extra
 * item_loading row can sit after the last item. The loading flag decides whether that row exists.
 * getItemCount, getItemViewType and both notify calls read the flag and use mediaList.size() as
 * the footer's position, so the flag, the list size and the notifications must change in step.
 * Taps on Details or Download go to the listener with the tile's item.
 */
package com.solderex.needlyadmin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solderex.needlyadmin.R;
import com.solderex.needlyadmin.bean.MediaItem;

import java.util.List;

/**
 * The gallery's tiles: thumbnail (a play mark on videos), name, type, upload date and tags, with
 * Details and Download buttons. While a page loads, showLoading adds one footer row after the
 * items, of view type 1 (the caller's grid spans it over both columns); hideLoading removes it.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    private final List<MediaItem> mediaList;
    /** Put before each thumbnail path, e.g. "https://host" + "/files/3/a.jpg". */
    private final String baseUrl;
    private final OnMediaActionListener listener;
    /**
     * True only between showLoading and hideLoading; while it is true, the footer occupies
     * position mediaList.size().
     */
    private boolean loading = false;

    public interface OnMediaActionListener {
        void onDetailsClick(MediaItem item);
        void onDownloadClick(MediaItem item);
    }

    public MediaAdapter(Context context, List<MediaItem> mediaList, String baseUrl, OnMediaActionListener listener) {
        this.context = context;
        // Keeps the caller's list itself; the caller changes it and notifies.
        this.mediaList = mediaList;
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    public void showLoading() {
        // The guard keeps a second call from announcing a footer that already exists.
        if (loading) return;
        loading = true;
        // The flag is set before notifying so the count already includes the footer; with 10
        // items, for example, the footer is announced at position 10 and the count becomes 11.
        notifyItemInserted(mediaList.size());
    }

    public void hideLoading() {
        if (!loading) return;
        loading = false;
        // Removes the row at the current list size, so any items added since showLoading must
        // already have been announced, or hideLoading must run before they are added.
        notifyItemRemoved(mediaList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return loading && position == mediaList.size() ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mediaList.size() + (loading ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LOADING) {
            // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass
            // that has nothing to bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) { };
        }
        return new ViewHolder(inflater.inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer holder is not a ViewHolder, so binding stops here, before mediaList.get,
        // whose index would be one past the end at the footer's position.
        if (!(viewHolder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) viewHolder;
        MediaItem item = mediaList.get(position);

        holder.tvFileName.setText(item.getFileName() != null ? item.getFileName() : "");
        holder.tvFileType.setText(item.getFileType() != null ? item.getFileType() : "");
        // Replaces every 'T' with a space, so a value ending "T09:05:00" shows as " 09:05:00"; any
        // other 'T' in the text is replaced too.
        holder.tvUploadDate.setText(item.getUploadDate() != null ? item.getUploadDate().replace('T', ' ') : "");
        holder.tvTags.setText(item.getTags() != null ? String.join(", ", item.getTags()) : "");

        // The type checks ignore case, so "video" also shows the play mark; setting GONE otherwise
        // clears the mark from a recycled tile.
        boolean isVideo = "Video".equalsIgnoreCase(item.getFileType());
        holder.ivPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Only Image or Video items with a non-empty path load from baseUrl plus that path; other
        // types and missing paths show the generic file icon.
        if (item.getThumbnailUrl() != null && !item.getThumbnailUrl().isEmpty()
                && ("Image".equalsIgnoreCase(item.getFileType()) || isVideo)) {
            Glide.with(context).load(baseUrl + item.getThumbnailUrl())
                    .placeholder(R.drawable.media_ic_file).into(holder.ivThumbnail);
        } else {
            holder.ivThumbnail.setImageResource(R.drawable.media_ic_file);
        }

        holder.btnDetails.setOnClickListener(v -> {
            if (listener != null) listener.onDetailsClick(item);
        });
        holder.btnDownload.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(item);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail, ivPlayIcon;
        TextView tvFileName, tvFileType, tvUploadDate, tvTags;
        Button btnDetails, btnDownload;

        ViewHolder(@NonNull View v) {
            super(v);
            ivThumbnail = v.findViewById(R.id.iv_thumbnail);
            ivPlayIcon = v.findViewById(R.id.iv_play_icon);
            tvFileName = v.findViewById(R.id.tv_file_name);
            tvFileType = v.findViewById(R.id.tv_file_type);
            tvUploadDate = v.findViewById(R.id.tv_upload_date);
            tvTags = v.findViewById(R.id.tv_tags);
            btnDetails = v.findViewById(R.id.btn_details);
            btnDownload = v.findViewById(R.id.btn_download);
        }
    }
}
