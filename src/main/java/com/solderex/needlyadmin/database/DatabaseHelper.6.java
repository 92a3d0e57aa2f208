package com.solderex.needlyadmin.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.DocumentModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * Returns rows whose is_update is "0", newest id first. Errors are printed and whatever was
     * collected so far is returned, so the result is never null.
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

            // moveToFirst is false for an empty result, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DocumentModel documentModel = new DocumentModel();

                    // id is read as an int and stored on the model as a String.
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
                    // Purpose and other_purpose are read here and in the single lookup. The
                    // filtered list methods read priority_name, priority_color and status_name
                    // instead.
                    documentModel.setPurpose(cursor.getString(cursor.getColumnIndexOrThrow("purpose")));
                    documentModel.setOtherPurpose(cursor.getString(cursor.getColumnIndexOrThrow("other_purpose")));

                    documentList.add(documentModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // getColumnIndexOrThrow throws if a column is missing. The exception ends the loop
            // here, and the rows read before it are still returned.
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database so the finally block releases both even
            // after an error.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return documentList;
    }


    /**
     * Returns the newest row (highest id) for the given document_id. Returns null when no row
     * matches or the query fails.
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
                // Only this single-row lookup reads the tags column. The list methods leave tag
                // ids unset.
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
     * Returns documents whose title, description or any name part contains the keyword, newest id
     * first.
     */
    public ArrayList<DocumentModel> getAllDocByKeyword(String keyword) {
        ArrayList<DocumentModel> documentList = new ArrayList<>();

        open();
        String selection = null;
        String[] selectionArgs = null;

        // A null or blank keyword leaves selection and args null, so every row is returned.
        if (keyword != null && !keyword.trim().isEmpty()) {
            // The trimmed keyword is wrapped in % for a substring match. Any % or _ typed by the
            // user also acts as a LIKE wildcard.
            String searchKey = "%" + keyword.trim() + "%";
            selection =
                    "docs_title LIKE ? OR " +
                            "docs_desc LIKE ? OR " +
                            "first_name LIKE ? OR " +
                            "last_name LIKE ? OR " +
                            "middle_name LIKE ?";
            // There are five copies of the same pattern, one per ? in the selection, in column
            // order.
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
                // The list queries do not set id on the model, so callers needing the row id must
                // use the single lookup.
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
     * Returns documents matching every non-empty filter at once (AND). This uses its own readable
     * database rather than the db field, and closes it when done.
     */
    public ArrayList<DocumentModel> getDocumentsByMultipleFilters(String officeValue, String priorityValue, String keyword) {
        try {
            ArrayList<DocumentModel> documentList = new ArrayList<>();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;

            StringBuilder selectionBuilder = new StringBuilder();
            ArrayList<String> selectionArgsList = new ArrayList<>();
            boolean conditionAdded = false;

            try {
                // Null, empty and "0" all mean "no office filter", so a "0" picked in a filter UI
                // never reaches the query.
                if (officeValue != null && !officeValue.isEmpty() && !officeValue.equals("0")) {
                    selectionBuilder.append("office_location").append(" = ?");
                    selectionArgsList.add(officeValue);
                    conditionAdded = true;
                }

                // The same rule as the office filter: null, empty and "0" leave priority
                // unfiltered. This clause matches on priority_name, not on the numeric priority
                // column.
                if (priorityValue != null && !priorityValue.isEmpty() && !priorityValue.equals("0")) {
                    if (conditionAdded) selectionBuilder.append(" AND ");
                    selectionBuilder.append("priority_name").append(" = ?");
                    selectionArgsList.add(priorityValue);
                    conditionAdded = true;
                }

                if (keyword != null && !keyword.trim().isEmpty()) {
                    String likeKeyword = "%" + keyword.trim() + "%";
                    // Parentheses are added only when an earlier condition exists, because AND
                    // binds tighter than OR. Without them the later ORs would match rows from any
                    // office or priority. For example, office "A" and keyword "x" give
                    // "office_location = ? AND (docs_title LIKE ? OR ... middle_name LIKE ?)" with
                    // six args: "A" followed by "%x%" five times.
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
                    // This closes the group opened above and must stay under the same condition,
                    // so a keyword-only search stays a bare OR list.
                    if (conditionAdded) selectionBuilder.append(")");
                }

                // With no filter at all, selection and args stay null, so the query returns every
                // row, newest id first.
                String selection = selectionBuilder.length() > 0 ? selectionBuilder.toString() : null;
                // The args are collected in the same order as the ? marks appended above. Adding a
                // clause means adding its args at the same point.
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
     * Type 1 filters on office_location, 2 on priority_name and 3 on received_by, each as an exact
     * match. Any other type returns an empty list.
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
                    selection = "received_by = ?";
                    selectionArgs = new String[]{value};
                    break;
                default:
                    // The database is already open at this point, so it is closed before the early
                    // return.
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
     * Deletes every row whose is_update is "0" and returns how many were removed. It returns 0 if
     * the delete throws.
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
}
