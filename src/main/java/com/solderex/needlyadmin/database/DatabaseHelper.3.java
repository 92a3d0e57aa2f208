package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.Purpose;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method calls open() itself before it touches db, so callers never open the database
 * first. Every row mapper uses getColumnIndexOrThrow, so a table that lacks any named column makes
 * that read throw IllegalArgumentException instead of leaving a field unset.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * Looks up a contact by contact_id, not by the local id column, and returns null when no row
     * matches. When several rows share the contact_id, only the first row the cursor returns is
     * mapped. This is the only reader that also copies the local id into the bean.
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
            // id is read as a string even though updateContactId matches it against an int.
            bean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id"))); // Set local ID

            // contact_label holds label ids as one comma-separated string. This method turns it
            // into a list of integers, while getContactById hands the raw string to setLabels.
            // Both shapes come from the same column.
            String labelStr = cursor.getString(cursor.getColumnIndexOrThrow("contact_label"));
            // Convert the comma-separated string back to a list of integers
            List<Integer> labelList = new ArrayList<>();
            // A null or empty column gives an empty list, never null, so setContactLabel always
            // receives a list.
            if (labelStr != null && !labelStr.isEmpty()) {
                // Entries that fail to parse are skipped and the rest are kept. For example, "3,
                // 7,,x" yields [3, 7]: " 7" survives because of the trim, while "" and "x" throw
                // NumberFormatException and are dropped after a stack trace.
                String[] ids = labelStr.split(",");
                for (String id : ids) {
                    try {
                        labelList.add(Integer.parseInt(id.trim()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            bean.setContactLabel(labelList);
            cursor.close();
        }
        close(); // Close the database connection
        return bean;
    }

    /**
     * Returns the largest contact_id, or 0 when add_contacts is empty. With an empty table, MAX
     * still yields one row holding NULL, and the isNull check turns that into 0. A table whose
     * largest contact_id really is 0 gives the same result.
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
     * Same rule as getLastInsertedContactId, over document_module.document_id: 0 when the table is
     * empty or the maximum is NULL.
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
     * Same rule over add_task.task_id: 0 when the table is empty.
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
     * Same rule over visitor_details.visitorId: 0 when the table is empty.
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
     * Maps every contact column except the local id, which stays unset on the returned bean.
     * contact_label is kept as the stored comma-separated string. Returns null when no row has
     * this contact_id.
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
            cursor.close();
        }
        close(); // Close the database connection
        return bean;
    }

    /**
     * Overwrites every mapped column of the rows whose contact_id equals contactId. contact_id and
     * id are not in the values, so neither can change here. Every field in the bean is written, so
     * a field the bean leaves unset replaces whatever the row held.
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

        // When contactId matches no row, nothing is written and rowsAffected is 0. When it matches
        // several rows, all of them get the same values.
        int rowsAffected = db.update("add_contacts", values, whereClause, whereArgs);

        // The row count only goes to the log. The caller gets no signal that nothing was updated.
        Log.d("DatabaseHelper", "Updated contact with ID " + contactId + ". Rows affected: " + rowsAffected);
        close(); // Close the database connection
    }

    // --- Getter methods for each reference table ---

    public ArrayList<Purpose> getAllPurpose() {
        // Returns every row of purpose as an empty-or-filled list, never null. The do/while runs
        // only after moveToFirst succeeds, so no blank Purpose is ever added.
        ArrayList<Purpose> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("purpose", null, null, null, null, null, null);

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
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Same mapping as getAllPurpose but reads document_purpose, so both tables must carry the same
     * column names.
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
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * No ORDER BY, so rows come in whatever order SQLite returns them. Use getAllDocumentStatus
     * when status_order matters.
     */
    public ArrayList<DocumentStatus> getAllDocumentStatusList() {
        ArrayList<DocumentStatus> list = new ArrayList<>();
        open(); // Open the database connection
        Cursor cursor = db.query("document_status", null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DocumentStatus documentStatus = new DocumentStatus();
                documentStatus.setStatus_id(cursor.getInt(cursor.getColumnIndexOrThrow("status_id")));
                // client_id is read as a string for statuses, while Purpose and Office read it as
                // an int.
                documentStatus.setClient_id(cursor.getString(cursor.getColumnIndexOrThrow("client_id")));
                documentStatus.setStatus_name(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                documentStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                documentStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                documentStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(documentStatus);
            } while (cursor.moveToNext());
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Same rows as getAllDocumentStatusList, sorted by status_order ascending. Rows with equal
     * status_order have no fixed relative order.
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
                documentStatus.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                documentStatus.setIsAssignedTo(cursor.getInt(cursor.getColumnIndexOrThrow("is_assigned_to")));
                documentStatus.setStatus_order(cursor.getInt(cursor.getColumnIndexOrThrow("status_order")));
                list.add(documentStatus);
            } while (cursor.moveToNext());
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Task statuses reuse the DocumentStatus bean, so task_status must have the same columns as
     * document_status.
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
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Same rows as getAllTaskStatusList, sorted by status_order ascending.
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
            cursor.close();
        }
        return list;
    }

    /**
     * The table name is spelled Office_names. SQLite matches table names without regard to case.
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
                // The column name hiddenEncryptphone is camel case, unlike the other snake-case
                // columns, and must be spelled exactly this way for getColumnIndexOrThrow to find
                // it.
                office.setHiddenEncryptphone(cursor.getString(cursor.getColumnIndexOrThrow("hiddenEncryptphone")));
                office.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
                office.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                office.setPincode(cursor.getString(cursor.getColumnIndexOrThrow("pincode")));
                office.setIs_head_office(cursor.getInt(cursor.getColumnIndexOrThrow("is_head_office")));
                office.setIs_active(cursor.getInt(cursor.getColumnIndexOrThrow("is_active")));
                office.setAdded_by(cursor.getInt(cursor.getColumnIndexOrThrow("added_by")));

                list.add(office);
            } while (cursor.moveToNext());
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Returns all labels, active or not. is_active is copied into the bean rather than used as a
     * filter.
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
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Honorifics are read from the table named prefix. honorific_id here is the value stored in
     * add_contacts.honorific_id.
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
            cursor.close();
        }
        close(); // Close the database connection
        return list;
    }

    /**
     * Matches on the local id column, not contact_id, then replaces contact_id with server_id and
     * sets is_updated to "1" in the same update. After this call, lookups by contact_id must use
     * server_id.
     */
    public void updateContactId(int local_chat_id, int server_id) {
        open();
        ContentValues db1 = new ContentValues();
        db1.put("contact_id", server_id);
        db1.put("is_updated", "1");
        // The parameter named local_chat_id is compared against add_contacts.id.
        db.update("add_contacts", db1, "id=?",
                new String[]{String.valueOf(local_chat_id)});
        db.close();
    }

    /**
     * Only flags rows whose contact_id already equals server_id. contact_id itself is not changed,
     * and when no row matches, nothing is written.
     */
    public void updateContactIdNew(int server_id) {
        open();
        ContentValues db1 = new ContentValues();
        db1.put("is_updated", "1");
        db.update("add_contacts", db1, "contact_id=?",
                new String[]{String.valueOf(server_id)});
        db.close();
    }

}
