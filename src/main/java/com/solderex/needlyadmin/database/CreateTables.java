/*
 * Defines the SQLite schema for the local store as pairs of constants: a table name and a CREATE
 * TABLE statement built from it by string concatenation. All are static final compile-time
 * strings, so nothing here runs SQL; the statements take effect only when passed to the database.
 * Every statement uses IF NOT EXISTS, so running it against a database that already has the table
 * does nothing, and a column added here will not appear in an existing table without a separate
 * ALTER or a drop and recreate. Each table has its own autoincrement id next to its *_id columns.
 */
package com.solderex.needlyadmin.database;

/**
 * Extends BaseColumn; only static constants are added here, so no instance is needed to use them.
 */
public class CreateTables extends BaseColumn {

    //ASSEMBLY NAMES
    public static final String TABLE_ASSEMBLY_NAME = "assembly_names";
    /**
     * Every column but id has a default or is plain TEXT, so an insert that names no columns still
     * yields a row whose assembly_id and is_active are 0 and whose assembly_name is NULL.
     */
    public static final String CREATE_TABLE_ASSEMBLY = "CREATE TABLE IF NOT EXISTS " +
            TABLE_ASSEMBLY_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "assembly_id integer default 0," +
            "assembly_name TEXT, " +
            "is_active integer default 0);";


    //PREFIX TABLE
    public static final String TABLE_PREFIX = "prefix";
    /**
     * Same shape as assembly_names: an is_active of 0 is also what an insert gets when it omits
     * the column, so reading 0 does not tell an explicit 0 from a missing value.
     */
    public static final String CREATE_TABLE_HONORIFIC = "CREATE TABLE IF NOT EXISTS " +
            TABLE_PREFIX + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "honorific_id integer default 0," +
            "honorific_name TEXT, " +
            "is_active integer default 0);";


    //OFFICE TABLE
    public static final String TABLE_OFFICE_NAME = "Office_names";
    /**
     * Office rows carry both a phone and a hiddenEncryptphone TEXT column; they are separate
     * columns and SQLite never fills one from the other. is_head_office is an integer flag
     * defaulting to 0.
     */
    public static final String CREATE_TABLE_OFFICE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_OFFICE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "office_id integer default 0," +
            "client_id integer default 0," +
            "office_name TEXT, " +
            "office_code TEXT, " +
            "state_code integer default 0," +
            "address TEXT, " +
            "phone TEXT, " +
            "hiddenEncryptphone TEXT, " +
            "email TEXT, " +
            "city TEXT, " +
            "pincode TEXT, " +
            "is_head_office integer default 0," +
            "is_active integer default 0," +
            "added_by integer default 0);";


    //DISTRICTS TABLE
    public static final String TABLE_DISTRICTS = "districts";
    /**
     * Links each district to a state only through state_id; there is no FOREIGN KEY clause, so
     * SQLite accepts a state_id with no matching row in states.
     */
    public static final String TABLE_CREATE_DISTRICTS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_DISTRICTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "district_id INTEGER DEFAULT 0, " +
            "district_name TEXT, " +
            "state_id INTEGER DEFAULT 0);";


    //CONTACT LABEL TABLE
    public static final String TABLE_CONTACT_LABEL = "contact_label";
    /**
     * label_color is TEXT, so colours are stored in whatever string form the caller writes.
     */
    public static final String CREATE_TABLE_CONTACT_LABEL = "CREATE TABLE IF NOT EXISTS " +
            TABLE_CONTACT_LABEL + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "label_id integer default 0," +
            "label_name TEXT, " +
            "label_color TEXT, " +
            "is_active integer default 0);";


    //DOCUMENT STATUS TABLE
    public static final String TABLE_DOCUMENT_STATUS = "document_status";
    /**
     * client_id is declared TEXT here, so SQLite gives the column text affinity and a number
     * written to it is stored as text. status_order defaults to 0, so rows inserted without it all
     * share order 0.
     */
    public static final String CREATE_TABLE_DOCUMENT_STATUS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_DOCUMENT_STATUS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "status_id integer default 0," +
            "client_id TEXT, " +
            "status_name TEXT, " +
            "status_color TEXT, " +
            "is_active integer default 0," +
            "status_order integer default 0," +
            "is_assigned_to integer default 0);";


    //TASK STATUS TABLE
    public static final String TABLE_TASK_STATUS = "task_status";
    /**
     * Column layout is identical to document_status, including the TEXT client_id; the two tables
     * differ only by name, so a change made to one layout is not applied to the other.
     */
    public static final String CREATE_TABLE_TASK_STATUS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_TASK_STATUS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "status_id integer default 0," +
            "client_id TEXT, " +
            "status_name TEXT, " +
            "status_color TEXT, " +
            "is_active integer default 0," +
            "status_order integer default 0," +
            "is_assigned_to integer default 0);";


