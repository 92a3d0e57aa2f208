package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.solderex.needlyadmin.bean.ContactModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases. Lowering it
     * makes it call onDowngrade, which throws by default.
     */
    public static final int DATABASE_VERSION = 12;
    public static final String DATABASE_NAME = "database_needly_admin.db";

    private Context mContext;
    private SQLiteDatabase db;

    public DatabaseHelper(Context mContext) {
        super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("create table if not exists add_contacts (id integer primary key autoincrement, contact_id integer default 0,honorific_id integer default 0,user_id integer default 0,is_active integer default 0,mobile_no text, address text, alternate_mobile_no_encrypt text, alternate_telephone_no text, telephone_no text, anniversary_date text, birth_date text, assembly_id integer default 0,alternate_mobile_no_hash text, alt_mobile_number text, client_id integer default 0,designation text, department text, email text, first_name text, middle_name text, last_name text, gender text, mobile_no_encrypt text, mobile_no_hash text, organization text, hidden_mobile_encrypt text, reference text, contact_label text, is_updated text, website text);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS purpose (id INTEGER PRIMARY KEY AUTOINCREMENT, purpose_id integer default 0,client_id integer default 0,purpose_name TEXT, is_active integer default 0,added_by integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS Office_names (id INTEGER PRIMARY KEY AUTOINCREMENT, office_id integer default 0,client_id integer default 0,office_name TEXT, office_code TEXT, state_code integer default 0,address TEXT, phone TEXT, hiddenEncryptphone TEXT, email TEXT, city TEXT, pincode TEXT, is_head_office integer default 0,is_active integer default 0,added_by integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contact_label (id INTEGER PRIMARY KEY AUTOINCREMENT, label_id integer default 0,label_name TEXT, label_color TEXT, is_active integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS assembly_names (id INTEGER PRIMARY KEY AUTOINCREMENT, assembly_id integer default 0,assembly_name TEXT, is_active integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS prefix (id INTEGER PRIMARY KEY AUTOINCREMENT, honorific_id integer default 0,honorific_name TEXT, is_active integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS visitor_details (id INTEGER PRIMARY KEY AUTOINCREMENT, Honorifics INTEGER DEFAULT 0, ClientId INTEGER DEFAULT 0, visitorId INTEGER, Userid INTEGER DEFAULT 0, contact_id INTEGER DEFAULT 0, ContactWasFound INTEGER DEFAULT 0, Assembly TEXT, Date TEXT, assembly_id INTEGER DEFAULT 0, DocumentLink TEXT, CreatedBy INTEGER DEFAULT 0, designation TEXT, department TEXT, organisation TEXT, email TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, gender INTEGER DEFAULT 0, MobileNoEncrypt TEXT, MobileNoHash TEXT, is_upload TEXT, OfficeLocation INTEGER DEFAULT 0, Purpose INTEGER DEFAULT 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_module (id INTEGER PRIMARY KEY AUTOINCREMENT, honorifics TEXT, client_id INTEGER DEFAULT 0, document_id INTEGER DEFAULT 0, user_id INTEGER DEFAULT 0, tags TEXT, date TEXT, docs_desc TEXT, docs_title TEXT, document_link TEXT, created_by INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, gender TEXT, mobile_no_encrypt TEXT, mobile_no_hash TEXT, office_location TEXT, priority TEXT, priority_name TEXT, purpose TEXT, other_purpose TEXT, priority_color TEXT, status_name TEXT, is_update TEXT, received_by INTEGER DEFAULT 0 );");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS priority (id INTEGER PRIMARY KEY AUTOINCREMENT, priority_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, priority_name TEXT, priority_color TEXT, priority_order INTEGER DEFAULT 0, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0 );");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, tag_name TEXT, tag_color TEXT, tag_category TEXT, is_active INTEGER DEFAULT 0 );");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0, client_id INTEGER DEFAULT 0, mobile_number TEXT, mobile_hash TEXT, email TEXT, first_name TEXT, middle_name TEXT, last_name TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, last_login TEXT, is_active INTEGER DEFAULT 0, full_name TEXT);");

        //Document Status:
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_status (id INTEGER PRIMARY KEY AUTOINCREMENT, status_id integer default 0,client_id TEXT, status_name TEXT, status_color TEXT, is_active integer default 0,status_order integer default 0,is_assigned_to integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS task_status (id INTEGER PRIMARY KEY AUTOINCREMENT, status_id integer default 0,client_id TEXT, status_name TEXT, status_color TEXT, is_active integer default 0,status_order integer default 0,is_assigned_to integer default 0);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS add_task (id INTEGER PRIMARY KEY AUTOINCREMENT, task_id INTEGER, client_id INTEGER, assigned_to_user_id INTEGER, priority_id INTEGER, task_title TEXT, task_description TEXT, due_date TEXT, status_id INTEGER, is_active INTEGER, document_id INTEGER, added_by INTEGER, task_file_link TEXT, created_date TEXT, is_upload TEXT, updated_on TEXT, local_id INTEGER, status_name TEXT, priority_name TEXT, assigned_to_user TEXT)");

        // The NOT NULL columns (client_id, honorific_id, first_name, last_name, date, start_time,
        // flag_id, flag_title) must be supplied on every insert. Otherwise the insert fails.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS meeting_events(" + "id INTEGER PRIMARY KEY AUTOINCREMENT," + "contact_id INTEGER," + "client_id INTEGER NOT NULL," + "honorific_id INTEGER NOT NULL," + "first_name TEXT NOT NULL," + "middle_name TEXT," + "last_name TEXT NOT NULL," + "address TEXT," + "gender INTEGER," + "mobile_no_encrypt TEXT," + "mobile_no_hash TEXT," + "email TEXT," + "date TEXT NOT NULL," + "start_time TEXT NOT NULL," + "end_time TEXT," + "flag_id INTEGER NOT NULL," + "flag_title TEXT NOT NULL," + "flag_details TEXT," + "flag_address TEXT," + "meeting_type TEXT," + "assembly_id INTEGER," + "file_link TEXT," + "created_by INTEGER," + "created_date TEXT," + "purpose TEXT," + "modified_by INTEGER," + "modified_date TEXT," + "is_updated INTEGER DEFAULT 0" + ")");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS document_purpose (id INTEGER PRIMARY KEY AUTOINCREMENT, purpose_id integer default 0,client_id integer default 0,purpose_name TEXT, is_active integer default 0,added_by integer default 0);");

        // tag_id is UNIQUE, so inserting a tag whose id is already stored fails unless a conflict
        // strategy is used.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, tag_name TEXT, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0, added_on TEXT, updated_by INTEGER DEFAULT 0, updated_on TEXT);");

        // media_id is UNIQUE, so saving the same media twice needs an update or a conflict
        // strategy.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_uploads (id INTEGER PRIMARY KEY AUTOINCREMENT, media_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, user_id INTEGER DEFAULT 0, file_name TEXT, thumbnail_url TEXT, file_type TEXT, upload_date TEXT, status TEXT, description TEXT, tag_id INTEGER DEFAULT 0, tag_name TEXT, event_id INTEGER DEFAULT 0, meeting_id INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0);");

        // Unlike the other tables, is_active defaults to 1 here, so rows inserted without it count
        // as active.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_locals (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, mobile_no TEXT, honorifics INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, full_name TEXT, email TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, is_active INTEGER DEFAULT 1);");

        // state_id is UNIQUE, but districts has no unique key, so repeated inserts there create
        // duplicate rows.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS states (id INTEGER PRIMARY KEY AUTOINCREMENT, state_id INTEGER DEFAULT 0 UNIQUE, state_name TEXT);");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS districts (id INTEGER PRIMARY KEY AUTOINCREMENT, district_id INTEGER DEFAULT 0, district_name TEXT, state_id INTEGER DEFAULT 0);");
    }

    /**
     * Every query method calls this first, so db always points at a writable database before it is
     * used. getWritableDatabase may run onCreate or onUpgrade on the first call.
     */
    public void open() throws SQLException {
        db = getWritableDatabase();
        Log.i("IN Open DB ::: ", "here is the DB " + db.getPath());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each step runs for every version it applies to, so older databases get all later changes
        if (oldVersion < 4) {
            // The ALTERs share one try block. If the first throws, for example because the column
            // already exists, the second never runs, and the upgrade still goes on to later steps.
            try {
                sqLiteDatabase.execSQL("ALTER TABLE document_status ADD COLUMN status_order  integer default 0");
                sqLiteDatabase.execSQL("ALTER TABLE task_status ADD COLUMN status_order  integer default 0");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 5) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE document_module ADD COLUMN purpose  text");
                sqLiteDatabase.execSQL("ALTER TABLE document_module ADD COLUMN other_purpose  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 6) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE add_task ADD COLUMN created_date  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 8) {
            try {
                sqLiteDatabase.execSQL("ALTER TABLE meeting_events ADD COLUMN purpose  text");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 9) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_tags (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, tag_name TEXT, is_active INTEGER DEFAULT 0, added_by INTEGER DEFAULT 0, added_on TEXT, updated_by INTEGER DEFAULT 0, updated_on TEXT);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Dropping media_tags discards any rows a version 9 database already stored. The table
        // comes back empty and has to be filled again.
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
        if (oldVersion < 11) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user_locals (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER DEFAULT 0 UNIQUE, client_id INTEGER DEFAULT 0, mobile_no TEXT, honorifics INTEGER DEFAULT 0, first_name TEXT, middle_name TEXT, last_name TEXT, full_name TEXT, email TEXT, gender TEXT, role_id INTEGER DEFAULT 0, primary_office_id INTEGER DEFAULT 0, is_active INTEGER DEFAULT 1);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 12) {
            try {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS states (id INTEGER PRIMARY KEY AUTOINCREMENT, state_id INTEGER DEFAULT 0 UNIQUE, state_name TEXT);");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS districts (id INTEGER PRIMARY KEY AUTOINCREMENT, district_id INTEGER DEFAULT 0, district_name TEXT, state_id INTEGER DEFAULT 0);");
            } catch (android.database.sqlite.SQLiteException e) {
                e.printStackTrace();
            }
        }
        // Every CREATE in onCreate uses IF NOT EXISTS, so calling it here only adds tables that
        // are still missing. Tables that already exist keep their old columns, so a new column in
        // onCreate also needs an ALTER step above.
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns -1 when no task status has this order. If several rows share the order, the first
     * row the query returns wins.
     */
    public int getStatusIdByOrder(int statusOrder) {
        int statusId = -1;
        open();

        Cursor cursor = db.query("task_status", new String[]{"status_id"},
                "status_order = ?", new String[]{String.valueOf(statusOrder)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
            cursor.close();
        }


        return statusId;
    }

    /**
     * Same lookup as getStatusIdByOrder, but on document_status. Returns -1 when nothing matches.
     */
    public int getDocStatusIdByOrder(int statusOrder) {
        int statusId = -1;
        open();

        Cursor cursor = db.query("document_status", new String[]{"status_id"},
                "status_order = ?", new String[]{String.valueOf(statusOrder)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
            cursor.close();
        }

        return statusId;
    }

    /**
     * Reverse lookup on task_status. Returns -1 for an unknown status id.
     */
    public int getStatusOrderById(int statusId) {
        int statusOrder = -1;
        open();

        Cursor cursor = db.query("task_status", new String[]{"status_order"},
                "status_id = ?", new String[]{String.valueOf(statusId)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusOrder = cursor.getInt(cursor.getColumnIndexOrThrow("status_order"));
            cursor.close();
        }

        return statusOrder;
    }

    /**
     * Reverse lookup on document_status. Returns -1 for an unknown status id.
     */
    public int getDocStatusOrderById(int statusId) {
        int statusOrder = -1;
        open();

        Cursor cursor = db.query("document_status", new String[]{"status_order"},
                "status_id = ?", new String[]{String.valueOf(statusId)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            statusOrder = cursor.getInt(cursor.getColumnIndexOrThrow("status_order"));
            cursor.close();
        }

        return statusOrder;
    }

    /**
     * Upserts each contact keyed on contact_id and returns one result per contact, in input order.
     * An empty list returns an empty result.
     */
    public ArrayList<Long> insertContacts(ArrayList<ContactModel> beans) {
        ArrayList<Long> insertedIds = new ArrayList<>();

        open();
        try {

            for (ContactModel bean : beans) {
                // The contact id goes into selection args as text. For example, 42 becomes "42".
                String id = "" + bean.getContact_id();

                // contact_label and is_updated are never set. An update keeps their stored values,
                // and an insert leaves them null.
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
                // This lookup decides between update and insert. contact_id is not UNIQUE in the
                // schema, so the update changes every row that shares the id.
                Cursor cur = db.query("add_contacts", new String[]{"contact_id"}, "contact_id=?", new String[]{id}, null, null, null);

                // update returns the count of rows changed, while insert returns the new row id or
                // -1 on failure. So one list mixes counts with row ids: an existing contact adds 1
                // (or more if contact_id repeats), a new one adds its row id.
                long returnValue;
                if (cur.moveToFirst()) {
                    // Already exists → update
                    returnValue = db.update("add_contacts", initialValues, "contact_id=?", new String[]{id});
                } else {
                    // Not exists → insert
                    returnValue = db.insert("add_contacts", null, initialValues);
                }
                insertedIds.add(returnValue);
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

}
