/*
 * Keeps a four-level place hierarchy of states, districts, talukas and cities in a local SQLite
 * database and answers lookups over it. A nested SQLiteOpenHelper creates the four tables on first
 * use and drops and rebuilds them when the version changes. Each child row points to its parent
 * through an id column: district to state, taluka to district, city to taluka. Callers call open()
 * to fill the shared db field, then run inserts, updates and queries on that handle; many lookup
 * methods call open() themselves, and deleteVillagesFor plus the two "final" name lookups close
 * the handle when they finish. Methods that return a Cursor leave it on its first row when there
 * is one and hand ownership to the caller, while list and scalar methods read the rows and close
 * their own cursor.
 */
package com.solderex.needlyadmin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solderex.needlyadmin.bean.Beans;
import com.solderex.needlyadmin.bean.ItemMaster;

import java.util.ArrayList;

public class DBCityAdaptor {

    private static final String TAG = "DBAdapter";

    /**
     * File name handed to the helper; the helper creates the file under the app's database
     * directory on the first open().
     */
    private static final String DATABASE_NAME = "SDT";

    private static final String TABLE_TALUKA = "Taluka_Table";

    private static final String TABLE_DISTRICT = "District_Table";

    private static final String TABLE_STATE = "State_Table";

    private static final String TABLE_CITY = "City_Table";

    /**
     * Raising this number makes the helper run onUpgrade on the next open(), which leaves all four
     * tables empty.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each taluka row carries the dist_id of its district. "if not exists" lets onCreate run
     * without error when the file already holds the table.
     */
    private static final String CREATE_TALUKA = "create table if not exists "
            + TABLE_TALUKA
            + " (taluka_id integer primary key , dist_id integer,"
            + "taluka_name text);";

    /**
     * Each district row carries the state_id of its state; no foreign key is declared, so a
     * missing parent is not rejected.
     */
    private static final String CREATE_DISTRICT = "create table if not exists "
            + TABLE_DISTRICT
            + " (dist_id integer primary key , state_id integer,"
            + "dist_name text);";

    private static final String CREATE_STATE = "create table if not exists "
            + TABLE_STATE + " (state_id integer primary key," + "state_name text);";

    /**
     * city_id is an integer primary key and so doubles as the rowid; inserting an id that already
     * exists fails rather than replacing the row.
     */
    private static final String CREATE_CITY = "create table if not exists "
            + TABLE_CITY
            + " (city_id integer primary key , taluka_id integer,"
            + "city_name text);";

    final private Context context;

    /**
     * Created once in the constructor and reused by every open() and close().
     */
    private DatabaseHelper DBHelper;

    /**
     * Null until open() runs. Every insert, update and query dereferences it, so open(), or a
     * method that calls it, must come first.
     */
    private SQLiteDatabase db;