    //PURPOSE TABLE
    public static final String TABLE_PURPOSE = "purpose";
    /**
     * purpose and document_purpose (below) have the same columns; a purpose_id in one says nothing
     * about a row in the other.
     */
    public static final String CREATE_TABLE_PURPOSE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_PURPOSE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "purpose_id integer default 0," +
            "client_id integer default 0," +
            "purpose_name TEXT, " +
            "is_active integer default 0," +
            "added_by integer default 0);";


    //DOCUMENT PURPOSE TABLE
    public static final String TABLE_DOC_PURPOSE = "document_purpose";
    /**
     * Same layout as purpose; the constant name places DOC before TABLE, unlike the other
     * statement constants.
     */
    public static final String CREATE_DOC_TABLE_PURPOSE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_DOC_PURPOSE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "purpose_id integer default 0," +
            "client_id integer default 0," +
            "purpose_name TEXT, " +
            "is_active integer default 0," +
            "added_by integer default 0);";

    //CONTACTS TABLE NAME
    public static final String TABLE_CONTACTS = "add_contacts";

    //CREATE TABLE CONTACTS
    public static final String TABLE_CREATE_CONTACT = "create table if not exists " +
            TABLE_CONTACTS + " (id integer primary key autoincrement, " +
            "contact_id integer default 0," +
            "honorific_id integer default 0," +
            "user_id integer default 0," +
            "is_active integer default 0," +
            "mobile_no text, " +
            "address text, " +
            "alternate_mobile_no_encrypt text, " +
            "alternate_telephone_no text, " +
            "telephone_no text, " +
            "anniversary_date text, " +
            "birth_date text, " +
            "assembly_id integer default 0," +
            "alternate_mobile_no_hash text, " +
            "alt_mobile_number text, " +
            "client_id integer default 0," +
            "designation text, " +
            "department text, " +
            "email text, " +
            "first_name text, " +
            "middle_name text, " +
            "last_name text, " +
            "gender text, " +
            "mobile_no_encrypt text, " +
            "mobile_no_hash text, " +
            "organization text, " +
            "hidden_mobile_encrypt text, " +
            "reference text, " +
            "contact_label text, " +
            "is_updated text, " +
            "website text);";

    //USER TABLE NAME
    public static final String TABLE_USER = "user";
    //CREATE USER TABLE
    public static final String TABLE_CREATE_USER = "CREATE TABLE IF NOT EXISTS " +
            TABLE_USER + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "user_id INTEGER DEFAULT 0, " +
            "client_id INTEGER DEFAULT 0, " +
            "mobile_number TEXT, " +
            "mobile_hash TEXT, " +
            "email TEXT, " +
            "first_name TEXT, " +
            "middle_name TEXT, " +
            "last_name TEXT, " +
            "gender TEXT, " +
            "role_id INTEGER DEFAULT 0, " +
            "primary_office_id INTEGER DEFAULT 0, " +
            "last_login TEXT, " +
            "is_active INTEGER DEFAULT 0, " +
            "full_name TEXT);";

    //TABLE MEETING EVENTS
    public static final String TABLE_MEETING_EVENTS = "meeting_events";
    /**
     * Unlike most tables, many columns here are NOT NULL with no default: an insert that omits
     * client_id, honorific_id, first_name, last_name, date, start_time, flag_id or flag_title
     * fails with a constraint error. gender is INTEGER here but text in the contacts table,
     * is_updated is an INTEGER defaulting to 0, and the statement has no trailing semicolon, which
     * a single statement does not need.
     */
    public static final String CREATE_MEETING_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_MEETING_EVENTS + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "contact_id INTEGER,"
            + "client_id INTEGER NOT NULL,"
            + "honorific_id INTEGER NOT NULL,"
            + "first_name TEXT NOT NULL,"
            + "middle_name TEXT,"
            + "last_name TEXT NOT NULL,"
            + "address TEXT,"
            + "gender INTEGER,"
            + "mobile_no_encrypt TEXT,"
            + "mobile_no_hash TEXT,"
            + "email TEXT,"
            + "date TEXT NOT NULL,"
            + "start_time TEXT NOT NULL,"
            + "end_time TEXT,"
            + "flag_id INTEGER NOT NULL,"
            + "flag_title TEXT NOT NULL,"
            + "flag_details TEXT,"
            + "flag_address TEXT,"
            + "meeting_type TEXT,"
            + "assembly_id INTEGER,"
            + "file_link TEXT,"
            + "created_by INTEGER,"
            + "created_date TEXT,"
            + "purpose TEXT,"
            + "modified_by INTEGER,"
            + "modified_date TEXT,"
            + "is_updated INTEGER DEFAULT 0"
            + ")";


