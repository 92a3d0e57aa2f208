/*
 * Keeps the app's offline data in one SQLite file: a SQLiteOpenHelper subclass creates and
 * migrates 21 tables, then offers upserts, queries, updates and deletes that copy bean fields to
 * and from columns. Server data comes in through upserts keyed on the server id, and several
 * insert methods first clear the table and rebuild it from the response. Records made on the
 * device carry an upload flag (is_updated, is_update or is_upload) set to 0. The getNotUploaded
 * and getUnsynced methods list those rows, and after sending, the update methods store the server
 * id and set the flag to 1. Older methods share the db field through open() and close(), while
 * newer ones take their own handle from getWritableDatabase or getReadableDatabase. Both kinds
 * reach the same cached connection, so a close in one path ends it for the other until the next
 * open reopens it.
 */
package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.solderex.needlyadmin.bean.AddUserResponse;
import com.solderex.needlyadmin.bean.AllUsersResponse;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.BulkUploadResponse;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.bean.DistrictsResponse;
import com.solderex.needlyadmin.bean.DocPurpose;
import com.solderex.needlyadmin.bean.DocTagResponse;
import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.MediaItem;
import com.solderex.needlyadmin.bean.MediaTag;
import com.solderex.needlyadmin.bean.MediaUploadResponse;
import com.solderex.needlyadmin.bean.MeetingEvent;
import com.solderex.needlyadmin.bean.MeetingEventModel;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.OfficeListItem;
import com.solderex.needlyadmin.bean.OfficeResponse;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.PriorityResponse;
import com.solderex.needlyadmin.bean.Purpose;
import com.solderex.needlyadmin.bean.PurposeResponse;
import com.solderex.needlyadmin.bean.StatesResponse;
import com.solderex.needlyadmin.bean.Tag;
import com.solderex.needlyadmin.bean.Task;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.bean.VisitorDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * As a SQLiteOpenHelper, this class gets onCreate when the database file does not exist and
 * onUpgrade when the stored version is below DATABASE_VERSION. Both run on the first
 * getWritableDatabase or getReadableDatabase call, not in the constructor, so the first data
 * method used on a fresh install pays for creating every table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the installed number as
     * oldVersion. A schema change needs both an if (oldVersion < N) block there and the same
     * change in onCreate. onUpgrade ends by calling onCreate, which only creates missing tables
     * and never adds columns to existing ones.
     */
    public static final int DATABASE_VERSION = 12;
    /**
     * The file lives in the app's private database directory. Changing the name starts from an
     * empty file instead of migrating the old one.
     */
    public static final String DATABASE_NAME = "database_needly_admin.db";

    private Context mContext;
    /**
     * Shared handle for the methods that call open(). open() assigns it from getWritableDatabase,
     * and close() or db.close() ends it. Methods that declare a local db variable shadow this
     * field and leave it alone. Because the helper caches one connection, the field and the local
     * handles point at the same database while it is open.
     */
    private SQLiteDatabase db;

    /**
     * Only records the arguments. No file is opened or created until the first open(),
     * getWritableDatabase or getReadableDatabase call. The null factory means the default cursor
     * type.
     */
    public DatabaseHelper(Context mContext) {
        super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = mContext;
    }

    /**
     * Runs once when the file is first created, and again at the end of onUpgrade. Every statement
     * uses IF NOT EXISTS, so the second run only adds tables that are missing and leaves existing
     * tables and their columns as they are.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Contacts. id is the local key and contact_id holds the server id. is_updated is TEXT, so
        // a 0 written as int or string is stored as the text '0', and the upload queries compare
        // against that text. contact_label holds label ids as one comma-separated string, which
        // the readers split back into integers.
        sqLiteDatabase.execSQL("create table if not exists add_contacts (id integer primary key autoincrement, contact_id integer default 0,honorific_id integer default 0,user_id integer default 0,is_active integer default 0,mobile_no text, address text, alternate_mobile_no_encrypt text, alternate_telephone_no text, telephone_no text, anniversary_date text, birth_date text, assembly_id integer default 0,alternate_mobile_no_hash text, alt_mobile_number text, client_id integer default 0,designation text, department text, email text, first_name text, middle_name text, last_name text, gender text, mobile_no_encrypt text, mobile_no_hash text, organization text, hidden_mobile_encrypt text, reference text, contact_label text, is_updated text, website text);");

        // Visit purposes. purpose_id carries no UNIQUE constraint, so insertPurpose keeps one row
        // per id by querying before it writes. insertPurposesFromApi instead empties the table and
        // inserts the whole list.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS purpose (id INTEGER PRIMARY KEY AUTOINCREMENT, purpose_id integer default 0,client_id integer default 0,purpose_name TEXT, is_active integer default 0,added_by integer default 0);");

        // Offices, upserted on office_id by insertOffices, insertOrUpdateOffice and
        // insertOfficesFromApi. Only insertOffices writes hiddenEncryptphone; the two API methods
        // leave that column out, so it keeps its old value on update and is NULL on a new row.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS Office_names (id INTEGER PRIMARY KEY AUTOINCREMENT, office_id integer default 0,client_id integer default 0,office_name TEXT, office_code TEXT, state_code integer default 0,address TEXT, phone TEXT, hiddenEncryptphone TEXT, email TEXT, city TEXT, pincode TEXT, is_head_office integer default 0,is_active integer default 0,added_by integer default 0);");

        // Contact label definitions (id, name, colour, active flag), upserted by
        // insertContactLabels on label_id and listed unfiltered by getAllContactLabels.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contact_label (id INTEGER PRIMARY KEY AUTOINCREMENT, label_id integer default 0,label_name TEXT, label_color TEXT, is_active integer default 0);");

        // Assemblies, upserted on assembly_id by insertAssemblies and read back with no filter or
        // ordering by getAllAssemblies.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS assembly_names (id INTEGER PRIMARY KEY AUTOINCREMENT, assembly_id integer default 0,assembly_name TEXT, is_active integer default 0);");

        // Honorific prefixes. The table is named prefix while the methods and beans say honorific.
        // insertHonorifics and getAllHonorifics are the only methods here that use it.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS prefix (id INTEGER PRIMARY KEY AUTOINCREMENT, honorific_id integer default 0,honorific_name TEXT, is_active integer default 0);");

        // Visitor log. visitorId holds the server id and is the key for the visitor upserts, while
        // id is the local key used by updateVisitor. is_upload is TEXT, so 0 is stored as '0'.
        // Assembly is TEXT, but the readers fetch it with getInt.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS visitor_details (id INTEGER PRIMARY KEY AUTOINCREMENT, Honorifics INTEGER DEFAULT 0, ClientId INTEGER DEFAULT 0, visitorId INTEGER, Userid INTEGER DEFAULT 0, contact_id INTEGER DEFAULT 0, ContactWasFound INTEGER DEFAULT 0, Assembly TEXT, Date TEXT, assembly_id INTEGER DEFAULT 0, DocumentLink TEXT, CreatedBy INTEGER DEFAULT 0, designation TEXT, department TEXT, organisation TEXT, email TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, gender INTEGER DEFAULT 0, MobileNoEncrypt TEXT, MobileNoHash TEXT, is_upload TEXT, OfficeLocation INTEGER DEFAULT 0, Purpose INTEGER DEFAULT 0);");

        // Documents. document_id is the server id, id the local one, and is_update (TEXT) the
        // upload flag. tags holds the tag-id string written only by insertDocument. priority is
        // TEXT read with getInt, while the filter methods match on priority_name.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_module (id INTEGER PRIMARY KEY AUTOINCREMENT, honorifics TEXT, client_id INTEGER DEFAULT 0, document_id INTEGER DEFAULT 0, user_id INTEGER DEFAULT 0, tags TEXT, date TEXT, docs_desc TEXT, docs_title TEXT, document_link TEXT, created_by INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, gender TEXT, mobile_no_encrypt TEXT, mobile_no_hash TEXT, office_location TEXT, priority TEXT, priority_name TEXT, purpose TEXT, other_purpose TEXT, priority_color TEXT, status_name TEXT, is_update TEXT, received_by INTEGER DEFAULT 0 );");

        // Priorities, keyed in practice by priority_id. insertPriorityList and
        // insertPriorityFromApi store the real priority_order. insertPrioritiesFromApi clears the
        // table and writes 0 for every order.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS priority (id INTEGER PRIMARY KEY AUTOINCREMENT, priority_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, priority_name TEXT, priority_color TEXT, priority_order INTEGER DEFAULT 0, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0 );");

        // Document tags. insertTagList upserts on tag_id inside a transaction, insertTagsFromApi
        // rebuilds the table, and getAllTags reads every row.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, tag_name TEXT, tag_color TEXT, tag_category TEXT, is_active INTEGER DEFAULT 0 );");

        // Users filled by insertUserList and read by getAllUsers. The separate user_locals table
        // holds the users handled by the user-management methods, and the two tables are written
        // and read independently.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, mobile_number TEXT, mobile_hash TEXT, email TEXT, first_name TEXT, middle_name TEXT, last_name TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, last_login TEXT, is_active INTEGER DEFAULT 0, full_name TEXT);");

        //Document Status:
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_status (id INTEGER PRIMARY KEY AUTOINCREMENT, status_id integer default 0,client_id TEXT, status_name TEXT, status_color TEXT, is_active integer default 0,status_order integer default 0,is_assigned_to integer default 0);");

        // Task statuses, with the same columns as the document_status table created just above.
        // status_order gives each status's place in its workflow, and the Id/Order lookups
        // translate between it and status_id. client_id is TEXT in both tables, unlike most
        // others. insertTaskStatus does not write status_color, so task rows keep NULL there.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS task_status (id INTEGER PRIMARY KEY AUTOINCREMENT, status_id integer default 0,client_id TEXT, status_name TEXT, status_color TEXT, is_active integer default 0,status_order integer default 0,is_assigned_to integer default 0);");

        // Tasks. task_id holds the server id, id is the local key used by updateTask,
        // updateTaskAfterUpload and updateTaskUploadStatus, and is_upload is the TEXT upload flag.
        // created_date is filled by insertTask and updateTaskAfterUpload and read only by
        // getTaskById.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS add_task (id INTEGER PRIMARY KEY AUTOINCREMENT, task_id INTEGER, client_id INTEGER, assigned_to_user_id INTEGER, priority_id INTEGER, task_title TEXT, task_description TEXT, due_date TEXT, status_id INTEGER, is_active INTEGER, document_id INTEGER, added_by INTEGER, task_file_link TEXT, created_date TEXT, is_upload TEXT, updated_on TEXT, local_id INTEGER, status_name TEXT, priority_name TEXT, assigned_to_user TEXT)");

        // Meetings, events and appointments share this table, told apart by flag_id:
        // insertMeetingEventFromDownload uses 1, 2 and 3, and getAllMeetings and getAllEvents read
        // 1 and 2. The NOT NULL columns make an insert fail when a name, the date, start_time,
        // flag_title or one of the numeric ids is null. is_updated 0 marks a row still to sync.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS meeting_events(" + "id INTEGER PRIMARY KEY AUTOINCREMENT," + "contact_id INTEGER," + "client_id INTEGER NOT NULL," + "honorific_id INTEGER NOT NULL," + "first_name TEXT NOT NULL," + "middle_name TEXT," + "last_name TEXT NOT NULL," + "address TEXT," + "gender INTEGER," + "mobile_no_encrypt TEXT," + "mobile_no_hash TEXT," + "email TEXT," + "date TEXT NOT NULL," + "start_time TEXT NOT NULL," + "end_time TEXT," + "flag_id INTEGER NOT NULL," + "flag_title TEXT NOT NULL," + "flag_details TEXT," + "flag_address TEXT," + "meeting_type TEXT," + "assembly_id INTEGER," + "file_link TEXT," + "created_by INTEGER," + "created_date TEXT," + "purpose TEXT," + "modified_by INTEGER," + "modified_date TEXT," + "is_updated INTEGER DEFAULT 0" + ")");

        // Document purposes, kept apart from the visit purpose table though the columns match. Two
        // readers use it: getAllDocPurpose returns Purpose beans and getAllDocPurposes returns
        // DocPurpose beans.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_purpose (id INTEGER PRIMARY KEY AUTOINCREMENT, purpose_id integer default 0,client_id integer default 0,purpose_name TEXT, is_active integer default 0,added_by integer default 0);");

        // tag_id is UNIQUE, so the insertWithOnConflict REPLACE calls overwrite a tag by deleting
        // the old row and inserting a new one with a fresh local id.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, tag_name TEXT, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0, added_on TEXT, updated_by INTEGER DEFAULT 0, updated_on TEXT);");

        // media_id is UNIQUE, so every REPLACE insert keeps one row per server media id. tag_name
        // holds one name from insertMediaUpload, or several joined with commas from
        // insertMediaFromApi.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_uploads (id INTEGER PRIMARY KEY AUTOINCREMENT, media_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, user_id INTEGER DEFAULT 0, file_name TEXT, thumbnail_url TEXT, file_type TEXT, upload_date TEXT, status TEXT, description TEXT, tag_id INTEGER DEFAULT 0, tag_name TEXT, event_id INTEGER DEFAULT 0, meeting_id INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0);");

        // user_id is UNIQUE, which lets insertUser and insertUsersFromApi upsert with REPLACE.
        // honorifics is an INTEGER here, while the list bean carries it as a String, so the API
        // insert parses it and the reader turns it back into text.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_locals (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, mobile_no TEXT, honorifics INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, full_name TEXT, email TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, is_active INTEGER DEFAULT 1);");

        // state_id is UNIQUE, so a state id repeated within one insertStates call leaves only the
        // later name.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS states (id INTEGER PRIMARY KEY AUTOINCREMENT, state_id INTEGER DEFAULT 0 UNIQUE, state_name TEXT);");

        // Districts with a plain state_id link. insertDistricts deletes a state's rows before
        // inserting, so repeated loads for the same state do not pile up copies.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS districts (id INTEGER PRIMARY KEY AUTOINCREMENT, district_id INTEGER DEFAULT 0, district_name TEXT, state_id INTEGER DEFAULT 0);");
    }

    /**
     * Sets the shared db field. getWritableDatabase creates or upgrades the file on first use and
     * returns the helper's cached connection afterwards, reopening it if a previous close() or
     * db.close() shut it. It throws when the database cannot be opened for writing.
     */
    public void open() throws SQLException {
        db = getWritableDatabase();
        // Logs the file path at info level on every call, so each open()-based method adds one log
        // line.
        Log.i("IN Open DB ::: ", "here is the DB " + db.getPath());
    }

    /**
     * Runs inside the framework's upgrade transaction when the stored version is below
     * DATABASE_VERSION. Every block catches SQLiteException, so a failing step is printed, the
     * later blocks still run, and the new version is recorded since nothing escapes. Example: an
     * install at version 7 runs the < 8, < 9, < 10, < 11 and < 12 blocks in that order, then
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each step runs for every version it applies to, so older databases get all later changes
        if (oldVersion < 4) {
            // ALTER TABLE ADD COLUMN fails with a duplicate-column error when the column is
            // already there. Both statements share one try, so if the document_status change
            // throws, the task_status change is not attempted.
            try {
                sqLiteDatabase.execSQL("ALTER TABLE document_status ADD COLUMN status_order  integer default 0");
                sqLiteDatabase.execSQL("ALTER TABLE task_status ADD COLUMN status_order  integer default 0");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Adds the purpose columns that insertDocument writes and that the document readers fetch
        // with getColumnIndexOrThrow, which throws when a column is absent.
        if (oldVersion < 5) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE document_module ADD COLUMN purpose  text");
                sqLiteDatabase.execSQL("ALTER TABLE document_module ADD COLUMN other_purpose  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // created_date is later written by insertTask and updateTaskAfterUpload and read by
        // getTaskById.
        if (oldVersion < 6) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE add_task ADD COLUMN created_date  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Adds the purpose column that insertMeetingEvent writes. The meeting readers do not fetch
        // it.
        if (oldVersion < 8) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE meeting_events ADD COLUMN purpose  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Creates media_tags for installs older than 9. The < 10 block below then drops and
        // recreates it, so those installs run both.
        if (oldVersion < 9) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, tag_name TEXT, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0, added_on TEXT, updated_by INTEGER DEFAULT 0, updated_on TEXT);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Dropping media_tags discards any stored tags. They come back only when insertMediaTag or
        // insertMediaTags write them again.
        if (oldVersion < 10) {
            try {
                // Rebuild media_tags table
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS media_tags");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, tag_name TEXT, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0, added_on TEXT, updated_by INTEGER DEFAULT 0, updated_on TEXT);");

                // Ensure media_uploads table exists
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_uploads (id INTEGER PRIMARY KEY AUTOINCREMENT, media_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, user_id INTEGER DEFAULT 0, file_name TEXT, thumbnail_url TEXT, file_type TEXT, upload_date TEXT, status TEXT, description TEXT, tag_id INTEGER DEFAULT 0, tag_name TEXT, event_id INTEGER DEFAULT 0, meeting_id INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Adds user_locals, the table behind insertUser, getAllUsersFromDb, updateUserInDb and
        // updateUserStatus.
        if (oldVersion < 11) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_locals (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, mobile_no TEXT, honorifics INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, full_name TEXT, email TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, is_active INTEGER DEFAULT 1);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Adds the states and districts tables used by the place lookups at the end of this class.
        if (oldVersion < 12) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS states (id INTEGER PRIMARY KEY AUTOINCREMENT, state_id INTEGER DEFAULT 0 UNIQUE, state_name TEXT);");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS districts (id INTEGER PRIMARY KEY AUTOINCREMENT, district_id INTEGER DEFAULT 0, district_name TEXT, state_id INTEGER DEFAULT 0);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Ends by running onCreate, whose IF NOT EXISTS statements create any table still missing,
        // including ones no block above names. Existing tables keep the columns they have.
        onCreate(sqLiteDatabase);
    }

    /**
     * Maps a task workflow position to its status id. Example: with a row (status_id 14,
     * status_order 2), passing 2 returns 14. Returns -1 when no row has that order. If several
     * rows share the order, the first row SQLite returns wins, as the query has no ORDER BY.
     */
    public int getStatusIdByOrder(int statusOrder) {
        int statusId = -1;
        open();

        // The order is bound as a string. SQLite applies the column's INTEGER affinity to it, so
        // "2" matches the stored 2.
        Cursor cursor = db.query("task_status", new String[]{"status_id"},
                "status_order = ?", new String[]{String.valueOf(statusOrder)},
                null, null, null);

        // moveToFirst is false on an empty result, which keeps the -1 default.
        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
        }
        if (cursor != null) {
            cursor.close();
        }


        return statusId;
    }

    /**
     * Document counterpart of getStatusIdByOrder, reading document_status instead of task_status.
     * The same -1 and first-row rules apply.
     */
    public int getDocStatusIdByOrder(int statusOrder) {
        int statusId = -1;
        open();

        Cursor cursor = db.query("document_status", new String[]{"status_id"},
                "status_order = ?", new String[]{String.valueOf(statusOrder)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
        }
        if (cursor != null) {
            cursor.close();
        }

        return statusId;
    }

    /**
     * Inverse of getStatusIdByOrder: returns the status_order stored for a task status_id, or -1
     * when the id is unknown. Example: status_id 14 stored with order 2 gives 2.
     */
    public int getStatusOrderById(int statusId) {
        int statusOrder = -1;
        open();

        Cursor cursor = db.query("task_status", new String[]{"status_order"},
                "status_id = ?", new String[]{String.valueOf(statusId)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusOrder = cursor.getInt(cursor.getColumnIndexOrThrow("status_order"));
        }
        if (cursor != null) {
            cursor.close();
        }

        return statusOrder;
    }

    /**
     * Document version of getStatusOrderById over document_status. -1 means no such status.
     */
    public int getDocStatusOrderById(int statusId) {
        int statusOrder = -1;
        open();

        Cursor cursor = db.query("document_status", new String[]{"status_order"},
                "status_id = ?", new String[]{String.valueOf(statusId)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusOrder = cursor.getInt(cursor.getColumnIndexOrThrow("status_order"));
        }
        if (cursor != null) {
            cursor.close();
        }

        return statusOrder;
    }

    /**
     * Upserts each contact keyed on contact_id and returns one number per bean, in input order.
     * The numbers mean different things: an existing contact gives the update count (normally 1),
     * and a new one gives the row id from insert, or -1 if that insert failed. Example: contact_id
     * 5 already stored and 9 new with row id 12 return [1, 12]. Unlike the single-contact
     * overload, it writes alt_mobile_number but not is_updated or contact_label.
     */
    public ArrayList<Long> insertContacts(ArrayList<ContactModel> beans) {
        ArrayList<Long> insertedIds = new ArrayList<>();

        open();
        // An exception from any bean stops the loop and is printed. The method still returns the
        // values gathered up to that bean.
        try {

            for (ContactModel bean : beans) {
                // Turned into a String because the query and update take their arguments as String
                // arrays.
                String id = "" + bean.getContact_id();

                ContentValues initialValues = new ContentValues();
                initialValues.put("honorific_id", bean.getHonorificId());
                initialValues.put("user_id", bean.getUserId());
                initialValues.put("contact_id", bean.getContact_id());
                initialValues.put("is_active", bean.getIsActive());
                initialValues.put("mobile_no", bean.getMobileNo());
                initialValues.put("address", bean.getAddress());
                initialValues.put("alternate_mobile_no_encrypt", bean.getAlternateMobileNoEnCrypt());
                initialValues.put("alternate_telephone_no", bean.getAlternateTelephoneNo());
                initialValues.put("telephone_no", bean.getTelephoneNo());
                initialValues.put("anniversary_date", bean.getAnniversaryDate());
                initialValues.put("birth_date", bean.getBirthDate());
                initialValues.put("assembly_id", bean.getAssemblyId());
                initialValues.put("alternate_mobile_no_hash", bean.getAlternateMobileNoHash());
                initialValues.put("alt_mobile_number", bean.getAlt_mobile_number());
                initialValues.put("client_id", bean.getClientId());
                initialValues.put("designation", bean.getDesignation());
                initialValues.put("department", bean.getDepartment());
                initialValues.put("email", bean.getEmail());
                initialValues.put("first_name", bean.getFirstName());
                initialValues.put("middle_name", bean.getMiddleName());
                initialValues.put("last_name", bean.getLastName());
                initialValues.put("gender", bean.getGender());
                initialValues.put("mobile_no_encrypt", bean.getMobileNoEncrypt());
                initialValues.put("mobile_no_hash", bean.getMobileNoHash());
                initialValues.put("organization", bean.getOrganization());
                initialValues.put("hidden_mobile_encrypt", bean.getHiddenMobileEncrypt());
                initialValues.put("reference", bean.getReference());
                initialValues.put("website", bean.getWebsite());
                // Looks up by contact_id rather than the local id. Two beans with the same
                // contact_id in one list end as a single row holding the later bean's values.
                Cursor cur = db.query("add_contacts", new String[]{"contact_id"}, "contact_id=?", new String[]{id}, null, null, null);

                long returnValue;
                // An existing row is overwritten column by column. Columns not put in
                // initialValues, such as is_updated and contact_label, keep what they had.
                if (cur.moveToFirst()) {
                    // Already exists → update
                    returnValue = db.update("add_contacts", initialValues, "contact_id=?", new String[]{id});
                } else {
                    // Not exists → insert
                    returnValue = db.insert("add_contacts", null, initialValues);
                }
                insertedIds.add(returnValue);
                // The lookup cursor is closed on each pass, so a long list never holds more than
                // one open cursor.
                cur.close();

            }
            // Close connections
            close();
            db.close();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return insertedIds;
    }

    /**
     * Single-contact upsert on contact_id. Unlike the list overload, it also stores is_updated and
     * contact_label, so the row's upload state follows the bean, but it does not write
     * alt_mobile_number. It returns the bean it was given, without a row id, whether the write
     * worked or an exception was printed.
     */
    public ContactModel insertContacts(ContactModel bean) {
        open();
        try {
            int ID = bean.getContact_id();
            ContentValues cv = new ContentValues();
            cv.put("honorific_id", bean.getHonorificId());
            cv.put("user_id", bean.getUserId());
            cv.put("contact_id", bean.getContact_id());
            cv.put("is_active", bean.getIsActive());
            cv.put("mobile_no", bean.getMobileNo());
            cv.put("address", bean.getAddress());
            cv.put("alternate_mobile_no_encrypt", bean.getAlternateMobileNoEnCrypt());
            cv.put("alternate_telephone_no", bean.getAlternateTelephoneNo());
            cv.put("telephone_no", bean.getTelephoneNo());
            cv.put("anniversary_date", bean.getAnniversaryDate());
            cv.put("birth_date", bean.getBirthDate());
            cv.put("assembly_id", bean.getAssemblyId());
            cv.put("alternate_mobile_no_hash", bean.getAlternateMobileNoHash());
            cv.put("client_id", bean.getClientId());
            cv.put("designation", bean.getDesignation());
            cv.put("department", bean.getDepartment());
            cv.put("email", bean.getEmail());
            cv.put("first_name", bean.getFirstName());
            cv.put("middle_name", bean.getMiddleName());
            cv.put("last_name", bean.getLastName());
            cv.put("gender", bean.getGender());
            cv.put("mobile_no_encrypt", bean.getMobileNoEncrypt());
            cv.put("mobile_no_hash", bean.getMobileNoHash());
            cv.put("organization", bean.getOrganization());
            cv.put("hidden_mobile_encrypt", bean.getHiddenMobileEncrypt());
            cv.put("reference", bean.getReference());
            cv.put("website", bean.getWebsite());
            cv.put("is_updated", bean.getIsUpdated());
            cv.put("contact_label", bean.getLabels());

            Cursor c = db.query("add_contacts", new String[]{"contact_id"},
                    "contact_id=?", new String[]{String.valueOf(ID)}, null, null, null);
            System.out.println("111  INSERTEDDD");
            // Update when a row with this contact_id exists, otherwise insert. Insert writes every
            // key in cv, including nulls, so a null getter stores NULL rather than the column
            // default.
            if (c.moveToFirst()) {
                db.update("add_contacts", cv, "contact_id=?", new String[]{String.valueOf(ID)});
                System.out.println(" update INSERTEDDD");
            } else {
                System.out.println("INSERTEDDD");
                db.insert("add_contacts", null, cv);
            }
            c.close();
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;

    }
    /**
     * True when any contact stores exactly this value in mobile_no_hash. The caller passes the
     * hash, not the raw number, and alternate_mobile_no_hash is not checked. Any exception yields
     * false.
     */
    public boolean isMobileNumberExists(String number) {
        open();
        boolean result = false;
        Cursor c = null;

        try {
            c = db.query("add_contacts", new String[]{"contact_id"},
                    "mobile_no_hash=?", new String[]{(number)}, null, null, null);


            // Any count above zero means present, so several contacts sharing the hash are not
            // treated as an error.
            if (c != null && c.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            // Closes the helper's connection in finally, even when the query throws.
            this.close();
        }

        return result;
    }
    /**
     * Upserts visit purposes on purpose_id. For each input item it returns the update count when
     * the id exists, or the new row id (or -1) when it does not. An empty list opens and closes
     * the database and returns an empty list.
     */
    public ArrayList<Long> insertPurpose(ArrayList<Purpose> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "purpose";
        long retVal = 1;
        open();
        try {
            for (Purpose bean : list) {
                String ID = String.valueOf(bean.getPurpose_id());
                ContentValues cv = new ContentValues();
                // purpose_id is put as a String. The column's INTEGER affinity stores "7" as the
                // number 7, so later integer reads and comparisons still work.
                cv.put("purpose_id", ID);
                cv.put("client_id", bean.getClient_id());
                cv.put("purpose_name", bean.getPurpose_name());
                cv.put("is_active", bean.getIs_active());
                cv.put("added_by", bean.getAdded_by());

                Cursor c = db.query(tblName, new String[]{"purpose_id"},
                        "purpose_id=?", new String[]{ID}, null, null, null);
                // Checking first keeps one row per purpose_id, since the table accepts repeated
                // ids on its own.
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "purpose_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Same upsert as insertPurpose, but into document_purpose. Each Purpose bean's purpose_id
     * selects the row, and the result mixes update counts and new row ids in input order.
     */
    public ArrayList<Long> insertDocPurpose(ArrayList<Purpose> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "document_purpose";
        long retVal = 1;
        open();
        try {
            for (Purpose bean : list) {
                String ID = String.valueOf(bean.getPurpose_id());
                ContentValues cv = new ContentValues();
                cv.put("purpose_id", ID);
                cv.put("client_id", bean.getClient_id());
                cv.put("purpose_name", bean.getPurpose_name());
                cv.put("is_active", bean.getIs_active());
                cv.put("added_by", bean.getAdded_by());

                Cursor c = db.query(tblName, new String[]{"purpose_id"},
                        "purpose_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "purpose_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Upserts document statuses on status_id, including status_order, which getDocStatusIdByOrder,
     * getDocStatusOrderById and getAllDocumentStatus depend on. Returns update counts for existing
     * ids and row ids for new ones, in input order.
     */
    public ArrayList<Long> insertDocStatus(ArrayList<DocumentStatus> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "document_status";
        long retVal = 1;
        open();
        try {
            for (DocumentStatus bean : list) {
                String ID = String.valueOf(bean.getStatus_id());
                ContentValues cv = new ContentValues();
                cv.put("status_id", ID);
                cv.put("client_id", bean.getClient_id());
                cv.put("status_name", bean.getStatus_name());
                cv.put("status_color", bean.getStatus_color());
                cv.put("is_active", bean.getIs_active());
                cv.put("is_assigned_to", bean.getIsAssignedTo());
                cv.put("status_order", bean.getStatus_order());

                Cursor c = db.query(tblName, new String[]{"status_id"},
                        "status_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "status_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Task-status version of insertDocStatus, writing to task_status. status_color is not put, so
     * new rows keep NULL there and updated rows keep their old colour.
     */
    public ArrayList<Long> insertTaskStatus(ArrayList<DocumentStatus> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "task_status";
        long retVal = 1;
        open();
        try {
            for (DocumentStatus bean : list) {
                String ID = String.valueOf(bean.getStatus_id());
                ContentValues cv = new ContentValues();
                cv.put("status_id", ID);
                cv.put("client_id", bean.getClient_id());
                cv.put("status_name", bean.getStatus_name());
                cv.put("is_active", bean.getIs_active());
                cv.put("is_assigned_to", bean.getIsAssignedTo());
                cv.put("status_order", bean.getStatus_order());

                Cursor c = db.query(tblName, new String[]{"status_id"},
                        "status_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "status_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Upserts offices on office_id, including hiddenEncryptphone, and returns an update count or a
     * new row id per office, in input order.
     */
    public ArrayList<Long> insertOffices(ArrayList<Office> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "Office_names";
        long retVal;
        open();
        try {
            for (Office bean : list) {
                String ID = String.valueOf(bean.getOffice_id());
                ContentValues cv = new ContentValues();
                cv.put("office_id", ID);
                cv.put("client_id", bean.getClient_id());
                cv.put("office_name", bean.getOffice_name());
                cv.put("office_code", bean.getOffice_code());
                cv.put("state_code", bean.getState_code());
                cv.put("address", bean.getAddress());
                cv.put("phone", bean.getPhone());
                cv.put("hiddenEncryptphone", bean.getHiddenEncryptphone());
                cv.put("email", bean.getEmail());
                cv.put("city", bean.getCity());
                cv.put("pincode", bean.getPincode());
                cv.put("is_head_office", bean.getIs_head_office());
                cv.put("is_active", bean.getIs_active());
                cv.put("added_by", bean.getAdded_by());
                Cursor c = db.query(tblName, new String[]{"office_id"},
                        "office_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "office_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Upserts labels on label_id. Returns the update count for existing labels and the new row id
     * for new ones, in input order.
     */
    public ArrayList<Long> insertContactLabels(ArrayList<ContactLabel> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "contact_label";
        long retVal;
        open();
        try {
            for (ContactLabel bean : list) {
                String ID = String.valueOf(bean.getLabel_id());
                ContentValues cv = new ContentValues();
                cv.put("label_id", ID);
                cv.put("label_name", bean.getLabel_name());
                cv.put("label_color", bean.getLabel_color());
                cv.put("is_active", bean.getIs_active());
                Cursor c = db.query(tblName, new String[]{"label_id"},
                        "label_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "label_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Upserts assemblies on assembly_id. The returned list holds an update count or a new row id
     * per assembly, in input order.
     */
    public ArrayList<Long> insertAssemblies(ArrayList<Assembly> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "assembly_names";
        long retVal;
        open();
        try {
            for (Assembly bean : list) {
                String ID = String.valueOf(bean.getAssembly_id());
                ContentValues cv = new ContentValues();
                cv.put("assembly_id", ID);
                cv.put("assembly_name", bean.getAssembly_name());
                cv.put("is_active", bean.getIs_active());
                Cursor c = db.query(tblName, new String[]{"assembly_id"},
                        "assembly_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "assembly_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }

    /**
     * Upserts honorifics into the prefix table on honorific_id. Results follow input order: update
     * counts for known ids, row ids for new ones.
     */
    public ArrayList<Long> insertHonorifics(ArrayList<Honorific> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "prefix";
        long retVal;
        open();
        try {
            for (Honorific bean : list) {
                String ID = String.valueOf(bean.getHonorific_id());
                ContentValues cv = new ContentValues();
                cv.put("honorific_id", ID);
                cv.put("honorific_name", bean.getHonorific_name());
                cv.put("is_active", bean.getIs_active());

                Cursor c = db.query(tblName, new String[]{"honorific_id"},
                        "honorific_id=?", new String[]{ID}, null, null, null);
                if (c.moveToFirst()) {
                    retVal = db.update(tblName, cv, "honorific_id=?", new String[]{ID});
                } else {
                    retVal = db.insert(tblName, null, cv);
                }
                insertList.add(retVal);
                c.close();
            }
            this.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertList;
    }


    /**
     * Returns every assembly row, active or not, in SQLite's unspecified order. Callers that want
     * only active assemblies filter on is_active themselves.
     */
    public ArrayList<Assembly> getAllAssemblies() {
        ArrayList<Assembly> alist = new ArrayList<Assembly>();
        open();
        Cursor c = db.query("assembly_names", null, null, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    Assembly b = new Assembly();
                    b.setAssembly_id(c.getInt(c.getColumnIndexOrThrow("assembly_id")));
                    b.setAssembly_name(c.getString(c.getColumnIndexOrThrow("assembly_name")));
                    b.setIs_active(c.getInt(c.getColumnIndexOrThrow("is_active")));
                    alist.add(b);
                } while ((c.moveToNext()));
            }
            c.close();
        }
        close();
        return alist;
    }

    /**
     * Has three modes. Input starting with a letter, unless it is a 64-digit hex hash, searches
     * names. Any other non-blank input must already be a mobile hash. Null or blank input lists
     * every row with is_updated != 0. Results are always ordered by id, highest first.
     */
    public ArrayList<ContactModel> getAllContacts(String data) {
        // The contact reader with the most modes. It does not set the local id or parse
        // contact_label into integers, unlike getNotUploadedContacts.
        ArrayList<ContactModel> alist = new ArrayList<ContactModel>();
        this.open();
        Cursor c;
        String selection = null;
        String[] selectionArgs = null;

        // Null, empty or whitespace-only input falls to the is_updated filter in the else branch.
        if (data != null && !data.trim().isEmpty()) {
            // String.matches must cover the whole string, so this tests that the first character
            // is an ASCII letter and that the value is not a 64-digit hex hash of a number. The
            // test runs on the untrimmed input, so " ram" fails it and goes to the hash branch.
            if (data.matches("^[A-Za-z].*") && !data.matches("[0-9a-f]{64}")) {
                // The name search uses the trimmed value, so "abc " becomes %abc%. SQLite's LIKE
                // ignores ASCII case, so it also matches "ABC" or "xAbcx". A % or _ typed by the
                // user acts as a wildcard.
                String q = "%" + data.trim() + "%";

                // Only first_name and last_name are searched; middle_name, organization and the
                // other columns are not.
                selection = "first_name LIKE ? OR last_name LIKE ?";
                selectionArgs = new String[]{q, q};

            } else {

                // Exact match against either hash column, unlike the partial name match, so the
                // caller passes the full hash string.
                selection = "mobile_no_hash = ? OR alternate_mobile_no_hash = ?";
                selectionArgs = new String[]{data, data};
            }
        } else {

            // is_updated has TEXT affinity, so the literal 0 is compared as '0' and rows marked
            // '1' pass. A blank query therefore lists only contacts marked uploaded. Rows whose
            // is_updated is NULL, such as new rows from the list insertContacts, are excluded
            // because NULL != 0 is not true.
            selection = "is_updated != 0";
        }

        // Single query handles every case
        c = db.query("add_contacts", null, selection, selectionArgs, null, null, "id DESC");


        // The row mapping matches getContactById. alt_mobile_number and the local id are not
        // copied, and contact_label stays the raw string.
        if (c != null && c.moveToFirst()) {
            do {
                ContactModel b = new ContactModel();
                b.setHonorificId(c.getInt(c.getColumnIndexOrThrow("honorific_id")));
                b.setUserId(c.getInt(c.getColumnIndexOrThrow("user_id")));
                b.setContact_id(c.getInt(c.getColumnIndexOrThrow("contact_id")));
                b.setIsActive(c.getInt(c.getColumnIndexOrThrow("is_active")));
                b.setMobileNo(c.getString(c.getColumnIndexOrThrow("mobile_no")));
                b.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                b.setAlternateMobileNoEnCrypt(c.getString(c.getColumnIndexOrThrow("alternate_mobile_no_encrypt")));
                b.setAlternateTelephoneNo(c.getString(c.getColumnIndexOrThrow("alternate_telephone_no")));
                b.setTelephoneNo(c.getString(c.getColumnIndexOrThrow("telephone_no")));
                b.setAnniversaryDate(c.getString(c.getColumnIndexOrThrow("anniversary_date")));
                b.setBirthDate(c.getString(c.getColumnIndexOrThrow("birth_date")));
                b.setAssemblyId(c.getInt(c.getColumnIndexOrThrow("assembly_id")));
                b.setAlternateMobileNoHash(c.getString(c.getColumnIndexOrThrow("alternate_mobile_no_hash")));
                b.setClientId(c.getInt(c.getColumnIndexOrThrow("client_id")));
                b.setDesignation(c.getString(c.getColumnIndexOrThrow("designation")));
                b.setDepartment(c.getString(c.getColumnIndexOrThrow("department")));
                b.setEmail(c.getString(c.getColumnIndexOrThrow("email")));
                b.setFirstName(c.getString(c.getColumnIndexOrThrow("first_name")));
                b.setMiddleName(c.getString(c.getColumnIndexOrThrow("middle_name")));
                b.setLastName(c.getString(c.getColumnIndexOrThrow("last_name")));
                b.setGender(c.getString(c.getColumnIndexOrThrow("gender")));
                b.setMobileNoEncrypt(c.getString(c.getColumnIndexOrThrow("mobile_no_encrypt")));
                b.setMobileNoHash(c.getString(c.getColumnIndexOrThrow("mobile_no_hash")));
                b.setOrganization(c.getString(c.getColumnIndexOrThrow("organization")));
                b.setHiddenMobileEncrypt(c.getString(c.getColumnIndexOrThrow("hidden_mobile_encrypt")));
                b.setReference(c.getString(c.getColumnIndexOrThrow("reference")));
                b.setWebsite(c.getString(c.getColumnIndexOrThrow("website")));
                b.setLabels(c.getString(c.getColumnIndexOrThrow("contact_label")));
                alist.add(b);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        close();
        return alist;
    }

    /**
     * Lists contacts whose is_updated text is '0', the rows still to send. Unlike getAllContacts,
     * it copies the local id that updateContactId matches on, and it turns contact_label into a
     * list of integers as well as keeping the raw string.
     */
    public ArrayList<ContactModel> getNotUploadedContacts() {
        ArrayList<ContactModel> alist = new ArrayList<>();
        this.open();

        // '0' as text matches both a stored "0" and an integer 0 written earlier, because the TEXT
        // column turned that integer into '0' on write.
        String selection = "is_updated = ?";
        String[] selectionArgs = {"0"};

        Cursor c = db.query("add_contacts", null, selection, selectionArgs, null, null, null);

        if (c != null && c.moveToFirst()) {
            do {
                ContactModel b = new ContactModel();

                // --- Contact fields ---
                b.setHonorificId(c.getInt(c.getColumnIndexOrThrow("honorific_id")));
                b.setUserId(c.getInt(c.getColumnIndexOrThrow("user_id")));
                b.setContact_id(c.getInt(c.getColumnIndexOrThrow("contact_id")));
                b.setIsActive(c.getInt(c.getColumnIndexOrThrow("is_active")));
                b.setMobileNo(c.getString(c.getColumnIndexOrThrow("mobile_no")));
                b.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                b.setAlternateMobileNoEnCrypt(c.getString(c.getColumnIndexOrThrow("alternate_mobile_no_encrypt")));
                b.setAlternateTelephoneNo(c.getString(c.getColumnIndexOrThrow("alternate_telephone_no")));
                b.setTelephoneNo(c.getString(c.getColumnIndexOrThrow("telephone_no")));
                b.setAnniversaryDate(c.getString(c.getColumnIndexOrThrow("anniversary_date")));
                b.setBirthDate(c.getString(c.getColumnIndexOrThrow("birth_date")));
                b.setAssemblyId(c.getInt(c.getColumnIndexOrThrow("assembly_id")));
                b.setAlternateMobileNoHash(c.getString(c.getColumnIndexOrThrow("alternate_mobile_no_hash")));
                b.setClientId(c.getInt(c.getColumnIndexOrThrow("client_id")));
                b.setDesignation(c.getString(c.getColumnIndexOrThrow("designation")));
                b.setDepartment(c.getString(c.getColumnIndexOrThrow("department")));
                b.setEmail(c.getString(c.getColumnIndexOrThrow("email")));
                b.setFirstName(c.getString(c.getColumnIndexOrThrow("first_name")));
                b.setMiddleName(c.getString(c.getColumnIndexOrThrow("middle_name")));
                b.setLastName(c.getString(c.getColumnIndexOrThrow("last_name")));
                b.setGender(c.getString(c.getColumnIndexOrThrow("gender")));
                b.setMobileNoEncrypt(c.getString(c.getColumnIndexOrThrow("mobile_no_encrypt")));
                b.setMobileNoHash(c.getString(c.getColumnIndexOrThrow("mobile_no_hash")));
                b.setOrganization(c.getString(c.getColumnIndexOrThrow("organization")));
                b.setHiddenMobileEncrypt(c.getString(c.getColumnIndexOrThrow("hidden_mobile_encrypt")));
                b.setReference(c.getString(c.getColumnIndexOrThrow("reference")));
                b.setWebsite(c.getString(c.getColumnIndexOrThrow("website")));
                // The INTEGER id is read with getString, which returns its decimal text, so 12
                // becomes "12".
                b.setId((c.getString(c.getColumnIndexOrThrow("id"))));

                // --- Labels are stored as a comma-separated list of ids ---
                String labelStr = c.getString(c.getColumnIndexOrThrow("contact_label"));
                b.setLabels(labelStr);

                List<Integer> labelList = new ArrayList<>();
                // Example: "3, 7,x" splits into "3", " 7" and "x". The first two trim and parse to
                // 3 and 7, while "x" prints a NumberFormatException and is skipped, giving [3, 7].
                // Null or empty text gives an empty list, never null.
                if (labelStr != null && !labelStr.isEmpty()) {
                    String[] labelArray = labelStr.split(",");
                    for (String label : labelArray) {
                        try {
                            labelList.add(Integer.parseInt(label.trim()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                b.setContactLabel(labelList);
                alist.add(b); // add contact to list
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        close();

        return alist;
    }

    /**
     * Loads one contact by contact_id whatever its is_updated value, and returns null when none
     * matches. If several rows share the contact_id, the first row SQLite returns is used.
     */
    public ContactModel getNotUploadedContacts(int contactId) {
        ContactModel bean = null;
        open(); // Open the database connection
        String selection = "contact_id = ?";
        String[] selectionArgs = {String.valueOf(contactId)};
        Cursor cursor = db.query("add_contacts", null, selection, selectionArgs, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            bean = new ContactModel();
            bean.setHonorificId(cursor.getInt(cursor.getColumnIndexOrThrow("honorific_id")));
            bean.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
            bean.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
            bean.setIsActive(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
            bean.setMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no")));
            bean.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
            bean.setAlternateMobileNoEnCrypt(cursor.getString(cursor.getColumnIndexOrThrow("alternate_mobile_no_encrypt")));
            bean.setAlternateTelephoneNo(cursor.getString(cursor.getColumnIndexOrThrow("alternate_telephone_no")));
            bean.setTelephoneNo(cursor.getString(cursor.getColumnIndexOrThrow("telephone_no")));
            bean.setAnniversaryDate(cursor.getString(cursor.getColumnIndexOrThrow("anniversary_date")));
            bean.setBirthDate(cursor.getString(cursor.getColumnIndexOrThrow("birth_date")));
            bean.setAssemblyId(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
            bean.setAlternateMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("alternate_mobile_no_hash")));
            bean.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
            bean.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
            bean.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
            bean.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
            bean.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
            bean.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
            bean.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
            bean.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
            bean.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
            bean.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
            bean.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("organization")));
            bean.setHiddenMobileEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("hidden_mobile_encrypt")));
            bean.setReference(cursor.getString(cursor.getColumnIndexOrThrow("reference")));
            bean.setWebsite(cursor.getString(cursor.getColumnIndexOrThrow("website")));
            bean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id"))); // Set local ID

            String labelStr = cursor.getString(cursor.getColumnIndexOrThrow("contact_label"));
            // Convert the comma-separated string back to a list of integers
            List<Integer> labelList = new ArrayList<>();
            if (labelStr != null && !labelStr.isEmpty()) {
                String[] ids = labelStr.split(",");
                for (String id : ids) {
                    try {
                        labelList.add(Integer.parseInt(id.trim()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the parsed list is set here. The raw contact_label string is not passed to
            // setLabels, unlike the list overload.
            bean.setContactLabel(labelList);
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return bean;
    }

    /**
     * Returns the largest contact_id stored, the highest server id rather than the newest local
     * row. It returns 0 both for an empty table and when every contact_id is 0.
     */
    public int getLastInsertedContactId() {
        int lastInsertedId = 0;
        open(); // Ensure the database is open
        // Query to get the maximum value of the contact_id column
        String query = "SELECT MAX(contact_id) FROM add_contacts";

        Cursor cursor = db.rawQuery(query, null);

        // cursor.moveToFirst() is crucial here to position the cursor on the first row
        // and check if the result is not empty.
        if (cursor != null && cursor.moveToFirst()) {
            // Check if the value in the first column (index 0) is not null.
            // This handles the case where the table is empty.
            if (!cursor.isNull(0)) {
                lastInsertedId = cursor.getInt(0);
            }
            cursor.close();
        }
        close(); // Don't forget to close the database!
        return lastInsertedId;
    }

    /**
     * Highest document_id in document_module. It is 0 when the table is empty or every value is
     * NULL, since MAX skips NULLs.
     */
    public int getLastDocumentId() {
        int lastInsertedId = 0;
        open(); // Ensure the database is open
        // Query to get the maximum value of the document_id column
        String query = "SELECT MAX(document_id) FROM document_module";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            if (!cursor.isNull(0)) {
                lastInsertedId = cursor.getInt(0);
            }
            cursor.close();
        }

        close(); // Remember to close the database
        return lastInsertedId;
    }

    /**
     * Highest task_id in add_task, 0 when there are none. An aggregate without GROUP BY always
     * yields one row, so only the NULL check decides the result.
     */
    public int getLastTaskId() {
        int lastInsertedId = 0;
        open(); // Ensure the database is open
        // Query to get the maximum value of the task_id column
        String query = "SELECT MAX(task_id) FROM add_task";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            if (!cursor.isNull(0)) {
                lastInsertedId = cursor.getInt(0);
            }
            cursor.close();
        }

        close(); // Remember to close the database
        return lastInsertedId;
    }

    /**
     * Highest visitorId in visitor_details, 0 when there are none. visitorId has no default, so
     * rows inserted without it hold NULL and are ignored by MAX.
     */
    public int getLastVisitorId() {
        int lastInsertedId = 0;
        open(); // Ensure the database is open
        // Query to get the maximum value of the visitorId column
        String query = "SELECT MAX(visitorId) FROM visitor_details";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            if (!cursor.isNull(0)) {
                lastInsertedId = cursor.getInt(0);
            }
            cursor.close();
        }

        close(); // Remember to close the database
        return lastInsertedId;
    }

    /**
     * Loads one contact by its server contact_id, or returns null. Labels stay the raw
     * comma-separated string, no integer list is built, and the local id is not set.
     */
    public ContactModel getContactById(int contactId) {
        ContactModel bean = null;
        open(); // Open the database connection
        String selection = "contact_id = ?";
        String[] selectionArgs = {String.valueOf(contactId)};
        Cursor cursor = db.query("add_contacts", null, selection, selectionArgs, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            bean = new ContactModel();
            bean.setHonorificId(cursor.getInt(cursor.getColumnIndexOrThrow("honorific_id")));
            bean.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
            bean.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
            bean.setIsActive(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
            bean.setMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no")));
            bean.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
            bean.setAlternateMobileNoEnCrypt(cursor.getString(cursor.getColumnIndexOrThrow("alternate_mobile_no_encrypt")));
            bean.setAlternateTelephoneNo(cursor.getString(cursor.getColumnIndexOrThrow("alternate_telephone_no")));
            bean.setTelephoneNo(cursor.getString(cursor.getColumnIndexOrThrow("telephone_no")));
            bean.setAnniversaryDate(cursor.getString(cursor.getColumnIndexOrThrow("anniversary_date")));
            bean.setBirthDate(cursor.getString(cursor.getColumnIndexOrThrow("birth_date")));
            bean.setAssemblyId(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
            bean.setAlternateMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("alternate_mobile_no_hash")));
            bean.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
            bean.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
            bean.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
            bean.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
            bean.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
            bean.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
            bean.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
            bean.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
            bean.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
            bean.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
            bean.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("organization")));
            bean.setHiddenMobileEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("hidden_mobile_encrypt")));
            bean.setReference(cursor.getString(cursor.getColumnIndexOrThrow("reference")));
            bean.setWebsite(cursor.getString(cursor.getColumnIndexOrThrow("website")));
            // contact_label is read as the raw comma-separated string
            bean.setLabels(cursor.getString(cursor.getColumnIndexOrThrow("contact_label")));
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return bean;
    }

    /**
     * Rewrites every contact column except contact_id, is_updated and alt_mobile_number on the
     * rows with this contact_id, so the upload flag keeps its value. Zero matches is not an error;
     * the count is only logged.
     */
    public void updateContactBean(int contactId, ContactModel contactBean) {
        open(); // Open the database connection

        ContentValues values = new ContentValues();

        values.put("honorific_id", contactBean.getHonorificId());
        values.put("user_id", contactBean.getUserId());
        values.put("is_active", contactBean.getIsActive());
        values.put("mobile_no", contactBean.getMobileNo());
        values.put("address", contactBean.getAddress());
        values.put("alternate_mobile_no_encrypt", contactBean.getAlternateMobileNoEnCrypt());
        values.put("alternate_telephone_no", contactBean.getAlternateTelephoneNo());
        values.put("telephone_no", contactBean.getTelephoneNo());
        values.put("anniversary_date", contactBean.getAnniversaryDate());
        values.put("birth_date", contactBean.getBirthDate());
        values.put("assembly_id", contactBean.getAssemblyId());
        values.put("alternate_mobile_no_hash", contactBean.getAlternateMobileNoHash());
        values.put("client_id", contactBean.getClientId());
        values.put("designation", contactBean.getDesignation());
        values.put("department", contactBean.getDepartment());
        values.put("email", contactBean.getEmail());
        values.put("first_name", contactBean.getFirstName());
        values.put("middle_name", contactBean.getMiddleName());
        values.put("last_name", contactBean.getLastName());
        values.put("gender", contactBean.getGender());
        values.put("mobile_no_encrypt", contactBean.getMobileNoEncrypt());
        values.put("mobile_no_hash", contactBean.getMobileNoHash());
        values.put("organization", contactBean.getOrganization());
        values.put("hidden_mobile_encrypt", contactBean.getHiddenMobileEncrypt());
        values.put("reference", contactBean.getReference());
        values.put("website", contactBean.getWebsite());

        // contact_label is stored as a comma-separated string
        values.put("contact_label", contactBean.getLabels());

        // Update the row where contact_id matches the contactId
        String whereClause = "contact_id = ?";
        String[] whereArgs = {String.valueOf(contactId)};

        // Every row sharing the contact_id is updated, and the count of changed rows is what gets
        // logged.
        int rowsAffected = db.update("add_contacts", values, whereClause, whereArgs);

        Log.d("DatabaseHelper", "Updated contact with ID " + contactId + ". Rows affected: " + rowsAffected);
        close(); // Close the database connection
    }

    // --- Getter methods for each reference table ---

    public ArrayList<Purpose> getAllPurpose() {
        // Every visit purpose, active or not, in SQLite's unspecified order.
        ArrayList<Purpose> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("purpose", null, null, null, null, null, null);

        // An empty table leaves the list empty, because the do-while starts only after moveToFirst
        // has found a row.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Purpose purpose = new Purpose();
                purpose.setPurpose_id(cursor.getInt(cursor.getColumnIndexOrThrow("purpose_id")));
                purpose.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                purpose.setPurpose_name(cursor.getString(cursor.getColumnIndexOrThrow("purpose_name")));
                purpose.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                purpose.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                list.add(purpose);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Reads document_purpose into Purpose beans. getAllDocPurposes reads the same table into
     * DocPurpose beans.
     */
    public ArrayList<Purpose> getAllDocPurpose() {
        ArrayList<Purpose> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("document_purpose", null, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Purpose purpose = new Purpose();
                purpose.setPurpose_id(cursor.getInt(cursor.getColumnIndexOrThrow("purpose_id")));
                purpose.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                purpose.setPurpose_name(cursor.getString(cursor.getColumnIndexOrThrow("purpose_name")));
                purpose.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                purpose.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                list.add(purpose);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Same rows as getAllDocumentStatus, but without ORDER BY, so the order is whatever SQLite
     * returns. getAllDocumentStatus is the one to use when workflow order matters.
     */
    public ArrayList<DocumentStatus> getAllDocumentStatusList() {
        ArrayList<DocumentStatus> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("document_status", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentStatus documentStatus = new DocumentStatus();
                documentStatus.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                documentStatus.setClient_id(cursor.getString(cursor.getColumnIndexOrThrow("client_id")));
                documentStatus.setStatus_name(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                documentStatus.setStatus_color(cursor.getString(cursor.getColumnIndexOrThrow("status_color")));
                documentStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                documentStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                documentStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(documentStatus);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Ordered by status_order ascending, so the lowest position comes first. Statuses that share
     * an order have no defined order between them.
     */
    public ArrayList<DocumentStatus> getAllDocumentStatus() {
        ArrayList<DocumentStatus> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("document_status", null, null, null, null, null, "status_order ASC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentStatus documentStatus = new DocumentStatus();
                documentStatus.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                documentStatus.setClient_id(cursor.getString(cursor.getColumnIndexOrThrow("client_id")));
                documentStatus.setStatus_name(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                documentStatus.setStatus_color(cursor.getString(cursor.getColumnIndexOrThrow("status_color")));
                documentStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                documentStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                documentStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(documentStatus);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Task statuses in unspecified order, without status_color, which task_status rows do not
     * receive from insertTaskStatus.
     */
    public ArrayList<DocumentStatus> getAllTaskStatusList() {
        ArrayList<DocumentStatus> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("task_status", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentStatus taskStatus = new DocumentStatus();
                taskStatus.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                taskStatus.setClient_id(cursor.getString(cursor.getColumnIndexOrThrow("client_id")));
                taskStatus.setStatus_name(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                taskStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                taskStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                taskStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(taskStatus);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Task statuses sorted by status_order ascending, mirroring getAllDocumentStatus for the task
     * workflow.
     */
    public ArrayList<DocumentStatus> getAllTaskStatus() {
        ArrayList<DocumentStatus> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("task_status", null, null, null, null, null, "status_order ASC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentStatus taskStatus = new DocumentStatus();
                taskStatus.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                taskStatus.setClient_id(cursor.getString(cursor.getColumnIndexOrThrow("client_id")));
                taskStatus.setStatus_name(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                taskStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                taskStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                taskStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(taskStatus);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * All offices as Office beans, including hiddenEncryptphone, in unspecified order.
     * getAllOfficesFromDb reads the same table into OfficeListItem beans without that column.
     */
    public ArrayList<Office> getAllOffices() {
        ArrayList<Office> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("Office_names", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Office office = new Office();
                office.setOffice_id(cursor.getInt(cursor.getColumnIndexOrThrow("office_id")));
                office.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                office.setOffice_name(cursor.getString(cursor.getColumnIndexOrThrow("office_name")));
                office.setOffice_code(cursor.getString(cursor.getColumnIndexOrThrow("office_code")));
                office.setState_code(cursor.getInt(cursor.getColumnIndexOrThrow("state_code")));
                office.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
                office.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                office.setHiddenEncryptphone(cursor.getString(cursor.getColumnIndexOrThrow("hiddenEncryptphone")));
                office.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                office.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                office.setPincode(cursor.getString(cursor.getColumnIndexOrThrow("pincode")));
                office.setIs_head_office(cursor.getInt(cursor.getColumnIndexOrThrow("is_head_office")));
                office.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                office.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));

                list.add(office);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Every label row, active or not, in unspecified order.
     */
    public ArrayList<ContactLabel> getAllContactLabels() {
        ArrayList<ContactLabel> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("contact_label", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContactLabel contactLabel = new ContactLabel();
                contactLabel.setLabel_id(cursor.getInt(cursor.getColumnIndexOrThrow("label_id")));
                contactLabel.setLabel_name(cursor.getString(cursor.getColumnIndexOrThrow("label_name")));
                contactLabel.setLabel_color(cursor.getString(cursor.getColumnIndexOrThrow("label_color")));
                contactLabel.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                list.add(contactLabel);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Every honorific from the prefix table, in unspecified order.
     */
    public ArrayList<Honorific> getAllHonorifics() {
        ArrayList<Honorific> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("prefix", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Honorific honorific = new Honorific();
                honorific.setHonorific_id(cursor.getInt(cursor.getColumnIndexOrThrow("honorific_id")));
                honorific.setHonorific_name(cursor.getString(cursor.getColumnIndexOrThrow("honorific_name")));
                honorific.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                list.add(honorific);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Moves one contact from pending to uploaded. The row found by its local id gets the server id
     * in contact_id and is_updated '1'. That drops it from getNotUploadedContacts and
     * deleteUnUploadedContacts and adds it to the blank-query result of getAllContacts.
     */
    public void updateContactId(int localContactId, int server_id) {
        open();
        ContentValues values = new ContentValues();
        values.put("contact_id", server_id);
        values.put("is_updated", "1");
        // localContactId is compared against add_contacts.id.
        db.update("add_contacts", values, "id=?",
                new String[]{String.valueOf(localContactId)});
        db.close();
    }

    /**
     * Marks as uploaded every contact that already carries this server id in contact_id, without
     * changing any id.
     */
    public void updateContactIdNew(int server_id) {
        open();
        ContentValues values = new ContentValues();
        values.put("is_updated", "1");
        db.update("add_contacts", values, "contact_id=?",
                new String[]{String.valueOf(server_id)});
        db.close();
    }

    /**
     * Stores the server's document id, date and link on the local document_module row whose id is
     * localDocumentId and marks it uploaded (is_update "1"). If no row has that id, nothing changes.
     */
    public void updateDocId(int localDocumentId, int server_id, String link, String date) {
        open();
        ContentValues initialValues1 = new ContentValues();
        initialValues1.put("document_id", server_id);
        initialValues1.put("date", date);
        initialValues1.put("document_link", link);
        // is_update is TEXT. "1" takes the row out of getNotUploadedDocuments and out of
        // deleteUnUploadedDoc, both of which match '0'.
        initialValues1.put("is_update", "1");


        db.update("document_module", initialValues1, "id=?", new String[]{String.valueOf(localDocumentId)});

        db.close();
    }

    /**
     * Upserts one visitor keyed on visitorId (the server id), storing ContactWasFound as 1 or 0
     * and is_upload from the bean. It returns the same bean, without a local id, whether or not
     * the write worked.
     */
    public VisitorDetails insertVisitor(VisitorDetails bean) {

        open();
        try {
            int visitor_id = bean.getVisitor_id();

            ContentValues initialValues = new ContentValues();
            initialValues.put("Honorifics", bean.getHonorifics());
            initialValues.put("ClientId", bean.getClient_id());
            initialValues.put("visitorId", bean.getVisitor_id());
            initialValues.put("Userid", bean.getUser_id());
            initialValues.put("contact_id", bean.getContact_id());
            // The boolean becomes 1 or 0. The readers turn it back with == 1, so any other stored
            // number reads as false.
            initialValues.put("ContactWasFound", bean.isContact_was_found() ? 1 : 0);
            initialValues.put("Assembly", bean.getAssembly());
            initialValues.put("Date", bean.getDate());
            initialValues.put("assembly_id", bean.getAssembly_id());
            initialValues.put("DocumentLink", bean.getDocument_link());
            initialValues.put("CreatedBy", bean.getCreated_by());
            initialValues.put("designation", bean.getDesignation());
            initialValues.put("department", bean.getDepartment());
            initialValues.put("organisation", bean.getOrganisation());
            initialValues.put("email", bean.getEmail());
            initialValues.put("FirstName", bean.getFirst_name());
            initialValues.put("MiddleName", bean.getMiddle_name());
            initialValues.put("LastName", bean.getLast_name());
            initialValues.put("gender", bean.getGender());
            initialValues.put("MobileNoEncrypt", bean.getMobile_no_encrypt());
            initialValues.put("MobileNoHash", bean.getMobile_no_hash());
            initialValues.put("OfficeLocation", bean.getOffice_location());
            initialValues.put("Purpose", bean.getPurpose());
            initialValues.put("is_upload", bean.getIsUpdated());

            Cursor cursor = db.query("visitor_details", new String[]{"visitorId"}, "visitorId=?", new String[]{String.valueOf(visitor_id)}, null, null, null);
            // The check uses visitorId, so an existing row keeps its local id when updated.
            if (cursor.moveToFirst()) {
                db.update("visitor_details", initialValues, "visitorId=?", new String[]{String.valueOf(visitor_id)});
            } else {
                db.insert("visitor_details", null, initialValues);
            }
            cursor.close();
            close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * After an upload, finds the row by local id and stores the server visitorId, the returned
     * document link and is_upload '1'. That removes it from getNotUploadedVisitors and from
     * deleteUnUploadedVisitors.
     */
    public void updateVisitor(int localVisitorId, int server_id, String documentLink) {
        open();
        ContentValues initialValues1 = new ContentValues();
        initialValues1.put("visitorId", server_id);
        initialValues1.put("DocumentLink", documentLink);
        initialValues1.put("is_upload", "1");
        System.out.println("updateVisitor "+localVisitorId+" "+server_id);
        db.update("visitor_details", initialValues1, "id=?", new String[]{String.valueOf(localVisitorId)});

        db.close();
    }

    /**
     * Marks as uploaded the rows whose visitorId already equals server_id and sets their document
     * link. visitorId is rewritten with the same value, so it does not change.
     */
    public void updateVisitorbyId(int server_id,String doc) {
        open();
        ContentValues initialValues = new ContentValues();
        initialValues.put("visitorId", server_id);
        initialValues.put("DocumentLink", doc);
        initialValues.put("is_upload", "1");
        System.out.println("updateVisitoriii "+server_id);
        db.update("visitor_details", initialValues, "visitorId=?", new String[]{String.valueOf(server_id)});

        db.close();
    }
    /**
     * Upserts visitors on visitorId and returns one number per bean, in input order. For an
     * existing visitor the number is the visitorId itself, not an update count. For a new one it
     * is the row id from insert, or -1. Example: visitorId 40 already stored and 41 new with row
     * id 3 return [40, 3]. Unlike the older list upserts, its close calls sit in finally.
     */
    public ArrayList<Long> insertVisitor(ArrayList<VisitorDetails> beanList) {
        long row_id;
        ArrayList<Long> listId = new ArrayList<>();
        open();
        try {
            for (VisitorDetails bean : beanList) {
                int visitor_id = bean.getVisitor_id();

                ContentValues initialValues = new ContentValues();
                initialValues.put("Honorifics", bean.getHonorifics());
                initialValues.put("ClientId", bean.getClient_id());
                initialValues.put("visitorId", bean.getVisitor_id());
                initialValues.put("Userid", bean.getUser_id());
                initialValues.put("contact_id", bean.getContact_id());
                initialValues.put("ContactWasFound", bean.isContact_was_found() ? 1 : 0);
                initialValues.put("Assembly", bean.getAssembly());
                initialValues.put("Date", bean.getDate());
                initialValues.put("assembly_id", bean.getAssembly_id());
                initialValues.put("DocumentLink", bean.getDocument_link());
                initialValues.put("CreatedBy", bean.getCreated_by());
                initialValues.put("designation", bean.getDesignation());
                initialValues.put("department", bean.getDepartment());
                initialValues.put("organisation", bean.getOrganisation());
                initialValues.put("email", bean.getEmail());
                initialValues.put("FirstName", bean.getFirst_name());
                initialValues.put("MiddleName", bean.getMiddle_name());
                initialValues.put("LastName", bean.getLast_name());
                initialValues.put("gender", bean.getGender());
                initialValues.put("MobileNoEncrypt", bean.getMobile_no_encrypt());
                initialValues.put("MobileNoHash", bean.getMobile_no_hash());
                initialValues.put("OfficeLocation", bean.getOffice_location());
                initialValues.put("Purpose", bean.getPurpose());
                initialValues.put("is_upload", bean.getIsUpdated());

                Cursor cursor = db.query("visitor_details", new String[]{"visitorId"}, "visitorId=?", new String[]{String.valueOf(visitor_id)}, null, null, null);
                if (cursor.moveToFirst()) {
                    db.update("visitor_details", initialValues, "visitorId=?", new String[]{String.valueOf(visitor_id)});
                    row_id = visitor_id;
                } else {
                    row_id = db.insert("visitor_details", null, initialValues);
                }
                if (cursor != null) {
                    cursor.close();
                }
                listId.add(row_id);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The ids gathered so far are returned, and the finally block still closes the
            // database before that return completes.
            return listId;
        } finally {
            close();
            db.close();
        }
        return listId;
    }

    /**
     * Deletes visitors whose is_upload text is '0' and returns how many were removed. Uploaded
     * rows and rows with NULL is_upload stay.
     */
    public int deleteUnUploadedVisitors() {
        open();
        int deletedRows = 0;
        try {
            deletedRows = db.delete("visitor_details", "is_upload=?", new String[]{"0"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
            db.close();

        }
        return deletedRows;
    }
    /**
     * Deletes contacts whose is_updated is '0' and returns the count. Contacts with NULL
     * is_updated, which the list insertContacts leaves on new rows, are kept.
     */
    public int deleteUnUploadedContacts() {
        open();
        int deletedRows = 0;
        try {
            deletedRows = db.delete("add_contacts", "is_updated=?", new String[]{"0"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
            db.close();

        }
        return deletedRows;
    }
    /**
     * Method to fetch ONLY un-uploaded visitors
     */
    public ArrayList<VisitorDetails> getNotUploadedVisitors() {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        // Takes its own handle instead of the db field. Closing it in finally closes the helper's
        // cached connection, which the next open() or getReadableDatabase call reopens.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(
                    "visitor_details",
                    null,
                    "is_upload=?",
                    new String[]{"0"},
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();

                    visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                    visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                    visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                    visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                    visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                    visitor.setContact_was_found(cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1);
                    // Assembly is declared TEXT but read with getInt. Text that starts with
                    // digits, such as "12", gives 12, and other text gives 0.
                    visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                    visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                    visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                    visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                    visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                    visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                    visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                    visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                    visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                    visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                    visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                    visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                    visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                    // OfficeLocation is an INTEGER column read as a string, so 3 comes back as
                    // "3".
                    visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                    visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                    visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    // Local primary key of the row
                    visitor.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));

                    visitorList.add(visitor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return visitorList;
    }

     /**
      * Lists visitors with the newest local row first. A non-empty date keeps rows whose Date text
      * starts with it, so a year-and-month prefix selects a whole month and a full day string a
      * single day. Null or empty lists everything. The local id is not copied into the beans.
      */
     public ArrayList<VisitorDetails> getAllVisitors(String date) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            if (date != null && !date.isEmpty()) {
                cursor = db.query(
                        "visitor_details",
                        null,
                        "Date LIKE ?",
                        new String[]{date + "%"},
                        null,
                        null,
                        "id DESC"
                );
            } else {
                cursor = db.query(
                        "visitor_details",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "id DESC"
                );
            }

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();

                    visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                    visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                    visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                    visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                    visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                    visitor.setContact_was_found(cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1);
                    visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                    visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                    visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                    visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                    visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                    visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                    visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                    visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                    visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                    visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                    visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                    visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                    visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                    visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                    visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                    visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    visitorList.add(visitor);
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
        return visitorList;
    }

      /**
       * Visitors at one office whose Date begins with date, newest first. officeLocation is
       * matched exactly against the INTEGER column, whose affinity turns "3" into 3 for the
       * comparison. An empty date gives the pattern "%", which keeps every non-NULL date.
       */
      public ArrayList<VisitorDetails> getVisitorsByOffice(String officeLocation, String date) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Selection: office match AND date prefix match
            String selection = "OfficeLocation = ? AND Date LIKE ?";
            String[] selectionArgs = {officeLocation, date + "%"};

            cursor = db.query(
                    "visitor_details",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    "id DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();

                    visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                    visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                    visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                    visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                    visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                    visitor.setContact_was_found(cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1);
                    visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                    visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                    visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                    visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                    visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                    visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                    visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                    visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                    visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                    visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                    visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                    visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                    visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                    visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                    visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                    visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    visitorList.add(visitor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return visitorList;
    }

    /**
     * Fetches visitors whose date starts with the provided date string
     */
    public ArrayList<VisitorDetails> getVisitorsByDate(String date) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Same filter as the dated branch of getAllVisitors, but an empty string is not
            // special-cased: "" + "%" is "%", which matches every non-NULL Date.
            cursor = db.query(
                    "visitor_details",
                    null,
                    "Date LIKE ?", // Matches the date at the start of the string
                    new String[]{date + "%"},
                    null,
                    null,
                    "id DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();

                    visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                    visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                    visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                    visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                    visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                    visitor.setContact_was_found(cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1);
                    visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                    visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                    visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                    visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                    visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                    visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                    visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                    visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                    visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                    visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                    visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                    visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                    visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                    visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                    visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                    visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    visitorList.add(visitor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return visitorList;
    }

    /*
     * Local storage for visitors, documents, priorities, tags and users. The two visitor reads take
     * their own handle from getReadableDatabase; every other method works through open(), close() and
     * this db field.
     */
    // <---- visitor_details Table Operation --->
    public VisitorDetails getVisitorByVisitorId(int visitorId) {
        // Looks up by the server visitorId and returns the first match or null. The local id is
        // not set on the result.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        VisitorDetails visitor = null;

        try {
            String selection = "visitorId = ?";
            String[] selectionArgs = {String.valueOf(visitorId)};

            cursor = db.query(
                    "visitor_details",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                visitor = new VisitorDetails();
                visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                visitor.setContact_was_found(
                        cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1
                );
                visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return visitor;
    }

    /**
     * Partial match on office, first name, last name or organisation, newest first. OfficeLocation
     * is an INTEGER column, so LIKE compares its text form: "1" matches offices 1, 10 and 21. A %
     * or _ typed by the user acts as a wildcard.
     */
    public ArrayList<VisitorDetails> getVisitorsBySearchQuery(String searchQuery) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        // The term is not trimmed, so surrounding spaces must appear in the stored text for a row
        // to match.
        String likeQuery = "%" + searchQuery + "%";

        try {
            String selection = "OfficeLocation LIKE ? OR FirstName LIKE ? OR LastName LIKE ? OR organisation LIKE ?";
            String[] selectionArgs = {likeQuery, likeQuery, likeQuery, likeQuery};

            cursor = db.query(
                    "visitor_details",
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    "id DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();
                    visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                    visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                    visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                    visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                    visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                    visitor.setContact_was_found(
                            cursor.getInt(cursor.getColumnIndexOrThrow("ContactWasFound")) == 1
                    );
                    visitor.setAssembly(cursor.getInt(cursor.getColumnIndexOrThrow("Assembly")));
                    visitor.setDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")));
                    visitor.setAssembly_id(cursor.getInt(cursor.getColumnIndexOrThrow("assembly_id")));
                    visitor.setDocument_link(cursor.getString(cursor.getColumnIndexOrThrow("DocumentLink")));
                    visitor.setCreated_by(cursor.getInt(cursor.getColumnIndexOrThrow("CreatedBy")));
                    visitor.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                    visitor.setDepartment(cursor.getString(cursor.getColumnIndexOrThrow("department")));
                    visitor.setOrganisation(cursor.getString(cursor.getColumnIndexOrThrow("organisation")));
                    visitor.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    visitor.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                    visitor.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("MiddleName")));
                    visitor.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("LastName")));
                    visitor.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    visitor.setMobile_no_encrypt(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoEncrypt")));
                    visitor.setMobile_no_hash(cursor.getString(cursor.getColumnIndexOrThrow("MobileNoHash")));
                    visitor.setOffice_location(cursor.getString(cursor.getColumnIndexOrThrow("OfficeLocation")));
                    visitor.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("Purpose")));
                    visitor.setIsUpdated(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    visitorList.add(visitor);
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

        return visitorList;
    }

    /**
     * Upserts documents on document_id and returns, per document in input order, the update count
     * for existing ids or the new row id. tags, purpose and other_purpose are not written, so new
     * rows get NULL there and updated rows keep their earlier values. insertDocument writes all
     * three.
     */
    public ArrayList<Long> insertDocuments(ArrayList<DocumentModel> documentList) {
        ArrayList<Long> insertedIds = new ArrayList<>();
        open();

        try {
            for (DocumentModel document : documentList) {
                long rowId;
                String documentId = document.getDocumentId() + "";

                // Create ContentValues to hold the document data
                ContentValues cv = new ContentValues();
                cv.put("honorifics", document.getHonorifics());
                cv.put("client_id", document.getClientId());
                cv.put("document_id", document.getDocumentId());
                cv.put("user_id", document.getUserid());
                cv.put("date", document.getDate());
                cv.put("docs_desc", document.getDocsDesc());
                cv.put("docs_title", document.getDocsTitle());
                cv.put("document_link", document.getDocumentLink());
                cv.put("created_by", document.getCreatedBy());

                cv.put("first_name", document.getFirstName());
                cv.put("middle_name", document.getMiddleName());
                cv.put("last_name", document.getLastName());
                cv.put("gender", document.getGender());
                cv.put("mobile_no_encrypt", document.getMobileNoEncrypt());
                cv.put("mobile_no_hash", document.getMobileNoHash());
                cv.put("office_location", document.getOfficeLocation());
                cv.put("priority", document.getPriority());
                cv.put("priority_name", document.getPriorityName());

                cv.put("status_name", document.getStatusName());
                cv.put("received_by",document.getReceivedBy());
                cv.put("is_update",document.getIsUpdate());

                // document_id is bound as text and compared under the column's INTEGER affinity,
                // so "42" finds 42.
                Cursor cursor = db.query("document_module", new String[]{"document_id"},
                        "document_id=?", new String[]{documentId}, null, null, null);

                // An existing row is overwritten with this bean's values, including is_update, so
                // the bean decides whether the row counts as uploaded.
                if (cursor.moveToFirst()) {
                    rowId = db.update("document_module", cv, "document_id=?", new String[]{documentId});
                } else {
                    rowId = db.insert("document_module", null, cv);
                }

                insertedIds.add(rowId);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
            db.close();
        }

        return insertedIds;
    }

    /**
     * Upserts priorities on priority_id in one transaction. Null or empty input returns before the
     * database is opened. An exception anywhere skips setTransactionSuccessful, so endTransaction
     * rolls back every row of the call, not only the failing one.
     */
    public void insertPriorityList(List<Priority> priorities) {
        if (priorities == null || priorities.isEmpty()) return;

        open();
        db.beginTransaction();
        try {
            for (Priority p : priorities) {
                ContentValues cv = new ContentValues();
                cv.put("priority_id", p.getPriority_id());
                cv.put("client_id", p.getClient_id());
                cv.put("priority_name", p.getPriority_name());
                cv.put("priority_color", p.getPriority_color());
                cv.put("priority_order", p.getPriority_order());
                cv.put("is_active", p.getIs_active());
                cv.put("added_by", p.getAdded_by());


                Log.d("TABLE_PRIORITY",
                        "ID: " + p.getId() +
                                ", PriorityId: " + p.getPriority_id() +
                                ", Name: " + p.getPriority_name()+
                                ", Color: " + p.getPriority_color() +
                                ", Order: " + p.getPriority_order() +
                                ", IsActive: " + p.getIs_active());

                // The lookup runs inside the transaction and sees rows this same call has already
                // inserted, so a priority_id repeated in the list ends as one row with the later
                // values.
                Cursor cursor = db.query("priority", new String[]{"priority_id"},
                        "priority_id=?", new String[]{String.valueOf(p.getPriority_id())}, null, null, null);

                if (cursor.moveToFirst()) {

                    db.update("priority", cv, "priority_id=?", new String[]{String.valueOf(p.getPriority_id())});
                } else {

                    db.insert("priority", null, cv);
                }
                cursor.close();
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run, and it must come
            // before close() releases the connection.
            db.endTransaction();
            close();
        }
    }

    /**
     * Same all-or-nothing upsert as insertPriorityList, keyed on tag_id. It writes client_id and
     * tag_category, which insertTagsFromApi leaves out.
     */
    public void insertTagList(List<Tag> tags) {
        if (tags == null || tags.isEmpty()) return;

        open();

        db.beginTransaction();
        try {
            for (Tag tag : tags) {
                ContentValues cv = new ContentValues();
                cv.put("tag_id", tag.getTag_id());
                cv.put("client_id", tag.getClient_id());
                cv.put("tag_name", tag.getTag_name());
                cv.put("tag_color", tag.getTag_color());
                cv.put("tag_category", tag.getTag_category());
                cv.put("is_active", tag.getIs_active());

                // Runs inside the transaction, so a tag_id repeated in the list updates the row
                // inserted a moment earlier.
                Cursor cursor = db.query("tags", new String[]{"tag_id"},
                        "tag_id=?", new String[]{String.valueOf(tag.getTag_id())}, null, null, null);


                String logMsg = "ID: " + tag.getId() +
                        ", TagId: " + tag.getTag_id() +
                        ", ClientId: " + tag.getClient_id() +
                        ", TagName: " + tag.getTag_name() +
                        ", TagColor: " + tag.getTag_color() +
                        ", TagCategory: " + tag.getTag_category() +
                        ", IsActive: " + tag.getIs_active();

                Log.d("TagInsert", logMsg);

                if (cursor.moveToFirst()) {
                    // Record exists → update
                    db.update("tags", cv, "tag_id=?", new String[]{String.valueOf(tag.getTag_id())});
                } else {
                    // Record does not exist → insert
                    db.insert("tags", null, cv);
                }

                cursor.close();
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /**
     * Upserts into the user table on user_id inside one transaction, so any failure rolls the
     * whole list back. user_locals is not touched.
     */
    public void insertUserList(List<User> users) {
        if (users == null || users.isEmpty()) return;

        open();
        db.beginTransaction();
        try {
            for (User user : users) {
                ContentValues cv = new ContentValues();
                cv.put("user_id", user.getUser_id());
                cv.put("client_id", user.getClient_id());
                cv.put("mobile_number", user.getMobile_number());
                cv.put("mobile_hash", user.getMobile_hash());
                cv.put("email", user.getEmail());
                cv.put("first_name", user.getFirst_name());
                cv.put("middle_name", user.getMiddle_name());
                cv.put("last_name", user.getLast_name());
                cv.put("gender", user.getGender());
                cv.put("role_id", user.getRole_id());
                cv.put("primary_office_id", user.getPrimary_office_id());
                cv.put("last_login", user.getLast_login());
                cv.put("is_active", user.getIs_active());
                cv.put("full_name", user.getFullName());

                // The lookup sees earlier inserts of this call, so repeated user_ids in the list
                // collapse into one row.
                Cursor cursor = db.query("user", new String[]{"user_id"},
                        "user_id=?", new String[]{String.valueOf(user.getUser_id())}, null, null, null);

                if (cursor.moveToFirst()) {
                    db.update("user", cv, "user_id=?", new String[]{String.valueOf(user.getUser_id())});
                } else {
                    db.insert("user", null, cv);
                }

                cursor.close();
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /**
     * All priorities in unspecified order. Sorting by priority_order only helps for rows written
     * by insertPriorityList or insertPriorityFromApi, as insertPrioritiesFromApi stores 0.
     */
    public ArrayList<Priority> getAllPriorities() {
        ArrayList<Priority> priorities = new ArrayList<>();
        open();
        Cursor cursor = db.query("priority", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Priority p = new Priority();
                p.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                p.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                p.setPriority_name(cursor.getString(cursor.getColumnIndexOrThrow("priority_name")));
                p.setPriority_color(cursor.getString(cursor.getColumnIndexOrThrow("priority_color")));
                p.setPriority_order(cursor.getInt(cursor.getColumnIndexOrThrow("priority_order")));
                p.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                p.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));

                priorities.add(p);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close();
        return priorities;
    }

    /**
     * All tag rows, active or not. Rows written by insertTagsFromApi have client_id 0 and NULL
     * tag_category.
     */
    public ArrayList<Tag> getAllTags() {
        ArrayList<Tag> tagList = new ArrayList<>();
        open();
        Cursor cursor = db.query("tags", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Tag tag = new Tag();
                tag.setTag_id(cursor.getInt(cursor.getColumnIndexOrThrow("tag_id")));
                tag.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                tag.setTag_name(cursor.getString(cursor.getColumnIndexOrThrow("tag_name")));
                tag.setTag_color(cursor.getString(cursor.getColumnIndexOrThrow("tag_color")));
                tag.setTag_category(cursor.getString(cursor.getColumnIndexOrThrow("tag_category")));
                tag.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));

                tagList.add(tag);

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close();
        return tagList;
    }

    /**
     * Reads the user table, not user_locals, and returns every row in unspecified order.
     */
    public ArrayList<User> getAllUsers() {
        ArrayList<User> userList = new ArrayList<>();
        open();
        Cursor cursor = db.query("user", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                User user = new User();
                user.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                user.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                user.setMobile_number(cursor.getString(cursor.getColumnIndexOrThrow("mobile_number")));
                user.setMobile_hash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_hash")));
                user.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                user.setFirst_name(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                user.setMiddle_name(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                user.setLast_name(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                user.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                user.setRole_id(cursor.getInt(cursor.getColumnIndexOrThrow("role_id")));
                user.setPrimary_office_id(cursor.getInt(cursor.getColumnIndexOrThrow("primary_office_id")));
                user.setLast_login(cursor.getString(cursor.getColumnIndexOrThrow("last_login")));
                user.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                user.setFullName(cursor.getString(cursor.getColumnIndexOrThrow("full_name")));

                userList.add(user);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close();
        return userList;
    }

    /**
     * Single-document upsert on document_id that also writes tags, purpose and other_purpose. It
     * returns the bean it received, without the local row id, so a caller that needs that id looks
     * the row up again.
     */
    public DocumentModel insertDocument(DocumentModel document) {
        open();

        try {
            long rowId;
            String documentId = document.getDocumentId() + "";

            // Create ContentValues to hold the document data
            ContentValues cv = new ContentValues();
            cv.put("honorifics", document.getHonorifics());
            cv.put("client_id", document.getClientId());
            cv.put("document_id", document.getDocumentId());
            cv.put("user_id", document.getUserid());
            cv.put("date", document.getDate());
            cv.put("docs_desc", document.getDocsDesc());
            cv.put("docs_title", document.getDocsTitle());
            cv.put("document_link", document.getDocumentLink());
            cv.put("created_by", document.getCreatedBy());
            cv.put("first_name", document.getFirstName());
            cv.put("middle_name", document.getMiddleName());
            cv.put("last_name", document.getLastName());
            cv.put("gender", document.getGender());
            cv.put("mobile_no_encrypt", document.getMobileNoEncrypt());
            cv.put("mobile_no_hash", document.getMobileNoHash());
            cv.put("office_location", document.getOfficeLocation());
            cv.put("priority", document.getPriority());
            cv.put("priority_name", document.getPriorityName());
            cv.put("received_by", document.getReceivedBy());
            cv.put("is_update", document.getIsUpdate());

            // Stores the bean's tag-id string as given. getDocumentByDocumentId and
            // getNotUploadedDocuments read it back unchanged.
            cv.put("tags", document.getTag_ids());

            cv.put("status_name", document.getStatusName());
            cv.put("purpose", document.getPurpose());
            cv.put("other_purpose", document.getOtherPurpose());

            Cursor cursor = db.query("document_module", new String[]{"document_id"},
                    "document_id=?", new String[]{documentId}, null, null, null);

            // An existing document_id is overwritten, including is_update, so the bean decides the
            // row's upload state.
            if (cursor.moveToFirst()) {
                rowId = db.update("document_module", cv, "document_id=?", new String[]{documentId});
            } else {
                rowId = db.insert("document_module", null, cv);
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
            db.close();
        }

        return document;
    }

    /**
     * Lists documents with is_update '0', newest local row first, including the local id, tags and
     * purposes. priority_name and status_name are not read.
     */
    public ArrayList<DocumentModel> getNotUploadedDocuments() {
        ArrayList<DocumentModel> documentList = new ArrayList<>();
        open();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "document_module",
                    null,
                    "is_update=?",
                    new String[]{"0"},
                    null,
                    null,
                    "id DESC");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DocumentModel documentModel = new DocumentModel();

                    // The integer id is turned into a String for the bean, so 15 becomes "15".
                    documentModel.setId(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("id"))));
                    documentModel.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("honorifics")));
                    documentModel.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    documentModel.setDocumentId(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    documentModel.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                    documentModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    documentModel.setDocsDesc(cursor.getString(cursor.getColumnIndexOrThrow("docs_desc")));
                    documentModel.setDocsTitle(cursor.getString(cursor.getColumnIndexOrThrow("docs_title")));
                    documentModel.setDocumentLink(cursor.getString(cursor.getColumnIndexOrThrow("document_link")));
                    documentModel.setCreatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("created_by")));
                    documentModel.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                    documentModel.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                    documentModel.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                    documentModel.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                    documentModel.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
                    documentModel.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
                    documentModel.setOfficeLocation(cursor.getString(cursor.getColumnIndexOrThrow("office_location")));
                    // priority is a TEXT column read with getInt. Numeric text converts, and
                    // anything else reads as 0.
                    documentModel.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("priority")));
                    // received_by is INTEGER but read as a string, so 4 becomes "4".
                    documentModel.setReceivedBy(cursor.getString(cursor.getColumnIndexOrThrow("received_by")));
                    documentModel.setIsUpdate(cursor.getString(cursor.getColumnIndexOrThrow("is_update")));
                    documentModel.setTag_ids(cursor.getString(cursor.getColumnIndexOrThrow("tags")));
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing. The outer catch then prints it and returns the documents read so
                    // far.
                    documentModel.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("purpose")));
                    documentModel.setOtherPurpose(cursor.getString(cursor.getColumnIndexOrThrow("other_purpose")));

                    documentList.add(documentModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return documentList;
    }


    /**
     * Returns the document with this server id, or null. The "1" limit with id DESC picks the
     * newest local row when several share the document_id.
     */
    public DocumentModel getDocumentByDocumentId(int documentId) {
        DocumentModel documentModel = null;
        open();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "document_module",
                    null,
                    "document_id=?",
                    new String[]{String.valueOf(documentId)},
                    null,
                    null,
                    "id DESC",
                    "1");

            if (cursor != null && cursor.moveToFirst()) {
                documentModel = new DocumentModel();

                documentModel.setId(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("id"))));
                documentModel.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("honorifics")));
                documentModel.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                documentModel.setDocumentId(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                documentModel.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                documentModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                documentModel.setDocsDesc(cursor.getString(cursor.getColumnIndexOrThrow("docs_desc")));
                documentModel.setDocsTitle(cursor.getString(cursor.getColumnIndexOrThrow("docs_title")));
                documentModel.setDocumentLink(cursor.getString(cursor.getColumnIndexOrThrow("document_link")));
                documentModel.setCreatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("created_by")));
                documentModel.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                documentModel.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                documentModel.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                documentModel.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                documentModel.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
                documentModel.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
                documentModel.setOfficeLocation(cursor.getString(cursor.getColumnIndexOrThrow("office_location")));
                documentModel.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("priority")));
                documentModel.setReceivedBy(cursor.getString(cursor.getColumnIndexOrThrow("received_by")));
                documentModel.setIsUpdate(cursor.getString(cursor.getColumnIndexOrThrow("is_update")));
                // This lookup and getNotUploadedDocuments read the tags column. The other list
                // methods leave tag ids unset.
                documentModel.setTag_ids(cursor.getString(cursor.getColumnIndexOrThrow("tags")));
                documentModel.setOtherPurpose(cursor.getString(cursor.getColumnIndexOrThrow("other_purpose")));
                documentModel.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("purpose")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return documentModel;
    }

    /**
     * Searches the title, description and the three name columns with a trimmed partial match that
     * ignores ASCII case. A null or blank keyword leaves the selection null and lists every
     * document, newest first. The local id, tags and purposes are not copied.
     */
    public ArrayList<DocumentModel> getAllDocByKeyword(String keyword) {
        ArrayList<DocumentModel> documentList = new ArrayList<>();

        open();
        String selection = null;
        String[] selectionArgs = null;

        if (keyword != null && !keyword.trim().isEmpty()) {
            String searchKey = "%" + keyword.trim() + "%";
            selection =
                    "docs_title LIKE ? OR " +
                            "docs_desc LIKE ? OR " +
                            "first_name LIKE ? OR " +
                            "last_name LIKE ? OR " +
                            "middle_name LIKE ?";
            selectionArgs = new String[]{searchKey, searchKey, searchKey, searchKey, searchKey};
        }

        Cursor cursor = db.query(
                "document_module",
                null,
                selection,
                selectionArgs,
                null,
                null,
                "id DESC"
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentModel doc = new DocumentModel();
                doc.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("honorifics")));
                doc.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                doc.setDocumentId(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                doc.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                doc.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                doc.setDocsDesc(cursor.getString(cursor.getColumnIndexOrThrow("docs_desc")));
                doc.setDocsTitle(cursor.getString(cursor.getColumnIndexOrThrow("docs_title")));
                doc.setDocumentLink(cursor.getString(cursor.getColumnIndexOrThrow("document_link")));
                doc.setCreatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("created_by")));
                doc.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                doc.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                doc.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                doc.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                doc.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
                doc.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
                doc.setOfficeLocation(cursor.getString(cursor.getColumnIndexOrThrow("office_location")));
                doc.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("priority")));
                doc.setReceivedBy(cursor.getString(cursor.getColumnIndexOrThrow("received_by")));
                doc.setIsUpdate(cursor.getString(cursor.getColumnIndexOrThrow("is_update")));
                doc.setPriorityName(cursor.getString(cursor.getColumnIndexOrThrow("priority_name")));
                doc.setPriorityColor(cursor.getString(cursor.getColumnIndexOrThrow("priority_color")));
                doc.setStatusName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));

                documentList.add(doc);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        close();
        return documentList;
    }

    /**
     * Builds a WHERE from up to three optional filters joined with AND: an exact office_location,
     * an exact priority_name (a name, not the priority id), and the keyword search over five text
     * columns. Example: office "3", priority "0" and keyword " tax " give office_location = ? AND
     * (docs_title LIKE ? OR ... OR middle_name LIKE ?), with args "3" and then "%tax%" five times.
     */
    public ArrayList<DocumentModel> getDocumentsByMultipleFilters(String officeValue, String priorityValue, String keyword) {
        // The outer catch hands any Throwable from this body, such as a failure to open the
        // database, to rethrow$, which throws it on unchanged. The inner catch has already turned
        // query and mapping errors into a partial list.
        try {
            ArrayList<DocumentModel> documentList = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            StringBuilder selectionBuilder = new StringBuilder();
            ArrayList<String> selectionArgsList = new ArrayList<>();
            boolean conditionAdded = false;

            try {
                // Null, empty or "0" adds no office condition, so "0" means all offices.
                if (officeValue != null && !officeValue.isEmpty() && !officeValue.equals("0")) {
                    selectionBuilder.append("office_location").append(" = ?");
                    selectionArgsList.add(officeValue);
                    conditionAdded = true;
                }

                // Same rule for priority: "0" or empty means all priorities, and any other value
                // must equal the stored priority_name exactly.
                if (priorityValue != null && !priorityValue.isEmpty() && !priorityValue.equals("0")) {
                    if (conditionAdded) selectionBuilder.append(" AND ");
                    selectionBuilder.append("priority_name").append(" = ?");
                    selectionArgsList.add(priorityValue);
                    conditionAdded = true;
                }

                if (keyword != null && !keyword.trim().isEmpty()) {
                    String likeKeyword = "%" + keyword.trim() + "%";
                    // The parentheses are added only after an earlier condition, because AND binds
                    // tighter than OR. Without them, office = ? AND a LIKE ? OR b LIKE ? would
                    // keep any row matching b whatever its office.
                    if (conditionAdded) selectionBuilder.append(" AND (");
                    selectionBuilder.append("docs_title").append(" LIKE ? OR ")
                            .append("docs_desc").append(" LIKE ? OR ")
                            .append("first_name").append(" LIKE ? OR ")
                            .append("last_name").append(" LIKE ? OR ")
                            .append("middle_name").append(" LIKE ?");
                    selectionArgsList.add(likeKeyword);
                    selectionArgsList.add(likeKeyword);
                    selectionArgsList.add(likeKeyword);
                    selectionArgsList.add(likeKeyword);
                    selectionArgsList.add(likeKeyword);
                    if (conditionAdded) selectionBuilder.append(")");
                }

                // With no filters, both selection and args are null, so every document is
                // returned.
                String selection = selectionBuilder.length() > 0 ? selectionBuilder.toString() : null;
                String[] selectionArgs = selectionArgsList.isEmpty() ? null : selectionArgsList.toArray(new String[0]);

                cursor = db.query(
                        "document_module",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        "id DESC"
                );

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        DocumentModel doc = new DocumentModel();
                        doc.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("honorifics")));
                        doc.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                        doc.setDocumentId(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                        doc.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                        doc.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        doc.setDocsDesc(cursor.getString(cursor.getColumnIndexOrThrow("docs_desc")));
                        doc.setDocsTitle(cursor.getString(cursor.getColumnIndexOrThrow("docs_title")));
                        doc.setDocumentLink(cursor.getString(cursor.getColumnIndexOrThrow("document_link")));
                        doc.setCreatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("created_by")));
                        doc.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                        doc.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                        doc.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                        doc.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                        doc.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
                        doc.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
                        doc.setOfficeLocation(cursor.getString(cursor.getColumnIndexOrThrow("office_location")));
                        doc.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("priority")));
                        doc.setReceivedBy(cursor.getString(cursor.getColumnIndexOrThrow("received_by")));
                        doc.setIsUpdate(cursor.getString(cursor.getColumnIndexOrThrow("is_update")));
                        doc.setPriorityName(cursor.getString(cursor.getColumnIndexOrThrow("priority_name")));
                        doc.setPriorityColor(cursor.getString(cursor.getColumnIndexOrThrow("priority_color")));
                        doc.setStatusName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));

                        documentList.add(doc);
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
                db.close();
            }

            return documentList;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Filters documents by one column chosen by type, each as an exact match on value: 1 is
     * office_location, 2 priority_name, 3 received_by. Results come newest first. Any other type
     * closes the handle and returns an empty list without querying.
     */
    public ArrayList<DocumentModel> getDocumentsByType(String value, int type) {
        try {
            ArrayList<DocumentModel> documentList = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;
            String selection = null;
            String[] selectionArgs = null;

            switch (type) {
                case 1:
                    selection = "office_location = ?";
                    selectionArgs = new String[]{value};
                    break;
                case 2:
                    selection = "priority_name = ?";
                    selectionArgs = new String[]{value};
                    break;
                case 3:
                    // received_by is INTEGER, so a value of "4" is compared as 4 under the
                    // column's affinity.
                    selection = "received_by = ?";
                    selectionArgs = new String[]{value};
                    break;
                default:
                    db.close();
                    return documentList;
            }

            try {
                cursor = db.query(
                        "document_module",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        "id DESC"
                );

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        DocumentModel doc = new DocumentModel();
                        doc.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("honorifics")));
                        doc.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                        doc.setDocumentId(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                        doc.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("user_id")));
                        doc.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        doc.setDocsDesc(cursor.getString(cursor.getColumnIndexOrThrow("docs_desc")));
                        doc.setDocsTitle(cursor.getString(cursor.getColumnIndexOrThrow("docs_title")));
                        doc.setDocumentLink(cursor.getString(cursor.getColumnIndexOrThrow("document_link")));
                        doc.setCreatedBy(cursor.getInt(cursor.getColumnIndexOrThrow("created_by")));
                        doc.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("first_name")));
                        doc.setMiddleName(cursor.getString(cursor.getColumnIndexOrThrow("middle_name")));
                        doc.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("last_name")));
                        doc.setGender(cursor.getString(cursor.getColumnIndexOrThrow("gender")));
                        doc.setMobileNoEncrypt(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_encrypt")));
                        doc.setMobileNoHash(cursor.getString(cursor.getColumnIndexOrThrow("mobile_no_hash")));
                        doc.setOfficeLocation(cursor.getString(cursor.getColumnIndexOrThrow("office_location")));
                        doc.setPriority(cursor.getInt(cursor.getColumnIndexOrThrow("priority")));
                        doc.setReceivedBy(cursor.getString(cursor.getColumnIndexOrThrow("received_by")));
                        doc.setIsUpdate(cursor.getString(cursor.getColumnIndexOrThrow("is_update")));
                        doc.setPriorityName(cursor.getString(cursor.getColumnIndexOrThrow("priority_name")));
                        doc.setPriorityColor(cursor.getString(cursor.getColumnIndexOrThrow("priority_color")));
                        doc.setStatusName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));

                        documentList.add(doc);
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
                db.close();
            }

            return documentList;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Removes every document still marked is_update '0' and returns the number removed. Rows
     * marked '1' stay.
     */
    public int deleteUnUploadedDoc() {
        int row = 0;
        open();
        try {
            row = db.delete("document_module", "is_update=?", new String[]{"0"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
            db.close();
        }
        return row;
    }

    /**
     * Upsert keyed on task_id. A row with the same task_id is overwritten, and any other value is
     * inserted. Unlike insertTask, this does not write created_date. Any exception is printed and
     * swallowed, and the same bean is returned unchanged either way, so the caller cannot tell
     * success from failure.
     */
    public Task insertTasks(Task bean) {
        // Shares the db field through open(), while insertTask below uses its own handle. Both end
        // with the connection closed.
        open();
        ContentValues initialValues;
        try {
            int id = bean.getTask_id();
            initialValues = new ContentValues();
            initialValues.put("task_id", bean.getTask_id());
            initialValues.put("client_id", bean.getClient_id());
            initialValues.put("assigned_to_user_id", bean.getAssigned_to_user_id());
            initialValues.put("priority_id", bean.getPriority_id());
            initialValues.put("task_title", bean.getTask_title());
            initialValues.put("task_description", bean.getTask_description());
            initialValues.put("due_date", bean.getDue_date());
            initialValues.put("status_id", bean.getStatus_id());
            initialValues.put("is_active", bean.getIs_active());
            initialValues.put("document_id", bean.getDocument_id());
            initialValues.put("added_by", bean.getAdded_by());
            initialValues.put("task_file_link", bean.getTask_file_link());
            // is_upload comes from the bean, so this can store a task either as pending '0' or as
            // already uploaded.
            initialValues.put("is_upload", bean.getIs_upload());

            Cursor cursor = db.query("add_task",
                    new String[]{"task_id"},
                    "task_id=?", new String[]{String.valueOf(id)},
                    null, null, null);

            if (cursor.moveToFirst()) {
                // Task with this ID exists in the table, update it
                String[] args = {String.valueOf(id)};
                db.update("add_task", initialValues, "task_id=?", args);
            } else {
                // Task with this ID does not exist in the table, insert a new one
                db.insert("add_task", null, initialValues);
            }
            cursor.close();
            close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Upsert keyed on task_id that also stores created_date from getAdded_on. A task_id of 0 (a new
     * task not yet uploaded) always inserts a row. The return value means different things per
     * branch. After an update it is the number of rows changed. After an insert it is the new row
     * id, or -1 if the insert failed.
     */
    public long insertTask(com.solderex.needlyadmin.bean.Task task) {
        long id;
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("task_title", task.getTask_title());
        values.put("task_description", task.getTask_description());
        values.put("due_date", task.getDue_date());
        values.put("priority_id", task.getPriority_id());
        values.put("assigned_to_user_id", task.getAssigned_to_user_id());
        values.put("client_id", task.getClient_id());
        values.put("added_by", task.getAdded_by());
        values.put("status_id", task.getStatus_id());
        values.put("is_active", task.getIs_active());
        values.put("is_upload", task.getIs_upload());
        values.put("task_id", task.getTask_id());
        values.put("created_date", task.getAdded_on());
        values.put("document_id", task.getDocument_id());
        values.put("task_file_link", task.getTask_file_link());

        // Check if a task with the same task_id already exists in the table
        String query = "SELECT COUNT(*) FROM add_task WHERE task_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(task.getTask_id())});
        // COUNT(*) always returns exactly one row, so moveToFirst succeeds and getInt(0) is the
        // number of rows with this task_id, 0 for a new task.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        // Example: task_id 25 already stored updates that row and returns 1. task_id 26 not stored
        // inserts and returns its new row id.
        if (count > 0 && task.getTask_id() != 0) {
            // Update the existing task record
            id = db.update("add_task", values, "task_id = ?", new String[]{String.valueOf(task.getTask_id())});
        } else {
            // Insert a new task record
            id = db.insert("add_task", null, values);
        }

        db.close();
        return id;
    }
    // Update the status of a task
    public int updateTaskStatusByTaskId(int taskId, int statusId) {
        // Matches on the server task_id, so it changes every row sharing that id and returns 0
        // when none does. updateTaskStatus further down does the same.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status_id", statusId); // New status ID
        int updatedRows = db.update("add_task", values, "task_id = ?", new String[]{String.valueOf(taskId)});
        db.close();
        return updatedRows; // Returns the number of rows affected
    }

    // Update the status name of a document
    public int updateDocumentStatusName(int documentId, String statusName) {
        // Sets the status_name text shown by the document list methods on all rows with this
        // server document_id. document_module stores no status id, only this name.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status_name", statusName); // New status name
        int updatedRows = db.update("document_module", values, "document_id = ?", new String[]{String.valueOf(documentId)});
        db.close();
        return updatedRows; // Returns the number of rows affected
    }

    // Method to update the task with the new ID and link after upload
    public boolean updateTaskAfterUpload(int dbId, int newTaskId, String newLink, String createdDate) {
        // Finds the task by its local id (dbId), not task_id. It stores the server id, link and
        // created date and marks is_upload '1', which takes the task out of getNotUploadedTasks
        // and makes it a row clearSyncedTasks deletes.
        SQLiteDatabase db = this.getWritableDatabase(); // Get writable database instance

        ContentValues values = new ContentValues();
        values.put("task_id", newTaskId);
        values.put("task_file_link", newLink);
        values.put("created_date", createdDate);
        values.put("is_upload", "1"); // Mark as uploaded

        // Update the row in the database
        int rowsAffected = db.update("add_task", values, "id = ?", new String[]{String.valueOf(dbId)});

        db.close(); // Close the database connection
        return rowsAffected > 0; // Return true if the update was successful
    }

    // Method to update the upload status of a task
    public boolean updateTaskUploadStatus(int dbId, String status) {
        // Sets is_upload to the given text on the row with local id dbId. "0" queues it for
        // getNotUploadedTasks again, and "1" lets clearSyncedTasks delete it.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("is_upload", status); // Mark as uploaded or not

        // Update the row in the database
        int rowsAffected = db.update("add_task", values, "id = ?", new String[]{String.valueOf(dbId)});

        db.close(); // Close the database connection
        return rowsAffected > 0; // Return true if the update was successful
    }


    /**
     * This method updates the task_id and task_file_link of a task after it has been uploaded
     * to the server. It also sets the is_upload flag to 1 to indicate that the task has been
     * uploaded.
     *
     * @param local_task_id The local id of the task to update
     * @param server_id     The id of the task on the server
     * @param fileLink      The file link of the task on the server
     */
    public void updateTask(int local_task_id, int server_id, String fileLink) {
        open();
        ContentValues row = new ContentValues();
        row.put("task_id", server_id);
        row.put("task_file_link", fileLink);
        row.put("is_upload", "1");
        // Matched by local id, so the row is found whatever task_id it held before. created_date
        // is not touched here, unlike updateTaskAfterUpload.
        db.update("add_task", row, "id=?", new String[]{String.valueOf(local_task_id)});
        db.close();
    }

    /**
     * Returns a list of all tasks that haven't been uploaded to the server.
     *
     * @return List of tasks that are not uploaded
     */
    public ArrayList<Task> getNotUploadedTasks() {
        ArrayList<Task> taskList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("add_task",
                    null,
                    "is_upload=?", new String[]{"0"},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task task = new Task();
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    // The local id is copied so the caller can hand it to updateTask or
                    // updateTaskAfterUpload after sending.
                    task.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

                    taskList.add(task);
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
        return taskList;
    }

    /**
     * Tasks of one client, latest due_date first as text. A non-empty selectedMonth keeps due
     * dates that start with it, so it must use the same leading format as the stored due_date
     * text.
     */
    public ArrayList<com.solderex.needlyadmin.bean.Task> getAllTasks(int clientId, String selectedMonth) {
        ArrayList<com.solderex.needlyadmin.bean.Task> taskList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String selection;
            String[] selectionArgs;

            // If month is provided, filter by month
            if (selectedMonth != null && !selectedMonth.isEmpty()) {
                selection = "client_id=? AND due_date LIKE ?";
                selectionArgs = new String[]{String.valueOf(clientId), selectedMonth + "%"};
            } else {
                selection = "client_id=?";
                selectionArgs = new String[]{String.valueOf(clientId)};
            }

            cursor = db.query(
                    "add_task",
                    null,
                    selection, selectionArgs,
                    null, null, "due_date DESC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    com.solderex.needlyadmin.bean.Task task = new com.solderex.needlyadmin.bean.Task();
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    task.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

                    taskList.add(task);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return taskList;
    }

    /**
     * Tasks of one client assigned to one user, earliest due_date first. The sort is textual,
     * which follows time only when dates are stored largest unit first with fixed-width fields.
     */
    public ArrayList<com.solderex.needlyadmin.bean.Task> getTasksForUser(int clientId, int userId) {
        ArrayList<com.solderex.needlyadmin.bean.Task> taskList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Query tasks for specific client_id and assigned_to_user_id
            cursor = db.query(
                    "add_task",
                    null,
                    "client_id=? AND assigned_to_user_id=?",
                    new String[]{String.valueOf(clientId), String.valueOf(userId)},
                    null, null, "due_date ASC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    com.solderex.needlyadmin.bean.Task task = new com.solderex.needlyadmin.bean.Task();
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    task.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

                    taskList.add(task);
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
        return taskList;
    }


    /**
     * Loads by server task_id and returns the first matching row or null. It is the only task
     * reader that copies created_date, into added_on.
     */
    public com.solderex.needlyadmin.bean.Task getTaskById(int taskId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        com.solderex.needlyadmin.bean.Task task = null;
        try {
            cursor = db.query(
                    "add_task",
                    null,
                    "task_id=?",
                    new String[]{String.valueOf(taskId)},
                    null, null, null
            );

            if (cursor != null && cursor.moveToFirst()) {
                task = new com.solderex.needlyadmin.bean.Task();
                task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                task.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                task.setAdded_on(cursor.getString(cursor.getColumnIndexOrThrow("created_date")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return task;
    }

    /**
     * Same update as updateTaskStatusByTaskId: sets status_id on rows with this task_id and
     * returns how many changed.
     */
    public int updateTaskStatus(int taskId, int status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status_id", status);
        int rowsAffected = db.update("add_task", values, "task_id=?", new String[]{String.valueOf(taskId)});
        db.close();
        return rowsAffected; // Returns number of rows affected
    }

    /**
     * Tasks of one client in one status, earliest due_date first, as full beans with local ids.
     * getTaskCountByStatus counts the same rows.
     */
    public ArrayList<com.solderex.needlyadmin.bean.Task> getTasksByStatus(int clientId, int statusId) {
        ArrayList<com.solderex.needlyadmin.bean.Task> taskList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String selection = "client_id=? AND status_id=?";
            String[] selectionArgs = {String.valueOf(clientId), String.valueOf(statusId)};

            cursor = db.query(
                    "add_task",
                    null,
                    selection,
                    selectionArgs,
                    null, null, "due_date ASC"
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    com.solderex.needlyadmin.bean.Task task = new com.solderex.needlyadmin.bean.Task();
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    task.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

                    taskList.add(task);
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
        return taskList;
    }

    /**
     * Counts tasks for one client and status. COUNT(*) yields a row even when nothing matches, so
     * 0 comes from the count itself and not from the default.
     */
    public int getTaskCountByStatus(int clientId, int status) {
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "add_task",
                    new String[]{"COUNT(*) AS count"},  // Use COUNT(*) to count tasks
                    "client_id=? AND status_id=?",
                    new String[]{String.valueOf(clientId), String.valueOf(status)},
                    null, null, null
            );

            if (cursor != null && cursor.moveToFirst()) {
                // The alias count makes the column findable by name; without AS, its name would be
                // the literal text COUNT(*).
                count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));  // Get row count
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return count;
    }

    /*
     * SQLite access for the add_task and meeting_events tables. Most read methods swallow exceptions
     * and return whatever rows were read before the failure.
     */
    // Getting tasks matching the given priority, created date and title keyword
    public ArrayList<Task> getTasksByFilters(String priorityId, String createdDate, String search) {
        // Each filter is optional, and the ones given are joined with AND. With none, every task
        // is listed, highest task_id first. Example: priorityId "2" and search "fee" give
        // priority_id=? AND task_title LIKE ?, with args "2" and "%fee%". There is no client
        // filter, so tasks of every client can appear.
        ArrayList<Task> tasks_obj = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            StringBuilder where = new StringBuilder();
            ArrayList<String> args = new ArrayList<>();
            boolean hasWhere = false;
            if (priorityId != null && !priorityId.isEmpty()) {
                where.append("priority_id").append("=?");
                args.add(priorityId);
                hasWhere = true;
            }
            if (createdDate != null && !createdDate.isEmpty()) {
                if (hasWhere) where.append(" AND ");
                // compare date portion only if stored as datetime
                where.append("substr(").append("created_date").append(", 1, 10)=?");
                // substr takes the first ten characters of created_date, so a stored value with a
                // time part after those ten still matches. Rows with NULL created_date never
                // match.
                args.add(createdDate);
                hasWhere = true;
            }
            if (search != null && !search.isEmpty()) {
                if (hasWhere) where.append(" AND ");
                where.append("task_title").append(" LIKE ?");
                args.add("%" + search + "%");
                hasWhere = true;
            }
            String query;
            String[] argArray = null;
            if (hasWhere) {
                query = "SELECT * FROM add_task WHERE " + where.toString() + " ORDER BY task_id DESC";
                argArray = args.toArray(new String[0]);
            } else {
                query = "SELECT * FROM add_task ORDER BY task_id DESC";
            }
            // rawQuery accepts a null argument array when no ? placeholders were added.
            cursor = db.rawQuery(query, argArray);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task task = new Task();
                    // These beans carry neither the local id nor the created date.
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));
                    tasks_obj.add(task);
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
        // Deletes every task whose is_upload text is '1', leaving pending '0' rows and any other
        // value.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete("add_task", "is_upload" + "=?", new String[]{"1"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Getting all tasks
    public ArrayList<Task> getAllTasks() {
        // Every task of every client, latest due_date first. The beans carry no local id or
        // created date.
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
                    Task task = new Task();
                    task.setTask_id(cursor.getInt(cursor.getColumnIndexOrThrow("task_id")));
                    task.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    task.setAssigned_to_user_id(cursor.getInt(cursor.getColumnIndexOrThrow("assigned_to_user_id")));
                    task.setPriority_id(cursor.getInt(cursor.getColumnIndexOrThrow("priority_id")));
                    task.setTask_title(cursor.getString(cursor.getColumnIndexOrThrow("task_title")));
                    task.setTask_description(cursor.getString(cursor.getColumnIndexOrThrow("task_description")));
                    task.setDue_date(cursor.getString(cursor.getColumnIndexOrThrow("due_date")));
                    task.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                    task.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    task.setDocument_id(cursor.getInt(cursor.getColumnIndexOrThrow("document_id")));
                    task.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                    task.setTask_file_link(cursor.getString(cursor.getColumnIndexOrThrow("task_file_link")));
                    task.setIs_upload(cursor.getString(cursor.getColumnIndexOrThrow("is_upload")));

                    tasks_obj.add(task);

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
        // Deletes by server task_id and returns the count, 0 when no task has that id.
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

        return deletedRows;
    }

    // Add new meeting event in database
    public long insertMeetingEvent(MeetingEventModel meetingEvent) {
        // Inserts a meeting created on the device with is_updated 0 so that
        // getUnsyncedMeetingEvents picks it up, and returns the new row id. insertOrThrow raises
        // on a NOT NULL or other constraint failure; the catch leaves -1 and the transaction rolls
        // back. contact_id and the modified columns are not written.
        SQLiteDatabase db = this.getWritableDatabase();
        long id = -1;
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
            // 0 marks the row as not yet synced, and updateSyncStatus sets it to 1 later.
            values.put("is_updated", 0);
            id = db.insertOrThrow("meeting_events", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // a failed insert leaves id at -1
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so a failed
            // call leaves no partial row.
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
            // The duplicate check uses only date, start time and type, so two downloaded meetings
            // sharing those three are stored once.
            android.database.Cursor c = db.query("meeting_events", new String[]{"id"},
                    "date" + "=? AND " + "start_time" + "=? AND " + "meeting_type" + "=?",
                    new String[]{date, startTime, meetingType}, null, null, null);
            if (c != null && c.moveToFirst()) {
                exists = true;
            }
            if (c != null) c.close();
            if (!exists) {
                int flagId = 1; // default meeting
                // Type names are compared ignoring case: "event" gives 2 and "APPOINTMENT" gives
                // 3. Anything else, including null, stays 1, the flag getAllMeetings reads.
                if ("Event".equalsIgnoreCase(meetingType)) flagId = 2;
                else if ("Appointment".equalsIgnoreCase(meetingType)) flagId = 3;

                // Missing values are stored as empty strings, because first_name, last_name, date,
                // start_time and flag_title are NOT NULL. title fills both flag_title and
                // flag_details, and venue fills both address and flag_address.
                ContentValues cv = new ContentValues();
                cv.put("client_id", 0);
                cv.put("honorific_id", 0);
                cv.put("first_name", contactName != null ? contactName : "");
                cv.put("middle_name", "");
                cv.put("last_name", "");
                cv.put("address", venue != null ? venue : "");
                cv.put("gender", 0);
                cv.put("mobile_no_encrypt", mobile != null ? mobile : "");
                cv.put("mobile_no_hash", "");
                cv.put("email", "");
                cv.put("date", date != null ? date : "");
                cv.put("start_time", startTime != null ? startTime : "");
                cv.put("end_time", endTime != null ? endTime : "");
                cv.put("flag_id", flagId);
                cv.put("flag_title", title != null ? title : "");
                cv.put("flag_details", title != null ? title : "");
                cv.put("flag_address", venue != null ? venue : "");
                cv.put("meeting_type", meetingType != null ? meetingType : "");
                cv.put("assembly_id", 0);
                cv.put("file_link", "");
                cv.put("created_by", 0);
                cv.put("created_date", "");
                cv.put("purpose", "");
                // 1 marks downloaded rows as already synced, so getUnsyncedMeetingEvents never
                // returns them.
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
        // All meeting rows of every flag, ordered by the date text descending. purpose and
        // is_updated are not copied.
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
        String MEETING_EVENTS_SELECT_QUERY = "SELECT * FROM meeting_events ORDER BY date DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(MEETING_EVENTS_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    MeetingEventModel meetingEvent = new MeetingEventModel();
                    // getColumnIndex returns -1 for an unknown name, and reading index -1 throws.
                    // The empty catch then returns the events mapped so far.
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

    //  Get meeting events by flag from database
    public List<MeetingEventModel> getMeetingEventsByFlag(int flagId) {
        // Same mapping as getAllMeetingEvents, limited to one flag_id, for example 2 for rows
        // downloaded as events.
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
        String MEETING_EVENTS_SELECT_QUERY = "SELECT * FROM meeting_events WHERE flag_id = ?  ORDER BY date DESC";
        SQLiteDatabase db = this.getReadableDatabase();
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
        // Sets is_updated on one row by local id and returns the number of rows changed. true
        // moves the row out of getUnsyncedMeetingEvents, and false puts it back.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_updated", isUpdated ? 1 : 0);
        return db.update("meeting_events", values, "id" + " = ?", new String[]{String.valueOf(rowId)});
    }

    // Get unsynced meetings from database
    public List<MeetingEventModel> getUnsyncedMeetingEvents() {
        // Rows with is_updated 0, in unspecified order. These are rows made by insertMeetingEvent
        // or reset by updateSyncStatus, never downloaded ones, which are stored with 1.
        List<MeetingEventModel> meetingEvents = new ArrayList<>();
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
     * Stores an uploaded file link on one event by local id and returns how many rows changed, 0
     * for an unknown id.
     */
    public int updateMeetingEventFileLink(long rowId, String fileLink) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("file_link", fileLink);

        return db.update("meeting_events", values, "id" + " = ?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Deletes the event with this rowId. Returns the number of rows deleted (0 if rowId is unknown).
     */
    public int deleteMeetingEvent(long rowId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("meeting_events", "id = ?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Upserts one media tag. Because tag_id is UNIQUE, CONFLICT_REPLACE deletes an existing row
     * with the same tag_id and inserts this one, so every column takes the new values. isActive is
     * stored as 1 or 0.
     */
    public void insertMediaTag(MediaTag tag) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {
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

    /**
     * Batch version of insertMediaTag in one transaction. An exception skips
     * setTransactionSuccessful and rolls back the whole list.
     */
    public void insertMediaTags(ArrayList<MediaTag> tagList) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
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

    /**
     * All media tags sorted by tag_id. is_active reads back as true only for 1.
     */
    public ArrayList<MediaTag> getAllMediaTags() {
        ArrayList<MediaTag> tagList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Query to fetch all tags ordered by ID
            cursor = db.query("media_tags", null, null, null, null, null, "tag_id ASC");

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

    /**
     * Rows with flag_id 1 only, newest local row first, carrying just id, title, flag and date.
     */
    public ArrayList<MeetingEvent> getAllMeetings() {

        ArrayList<MeetingEvent> meetingList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {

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

    /**
     * Same as getAllMeetings, but for flag_id 2, the value insertMeetingEventFromDownload gives to
     * type "Event".
     */
    public ArrayList<MeetingEvent> getAllEvents() {

        ArrayList<MeetingEvent> eventList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {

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


    /**
     * Records one finished upload, combining the server response with the caller's description,
     * tag, event, meeting and visibility. media_id is UNIQUE, so storing the same response twice
     * replaces the earlier row rather than adding a second one.
     */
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

    /**
     * Stores a media item fetched from the server with status "Completed", tag_id 0 and is_public
     * 0. REPLACE rewrites the whole row, so these values overwrite anything insertMediaUpload
     * stored earlier for the same media_id.
     */
    public void insertMediaFromApi(MediaItem item, int userId, int clientId) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // Alag se convert karein
            String tagName = "";
            if (item.getTags() != null && !item.getTags().isEmpty()) {
                // String.join needs API level 26 or later. Example: tags "a" and "b" become "a,b",
                // which getAllMediaFromDb splits back into two tags; a tag containing a comma
                // would come back as two.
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
            values.put("status", "Completed");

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

    /**
     * All media, newest upload_date first as text. Bulk uploads stored with an empty upload_date
     * sort last. client_id, user_id, status, tag_id and is_public are not copied.
     */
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
                    // With no tag text, the item keeps whatever tags its bean starts with.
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

    /**
     * Stores one file from a bulk upload response with an empty upload_date and description. Tag,
     * event, meeting and visibility come from the caller, and REPLACE on media_id keeps one row
     * per file.
     */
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

    /**
     * Empties media_uploads completely; media_tags is kept.
     */
    public void deleteAllMedia() {
        SQLiteDatabase db = this.getWritableDatabase();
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
     * Edits the user-set fields of one media row found by media_id. File name, type, thumbnail,
     * tag_id and upload date are untouched, and tag is stored as given in tag_name.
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

            db.update("media_uploads", values, "media_id = ?", new String[]{String.valueOf(mediaId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Deletes the row with this server media_id. Nothing happens when none exists.
     */
    public void deleteMediaById(int mediaId) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete("media_uploads", "media_id = ?", new String[]{String.valueOf(mediaId)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Changes the name, active flag and update stamp of the tag with this tag_id. client_id,
     * added_by and added_on keep their stored values.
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
     * Upserts one user into user_locals through REPLACE on the UNIQUE user_id, so a user added
     * again gets a new local id, with every column taken from this response.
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

        db.insertWithOnConflict(
                "user_locals",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
        );

        db.close();
    }

    /**
     * All user_locals rows, highest user_id first. honorifics goes back to the String form the
     * list bean uses: a stored 0, which insertUsersFromApi writes for null or empty input, returns
     * as "0".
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

    /**
     * Upserts a list in one transaction. Honorifics text is parsed to an int, with null or empty
     * giving 0. Non-numeric text such as "Mr" throws NumberFormatException, and because the catch
     * skips setTransactionSuccessful, the whole list is rolled back.
     */
    public void insertUsersFromApi(List<AllUsersResponse.UserListItem> userList) {
        if (userList == null || userList.isEmpty()) return;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (AllUsersResponse.UserListItem user : userList) {
                ContentValues values = new ContentValues();

                values.put("user_id", user.getUserId());
                values.put("client_id", user.getClientId());
                values.put("mobile_no", user.getMobileNumber());

                // String to Int conversion logic
                int honorificsInt = (user.getHonorifics() != null && !user.getHonorifics().isEmpty())
                        ? Integer.parseInt(user.getHonorifics()) : 0;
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
        // Overwrites every user_locals column except user_id for the matching user. An unknown
        // user_id changes nothing, and no row is inserted.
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

            db.update("user_locals", values, "user_id=?", new String[]{String.valueOf(user.getUser_id())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Sets only is_active for one user_id; every other column stays.
     */
    public void updateUserStatus(int userId, int isActive) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_active", isActive);

        db.update("user_locals", values, "user_id = ?", new String[]{String.valueOf(userId)});
        db.close();
    }

    /**
     * INSERT or UPDATE single office into DB
     */
    public void insertOrUpdateOffice(OfficeResponse.OfficeData office) {
        // Writes every office field except hiddenEncryptphone, so an update keeps that column and
        // a new row gets NULL there.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("office_id", office.getOfficeId());
            values.put("client_id", office.getClientId());
            values.put("office_name", office.getOfficeName());
            values.put("office_code", office.getOfficeCode());
            values.put("state_code", office.getStateCode());
            values.put("address", office.getAddress());
            values.put("phone", office.getPhone());
            values.put("email", office.getEmail());
            values.put("city", office.getCity());
            values.put("pincode", office.getPincode());
            values.put("is_head_office", office.getIsHeadOffice());
            values.put("is_active", office.getIsActive());
            values.put("added_by", office.getAddedBy());


            Cursor cursor = db.query("Office_names",
                    new String[]{"id"},
                    "office_id=?",
                    new String[]{String.valueOf(office.getOfficeId())},
                    null, null, null);

            // A null cursor counts as not found and leads to an insert.
            boolean exists = (cursor != null && cursor.moveToFirst());
            if (cursor != null) cursor.close();

            if (exists) {
                db.update("Office_names", values, "office_id=?",
                        new String[]{String.valueOf(office.getOfficeId())});
            } else {
                db.insert("Office_names", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Every office as an OfficeListItem, in unspecified order. hiddenEncryptphone is not read.
     */
    public List<OfficeListItem> getAllOfficesFromDb() {
        List<OfficeListItem> officeList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {
            cursor = db.query("Office_names", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    OfficeListItem office = new OfficeListItem();

                    office.setOfficeId(cursor.getInt(cursor.getColumnIndexOrThrow("office_id")));
                    office.setClientId(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                    office.setOfficeName(cursor.getString(cursor.getColumnIndexOrThrow("office_name")));
                    office.setOfficeCode(cursor.getString(cursor.getColumnIndexOrThrow("office_code")));
                    office.setStateCode(cursor.getInt(cursor.getColumnIndexOrThrow("state_code")));
                    office.setAddress(cursor.getString(cursor.getColumnIndexOrThrow("address")));
                    office.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                    office.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                    office.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                    office.setPincode(cursor.getString(cursor.getColumnIndexOrThrow("pincode")));
                    office.setIsHeadOffice(cursor.getInt(cursor.getColumnIndexOrThrow("is_head_office")));
                    office.setIsActive(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                    office.setAddedBy(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));

                    officeList.add(office);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }

        return officeList;
    }

    /**
     * INSERT LIST OF OFFICES FROM API (JSON)
     * Bahut sare offices ek hi baar me insert
     */
    public void insertOfficesFromApi(List<OfficeListItem> offices) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // No transaction wraps the loop, so if one office throws, the offices before it stay
            // written and the rest are skipped.
            for (OfficeListItem office : offices) {

                ContentValues values = new ContentValues();
                values.put("office_id", office.getOfficeId());
                values.put("client_id", office.getClientId());
                values.put("office_name", office.getOfficeName());
                values.put("office_code", office.getOfficeCode());
                values.put("state_code", office.getStateCode());
                values.put("address", office.getAddress());
                values.put("phone", office.getPhone());
                values.put("email", office.getEmail());
                values.put("city", office.getCity());
                values.put("pincode", office.getPincode());
                values.put("is_head_office", office.getIsHeadOffice());
                values.put("is_active", office.getIsActive());
                values.put("added_by", office.getAddedBy());


                Cursor cursor = db.query("Office_names",
                        new String[]{"id"},
                        "office_id=?",
                        new String[]{String.valueOf(office.getOfficeId())},
                        null, null, null);

                boolean exists = (cursor != null && cursor.moveToFirst());
                if (cursor != null) cursor.close();

                if (exists) {
                    db.update("Office_names",
                            values,
                            "office_id=?",
                            new String[]{String.valueOf(office.getOfficeId())});
                } else {
                    db.insert("Office_names", null, values);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Rebuilds the tags table from the list. All rows are deleted first, then each tag is inserted
     * with client_id left at 0 and tag_category NULL. There is no try block or transaction, so a
     * failure propagates to the caller.
     */
    public void insertTagsFromApi(ArrayList<Tag> tags) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting first means tags missing from the list disappear locally.
        db.delete("tags", null, null);
        for (Tag tag : tags) {
            ContentValues cv = new ContentValues();
            cv.put("tag_id", tag.getTag_id());
            cv.put("tag_name", tag.getTag_name());
            cv.put("tag_color", tag.getTag_color());
            cv.put("is_active", tag.getIs_active());
            db.insertWithOnConflict("tags", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    /**
     * Writes one tag's id, name, colour and active flag. client_id and tag_category get their
     * column defaults.
     */
    public void insertTagFromApi(DocTagResponse.TagData tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("tag_id", tag.getTag_id());
        cv.put("tag_name", tag.getTag_name());
        cv.put("tag_color", tag.getTag_color());
        cv.put("is_active", tag.getIs_active());
        db.insertWithOnConflict("tags", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * Updates the name, colour and active flag of rows with this tag_id. Nothing is inserted when
     * the id is unknown.
     */
    public void updateTagInDb(DocTagResponse.TagData tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("tag_name", tag.getTag_name());
        cv.put("tag_color", tag.getTag_color());
        cv.put("is_active", tag.getIs_active());
        db.update("tags", cv, "tag_id = ?", new String[]{String.valueOf(tag.getTag_id())});
        db.close();
    }

    // Priority insert & update methods
    public void insertPrioritiesFromApi(ArrayList<Priority> list) {
        // Rebuilds the priority table. Every row is deleted, then each priority is inserted with
        // priority_order and added_by forced to 0, so the stored order no longer distinguishes
        // them.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("priority", null, null);
        for (Priority p : list) {
            ContentValues cv = new ContentValues();
            cv.put("priority_id", p.getPriority_id());
            cv.put("priority_name", p.getPriority_name());
            cv.put("priority_color", p.getPriority_color());
            cv.put("priority_order", 0);
            cv.put("is_active", p.getIs_active());
            cv.put("added_by", 0);
            db.insertWithOnConflict("priority", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    /**
     * Writes one priority with its real order and added_by. client_id keeps its default of 0.
     */
    public void insertPriorityFromApi(PriorityResponse.PriorityData p) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("priority_id", p.getPriority_id());
        cv.put("priority_name", p.getPriority_name());
        cv.put("priority_color", p.getPriority_color());
        cv.put("priority_order", p.getPriority_order());
        cv.put("is_active", p.getIs_active());
        cv.put("added_by", p.getAdded_by());
        db.insertWithOnConflict("priority", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * Updates the name, colour and active flag by priority_id. Order and added_by stay as stored.
     */
    public void updatePriorityInDb(PriorityResponse.PriorityData p) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("priority_name", p.getPriority_name());
        cv.put("priority_color", p.getPriority_color());
        cv.put("is_active", p.getIs_active());
        db.update("priority", cv, "priority_id = ?", new String[]{String.valueOf(p.getPriority_id())});
        db.close();
    }

    // Insert or update single purpose in DB
    public void insertPurposeFromApi(PurposeResponse.PurposeData data) {
        // Writes one visit purpose with its id, client, name, active flag and author.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("purpose_id", data.getPurposeId());
            values.put("client_id", data.getClientId());
            values.put("purpose_name", data.getPurposeName());
            values.put("is_active", data.getIsActive());
            values.put("added_by", data.getAddedBy());

            db.insertWithOnConflict("purpose", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Update existing purpose in DB
    public void updatePurposeInDb(PurposeResponse.PurposeData data) {
        // Updates every column except purpose_id on rows with this purpose_id. Unknown ids change
        // nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("client_id", data.getClientId());
            values.put("purpose_name", data.getPurposeName());
            values.put("is_active", data.getIsActive());
            values.put("added_by", data.getAddedBy());

            db.update("purpose", values, "purpose_id=?", new String[]{String.valueOf(data.getPurposeId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Insert list of purposes from API
    public void insertPurposesFromApi(List<PurposeResponse.PurposeData> list) {
        // Returns before touching the table, so an empty response keeps the stored purposes rather
        // than clearing them.
        if (list == null || list.isEmpty()) return;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The delete and inserts run without a transaction. An exception part-way leaves the
            // table holding only the purposes inserted up to that point.
            db.delete("purpose", null, null); // clear old data

            for (PurposeResponse.PurposeData data : list) {
                ContentValues values = new ContentValues();
                values.put("purpose_id", data.getPurposeId());
                values.put("client_id", data.getClientId());
                values.put("purpose_name", data.getPurposeName());
                values.put("is_active", data.getIsActive());
                values.put("added_by", data.getAddedBy());

                db.insert("purpose", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    // ================= DOC PURPOSE =================

    // BULK INSERT
    public void insertDocPurposesFromApi(List<DocPurpose> list) {
        // Rebuilds document_purpose from the list. Unlike insertPurposesFromApi, it clears the
        // table even for an empty list.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("document_purpose", null, null);
        for (DocPurpose p : list) {
            ContentValues cv = new ContentValues();
            cv.put("purpose_id", p.getPurpose_id());
            cv.put("client_id", p.getClient_id());
            cv.put("purpose_name", p.getPurpose_name());
            cv.put("is_active", p.getIs_active());
            cv.put("added_by", p.getAdded_by());
            db.insertWithOnConflict("document_purpose", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    // SINGLE INSERT
    public void insertDocPurposeFromApi(DocPurpose p) {
        // Writes one document purpose with all five fields.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("purpose_id", p.getPurpose_id());
        cv.put("client_id", p.getClient_id());
        cv.put("purpose_name", p.getPurpose_name());
        cv.put("is_active", p.getIs_active());
        cv.put("added_by", p.getAdded_by());
        db.insertWithOnConflict("document_purpose", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    // UPDATE
    public void updateDocPurposeInDb(DocPurpose p) {
        // Only the name and active flag change; client_id and added_by keep their stored values.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("purpose_name", p.getPurpose_name());
        cv.put("is_active", p.getIs_active());
        db.update("document_purpose", cv, "purpose_id = ?", new String[]{String.valueOf(p.getPurpose_id())});
        db.close();
    }

    // FETCH ALL
    public ArrayList<DocPurpose> getAllDocPurposes() {
        // Every document_purpose row as DocPurpose beans, unordered.
        ArrayList<DocPurpose> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM document_purpose", null);
        if (cursor.moveToFirst()) {
            do {
                DocPurpose p = new DocPurpose();
                p.setPurpose_id(cursor.getInt(cursor.getColumnIndexOrThrow("purpose_id")));
                p.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("client_id")));
                p.setPurpose_name(cursor.getString(cursor.getColumnIndexOrThrow("purpose_name")));
                p.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                p.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));
                list.add(p);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * 1️⃣ States insert or update from API
     */
    public void insertStates(ArrayList<StatesResponse.StateItem> states) {
        // Replaces the whole states table with the list. Because state_id is UNIQUE, a repeated id
        // keeps the later name.
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting first drops states that are missing from the new list.
        db.delete("states", null, null);
        for (StatesResponse.StateItem s : states) {
            ContentValues cv = new ContentValues();
            cv.put("state_id", s.getId());
            cv.put("state_name", s.getName());
            db.insertWithOnConflict("states", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    /**
     * 2️⃣ Reads the states table; the items are created but not added, so the list is returned empty
     */
    public ArrayList<StatesResponse.StateItem> getAllStates() {
        ArrayList<StatesResponse.StateItem> stateList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT state_id, state_name FROM states ORDER BY state_name ASC", null);

        if (c.moveToFirst()) {
            do {
                new StatesResponse.StateItem();
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return stateList;
    }

    // All states as PlacesBean, sorted by name
    public ArrayList<PlacesBean> getAllStatesAsPlacesBeans() {
        ArrayList<PlacesBean> stateList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.rawQuery("SELECT state_id, state_name FROM states ORDER BY state_name ASC", null);

        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndexOrThrow("state_id"));
                String name = c.getString(c.getColumnIndexOrThrow("state_name"));
                // The numeric id becomes the bean's String id, so 7 becomes "7".
                stateList.add(new PlacesBean(String.valueOf(id), name));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return stateList;
    }

    /**
     * 3️⃣ Districts insert or update for a state
     */
    public void insertDistricts(ArrayList<DistrictsResponse.DistrictItem> districts, int stateId) {
        // Replaces one state's districts. Rows whose state_id equals the argument are deleted,
        // then each district with a non-zero id is inserted with the state id it carries. Example:
        // ids 0, 11 and 12 store 11 and 12 only.
        SQLiteDatabase db = this.getWritableDatabase();

        // Existing districts for this state clear karna
        db.delete("districts", "state_id = ?", new String[]{String.valueOf(stateId)});

        for (DistrictsResponse.DistrictItem d : districts) {
            if (d.getId() == 0) continue;

            ContentValues cv = new ContentValues();
            cv.put("district_id", d.getId());
            cv.put("district_name", d.getName());
            cv.put("state_id", d.getStateId());
            db.insertWithOnConflict("districts", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    /**
     * 4️⃣ Local DB me se districts get karna
     */
    public ArrayList<PlacesBean> getDistrictsByStateId(int stateId) {
        // Districts of one state sorted by name, with ids as strings. An unknown state gives an
        // empty list.
        ArrayList<PlacesBean> districtList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(
                "SELECT district_id, district_name FROM districts WHERE state_id = ? ORDER BY district_name ASC",
                new String[]{String.valueOf(stateId)}
        );

        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndexOrThrow("district_id"));
                String name = c.getString(c.getColumnIndexOrThrow("district_name"));
                districtList.add(new PlacesBean(String.valueOf(id), name));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return districtList;
    }

    /**
     * 5️⃣ Check if districts for state already exist
     */
    public boolean hasDistrictsForState(int stateId) {
        // True when at least one district row has this state_id. COUNT(*) always returns one row,
        // so moveToFirst succeeds even for an unknown state, which gives 0 and false.
        SQLiteDatabase db = this.getReadableDatabase();
        boolean exists = false;
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM districts WHERE state_id = ?", new String[]{String.valueOf(stateId)});
        if (c.moveToFirst()) {
            exists = c.getInt(0) > 0;
        }
        c.close();
        db.close();
        return exists;
    }

    /**
     * Rethrows any throwable unchecked: T is inferred as RuntimeException at the call site, so a
     * checked exception passes without a throws clause. The return type lets callers write
     * throw rethrow$(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

}
