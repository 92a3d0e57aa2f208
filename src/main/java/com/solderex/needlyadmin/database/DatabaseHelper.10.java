package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.DistrictsResponse;
import com.solderex.needlyadmin.bean.DocPurpose;
import com.solderex.needlyadmin.bean.DocTagResponse;
import com.solderex.needlyadmin.bean.OfficeListItem;
import com.solderex.needlyadmin.bean.OfficeResponse;
import com.solderex.needlyadmin.bean.PlacesBean;
import com.solderex.needlyadmin.bean.Priority;
import com.solderex.needlyadmin.bean.PriorityResponse;
import com.solderex.needlyadmin.bean.PurposeResponse;
import com.solderex.needlyadmin.bean.StatesResponse;
import com.solderex.needlyadmin.bean.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method opens the database from this helper and closes it before returning, so each call
 * works on a fresh handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * INSERT or UPDATE single office into DB
     */
    public void insertOrUpdateOffice(OfficeResponse.OfficeData office) {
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


            // Only the id column is fetched; the query only proves that a row with this office_id
            // exists.
            Cursor cursor = db.query("Office_names",
                    new String[]{"id"},
                    "office_id=?",
                    new String[]{String.valueOf(office.getOfficeId())},
                    null, null, null);

            boolean exists = (cursor != null && cursor.moveToFirst());
            if (cursor != null) cursor.close();

            if (exists) {
                db.update("Office_names", values, "office_id=?",
                        new String[]{String.valueOf(office.getOfficeId())});
            } else {
                db.insert("Office_names", null, values);
            }

        } catch (Exception e) {
            // Errors are printed and swallowed, so callers cannot tell whether the office was
            // written; the finally still closes the database.
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    public List<OfficeListItem> getAllOfficesFromDb() {
        List<OfficeListItem> officeList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {
            // An empty table, or an error while reading, returns an empty list. If a row fails
            // partway, the rows read before it are still returned.
            cursor = db.query("Office_names", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    OfficeListItem office = new OfficeListItem();

                    // getColumnIndexOrThrow throws for a column the table lacks; the catch below
                    // turns that into a shorter list instead of a crash.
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
        SQLiteDatabase db_readL = this.getWritableDatabase();

        // There is no transaction: each office is its own write, so if one throws, the offices
        // before it stay stored and the rest are skipped.
        try {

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


                // Upsert is keyed on office_id rather than the row id, so repeated API loads
                // update the same row instead of adding copies.
                Cursor cursor = db_readL.query("Office_names",
                        new String[]{"id"},
                        "office_id=?",
                        new String[]{String.valueOf(office.getOfficeId())},
                        null, null, null);

                // The existence flag is read before the cursor is closed, and the cursor is closed
                // before the write.
                boolean exists = (cursor != null && cursor.moveToFirst());
                if (cursor != null) cursor.close();

                if (exists) {
                    db_readL.update("Office_names",
                            values,
                            "office_id=?",
                            new String[]{String.valueOf(office.getOfficeId())});
                } else {
                    db_readL.insert("Office_names", null, values);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db_readL.close();
        }
    }


    public void insertTagsFromApi(ArrayList<Tag> tags) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Full replace of the tags table: tags missing from the API list are removed.
        db.delete("tags", null, null);
        for (Tag tag : tags) {
            ContentValues cv = new ContentValues();
            cv.put("tag_id", tag.getTag_id());
            cv.put("tag_name", tag.getTag_name());
            cv.put("tag_color", tag.getTag_color());
            cv.put("is_active", tag.getIs_active());
            // With CONFLICT_REPLACE, if tag_id is a key and the list repeats it, the later entry
            // replaces the earlier one.
            db.insertWithOnConflict("tags", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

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

    public void updateTagInDb(DocTagResponse.TagData tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // tag_id is used only in the where clause, so the key never changes here, and an unknown
        // tag_id updates nothing and inserts nothing.
        cv.put("tag_name", tag.getTag_name());
        cv.put("tag_color", tag.getTag_color());
        cv.put("is_active", tag.getIs_active());
        db.update("tags", cv, "tag_id = ?", new String[]{String.valueOf(tag.getTag_id())});
        db.close();
    }

    // Priority insert & update methods
    public void insertPrioritiesFromApi(ArrayList<Priority> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clearing before inserting makes this a full replace: priorities missing from the new
        // list are removed.
        db.delete("priority", null, null);
        for (Priority p : list) {
            ContentValues cv = new ContentValues();
            cv.put("priority_id", p.getPriority_id());
            cv.put("priority_name", p.getPriority_name());
            cv.put("priority_color", p.getPriority_color());
            // The bulk list does not carry order or author, so every row gets priority_order 0 and
            // added_by 0. insertPriorityFromApi stores the real values.
            cv.put("priority_order", 0);
            cv.put("is_active", p.getIs_active());
            cv.put("added_by", 0);
            db.insertWithOnConflict("priority", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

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

    public void updatePriorityInDb(PriorityResponse.PriorityData p) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Only name, color and active flag change; priority_order and added_by keep their stored
        // values, and a missing priority_id updates no row.
        cv.put("priority_name", p.getPriority_name());
        cv.put("priority_color", p.getPriority_color());
        cv.put("is_active", p.getIs_active());
        db.update("priority", cv, "priority_id = ?", new String[]{String.valueOf(p.getPriority_id())});
        db.close();
    }

    // Insert or update single purpose in DB
    public void insertPurposeFromApi(PurposeResponse.PurposeData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("purpose_id", data.getPurposeId());
            values.put("client_id", data.getClientId());
            values.put("purpose_name", data.getPurposeName());
            values.put("is_active", data.getIsActive());
            values.put("added_by", data.getAddedBy());

            // CONFLICT_REPLACE makes this an insert-or-overwrite for a purpose_id that is already
            // stored, when that column is a key.
            db.insertWithOnConflict("purpose", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Update existing purpose in DB
    public void updatePurposeInDb(PurposeResponse.PurposeData data) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("client_id", data.getClientId());
            values.put("purpose_name", data.getPurposeName());
            values.put("is_active", data.getIsActive());
            values.put("added_by", data.getAddedBy());

            // The id is passed as a string argument; SQLite applies the column's type when
            // comparing it, so an integer purpose_id still matches.
            db.update("purpose", values, "purpose_id=?", new String[]{String.valueOf(data.getPurposeId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Insert list of purposes from API
    public void insertPurposesFromApi(List<PurposeResponse.PurposeData> list) {
        // A null or empty list returns before the delete, so the stored purposes are kept. The
        // other bulk loaders clear their table first, and an empty list leaves that table empty.
        if (list == null || list.isEmpty()) return;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete("purpose", null, null); // clear old data

            for (PurposeResponse.PurposeData data : list) {
                ContentValues values = new ContentValues();
                values.put("purpose_id", data.getPurposeId());
                values.put("client_id", data.getClientId());
                values.put("purpose_name", data.getPurposeName());
                values.put("is_active", data.getIsActive());
                values.put("added_by", data.getAddedBy());

                // This uses plain insert, not CONFLICT_REPLACE. If a row breaks a table
                // constraint, insert returns -1 and only that item is dropped; the rest of the
                // loop goes on.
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
        SQLiteDatabase db = this.getWritableDatabase();
        // Full replace: document purposes missing from the list are removed, and an empty list
        // leaves the table empty.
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
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Only name and active flag are rewritten; client_id and added_by keep what was stored.
        cv.put("purpose_name", p.getPurpose_name());
        cv.put("is_active", p.getIs_active());
        db.update("document_purpose", cv, "purpose_id = ?", new String[]{String.valueOf(p.getPurpose_id())});
        db.close();
    }

    // FETCH ALL
    public ArrayList<DocPurpose> getAllDocPurposes() {
        ArrayList<DocPurpose> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no ORDER BY, so SQLite gives no row order and callers must not rely on one.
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
        SQLiteDatabase db = this.getWritableDatabase();
        // The whole table is cleared first, so after this call only the states in the given list
        // remain.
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
                // PlacesBean takes its id as a String, so the integer state_id is turned into text
                // here. For example, 7 becomes "7".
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
        SQLiteDatabase db = this.getWritableDatabase();

        // Existing districts for this state clear karna
        db.delete("districts", "state_id = ?", new String[]{String.valueOf(stateId)});

        for (DistrictsResponse.DistrictItem d : districts) {
            // Items with id 0 are skipped and never stored, so they never appear in
            // getDistrictsByStateId.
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
                // Same id-to-text conversion as for states; rows come back sorted by district name
                // within the requested state.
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
        SQLiteDatabase db = this.getReadableDatabase();
        boolean exists = false;
        // COUNT(*) always returns exactly one row, so the result is false only when the count is
        // 0.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM districts WHERE state_id = ?", new String[]{String.valueOf(stateId)});
        if (c.moveToFirst()) {
            exists = c.getInt(0) > 0;
        }
        c.close();
        db.close();
        return exists;
    }
}
