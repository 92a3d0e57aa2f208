package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.VisitorDetails;

import java.util.ArrayList;

/**
 * SQLite access for the visitor_details, document_module and add_contacts tables. Every public
 * method opens and closes the database itself, so callers never hold a handle between calls.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * Stores the server's document id, date and link on the local document_module row whose id is
     * local_chat_id. If no row has that id, nothing changes.
     */
    public void updateDocId(int local_chat_id, int server_id, String link, String date) {
        // The writes below go through the db field, so open() has to run first.
        open();
        ContentValues initialValues1 = new ContentValues();
        initialValues1.put("document_id", server_id);
        initialValues1.put("date", date);
        initialValues1.put("document_link", link);


        db.update("document_module", initialValues1, "id=?", new String[]{String.valueOf(local_chat_id)});

        db.close();
    }

    /**
     * Upsert keyed on visitorId: an existing row with the same visitorId is overwritten, otherwise
     * a new row is added. The same bean is returned whether or not the write succeeded, and
     * nothing read from the database is copied into it.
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
            // The boolean is stored as 1 or 0. The readers below treat only 1 as true.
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

            // Only visitorId is selected because the cursor is used only to test whether a match
            // exists.
            Cursor cursor = db.query("visitor_details", new String[]{"visitorId"}, "visitorId=?", new String[]{String.valueOf(visitor_id)}, null, null, null);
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
     * Matches the row by its local id, not by visitorId. The row's visitorId is replaced with the
     * server id and is_upload is set to "1", so getNotUploadedVisitors no longer returns it.
     */
    public void updateVisitor(int local_chat_id, int server_id, String doc) {
        open();
        ContentValues initialValues1 = new ContentValues();
        initialValues1.put("visitorId", server_id);
        initialValues1.put("DocumentLink", doc);
        initialValues1.put("is_upload", "1");
        System.out.println("updateVisitor "+local_chat_id+" "+server_id);
        db.update("visitor_details", initialValues1, "id=?", new String[]{String.valueOf(local_chat_id)});

        db.close();
    }

    /**
     * Matches on visitorId equal to server_id and writes that same value back. Only the link and
     * the upload flag actually change, and only on rows that already carry the server id.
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
     * List form of the upsert, with one result per bean in input order. For an existing row the
     * entry is the bean's visitorId. For a new row it is the id returned by insert, which is -1
     * when the insert fails. An empty list only opens and closes the database and returns an empty
     * result.
     */
    public ArrayList<Long> insertVisitor(ArrayList<VisitorDetails> beanList) {
        long row_id;
        ArrayList<Long> listId = new ArrayList<>();
        open();
        // There is no transaction. If one bean throws, rows written for earlier beans stay, and
        // the list returned holds only their ids.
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
                    // This entry comes from the bean's visitorId, not from the local row id used
                    // by insert, so the list can hold values of both kinds.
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
            return listId;
        } finally {
            close();
            db.close();
        }
        return listId;
    }

    /**
     * Removes every visitor row still flagged is_upload "0" and returns how many were removed. If
     * the delete throws, the result is 0.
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
     * Same as deleteUnUploadedVisitors, except that add_contacts uses the is_updated column as its
     * flag.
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
        // This local db is the readable handle and hides the field. Closing it in finally releases
        // this call's handle.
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

            // With no matching rows the loop is skipped and an empty list is returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    VisitorDetails visitor = new VisitorDetails();

                    // getColumnIndexOrThrow throws if the column is absent. The catch then ends
                    // the loop and returns the list built so far.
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
      * A null or empty date returns every row. Otherwise only rows whose Date starts with date are
      * returned, and in both cases rows with the highest id come first. The id field is left unset
      * in the results.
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
       * Rows must equal officeLocation exactly and have a Date starting with date. The id field is
       * left unset in the results.
       */
      public ArrayList<VisitorDetails> getVisitorsByOffice(String officeLocation, String date) {
        ArrayList<VisitorDetails> visitorList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Selection: office match AND date prefix match
            String selection = "OfficeLocation = ? AND Date LIKE ?";
            // A null officeLocation cannot be bound as a selection argument. The query then
            // throws, and the catch returns an empty list. A null date is concatenated as the text
            // "null%".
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

}