    /**
     * Only builds the helper. The database file is not opened or created until open() is called.
     */
    public DBCityAdaptor(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Creates and upgrades the schema for whichever adaptor instance opens the file first.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Removes a table literally named TABLE_NAME_1 if one exists. None of the four tables
            // below use that name, so they are unaffected.
            db.execSQL("DROP TABLE IF EXISTS TABLE_NAME_1");
            Log.i("Table Create ", "Table Create Success");
            // No foreign keys are declared, so the order of these four creates has no effect on
            // the resulting schema.
            db.execSQL(CREATE_TALUKA);
            Log.i("Table CReated : ", "DB Created 1 : " + db.getPath());
            db.execSQL(CREATE_DISTRICT);
            Log.i("Table CReated : ", "DB Created 2 : " + db.getPath());
            db.execSQL(CREATE_STATE);
            Log.i("Table CReated : ", "DB Created 3 : " + db.getPath());
            Log.i("Table Create ", "Table Create Success");
            db.execSQL(CREATE_CITY);
            Log.i("Table CReated : ", "DB Created 4 : " + db.getPath());
            Log.i("Table Create ", "Table Create Success");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS Taluka_Table");
            db.execSQL("DROP TABLE IF EXISTS District_Table");
            db.execSQL("DROP TABLE IF EXISTS State_Table");
            db.execSQL("DROP TABLE IF EXISTS City_Table");
            onCreate(db);
        }
    }

    /**
     * getWritableDatabase returns the helper's open handle when it already has one, so the many
     * methods that call open() share one connection. It throws SQLException when the file cannot
     * be opened. Returning this allows chained calls such as new
     * DBCityAdaptor(ctx).open().getState().
     */
    public DBCityAdaptor open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        Log.i("IN Open DB ::: ", "here is the DB " + db.getPath());

        return this;
    }

    /**
     * Closes the helper's handle, but the db field still points at the closed database, so open()
     * must run again before any other method.
     */
    public void close() {
        DBHelper.close();
    }

    /**
     * Writes into State_Table.
     */
    public long insertState(long state_id, String state_name) {
        // state_name must be non-null. The toString() call sits outside the try, so a null name
        // throws straight to the caller instead of returning 0.
        Log.i("state_id", String.valueOf(state_id));
        Log.i("state_name", state_name.toString());
        ContentValues initialValues = null;
        try {
            initialValues = new ContentValues();
            initialValues.put("state_id", state_id);
            initialValues.put("state_name", state_name);
            // insert returns the new rowid, which equals state_id because it is the integer
            // primary key; for example, insertState(27, "A") returns 27. A second insert with 27
            // makes insert return -1. Exceptions that insert does not handle itself, such as a
            // null db, are logged and the method returns 0.
            return db.insert(TABLE_STATE, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * Same pattern as insertState. state_id is written as given and is not checked against
     * State_Table.
     */
    public long insertDist(long dist_id, String dist_name, long state_id) {
        Log.i("dist_id", String.valueOf(dist_id));
        Log.i("dist_name", dist_name.toString());
        ContentValues initialValues = null;
        try {
            initialValues = new ContentValues();
            initialValues.put("dist_id", dist_id);
            initialValues.put("dist_name", dist_name);
            initialValues.put("state_id", state_id);
            return db.insert(TABLE_DISTRICT, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * Same pattern as insertState, with dist_id linking the taluka to its district; the return is
     * the rowid, which equals taluka_id, or -1 or 0 on failure.
     */
    public long insertTaluka(long taluka_id, String taluka_name, long dist_id) {
        Log.i("taluka_id", String.valueOf(taluka_id));
        Log.i("taluka_name", taluka_name.toString());
        ContentValues initialValues = null;
        try {
            initialValues = new ContentValues();
            initialValues.put("taluka_id", taluka_id);
            initialValues.put("taluka_name", taluka_name);
            initialValues.put("dist_id", dist_id);
            return db.insert(TABLE_TALUKA, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * Opens the handle, removes every city whose taluka_id matches, then closes db. A caller that
     * continues with this adaptor must call open() again.
     */
    public void deleteVillagesFor(String taluka_id) {
        this.open();
        db.delete(TABLE_CITY, "taluka_id=?", new String[]{taluka_id});
        db.close();
    }
    /**
     * Ids arrive as strings. The integer affinity of both columns turns numeric text such as "105"
     * into 105, and city_id text that is not an integer makes insert return -1. city_name must be
     * non-null because of the toString() call before the try.
     */
    public long insertCity(String city_id, String city_name, String taluka_id) {
        Log.i("city_id", String.valueOf(city_id));
        Log.i("city_name", city_name.toString());
        ContentValues initialValues = null;
        try {
            initialValues = new ContentValues();
            initialValues.put("city_id", city_id);
            initialValues.put("city_name", city_name);
            initialValues.put("taluka_id", taluka_id);
            return db.insert(TABLE_CITY, null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * update returns the number of rows changed, so this gives 1 when the id exists and 0 when it
     * does not. It never returns -1 the way insert does, and it also returns 0 when the exception
     * path is taken.
     */
    public long updateState(long state_id, String state_name) {
        Log.i("state_id", String.valueOf(state_id));
        Log.i("state_name", state_name.toString());
        ContentValues newValues = null;
        try {
            newValues = new ContentValues();
            newValues.put("state_id", state_id);
            newValues.put("state_name", state_name);
            return db.update(TABLE_STATE, newValues, "state_id = ?", new String[]{String.valueOf(state_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * Reassigns a city to another taluka. city_id is written back with its own value, so only
     * taluka_id changes, and the return is the number of rows updated.
     */
    public long updateCity(long city_id, long taluka_id) {
        Log.i("city_id", String.valueOf(city_id));
        ContentValues newValues = null;
        try {
            newValues = new ContentValues();
            newValues.put("city_id", city_id);
            newValues.put("taluka_id", taluka_id);
            return db.update(TABLE_CITY, newValues, "city_id = ?", new String[]{String.valueOf(city_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * Returns the number of state rows deleted, which is 0 or 1 because state_id is the primary
     * key. District rows that still carry this state_id are left in place.
     */
    public long del(long state_id) {

        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("state_id", state_id);
            return db.delete(TABLE_STATE, "state_id = ? ",
                    new String[]{String.valueOf(state_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return 0;
    }

    /**
     * DISTINCT query over every state column, sorted by name. The caller must close the cursor,
     * and gets null if the query throws.
     */
    public Cursor getState() throws SQLException {

        Log.i("cursorrrr of getState", "getState");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_STATE, null, null, null, null, null,
                    "state_name Asc", null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getState", "getState");
        return mCursor;
    }

    /**
     * Binds id as an argument, so the text is compared against the integer column after numeric
     * affinity is applied. An absent id gives an empty cursor rather than null.
     */
    public Cursor getState(String id) throws SQLException {

        Log.i("cursorrrr of getState", "getState");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_STATE, null, "state_id = ?",
                    new String[]{id}, null, null, null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getState", "getState");
        return mCursor;
    }

    /**
     * Returns whole state rows whose name matches, not just the id column; the caller reads
     * state_id from the first row.
     */
    public Cursor getStateId(String name) throws SQLException {

        Log.i("cursorrrr of getState", "getState");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_STATE, null, "state_name = ?",
                    new String[]{name}, null, null, null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getState", "getState");
        return mCursor;
    }

    /**
     * All districts, in no declared order.
     */
    public Cursor getDist() throws SQLException {

        Log.i("cursorrrr of getDist", "getDist");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_DISTRICT, null, null, null, null, null,
                    null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getDist", "getDist");
        return mCursor;
    }

    /**
     * Every column of the district whose id matches; the cursor is empty when the id is absent.
     */
    public Cursor getDistName(String id) throws SQLException {

        Log.i("cursorrrr of getDist", "getDist");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_DISTRICT, null, "dist_id = ? ",
                    new String[]{id}, null, null, null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getDist", "getDist");
        return mCursor;
    }

    /**
     * The subquery turns a state name into its state_id. As a scalar subquery, it uses the first
     * matching state row if several states share a name.
     */
    public Cursor getDistId(String statename, String distname)
            throws SQLException {

        Log.i("cursorrrr of getDist", "getDist");

        Cursor mCursor = null;

        try {
            String query = "Select dist_id from District_Table where dist_name = ?"
                    + " and state_id = (select state_id from State_Table where state_name = ?)";

            // The bind array lists distname before statename because that is the placeholder order
            // in the SQL, the reverse of the parameter order. String.valueOf turns a null argument
            // into the text "null", which matches nothing.
            mCursor = db.rawQuery(query, new String[]{String.valueOf(distname), String.valueOf(statename)});

            if (mCursor != null) {
                mCursor.moveToFirst();
            }

            Log.i("cursorrrr of getDist", "getDist");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mCursor;
    }

    /**
     * Every taluka row, unsorted; the caller closes the cursor.
     */
    public Cursor getTaluka() throws SQLException {

        Log.i("cursorrrr of getTaluka", "getTaluka");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_TALUKA, null, null, null, null, null,
                    null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }

            Log.i("cursorrrr of getTaluka", "getTaluka");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mCursor;
    }

    /**
     * Every city row, unsorted; the caller closes the cursor.
     */
    public Cursor getCity() throws SQLException {

        Log.i("cursorrrr of getCity", "getCity");

        Cursor mCursor = null;

        try {
            mCursor = db.query(true, TABLE_CITY, null, null, null, null, null,
                    null, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("cursorrrr of getCity", "getCity");
        return mCursor;
    }

    /**
     * Builds one ItemMaster per district of the given state, sorted by district name, with id and
     * name both read as strings. If reading fails partway, the rows added so far are returned.
     */
    public ArrayList<ItemMaster> getDistrictDetailsByStateId(String state_id) {
        ArrayList<ItemMaster> al_district = new ArrayList<>();
        Cursor dist_c = null;
        try {
            dist_c = db.query("District_Table", null, "state_id=?", new String[]{state_id}, null, null, "dist_name");
            // moveToFirst returns false on an empty result, which keeps the do-while from reading
            // a row that does not exist.
            if (dist_c.moveToFirst()) {

                do {
                    ItemMaster ItemMaster = new ItemMaster();
                    String dist_id = dist_c.getString(dist_c.getColumnIndex("dist_id"));
                    String dist_name = dist_c.getString(dist_c.getColumnIndex("dist_name"));
                    ItemMaster.setId(dist_id);
                    ItemMaster.setName(dist_name);
                    al_district.add(ItemMaster);
                } while (dist_c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dist_c.close();
        }
        return al_district;
    }

    /**
     * id is a long, so the concatenated SQL holds only digits. Districts whose dist_id equals
     * their state_id are left out; for example, for state 5, district 5 is skipped and district 12
     * is returned. Any exception is swallowed and yields null.
     */
    public Cursor getDist(long id) throws SQLException {

        Log.i("cursorrrr of getDist", "getDist");

        Cursor mCursor = null;

        try {
            String query = "select * from District_Table where state_id = "
                    + id + " and dist_id <> state_id order by dist_name asc";
            Log.i("query", query);
            mCursor = db.rawQuery(query, null);

            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
        }

        Log.i("cursorrrr of getDist", "getDist");
        return mCursor;
    }

    /**
     * Talukas of one district, sorted by name; the long is converted to text to be bound and is
     * matched through integer affinity. Errors are swallowed and give null.
     */
    public Cursor getTaluka(long id) throws SQLException {
        Cursor mCursor = null;

        Log.i("cursorrrr of getTaluka", "getTaluka");

        try {
            mCursor = db.query(true, TABLE_TALUKA, null, "dist_id = ?",
                    new String[]{String.valueOf(id)}, null, null,
                    "taluka_name Asc", null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
        }

        Log.i("cursorrrr of getTaluka", "getTaluka");
        return mCursor;

    }

    /**
     * Cities of one taluka, sorted by name. Errors are swallowed and return null, while an unknown
     * id gives an empty cursor.
     */
    public Cursor getCity(String id) throws SQLException {
        Log.i("cursorrrr of getCity", "ggetCity");
        Cursor mCursor = null;
        try {
            mCursor = db.query(true, TABLE_CITY, null, "taluka_id = ?",
                    new String[]{id}, null, null, "city_name Asc", null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return mCursor;
    }

    /**
     * Returns a cursor over every city row, not a number; the caller takes the count from
     * getCount(). There is no try, so query errors reach the caller.
     */
    public Cursor getCityCount() throws SQLException {
        Log.i("cursorrrr of getCity", "ggetCity");
        Cursor mCursor = null;
        mCursor = db.query(true, TABLE_CITY, null, null, null, null, null,
                null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }

        Log.i("cursorrrr of getTaluka", "getTaluka");
        return mCursor;
    }

    /**
     * Same query as getTaluka(long) but takes text. String.valueOf(null) becomes "null", which
     * matches no dist_id.
     */
    public Cursor getTaluka(String id) {
        Cursor mCursor = null;
        try {
            mCursor = db.query(true, TABLE_TALUKA, null, "dist_id = ?",
                    new String[]{String.valueOf(id)}, null, null,
                    "taluka_name Asc", null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
        } catch (Exception e) {
        }
        return mCursor;
    }

    /**
     * Whole taluka rows for the id. Without a try, query errors propagate to the caller.
     */
    public Cursor getTalukaName(String id) {
        Cursor mCursor = db.query(true, TABLE_TALUKA, null,
                "taluka_id = ?", new String[]{String.valueOf(id)}, null,
                null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    // common method for get state name
    public String getStateName(int stateId) {
        String stateName = null;
        Cursor cursor = null;
        try {
            String sql = "select state_name from State_Table where state_id="
                    + stateId;
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    stateName = cursor.getString(cursor
                            .getColumnIndex("state_name"));
                }
            } else {
                Log.i("State Not Available", "Yes");
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
        }
        return stateName;
    }

    // common method for get district name
    public String getDistName(int distId) {
        // Returns null when the id is absent or the query fails. The cursor is closed before
        // returning.
        String distName = null;
        Cursor cursor = null;
        try {
            String sql = "select * from District_Table  where dist_id="
                    + distId;
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    distName = cursor.getString(cursor
                            .getColumnIndex("dist_name"));
                }
            } else {
                Log.i("District Not Available", "Yes");
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return distName;
    }

    // common method for get taluka name
    public String getTalukaName(int distId, int talukaId) {
        String talukaName = null;
        String sql = "select * from Taluka_Table  where dist_id=" + distId
                + " and taluka_id=" + talukaId;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                talukaName = cursor.getString(cursor
                        .getColumnIndex("taluka_name"));
            }
        } else {
            Log.i("Taluka Not Available", "Yes");
        }
        cursor.close();
        return talukaName;
    }

    // Common Method for get all district name
    public ArrayList<String> getDistrict() {
        ArrayList<String> district = null;
        String sql = "select * from District_Table ";
        this.open();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                district = new ArrayList<String>();
                cursor.moveToFirst();
                do {
                    district.add(cursor.getString(cursor
                            .getColumnIndex("dist_name")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
        }
        return district;
    }

    // Common Method for get All Taluka
    public ArrayList<Beans> getAllTal() {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Beans> allTalukas = new ArrayList<>();
        String query = "select * from Taluka_Table";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Beans beans = new Beans();
                beans.setTalNM(cursor.getString(cursor
                        .getColumnIndex("taluka_name")));
                beans.setTalID(cursor.getInt(cursor
                        .getColumnIndex("taluka_id")));
                beans.setDistID(cursor.getInt(cursor.getColumnIndex("dist_id")));
                allTalukas.add(beans);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allTalukas;
    }

    // Common Method for get distName using district Id
    public ArrayList<Beans> getDistNam(int DistID) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Cursor cursor = null;
        ArrayList<Beans> allDist = new ArrayList<>();
        try {
            String query = "select * from District_Table where dist_id = "
                    + DistID;
            cursor = db.rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Beans beans = new Beans();
                    beans.setDistNM(cursor.getString(cursor
                            .getColumnIndex("dist_name")));
                    beans.setStateID(cursor.getInt(cursor
                            .getColumnIndex("state_id")));
                    allDist.add(beans);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
        }
        return allDist;
    }

    // Common Method for get Dist using district Id
    public String getDnm(int DistID) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select * from District_Table where dist_id = " + DistID;
        Cursor cursor = db.rawQuery(query, null);
        Beans beans = new Beans();
        String districtName;
        try {
            cursor.moveToFirst();
            districtName = cursor.getString(cursor.getColumnIndex("dist_name"));
        } finally {
            cursor.close();
        }
        return districtName;
    }

    // Common Method for get state id using district name
    public int getStId(String name) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select state_id from District_Table where dist_name = ?";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, new String[]{String.valueOf(name)});
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("state_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // common method for get state id using district id
    public int getStId(int districtId) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select state_id from District_Table where dist_id ='"
                + districtId + "'";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, null);
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("state_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // common method for get taluka id using taluka name
    public int getTalId(String name) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select taluka_id from Taluka_Table where taluka_name = ?";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, new String[]{String.valueOf(name)});
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("taluka_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // common method for get district id using district name and state id
    public int getdistId(String name, int stateId) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select dist_id from District_Table where dist_name = ?"
                + " and state_id = ?";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, new String[]{String.valueOf(name), String.valueOf(stateId)});
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("dist_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // Common method for get district id using district name
    public int getdistId(String name) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select dist_id from District_Table where dist_name = ?";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, new String[]{String.valueOf(name)});
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("dist_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // Common method for get state id using state name
    public int getstateId(String name) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select state_id from State_Table where state_name = ?";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, new String[]{String.valueOf(name)});
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("state_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // Common method for get district id using taluka id
    public int getdistid(int talukaId) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select dist_id from Taluka_Table where taluka_id ='"
                + talukaId + "'";
        int id = 0;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery(query, null);
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    id = mCursor.getInt(mCursor.getColumnIndex("dist_id"));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return id;
    }

    // Common method for get State using state id
    public String getSnm(int StateID) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select * from State_Table where state_id = " + StateID;
        Cursor cursor = db.rawQuery(query, null);
        Beans beans = new Beans();
        String stateName;
        try {
            cursor.moveToFirst();
            stateName = cursor.getString(cursor.getColumnIndex("state_name"));
        } finally {
            cursor.close();
        }
        return stateName;
    }

    // Common method for get taluka name using taluka id
    public String gettalukaname(int talukaid) {
        try {
            this.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String query = "select * from Taluka_Table where taluka_id = "
                + talukaid;
        Cursor cursor = db.rawQuery(query, null);
        Beans beans = new Beans();
        String talukaName;
        try {
            cursor.moveToFirst();
            talukaName = cursor.getString(cursor.getColumnIndex("taluka_name"));
        } finally {
            cursor.close();
        }
        return talukaName;
    }

    /**
     * Each entry is the id and name joined by one space, for example "12 Alpha", sorted by name.
     * Callers that need the id split on the first space, because names may themselves contain
     * spaces.
     */
    public ArrayList<String> getDistrictByStateId(String state_id) {
        ArrayList<String> al_states = new ArrayList<>();
        Cursor dist_c = null;
        try {
            dist_c = db.query("District_Table", null, "state_id=?", new String[]{state_id}, null, null, "dist_name");
            if (dist_c.moveToFirst()) {
                do {
                    String dist_id = dist_c.getString(dist_c.getColumnIndex("dist_id"));
                    String dist_name = dist_c.getString(dist_c.getColumnIndex("dist_name"));
                    al_states.add(dist_id + " " + dist_name);
                } while (dist_c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dist_c.close();
        }
        return al_states;
    }

    /**
     * Talukas of one district as ItemMaster objects sorted by name. Errors are printed and the
     * partial list is returned.
     */
    public ArrayList<ItemMaster> getTalukaDetailsByDistrictId(String districtid) {
        ArrayList<ItemMaster> ItemMasters = new ArrayList<>();
        Cursor dist_c = null;
        try {
            dist_c = db.query("Taluka_Table", null, "dist_id=?", new String[]{districtid}, null, null, "taluka_name");
            if (dist_c.moveToFirst()) {
                do {
                    ItemMaster ItemMater = new ItemMaster();
                    String taluka_id = dist_c.getString(dist_c.getColumnIndex("taluka_id"));
                    String taluka_name = dist_c.getString(dist_c.getColumnIndex("taluka_name"));
                    ItemMater.setId(taluka_id);
                    ItemMater.setName(taluka_name);
                    ItemMasters.add(ItemMater);
                } while (dist_c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dist_c.close();
        }
        return ItemMasters;
    }
    /**
     * Lists the district's talukas sorted by name, filtered on districtid. There is no try, so
     * query errors reach the caller.
     */
    public ArrayList<ItemMaster> getTalukaDetailsByDistrictId(String districtid,int stateid) {
        ArrayList<ItemMaster> ItemMasters = new ArrayList<>();
        Cursor dist_c = null;
             dist_c = db.query("Taluka_Table", null, "dist_id=?", new String[]{districtid}, null, null, "taluka_name");

            if (dist_c.moveToFirst()) {
                do {
                    ItemMaster ItemMater = new ItemMaster();
                    String taluka_id = dist_c.getString(dist_c.getColumnIndex("taluka_id"));
                    String taluka_name = dist_c.getString(dist_c.getColumnIndex("taluka_name"));
                    ItemMater.setId(taluka_id);
                    ItemMater.setName(taluka_name);
                    ItemMasters.add(ItemMater);
                } while (dist_c.moveToNext());
            }

        dist_c.close();
        return ItemMasters;
    }

    /**
     * "id name" strings sorted by taluka name, in the same format as getDistrictByStateId. There
     * is no try, so errors propagate.
     */
    public ArrayList<String> getTalukaByDistrictId(String district_id) {
        ArrayList<String> al_taluka = new ArrayList<>();
        Cursor taluka_c = db.query("Taluka_Table", null, "dist_id=?", new String[]{district_id}, null, null, "taluka_name");
        if (taluka_c.moveToFirst()) {
            do {
                String tal__id = taluka_c.getString(taluka_c.getColumnIndex("taluka_id"));
                String tal_name = taluka_c.getString(taluka_c.getColumnIndex("taluka_name"));
                al_taluka.add(tal__id + " " + tal_name);
            } while (taluka_c.moveToNext());
        }
        taluka_c.close();
        return al_taluka;
    }

    /**
     * "id name" strings for the cities of a taluka, sorted by city name; an unknown id gives an
     * empty list.
     */
    public ArrayList<String> getCityByTalukaId(String taluka_id) {
        ArrayList<String> al_city = new ArrayList<>();
        Cursor city_c = db.query("City_Table", null, "taluka_id=?", new String[]{taluka_id}, null, null, "city_name");
        if (city_c.moveToFirst()) {
            do {
                String city_id = city_c.getString(city_c.getColumnIndex("city_id"));
                String city_name = city_c.getString(city_c.getColumnIndex("city_name"));
                al_city.add(city_id + " " + city_name);
            } while (city_c.moveToNext());
        }
        city_c.close();
        return al_city;
    }

    /**
     * DISTINCT query on the bound id. The result is null when no state matches or the query
     * throws.
     */
    public String getStateByStateId(String state_id) {
        String state_name = null;
        Cursor mCursor = null;
        try {
            mCursor = db.query(true, "State_Table", null, "state_id = ?", new String[]{state_id}, null, null, null, null);
            if (mCursor.moveToFirst()) {
                state_name = mCursor.getString(mCursor.getColumnIndex("state_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return state_name;
    }

    /**
     * Errors are swallowed without logging, so null means either no such district or a failed
     * query.
     */
    public String getDistByDistId(String dist_id) {
        String dist_name = null;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery("SELECT * FROM District_Table where dist_id = ?", new String[]{String.valueOf(dist_id)});
            if (mCursor.moveToFirst()) {
                dist_name = mCursor.getString(mCursor.getColumnIndex("dist_name"));
            }
        } catch (Exception e) {

        } finally {
            mCursor.close();
        }
        return dist_name;
    }

    /**
     * Null when the id is absent or the query fails; the failure is printed.
     */
    public String getTalByTalId(String tal_id) {
        String taluka_name = null;
        Cursor mCursor = null;
        try {
            mCursor = db.rawQuery("SELECT * FROM Taluka_Table where taluka_id = ?", new String[]{String.valueOf(tal_id)});
            if (mCursor.moveToFirst()) {
                taluka_name = mCursor.getString(mCursor.getColumnIndex("taluka_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mCursor.close();
        }
        return taluka_name;
    }

    //    Get Dist Name from dist_id
    public String getDistNameByDistId(String dist_id) {
        // Returns null when nothing matches. The cursor is closed before returning.
        String dist_name = null;
        Cursor mCursor = db.query(true,
                "District_Table", null, "dist_id = ? ", new String[]{dist_id}, null, null, null, null);
        if (mCursor.moveToFirst()) {
            dist_name = mCursor.getString(mCursor.getColumnIndex("dist_name"));
        }
        mCursor.close();
        return dist_name;
    }

    //   Get Dist_Id from Dist Name
    public String getDistIdByDistName(String dist_nmae) {
        String dist_id = null;
        Cursor mCursor = db.query(true,
                "District_Table", null, "dist_name = ? ", new String[]{dist_nmae}, null, null, null, null);
        if (mCursor.moveToFirst()) {
            dist_id = mCursor.getString(mCursor.getColumnIndex("dist_id"));
        }
        mCursor.close();
        return dist_id;
    }

    //   Get Taluka Name from Taluka_Id
    public String getTalukaNameByTalukaId(String taluka_id) {
        String taluka_name = null;
        Cursor mCursor = db.query(true,
                "Taluka_Table", null, "taluka_id = ? ", new String[]{taluka_id}, null, null, null, null);
        if (mCursor.moveToFirst()) {
            taluka_name = mCursor.getString(mCursor.getColumnIndex("taluka_name"));
        }
        mCursor.close();
        return taluka_name;
    }


    // common method for get district name
    public String getDistNamefinal(int distId) {
        this.open();
        String distName = null;
        String sql = "select * from District_Table  where dist_id="
                + distId;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    distName = cursor.getString(cursor
                            .getColumnIndex("dist_name"));
                }
            } else {
                Log.i("District Not Available", "Yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return distName;
    }
    // common method for get taluka name
    public String getTalukaNamefinal(int distId, int talukaId) {
        this.open();
        String talukaName = null;
        String sql = "select * from Taluka_Table  where dist_id=" + distId
                + " and taluka_id=" + talukaId;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    talukaName = cursor.getString(cursor
                            .getColumnIndex("taluka_name"));
                }
            } else {
                Log.i("Taluka Not Available", "Yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return talukaName;
    }

}
