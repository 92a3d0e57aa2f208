package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.solderex.needlyadmin.bean.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite access for the add_task and meeting_events tables. Most read methods swallow exceptions
 * and return whatever rows were read before the failure.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Getting tasks matching the given priority, created date and title keyword
    public ArrayList<Task> getTasksByFilters(String priorityId, String createdDate, String search) {
        ArrayList<Task> tasks_obj = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            StringBuilder where = new StringBuilder();
            ArrayList<String> args = new ArrayList<>();
            boolean hasWhere = false;
            // A null or empty filter is left out of the WHERE clause. With all three filters
            // empty, every task is returned.
            if (priorityId != null && !priorityId.isEmpty()) {
                where.append("priority_id").append("=?");
                args.add(priorityId);
                hasWhere = true;
            }
            if (createdDate != null && !createdDate.isEmpty()) {
                // " AND " goes in only after an earlier condition, so the clause never starts with
                // a dangling AND.
                if (hasWhere) where.append(" AND ");
                // compare date portion only if stored as datetime
                where.append("substr(").append("created_date").append(", 1, 10)=?");
                args.add(createdDate);
                hasWhere = true;
            }
            if (search != null && !search.isEmpty()) {
                if (hasWhere) where.append(" AND ");
                where.append("task_title").append(" LIKE ?");
                // The search term is wrapped in % on both sides, so it matches anywhere in the
                // title. Any % or _ inside the term also acts as a wildcard, and SQLite's LIKE
                // ignores case for ASCII letters.
                args.add("%" + search + "%");
                hasWhere = true;
            }
            String query;
            // Stays null when no filter was added, because the query then has no ? placeholders to
            // bind.
            String[] argArray = null;
            if (hasWhere) {
                query = "SELECT * FROM add_task WHERE " + where.toString() + " ORDER BY task_id DESC";
                argArray = args.toArray(new String[0]);
            } else {
                query = "SELECT * FROM add_task ORDER BY task_id DESC";
            }
            cursor = db.rawQuery(query, argArray);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task contact = new Task();
                    // getColumnIndexOrThrow throws if a column is missing. The catch below then
                    // returns only the tasks read so far.
                    contact.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    contact.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    contact.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    contact.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    contact.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    contact.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    contact.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    contact.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    contact.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    contact.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    contact.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    contact.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    contact.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    tasks_obj.add(contact);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return tasks_obj;
    }

    // Clear is_upload=1 tasks
    public void clearSyncedTasks() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Removes only rows whose is_upload equals "1". Rows with any other value are kept.
            db.delete("add_task", "is_upload" + "=?", new String[]{"1"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Getting all tasks
    public ArrayList<Task> getAllTasks() {
        ArrayList<Task> tasks_obj = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(
                    "add_task",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "due_date" + " DESC"
            );
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task contact = new Task();
                    contact.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    contact.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    contact.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    contact.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    contact.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    contact.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    contact.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    contact.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    contact.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    contact.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    contact.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    contact.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    contact.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    tasks_obj.add(contact);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return tasks_obj;
    }

    // Delete a task
    public int deleteTask(int taskId) {
        SQLiteDatabase db = this.getWritableDatabase();
        int deletedRows = 0;
        try {
            deletedRows = db.delete(
                    "add_task",
                    "task_id" + "=?",
                    new String[]{String.valueOf(taskId)}
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        // Callers cannot tell a missing task from a failed delete, because both return 0.
        return deletedRows;
    }

    // Add new meeting event in database
    public long insertMeetingEvent(MeetingEventModel meetingEvent) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = -1;
        // The insert runs in a transaction. If insertOrThrow throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("client_id", meetingEvent.getClientId());
            values.put("honorific_id", meetingEvent.getHonorificId());
            values.put("first_name", meetingEvent.getFirstName());
            values.put("middle_name", meetingEvent.getMiddleName());
            values.put("last_name", meetingEvent.getLastName());
            values.put("address", meetingEvent.getAddress());
            values.put("gender", meetingEvent.getGender());
            values.put("mobile_no_encrypt", meetingEvent.getMobileNoEncrypt());
            values.put("mobile_no_hash", meetingEvent.getMobileNoHash());
            values.put("email", meetingEvent.getEmail());
            values.put("date", meetingEvent.getDate());
            values.put("start_time", meetingEvent.getStartTime());
            values.put("end_time", meetingEvent.getEndTime());
            values.put("flag_id", meetingEvent.getFlagId());
            values.put("flag_title", meetingEvent.getFlagTitle());
            values.put("flag_details", meetingEvent.getFlagDetails());
            values.put("flag_address", meetingEvent.getFlagAddress());
            values.put("meeting_type", meetingEvent.getMeetingType());
            values.put("assembly_id", meetingEvent.getAssemblyId());
            values.put("file_link", meetingEvent.getFileLink());
            values.put("created_by", meetingEvent.getCreatedBy());
            values.put("created_date", meetingEvent.getCreatedDate());
            values.put("purpose", meetingEvent.getPurpose());
            // A new local event starts unsynced (0), so getUnsyncedMeetingEvents picks it up until
            // updateSyncStatus marks it synced.
            values.put("is_updated", 0);
            // insertOrThrow throws on a constraint failure instead of returning -1. The catch
            // below turns that into the -1 return value.
            id = db.insertOrThrow("meeting_events", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // a failed insert leaves id at -1
        } finally {
            db.endTransaction();
        }
        return id;
    }

    /**
     * Inserts a meeting event from a downloaded meeting, unless one with the same
     * (date, start_time, meeting_type) already exists.
     */
    public void insertMeetingEventFromDownload(String date, String startTime, String endTime, String title, String venue, String contactName, String mobile, String meetingType) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean exists = false;
        try {
            // The duplicate check uses only (date, start_time, meeting_type). Two downloads that
            // differ only in title, venue or contact are treated as the same meeting, and the
            // second is skipped.
            android.database.Cursor c = db.query("meeting_events", new String[]{"id"},
                    "date" + "=? AND " + "start_time" + "=? AND " + "meeting_type" + "=?",
                    new String[]{date, startTime, meetingType}, null, null, null);
            if (c != null && c.moveToFirst()) {
                exists = true;
            }
            // The lookup cursor is closed before the insert, so it is not held open while writing.
            if (c != null) c.close();
            if (!exists) {
                // Mapping from meetingType to flag_id, ignoring case: "Event" gives 2,
                // "Appointment" gives 3, and anything else, including null, gives 1.
                // getMeetingEventsByFlag filters on these values.
                int flagId = 1; // default meeting
                if ("Event".equalsIgnoreCase(meetingType)) flagId = 2;
                else if ("Appointment".equalsIgnoreCase(meetingType)) flagId = 3;

                ContentValues cv = new ContentValues();
                cv.put("client_id", 0);
                cv.put("honorific_id", 0);
                // Missing text values are stored as empty strings rather than NULL, so readers get
                // "" back instead of null.
                cv.put("first_name", contactName != null ? contactName : "");
                cv.put("middle_name", "");
                cv.put("last_name", "");
                cv.put("address", venue != null ? venue : "");
                cv.put("gender", 0);
                // The mobile number is stored as passed in, and mobile_no_hash is left empty.
                cv.put("mobile_no_encrypt", mobile != null ? mobile : "");
                cv.put("mobile_no_hash", "");
                cv.put("email", "");
                cv.put("date", date != null ? date : "");
                cv.put("start_time", startTime != null ? startTime : "");
                cv.put("end_time", endTime != null ? endTime : "");
                cv.put("flag_id", flagId);
                cv.put("flag_title", title != null ? title : "");
                // The title also fills flag_details, since a downloaded meeting carries no
                // separate details field.
                cv.put("flag_details", title != null ? title : "");
                cv.put("flag_address", venue != null ? venue : "");
                cv.put("meeting_type", meetingType != null ? meetingType : "");
                cv.put("assembly_id", 0);
                cv.put("file_link", "");
                cv.put("created_by", 0);
                cv.put("created_date", "");
                cv.put("purpose", "");
                // Downloaded rows start as synced (1), so getUnsyncedMeetingEvents never returns
                // them. Locally created rows start at 0 instead.
                cv.put("is_updated", 1);
                db.insert("meeting_events", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    //  Get all meeting events from database
    public List<MeetingEventModel> getAllMeetingEvents() {
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
        // date is ordered as stored text, so the order is chronological only for sortable formats
        // such as "YYYY-MM-DD".
        String MEETING_EVENTS_SELECT_QUERY = "SELECT * FROM meeting_events ORDER BY date DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // The query runs outside the try, so an error here reaches the caller instead of producing
        // an empty list.
        Cursor cursor = db.rawQuery(MEETING_EVENTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    MeetingEventModel meetingEvent = new MeetingEventModel();
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws.
                    // The catch then ends the loop early.
                    meetingEvent.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    // Neither insert method sets contact_id, so this holds whatever the column's
                    // default is.
                    meetingEvent.setContactId(cursor.getInt(cursor.getColumnIndex("contact_id")));
                    meetingEvent.setClientId(cursor.getInt(cursor.getColumnIndex("client_id")));
                    meetingEvent.setHonorificId(cursor.getInt(cursor.getColumnIndex("honorific_id")));
                    meetingEvent.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
                    meetingEvent.setMiddleName(cursor.getString(cursor.getColumnIndex("middle_name")));
                    meetingEvent.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    meetingEvent.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    meetingEvent.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    meetingEvent.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndex("mobile_no_encrypt")));
                    meetingEvent.setMobileNoHash(cursor.getString(cursor.getColumnIndex("mobile_no_hash")));
                    meetingEvent.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    meetingEvent.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    meetingEvent.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    meetingEvent.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                    meetingEvent.setFlagId(cursor.getInt(cursor.getColumnIndex("flag_id")));
                    meetingEvent.setFlagTitle(cursor.getString(cursor.getColumnIndex("flag_title")));
                    meetingEvent.setFlagDetails(cursor.getString(cursor.getColumnIndex("flag_details")));
                    meetingEvent.setFlagAddress(cursor.getString(cursor.getColumnIndex("flag_address")));
                    meetingEvent.setMeetingType(cursor.getString(cursor.getColumnIndex("meeting_type")));
                    meetingEvent.setAssemblyId(cursor.getInt(cursor.getColumnIndex("assembly_id")));
                    meetingEvent.setFileLink(cursor.getString(cursor.getColumnIndex("file_link")));
                    meetingEvent.setCreatedBy(cursor.getInt(cursor.getColumnIndex("created_by")));
                    meetingEvent.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    meetingEvents.add(meetingEvent);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // errors yield the events read so far
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return meetingEvents;
    }

    //  Get meeting events by flag from database
    public List<MeetingEventModel> getMeetingEventsByFlag(int flagId) {
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
        String MEETING_EVENTS_SELECT_QUERY = "SELECT * FROM meeting_events WHERE flag_id = ?  ORDER BY date DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // The flag is bound as text. SQLite's column affinity still lets it match an integer
        // flag_id.
        Cursor cursor = db.rawQuery(MEETING_EVENTS_SELECT_QUERY, new String[]{String.valueOf(flagId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    MeetingEventModel meetingEvent = new MeetingEventModel();
                    meetingEvent.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    meetingEvent.setContactId(cursor.getInt(cursor.getColumnIndex("contact_id")));
                    meetingEvent.setClientId(cursor.getInt(cursor.getColumnIndex("client_id")));
                    meetingEvent.setHonorificId(cursor.getInt(cursor.getColumnIndex("honorific_id")));
                    meetingEvent.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
                    meetingEvent.setMiddleName(cursor.getString(cursor.getColumnIndex("middle_name")));
                    meetingEvent.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    meetingEvent.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    meetingEvent.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    meetingEvent.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndex("mobile_no_encrypt")));
                    meetingEvent.setMobileNoHash(cursor.getString(cursor.getColumnIndex("mobile_no_hash")));
                    meetingEvent.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    meetingEvent.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    meetingEvent.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    meetingEvent.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                    meetingEvent.setFlagId(cursor.getInt(cursor.getColumnIndex("flag_id")));
                    meetingEvent.setFlagTitle(cursor.getString(cursor.getColumnIndex("flag_title")));
                    meetingEvent.setFlagDetails(cursor.getString(cursor.getColumnIndex("flag_details")));
                    meetingEvent.setFlagAddress(cursor.getString(cursor.getColumnIndex("flag_address")));
                    meetingEvent.setMeetingType(cursor.getString(cursor.getColumnIndex("meeting_type")));
                    meetingEvent.setAssemblyId(cursor.getInt(cursor.getColumnIndex("assembly_id")));
                    meetingEvent.setFileLink(cursor.getString(cursor.getColumnIndex("file_link")));
                    meetingEvent.setCreatedBy(cursor.getInt(cursor.getColumnIndex("created_by")));
                    meetingEvent.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    meetingEvents.add(meetingEvent);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // errors yield the events read so far
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return meetingEvents;
    }


    // Update sync status
    public int updateSyncStatus(long rowId, boolean isUpdated) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_updated", isUpdated ? 1 : 0);
        return db.update("meeting_events", values, "id" + " = ?", new String[]{String.valueOf(rowId)});
    }

    // Get unsynced meetings from database
    public List<MeetingEventModel> getUnsyncedMeetingEvents() {
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
        // No ORDER BY, so the order of the returned events is not defined.
        String MEETING_EVENTS_SELECT_QUERY = "SELECT * FROM meeting_events WHERE is_updated = 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(MEETING_EVENTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    MeetingEventModel meetingEvent = new MeetingEventModel();
                    meetingEvent.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    meetingEvent.setContactId(cursor.getInt(cursor.getColumnIndex("contact_id")));
                    meetingEvent.setClientId(cursor.getInt(cursor.getColumnIndex("client_id")));
                    meetingEvent.setHonorificId(cursor.getInt(cursor.getColumnIndex("honorific_id")));
                    meetingEvent.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
                    meetingEvent.setMiddleName(cursor.getString(cursor.getColumnIndex("middle_name")));
                    meetingEvent.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    meetingEvent.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    meetingEvent.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    meetingEvent.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndex("mobile_no_encrypt")));
                    meetingEvent.setMobileNoHash(cursor.getString(cursor.getColumnIndex("mobile_no_hash")));
                    meetingEvent.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    meetingEvent.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    meetingEvent.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    meetingEvent.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                    meetingEvent.setFlagId(cursor.getInt(cursor.getColumnIndex("flag_id")));
                    meetingEvent.setFlagTitle(cursor.getString(cursor.getColumnIndex("flag_title")));
                    meetingEvent.setFlagDetails(cursor.getString(cursor.getColumnIndex("flag_details")));
                    meetingEvent.setFlagAddress(cursor.getString(cursor.getColumnIndex("flag_address")));
                    meetingEvent.setMeetingType(cursor.getString(cursor.getColumnIndex("meeting_type")));
                    meetingEvent.setAssemblyId(cursor.getInt(cursor.getColumnIndex("assembly_id")));
                    meetingEvent.setFileLink(cursor.getString(cursor.getColumnIndex("file_link")));
                    meetingEvent.setCreatedBy(cursor.getInt(cursor.getColumnIndex("created_by")));
                    meetingEvent.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    meetingEvents.add(meetingEvent);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // errors yield the events read so far
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return meetingEvents;
    }

    /**
     * Overwrites file_link for the event with this rowId. Returns the number of rows changed (0 if
     * rowId is unknown), and exceptions reach the caller.
     */
    public int updateMeetingEventFileLink(long rowId, String fileLink) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("file_link", fileLink);

        return db.update("meeting_events", values, "id" + " = ?", new String[]{String.valueOf(rowId)});
    }

}