    /**
     * VISITOR DETAIL
     */
    public static final String TABLE_VISITOR = "visitor_details";
    /**
     * Column names mix CamelCase such as FirstName and MobileNoHash with snake_case such as
     * contact_id and assembly_id; SQLite matches column names case-insensitively, but the spelling
     * must otherwise match exactly, so ClientId, not client_id. visitorId has no default, so a row
     * inserted without it holds NULL rather than 0, while OfficeLocation and Purpose are INTEGER
     * columns defaulting to 0.
     */
    public static final String CREATE_TABLE_VISITOR = "CREATE TABLE IF NOT EXISTS " +
            TABLE_VISITOR + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "Honorifics INTEGER DEFAULT 0, " +
            "ClientId INTEGER DEFAULT 0, " +
            "visitorId INTEGER, " +
            "Userid INTEGER DEFAULT 0, " +
            "contact_id INTEGER DEFAULT 0, " +
            "ContactWasFound INTEGER DEFAULT 0, " +
            "Assembly TEXT, " +
            "Date TEXT, " +
            "assembly_id INTEGER DEFAULT 0, " +
            "DocumentLink TEXT, " +
            "CreatedBy INTEGER DEFAULT 0, " +
            "designation TEXT, " +
            "department TEXT, " +
            "organisation TEXT, " +
            "email TEXT, " +
            "FirstName TEXT, " +
            "MiddleName TEXT, " +
            "LastName TEXT, " +
            "gender INTEGER DEFAULT 0, " +
            "MobileNoEncrypt TEXT, " +
            "MobileNoHash TEXT, " +
            "is_upload TEXT, " +
            "OfficeLocation INTEGER DEFAULT 0, " +
            "Purpose INTEGER DEFAULT 0);";

    //TAGS TABLE
    public static final String TABLE_TAGS = "tags";
    /**
     * tag_category is free TEXT with no CHECK, so any category string is accepted.
     */
    public static final String TABLE_CREATE_TAG = "CREATE TABLE IF NOT EXISTS " +
            TABLE_TAGS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "tag_id INTEGER DEFAULT 0, " +
            "client_id INTEGER DEFAULT 0, " +
            "tag_name TEXT, " +
            "tag_color TEXT, " +
            "tag_category TEXT, " +
            "is_active INTEGER DEFAULT 0 );";


    //DOCUMENT MODULE TABLE CREATE
    public static final String TABLE_DOCUMENT_MODULE = "document_module";
    /**
     * The update flag is named is_update here, while other tables use is_updated or is_upload, so
     * queries must use this exact name. honorifics and gender are TEXT in this table.
     */
    public static final String TABLE_CREATE_DOCUMENT_MODULE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_DOCUMENT_MODULE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "honorifics TEXT, " +
            "client_id INTEGER DEFAULT 0, " +
            "document_id INTEGER DEFAULT 0, " +
            "user_id INTEGER DEFAULT 0, " +
            "tags TEXT, " +
            "date TEXT, " +
            "docs_desc TEXT, " +
            "docs_title TEXT, " +
            "document_link TEXT, " +
            "created_by INTEGER DEFAULT 0, " +
            "first_name TEXT, " +
            "middle_name TEXT, " +
            "last_name TEXT, " +
            "gender TEXT, " +
            "mobile_no_encrypt TEXT, " +
            "mobile_no_hash TEXT, " +
            "office_location TEXT, " +
            "priority TEXT, " +
            "priority_name TEXT, " +
            "purpose TEXT, " +
            "other_purpose TEXT, " +
            "priority_color TEXT, " +
            "status_name TEXT, " +
            "is_update TEXT, " +
            "received_by INTEGER DEFAULT 0 );";


    //USER LOCAL TABLE
    public static final String TABLE_USER_LOCALS = "user_locals";
    /**
     * user_id is UNIQUE and defaults to 0, so at most one row may omit user_id: a second insert
     * without it also gets 0 and fails the constraint unless a conflict clause such as REPLACE is
     * used. is_active defaults to 1 here, unlike the 0 used elsewhere.
     */
    public static final String TABLE_CREATE_USER_LOCALS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_USER_LOCALS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "user_id INTEGER DEFAULT 0 UNIQUE, " +
            "client_id INTEGER DEFAULT 0, " +
            "mobile_no TEXT, " +
            "honorifics INTEGER DEFAULT 0, " +
            "first_name TEXT, " +
            "middle_name TEXT, " +
            "last_name TEXT, " +
            "full_name TEXT, " +
            "email TEXT, " +
            "gender TEXT, " +
            "role_id INTEGER DEFAULT 0, " +
            "primary_office_id INTEGER DEFAULT 0, " +
            "is_active INTEGER DEFAULT 1);";


