package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solderex.needlyadmin.bean.AddUserResponse;
import com.solderex.needlyadmin.bean.AllUsersResponse;
import com.solderex.needlyadmin.bean.BulkUploadResponse;
import com.solderex.needlyadmin.bean.MediaItem;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MediaUploadResponse;
import com.solderex.needlyadmin.bean.MeetingEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Local SQLite store for media tags, meeting and event rows, media uploads and users. Every method
 * opens the database, does one job and closes it again. Most methods print and swallow exceptions,
 * so callers get no error, and a read that fails partway returns only the rows mapped so far.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public void insertMediaTag(MediaTag tag) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // REPLACE deletes the conflicting row and inserts this one in full, so every column is
            // rewritten from the tag rather than merged with the stored row.
            ContentValues values = new ContentValues();
            values.put("tag_id", tag.getId());
            values.put("client_id", tag.getClientId());
            values.put("tag_name", tag.getName());
            values.put("is_active", tag.isActive() ? 1 : 0);
            values.put("added_by", tag.getAddedBy());
            values.put("added_on", tag.getAddedOn());
            values.put("updated_by", tag.getUpdatedBy());
            values.put("updated_on", tag.getUpdatedOn());

            // Insert or Replace if ID already exists
            db.insertWithOnConflict("media_tags", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public void insertMediaTags(ArrayList<MediaTag> tagList) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // All rows share one transaction. Any exception skips setTransactionSuccessful, and
            // endTransaction then rolls back every tag in the list, not just the failing one. A
            // null list throws inside the try and is rolled back the same way, while an empty list
            // commits nothing.
            db.beginTransaction(); // Fast loop ke liye transaction start karein

            for (MediaTag tag : tagList) {
                ContentValues values = new ContentValues();
                values.put("tag_id", tag.getId());
                values.put("client_id", tag.getClientId());
                values.put("tag_name", tag.getName());
                values.put("is_active", tag.isActive() ? 1 : 0);
                values.put("added_by", tag.getAddedBy());
                values.put("added_on", tag.getAddedOn());
                values.put("updated_by", tag.getUpdatedBy());
                values.put("updated_on", tag.getUpdatedOn());

                // Insert or Replace if ID already exists
                db.insertWithOnConflict("media_tags", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful(); // Saara data ek saath save ho jayega
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public ArrayList<MediaTag> getAllMediaTags() {
        ArrayList<MediaTag> tagList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Query to fetch all tags ordered by ID
            cursor = db.query("media_tags", null, null, null, null, null, "tag_id ASC");

            // An empty table leaves moveToFirst false and returns an empty list. is_active is
            // stored as 1 or 0, so only 1 reads back as true.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    MediaTag tag = new MediaTag();
                    tag.setId(cursor.getInt(cursor.getColumnIndexOrThrow("tag_id")));
                    tag.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    tag.setName(cursor.getString(cursor.getColumnIndexOrThrow("tag_name")));
                    tag.setActive(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1);
                    tag.setAddedBy(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    tag.setAddedOn(cursor.getString(cursor.getColumnIndexOrThrow("added_on")));
                    tag.setUpdatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("updated_by")));
                    tag.setUpdatedOn(cursor.getString(cursor.getColumnIndexOrThrow("updated_on")));

                    tagList.add(tag);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return tagList;
    }

    public ArrayList<MeetingEvent> getAllMeetings() {

        ArrayList<MeetingEvent> meetingList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {

            // Meetings and events share meeting_events and differ only by flag_id. This query
            // takes rows with flag_id 1, newest id first.
            cursor = db.query(
                    "meeting_events",
                    null,
                    "flag_id=?",
                    new String[]{"1"},
                    null,
                    null,
                    "id DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {

                do {

                    MeetingEvent meeting = new MeetingEvent();

                    meeting.setId(
                            cursor.getInt(
                                    cursor.getColumnIndexOrThrow("id")
                            )
                    );

                    meeting.setFlagTitle(
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow("flag_title")
                            )
                    );

                    meeting.setFlagId(
                            cursor.getInt(
                                    cursor.getColumnIndexOrThrow("flag_id")
                            )
                    );

                    meeting.setDate(
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow("date")
                            )
                    );

                    meetingList.add(meeting);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null)
                cursor.close();

            db.close();
        }

        return meetingList;
    }

    public ArrayList<MeetingEvent> getAllEvents() {

        ArrayList<MeetingEvent> eventList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {

            // Same table as getAllMeetings, but with flag_id 2.
            cursor = db.query(
                    "meeting_events",
                    null,
                    "flag_id=?",
                    new String[]{"2"},
                    null,
                    null,
                    "id DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {

                do {

                    MeetingEvent meeting = new MeetingEvent();

                    meeting.setId(
                            cursor.getInt(
                                    cursor.getColumnIndexOrThrow("id")
                            )
                    );

                    meeting.setFlagTitle(
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow("flag_title")
                            )
                    );

                    meeting.setFlagId(
                            cursor.getInt(
                                    cursor.getColumnIndexOrThrow("flag_id")
                            )
                    );

                    meeting.setDate(
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow("date")
                            )
                    );

                    eventList.add(meeting);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null)
                cursor.close();

            db.close();
        }

        return eventList;
    }


    public void insertMediaUpload(MediaUploadResponse res,
                                  int userId,
                                  int clientId,
                                  String description,
                                  int tagId,
                                  String tagName,
                                  int eventId,
                                  int meetingId,
                                  boolean isPublic) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();

            values.put("media_id", res.getId());
            values.put("client_id", clientId);
            values.put("user_id", userId);

            values.put("file_name", res.getFileName());
            values.put("thumbnail_url", res.getThumbnailUrl());
            values.put("file_type", res.getFileType());

            values.put("upload_date", res.getUploadDate());
            values.put("status", res.getStatus());

            values.put("description", description);
            values.put("tag_id", tagId);
            values.put("tag_name", tagName);

            values.put("event_id", eventId);
            values.put("meeting_id", meetingId);

            values.put("is_public", isPublic ? 1 : 0);

            // REPLACE removes any existing row that conflicts with this one, so a repeated upload
            // response overwrites the stored row instead of adding a second one.
            db.insertWithOnConflict(
                    "media_uploads",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public void insertMediaFromApi(MediaItem item, int userId, int clientId) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // Alag se convert karein
            String tagName = "";
            if (item.getTags() != null && !item.getTags().isEmpty()) {
                // Tags are stored as one comma-joined string, for example ["a", "b"] becomes
                // "a,b". A tag that itself contains a comma reads back as two tags in
                // getAllMediaFromDb. No tags, or a null list, is stored as "".
                tagName = String.join(",", item.getTags());
            }

            ContentValues values = new ContentValues();

            values.put("media_id", item.getId());
            values.put("client_id", clientId);
            values.put("user_id", userId);

            values.put("file_name", item.getFileName());
            values.put("thumbnail_url", item.getThumbnailUrl());
            values.put("file_type", item.getFileType());

            values.put("upload_date", item.getUploadDate());
            // Rows from the API are always stored as "Completed", with tag_id 0 and is_public 0,
            // whatever the server holds for them.
            values.put("status", "Completed");

            // A null description is stored as "" so the column always holds text for rows from
            // this path.
            values.put("description", item.getDescription() != null ? item.getDescription() : "");
            values.put("tag_id", 0);
            values.put("tag_name", tagName);

            values.put("event_id", item.getEventId());
            values.put("meeting_id", item.getMeetingId());

            values.put("is_public", 0);

            // Duplicate ID handle karne ke liye REPLACE use karein
            db.insertWithOnConflict(
                    "media_uploads",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public List<MediaItem> getAllMediaFromDb() {

        List<MediaItem> mediaList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Fetching all media, sorted by upload date newest first
            cursor = db.query(
                    "media_uploads",
                    null,    // all columns
                    null,    // where clause
                    null,    // args
                    null,    // group by
                    null,    // having
                    "upload_date DESC" // sorting
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    MediaItem item = new MediaItem();

                    // Mapping columns to the object
                    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("media_id")));
                    item.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("file_name")));
                    item.setThumbnailUrl(cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_url")));
                    item.setFileType(cursor.getString(cursor.getColumnIndexOrThrow("file_type")));
                    item.setUploadDate(cursor.getString(cursor.getColumnIndexOrThrow("upload_date")));

                    item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                    item.setEventId(cursor.getInt(cursor.getColumnIndexOrThrow("event_id")));
                    item.setMeetingId(cursor.getInt(cursor.getColumnIndexOrThrow("meeting_id")));

                    String tagsString = cursor.getString(cursor.getColumnIndexOrThrow("tag_name"));
                    // Inverse of the join in insertMediaFromApi. For an empty or null string,
                    // setTags is not called, so the item keeps its default tags value.
                    if (tagsString != null && !tagsString.isEmpty()) {
                        item.setTags(new ArrayList<>(Arrays.asList(tagsString.split(","))));
                    }

                    mediaList.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }

        return mediaList;
    }

    public void insertBulkMediaUpload(BulkUploadResponse.BulkUploadedFile file,
                                      int userId, int clientId,
                                      int tagId, String tagName,
                                      int eventId, int meetingId,
                                      boolean isPublic) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();

            // API Response Mapping
            values.put("media_id", file.getId());
            values.put("client_id", clientId);
            values.put("user_id", userId);

            values.put("file_name", file.getFileName());
            values.put("thumbnail_url", file.getThumbnailPath());
            values.put("file_type", file.getFileType());

            // The bulk response provides no upload date or description here, so both are stored as
            // "" rather than null.
            values.put("upload_date", "");

            values.put("status", file.getStatus());

            values.put("description", "");
            values.put("tag_id", tagId);
            values.put("tag_name", tagName);

            // Selected Event/Meeting Data
            values.put("event_id", eventId);
            values.put("meeting_id", meetingId);

            values.put("is_public", isPublic ? 1 : 0);

            // Insert into media_uploads table
            db.insertWithOnConflict(
                    "media_uploads",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public void deleteAllMedia() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row in media_uploads for every user and client.
        try {
            // Saara data delete karne ke liye null where clause
            db.delete("media_uploads", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Only these five columns change. tag_id, file data, status and ownership columns keep their
     * stored values. An unknown mediaId matches no row and changes nothing.
     */
    public void updateMediaInDb(int mediaId, String desc, String tag, int eventId, int meetingId, boolean isPublic) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("description", desc);
            values.put("tag_name", tag);
            values.put("event_id", eventId);
            values.put("meeting_id", meetingId);
            values.put("is_public", isPublic ? 1 : 0);

            // The id is passed as a bound argument, so it is compared as text against media_id.
            db.update("media_uploads", values, "media_id = ?", new String[]{String.valueOf(mediaId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public void deleteMediaById(int mediaId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // An unknown mediaId deletes nothing and raises no error.
            db.delete("media_uploads", "media_id = ?", new String[]{String.valueOf(mediaId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Renames or toggles a tag in place. tag_id, client_id and the added_by/added_on columns are
     * left unchanged. An id with no row matches nothing.
     */
    public void updateMediaTag(MediaTag tag) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put("tag_name", tag.getName());
            values.put("is_active", tag.isActive() ? 1 : 0);

            values.put("updated_on", tag.getUpdatedOn());
            values.put("updated_by", tag.getUpdatedBy());

            db.update(
                    "media_tags",
                    values,
                    "tag_id=?",
                    new String[]{String.valueOf(tag.getId())}
            );

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * There is no try or catch here, unlike most methods, so an exception from the insert reaches
     * the caller.
     */
    public void insertUser(AddUserResponse.UserData user) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("user_id", user.getUser_id());
        values.put("client_id", user.getClient_id());
        values.put("mobile_no", user.getMobileNo());
        values.put("honorifics", user.getHonorifics());
        values.put("first_name", user.getFirst_name());
        values.put("middle_name", user.getMiddle_name());
        values.put("last_name", user.getLast_name());
        values.put("full_name", user.getFullName());
        values.put("email", user.getEmail());
        values.put("gender", user.getGender());
        values.put("role_id", user.getRole_id());
        values.put("primary_office_id", user.getPrimary_office_id());
        values.put("is_active", user.getIs_active());

        // REPLACE on a matching user row rewrites the whole row from this response.
        db.insertWithOnConflict(
                "user_locals",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
        );

        db.close();
    }

    /**
     * Newest user_id first, assuming ids grow over time.
     */
    public ArrayList<AllUsersResponse.UserListItem> getAllUsersFromDb() {
        ArrayList<AllUsersResponse.UserListItem> userList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Saara data fetch karein, latest user_id pehle dikhe isliye DESC
            cursor = db.query("user_locals", null, null, null, null, null, "user_id DESC");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AllUsersResponse.UserListItem user = new AllUsersResponse.UserListItem();

                    user.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                    user.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    user.setMobileNumber(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no")));

                    // Honorifics int column se string mein
                    int honId = cursor.getInt(cursor.getColumnIndexOrThrow("honorifics"));
                    user.setHonorifics(String.valueOf(honId));

                    user.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                    user.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                    user.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                    user.setFullName(cursor.getString(cursor.getColumnIndexOrThrow("full_name")));
                    user.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    user.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));

                    user.setRoleId(cursor.getInt(cursor.getColumnIndexOrThrow("role_id")));
                    user.setPrimaryOfficeId(cursor.getInt(cursor.getColumnIndexOrThrow("primary_office_id")));
                    user.setIsActive(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));

                    userList.add(user);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return userList;
    }

    public void insertUsersFromApi(List<AllUsersResponse.UserListItem> userList) {
        // Returns before opening the database when there is nothing to write.
        if (userList == null || userList.isEmpty()) return;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // One transaction for the whole list. A failure on any user rolls back every user in
            // the batch.
            db.beginTransaction();
            for (AllUsersResponse.UserListItem user : userList) {
                ContentValues values = new ContentValues();

                values.put("user_id", user.getUserId());
                values.put("client_id", user.getClientId());
                values.put("mobile_no", user.getMobileNumber());

                // String to Int conversion logic
                int honorificsInt = (user.getHonorifics() != null && !user.getHonorifics().isEmpty())
                        ? Integer.parseInt(user.getHonorifics()) : 0;
                // Empty or null honorifics are stored as 0. Any non-numeric text makes
                // Integer.parseInt throw, which aborts and rolls back the whole batch.
                values.put("honorifics", honorificsInt);

                values.put("first_name", user.getFirstName());
                values.put("middle_name", user.getMiddleName());
                values.put("last_name", user.getLastName());
                values.put("full_name", user.getFullName());
                values.put("email", user.getEmail());
                values.put("gender", user.getGender());
                values.put("role_id", user.getRoleId());
                values.put("primary_office_id", user.getPrimaryOfficeId());
                values.put("is_active", user.getIsActive());

                // Purana data update ya naya data insert dono ko handle karega
                db.insertWithOnConflict("user_locals", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void updateUserInDb(AddUserResponse.UserData user) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // user_id is not changed; it selects the row to update
            values.put("client_id", user.getClient_id());
            values.put("mobile_no", user.getMobileNo());
            values.put("honorifics", user.getHonorifics());
            values.put("first_name", user.getFirst_name());
            values.put("middle_name", user.getMiddle_name());
            values.put("last_name", user.getLast_name());
            values.put("full_name", user.getFullName());
            values.put("email", user.getEmail());
            values.put("gender", user.getGender());
            values.put("role_id", user.getRole_id());
            values.put("primary_office_id", user.getPrimary_office_id());
            values.put("is_active", user.getIs_active());

            // Updates only the row whose user_id matches. If no row exists, nothing is inserted,
            // unlike insertUser.
            db.update("user_locals", values, "user_id=?", new String[]{String.valueOf(user.getUser_id())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * isActive is stored exactly as given, with no check that it is 0 or 1. There is no try block,
     * so an exception from update reaches the caller.
     */
    public void updateUserStatus(int userId, int isActive) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_active", isActive);

        db.update("user_locals", values, "user_id = ?", new String[]{String.valueOf(userId)});
        db.close();
    }
}
