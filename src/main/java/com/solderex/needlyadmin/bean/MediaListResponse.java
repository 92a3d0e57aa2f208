package com.solderex.needlyadmin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET media (one page): {"success", "page", "per_page", "total", "total_pages",
 * "items": [MediaItem ...]}. Callers read the items and total_pages, and ask for pages while
 * their page number is below it.
 */
public class MediaListResponse {
    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("items")
    private List<MediaItem> items;

    public int getTotalPages() { return totalPages; }
    public List<MediaItem> getItems() { return items; }
}
