package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.Assembly;
import com.solderex.needlyadmin.bean.ContactLabel;
import com.solderex.needlyadmin.bean.ContactModel;
import com.solderex.needlyadmin.bean.DocumentStatus;
import com.solderex.needlyadmin.bean.Honorific;
import com.solderex.needlyadmin.bean.Office;
import com.solderex.needlyadmin.bean.Purpose;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single SQLiteDatabase handle in db. Each method calls open() first and close() before
 * returning; every write is a query-then-update-or-insert upsert on one id column.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * Upserts one contact keyed on contact_id. It is updated if a row with that contact_id exists
     * and inserted otherwise. Returns the bean it was given whatever the outcome; any exception is
     * printed and swallowed.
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

            // The update overwrites every listed column in all rows with this contact_id. Beans
            // that share a contact_id therefore end up as one row holding the last bean's values.
            Cursor c = db.query("add_contacts", new String[]{"contact_id"},
                    "contact_id=?", new String[]{String.valueOf(ID)}, null, null, null);
            System.out.println("111  INSERTEDDD");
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
     * Compares against mobile_no_hash, so the caller must pass the hash, not the raw number. The
     * alternate hash is not checked. Returns false on any exception as well as when there is no
     * match.
     */
    public boolean isMobileNumberExists(String number) {
        open();
        boolean result = false;
        Cursor c = null;

        try {
            c = db.query("add_contacts", new String[]{"contact_id"},
                    "mobile_no_hash=?", new String[]{(number)}, null, null, null);


            // Any matching row counts; duplicates still give true.
            if (c != null && c.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            this.close();
        }

        return result;
    }
    /**
     * Upserts each purpose by purpose_id. Each list entry holds the row count from update
     * (normally 1) or the new row id from insert (-1 on failure). An existing item therefore gives
     * 1 and a new one gives, say, 57. An empty input gives an empty list. An exception stops the
     * loop and returns the results gathered so far.
     */
    public ArrayList<Long> insertPurpose(ArrayList<Purpose> list) {
        ArrayList<Long> insertList = new ArrayList<Long>();
        final String tblName = "purpose";
        long retVal = 1;
        open();
        try {
            // The same id appearing twice in the list gives one row holding the later values.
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
     * Same upsert as insertPurpose, but into document_purpose, keyed on purpose_id, with the same
     * mixed return values.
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
     * Upserts each status into document_status by status_id. The result holds an update count or
     * an insert row id per item, and stops early on an exception.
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
     * Same as insertDocStatus but writes to task_status. The same DocumentStatus bean serves both
     * tables.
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
     * Upserts offices by office_id. The result holds an update count or an insert row id per item;
     * an exception returns a partial list.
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
     * Upserts labels by label_id. getNotUploadedContacts parses these ids back out of a contact's
     * contact_label string.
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
     * Upserts assemblies by assembly_id. The result holds an update count or an insert row id per
     * item, and is partial on an exception.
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
     * Upserts honorifics into the prefix table by honorific_id, with the same per-item results.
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
     * Returns every assembly, inactive ones included, in no set order. The list is empty when the
     * table has no rows.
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
                c.close();
            }
        }
        close();
        return alist;
    }

    /**
     * Has three modes. Input starting with a letter searches names. Any other non-blank input must
     * already be a mobile hash. Null or blank input lists every row with is_updated != 0. Results
     * are always ordered by id, highest first.
     */
    public ArrayList<ContactModel> getAllContacts(String data) {
        ArrayList<ContactModel> alist = new ArrayList<ContactModel>();
        this.open();
        Cursor c;
        String selection = null;
        String[] selectionArgs = null;

        if (data != null && !data.trim().isEmpty()) {
            // String.matches must cover the whole string, so this only tests that the first
            // character is an ASCII letter. The test runs on the untrimmed input, so " ram" fails
            // it and goes to the hash branch as " ram".
            if (data.matches("^[A-Za-z].*")) {
                // The trimmed input is wrapped in wildcards, so "ram" becomes "%ram%" and matches
                // "Sriram" in either name column. SQLite LIKE ignores ASCII case, and any % or _
                // typed by the user also acts as a wildcard.
                String q = "%" + data.trim() + "%";

                selection = "first_name LIKE ? OR last_name LIKE ?";
                selectionArgs = new String[]{q, q};

            } else {

                // Exact match against either stored hash, so a number saved only as the alternate
                // is still found. The value is passed untrimmed.
                selection = "mobile_no_hash = ? OR alternate_mobile_no_hash = ?";
                selectionArgs = new String[]{data, data};
            }
        } else {

            // No placeholders here, so selectionArgs stays null.
            selection = "is_updated != 0";
        }

        // Single query handles every case
        c = db.query("add_contacts", null, selection, selectionArgs, null, null, "id DESC");


        // Reads contact_label as the raw string through setLabels, and does not read id.
        // getNotUploadedContacts does the reverse, so contacts loaded here have no id set.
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
            c.close();
        }
        close();
        return alist;
    }

    /**
     * Returns only rows whose is_updated is exactly 0, the pending uploads. A blank search in
     * getAllContacts returns is_updated != 0 instead, so together they split the table; a row with
     * NULL is_updated matches neither query.
     */
    public ArrayList<ContactModel> getNotUploadedContacts() {
        ArrayList<ContactModel> alist = new ArrayList<>();
        this.open();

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
                // The row id is read as a string. It is the only local key that separates contacts
                // with the same contact_id.
                b.setId((c.getString(c.getColumnIndexOrThrow("id"))));

                // --- Labels are stored as a comma-separated list of ids ---
                String labelStr = c.getString(c.getColumnIndexOrThrow("contact_label"));

                List<Integer> labelList = new ArrayList<>();
                if (labelStr != null && !labelStr.isEmpty()) {
                    // Each piece is trimmed and parsed; any piece that fails is skipped. For
                    // example, "3, 7,x,,12" gives [3, 7, 12]: "x" and the empty piece between the
                    // two commas both throw and are dropped. String.split also drops trailing
                    // empty pieces.
                    String[] labelArray = labelStr.split(",");
                    for (String label : labelArray) {
                        try {
                            labelList.add(Integer.parseInt(label.trim()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Always set, never null. A NULL or empty contact_label gives an empty list.
                b.setContactLabel(labelList);
                alist.add(b); // add contact to list
            } while (c.moveToNext());

            c.close();
        }
        close();

        return alist;
    }

}