    //STATES TABLE
    public static final String TABLE_STATES = "states";
    /**
     * state_id is UNIQUE, so inserting the same state_id twice fails; for example, a second row
     * with state_id 5 is rejected while the first stays.
     */
    public static final String TABLE_CREATE_STATES = "CREATE TABLE IF NOT EXISTS " +
            TABLE_STATES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "state_id INTEGER DEFAULT 0 UNIQUE, " +
            "state_name TEXT);";


    //TASK TABLE
    public static final String TASK_TABLE = "add_task";
    /**
     * No column has a default and none is NOT NULL, so every omitted column is NULL, ids included,
     * and code reading them must allow for NULL rather than 0. local_id is an ordinary column,
     * separate from the autoincrement id.
     */
    public static final String TABLE_CREATE_TASK = "CREATE TABLE IF NOT EXISTS " +
            TASK_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "task_id INTEGER, " +
            "client_id INTEGER, " +
            "assigned_to_user_id INTEGER, " +
            "priority_id INTEGER, " +
            "task_title TEXT, " +
            "task_description TEXT, " +
            "due_date TEXT, " +
            "status_id INTEGER, " +
            "is_active INTEGER, " +
            "document_id INTEGER, " +
            "added_by INTEGER, " +
            "task_file_link TEXT, " +
            "created_date TEXT, " +
            "is_upload TEXT, " +
            "updated_on TEXT, " +
            "local_id INTEGER, " +
            "status_name TEXT, " +
            "priority_name TEXT, " +
            "assigned_to_user TEXT)";

    //PRIORITY TABLE
    public static final String TABLE_PRIORITY = "priority";
    /**
     * priority_order defaults to 0, so priorities inserted without an order all share 0.
     */
    public static final String TABLE_CREATE_PRIORITY = "CREATE TABLE IF NOT EXISTS " +
            TABLE_PRIORITY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "priority_id INTEGER DEFAULT 0, " +
            "client_id INTEGER DEFAULT 0, " +
            "priority_name TEXT, " +
            "priority_color TEXT, " +
            "priority_order INTEGER DEFAULT 0, " +
            "is_active INTEGER DEFAULT 0, " +
            "added_by INTEGER DEFAULT 0 );";


    //MEDIA UPLOADS TABLE
    public static final String TABLE_MEDIA_UPLOADS = "media_uploads";
    /**
     * media_id is UNIQUE with default 0, so only one row may be inserted without a media_id.
     * tag_id and tag_name are stored together in each row, so renaming a tag in media_tags does
     * not change names already stored here.
     */
    public static final String TABLE_CREATE_MEDIA_UPLOADS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_MEDIA_UPLOADS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "media_id INTEGER DEFAULT 0 UNIQUE, " +
            "client_id INTEGER DEFAULT 0, " +
            "user_id INTEGER DEFAULT 0, " +
            "file_name TEXT, " +
            "thumbnail_url TEXT, " +
            "file_type TEXT, " +
            "upload_date TEXT, " +
            "status TEXT, " +
            "description TEXT, " +
            "tag_id INTEGER DEFAULT 0, " +
            "tag_name TEXT, " +
            "event_id INTEGER DEFAULT 0, " +
            "meeting_id INTEGER DEFAULT 0, " +
            "is_public INTEGER DEFAULT 0);";


    //MEDIA TAGS TABLE
    public static final String TABLE_MEDIA_TAGS = "media_tags";
    /**
     * tag_id is UNIQUE, so each tag_id appears once; this table is separate from tags, and no
     * constraint ties media_uploads.tag_id to it.
     */
    public static final String TABLE_CREATE_MEDIA_TAGS = "CREATE TABLE IF NOT EXISTS " +
            TABLE_MEDIA_TAGS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "tag_id INTEGER DEFAULT 0 UNIQUE, " +
            "client_id INTEGER DEFAULT 0, " +
            "tag_name TEXT, " +
            "is_active INTEGER DEFAULT 0, " +
            "added_by INTEGER DEFAULT 0, " +
            "added_on TEXT, " +
            "updated_by INTEGER DEFAULT 0, " +
            "updated_on TEXT);";

}
