package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.solderex.needlyadmin.bean.DocumentModel;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.Tag;
import com.solderex.needlyadmin.bean.User;
import com.solderex.needlyadmin.bean.VisitorDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Local storage for visitors, documents, priorities, tags and users. The two visitor reads take
 * their own handle from getReadableDatabase; every other method works through open(), close() and
 * this db field.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;


    // <---- visitor_details Table Operation --->
    public VisitorDetails getVisitorByVisitorId(int visitorId) {
        // Returns the first visitor_details row with this visitorId, or null when there is none or
        // when any step throws.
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

            // If several rows share the visitorId, only the first one the query returns is read.
            if (cursor != null && cursor.moveToFirst()) {
                visitor = new VisitorDetails();
                visitor.setHonorifics(cursor.getInt(cursor.getColumnIndexOrThrow("Honorifics")));
                visitor.setClient_id(cursor.getInt(cursor.getColumnIndexOrThrow("ClientId")));
                visitor.setVisitor_id(cursor.getInt(cursor.getColumnIndexOrThrow("visitorId")));
                visitor.setUser_id(cursor.getInt(cursor.getColumnIndexOrThrow("Userid")));
                visitor.setContact_id(cursor.getInt(cursor.getColumnIndexOrThrow("contact_id")));
                // Only a stored 1 maps to true. A 0, any other number or NULL all read as false.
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
            // A missing column makes getColumnIndexOrThrow throw. It is caught here, so the caller
            // gets null rather than an exception.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This closes the helper's database. The next getReadableDatabase or open() call
            // reopens it.
            db.close();
        }

        return visitor;
    }

    /**
     * Substring search over four visitor columns, newest id first. Never returns null: no match or
     * an error gives an empty or partial list.
     */
    public ArrayList<VisitorDetails> getVisitorsBySearchQuery(String searchQuery) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        // For example, "ram" becomes "%ram%" and matches "Ramesh" or "Vikram". An empty query
        // gives "%%", which matches every non-null value. A null query becomes "%null%". Any % or
        // _ inside the query also acts as a wildcard.
        String likeQuery = "%" + searchQuery + "%";

        try {
            // The four terms are bound as arguments, so quotes in the query do not change the SQL.
            // SQLite LIKE ignores case only for ASCII letters. A row whose four columns are all
            // NULL never matches.
            String selection = "OfficeLocation LIKE ? OR FirstName LIKE ? OR LastName LIKE ? OR organisation LIKE ?";
            String[] selectionArgs = {likeQuery, likeQuery, likeQuery, likeQuery};

            // Sorted by id descending, so the highest id comes first.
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
            // An exception part-way through the cursor leaves the visitors already added in the
            // returned list.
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
     * Upserts each document, keyed on document_id. There is no transaction, so each write stands
     * on its own.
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
                // Unlike insertDocument, this does not put tags, purpose or other_purpose. An
                // update leaves those columns as they were, and an insert leaves them unset.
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

                // Checks whether a row with this document_id already exists, to choose between
                // update and insert.
                Cursor cursor = db.query("document_module", new String[]{"document_id"},
                        "document_id=?", new String[]{documentId}, null, null, null);

                if (cursor.moveToFirst()) {
                    rowId = db.update("document_module", cv, "document_id=?", new String[]{documentId});
                } else {
                    rowId = db.insert("document_module", null, cv);
                }

                // Entries mean different things for each path. For an update, the value is the
                // number of rows changed, e.g. 1. For an insert, it is the new row id, e.g. 42, or
                // -1 if the insert failed. The list keeps the input order.
                insertedIds.add(rowId);
                cursor.close();
            }
        } catch (Exception e) {
            // The loop stops at the first exception. Documents before it stay written, and their
            // results are still returned.
            e.printStackTrace();
        } finally {
            close();
            db.close();
        }

        return insertedIds;
    }

    /**
     * Upserts priorities keyed on priority_id inside one transaction.
     */
    public void insertPriorityList(List<Priority> priorities) {
        // A null or empty list returns before open(), so nothing is opened or closed.
        if (priorities == null || priorities.isEmpty()) return;

        open();
        // The transaction makes the batch all-or-nothing: one failing row undoes the rows before
        // it.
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


                // Logs every priority at debug level.
                Log.d("TABLE_PRIORITY",
                        "ID: " + p.getId() +
                                ", PriorityId: " + p.getPriority_id() +
                                ", Name: " + p.getPriority_name()+
                                ", Color: " + p.getPriority_color() +
                                ", Order: " + p.getPriority_order() +
                                ", IsActive: " + p.getIs_active());

                Cursor cursor = db.query("priority", new String[]{"priority_id"},
                        "priority_id=?", new String[]{String.valueOf(p.getPriority_id())}, null, null, null);

                if (cursor.moveToFirst()) {

                    // The update rewrites every column in cv, priority_id included, which keeps
                    // the same value.
                    db.update("priority", cv, "priority_id=?", new String[]{String.valueOf(p.getPriority_id())});
                } else {

                    db.insert("priority", null, cv);
                }
                cursor.close();
            }

            // This is reached only if every row succeeded. After an exception, endTransaction
            // rolls back the whole batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /**
     * Upserts tags keyed on tag_id, all-or-nothing in one transaction. A null or empty list
     * returns without opening.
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

            // Skipped on any exception, so endTransaction discards every tag write in this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /**
     * Upserts users keyed on user_id, all-or-nothing in one transaction. A null or empty list
     * returns without opening.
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

                Cursor cursor = db.query("user", new String[]{"user_id"},
                        "user_id=?", new String[]{String.valueOf(user.getUser_id())}, null, null, null);

                if (cursor.moveToFirst()) {
                    db.update("user", cv, "user_id=?", new String[]{String.valueOf(user.getUser_id())});
                } else {
                    db.insert("user", null, cv);
                }

                cursor.close();
            }

            // Skipped on any exception, so endTransaction discards every user write in this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close();
        }
    }

    /**
     * Returns all priorities, or an empty list for an empty table. There is no ORDER BY, so the
     * order is whatever SQLite returns, not priority_order.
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
            cursor.close();
        }
        close();
        return priorities;
    }

    /**
     * Returns all tags, or an empty list for an empty table, in no specified order.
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
            cursor.close();
        }
        close();
        return tagList;
    }

    /**
     * Returns all users, or an empty list for an empty table, in no specified order.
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
            cursor.close();
        }
        close();
        return userList;
    }

    /**
     * Upserts one document keyed on document_id and returns the argument as passed. It is not
     * given the row id, and a failed write is not signalled to the caller.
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

            // Written only by this single-document path, together with purpose and other_purpose
            // below.
            cv.put("tags", document.getTag_ids());

            cv.put("status_name", document.getStatusName());
            cv.put("purpose", document.getPurpose());
            cv.put("other_purpose", document.getOtherPurpose());

            Cursor cursor = db.query("document_module", new String[]{"document_id"},
                    "document_id=?", new String[]{documentId}, null, null, null);

            if (cursor.moveToFirst()) {
                rowId = db.update("document_module", cv, "document_id=?", new String[]{documentId});
            } else {
                rowId = db.insert("document_module", null, cv);
            }

            cursor.close();
        } catch (Exception e) {
            // A failed write is only printed; the caller still gets the document back.
            e.printStackTrace();
        } finally {
            close();
            db.close();
        }

        return document;
    }
}
