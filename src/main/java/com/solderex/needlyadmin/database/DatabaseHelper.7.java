package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.solderex.needlyadmin.bean.Task;

import java.util.ArrayList;

/**
 * Local store for tasks in the add_task table, plus one status write to document_module. Each row
 * has two keys: "id" is the local row key, and "task_id" is the task id, which is replaced by the
 * server id after upload. Each method gets and closes its own database handle, so returned Task
 * objects hold no open cursor.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    /**
     * Upsert keyed on task_id. A row with the same task_id is overwritten, and any other value is
     * inserted. Unlike insertTask, this writes document_id and task_file_link but not
     * created_date. Any exception is printed and swallowed, and the same bean is returned
     * unchanged either way, so the caller cannot tell success from failure.
     */
    public Task insertTasks(Task bean) {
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
            initialValues.put("is_upload", bean.getIs_upload());

            // Only existence matters here, so only task_id is selected. moveToFirst is false when
            // no row matches.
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
     * Upsert keyed on task_id that also stores created_date from getAdded_on. The return value
     * means different things per branch. After an update it is the number of rows changed. After
     * an insert it is the new row id, or -1 if the insert failed.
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

        // Check if a task with the same task_id already exists in the table
        String query = "SELECT COUNT(*) FROM add_task WHERE task_id = ?";
        // COUNT(*) always returns exactly one row, so moveToFirst and getInt(0) are safe to call
        // without checking. Zero means no matching task_id.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(task.getTask_id())});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();

        // Checking before writing means a repeated task_id overwrites the stored row instead of
        // adding a second row with the same task_id.
        if (count > 0) {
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
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status_id", statusId); // New status ID
        int updatedRows = db.update("add_task", values, "task_id = ?", new String[]{String.valueOf(taskId)});
        db.close();
        return updatedRows; // Returns the number of rows affected
    }

    // Update the status name of a document
    public int updateTaskStatusByDocId(int taskId, String statusId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status_name", statusId); // New status name
        int updatedRows = db.update("document_module", values, "document_id = ?", new String[]{String.valueOf(taskId)});
        db.close();
        return updatedRows; // Returns the number of rows affected
    }

    // Method to update the task with the new ID and link after upload
    public boolean updateTaskAfterUpload(int dbId, int newTaskId, String newLink, String createdDate) {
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
        // Same write as updateTaskAfterUpload, but created_date is left as it is and no result is
        // returned.
        open();
        ContentValues row = new ContentValues();
        row.put("task_id", server_id);
        row.put("task_file_link", fileLink);
        row.put("is_upload", "1");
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
            // Passing null columns selects every column, which the mapping below needs because it
            // reads each one by name. Rows with NULL or any value other than 0 in is_upload are
            // not returned.
            cursor = db.query("add_task",
                    null,
                    "is_upload=?", new String[]{"0"},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task task = new Task();
                    // getColumnIndexOrThrow throws if a column is missing. The catch then returns
                    // whatever was collected, which is an empty list if it fails on the first row.
                    // getInt on a NULL column gives 0.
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
     * A null or empty selectedMonth returns all tasks for the client. Otherwise due_date must
     * start with selectedMonth: an argument "X" becomes the pattern "X%". Because this is LIKE,
     * any % or _ inside selectedMonth acts as a wildcard, and ASCII letters match without regard
     * to case.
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

            // Newest due_date first. The ordering compares due_date values as stored, with no date
            // parsing.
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
     * Both client_id and assigned_to_user_id must match. Results are sorted by due_date ascending,
     * and an empty list is returned when nothing matches or on error.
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
     * Returns null when no row has this task_id or when reading fails. If several rows share the
     * task_id, only the first row from the cursor is used.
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
     * Same update as updateTaskStatusByTaskId. Every row with this task_id gets the new status_id.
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
     * Both client_id and status_id must match. Results are sorted by due_date ascending, and an
     * empty list is returned when nothing matches or on error.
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
     * The aggregate is aliased "count" so it can be read by name below. Returns 0 when no rows
     * match or when the query throws.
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

}
