/*
 * Owns the app's single SQLite file and its one table, opened lazily through a process-wide
 * instance tied to the application context. insert upserts a keyword together with its time.
 * queryByWhere reads every row back as SearchHistory objects in the requested order, and deleteAll
 * empties the table.
 */
package com.zaltavia.one.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite database holding the search history. A keyword is stored once; searching it again
 * only moves it to the top.
 */
public class DataBaseManager extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";
    private static DataBaseManager instance;

    private DataBaseManager(Context context) {
        // Version 1 is passed to the helper; onCreate builds the table only the first time the
        // file is created.
        super(context, "store.db", null, 1);
    }

    /**
     * synchronized so that two threads calling for the first time cannot create two helpers.
     */
    public static synchronized DataBaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton does not keep any activity
            // alive.
            instance = new DataBaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, which makes each keyword unique; crate_time is the column used
        // for ordering.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, crate_time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(SearchHistory history) {
        // Null or empty names are dropped without any write.
        if (TextUtils.isEmpty(history.getName())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", history.getName());
        values.put("crate_time", history.getCrate_time());
        // CONFLICT_REPLACE removes the existing row with the same name and inserts the new one.
        // Searching "shoes" twice therefore leaves a single row carrying the later crate_time, and
        // that row sorts first.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAll(Class<SearchHistory> clazz) {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * All rows, descending by the given column (crate_time: newest first).
     */
    public List<SearchHistory> queryByWhere(Class<SearchHistory> clazz, String orderColumn) {
        // Only the two known column names reach the ORDER BY clause; any other value, including
        // null, leaves the row order unspecified.
        String orderBy = "name".equals(orderColumn) || "crate_time".equals(orderColumn) ? orderColumn + " DESC" : null;
        List<SearchHistory> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name", "crate_time"}, null, null, null, null, orderBy);
        while (cursor.moveToNext()) {
            SearchHistory history = new SearchHistory();
            history.setName(cursor.getString(0));
            history.setCrate_time(cursor.getLong(1));
            list.add(history);
        }
        cursor.close();
        return list;
    }
}
