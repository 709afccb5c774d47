package com.bc.gbz.utils.datebase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史记录数据库操作类
 * <p>
 * The history (mark) table lives in the app's own database file. Each row holds id, title (the
 * file name), type (the function code as text, "0" to "6"), path (the picture or PDF) and time.
 * Every call opens the database, does its work and closes it again, so no connection outlives the
 * context it was opened with.
 */
public class SQLFunction {

    private static final String DB_NAME = "gbz.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "mark";

    /**
     * 插入一条记录
     *
     * @param values title, type, path, time, in that order, bound as parameters
     */
    public static void insert(Context context, Object[] values) {
        exec(context, "insert into " + TABLE + " (title, type, path, time) values (?, ?, ?, ?)", values);
    }

    /**
     * 通过id删除一条记录
     *
     * @param values the row's id
     */
    public static void delete(Context context, Object[] values) {
        exec(context, "delete from " + TABLE + " where id = ?", values);
    }

    /**
     * 查询记录，最新的在前
     *
     * @param selection     where clause with ? placeholders, null for every row
     * @param selectionArgs values for the placeholders
     * @return one map per row with the keys id, title, type, path and time; empty when there are
     * no rows
     */
    public static ArrayList<HashMap<String, String>> query(Context context, String selection, String[] selectionArgs) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE, new String[]{"id", "title", "type", "path", "time"},
                    selection, selectionArgs, null, null, "id desc");
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(map);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            helper.close();
        }
        return list;
    }

    /**
     * 清空所有记录
     */
    public void clear(Context context) {
        exec(context, "delete from " + TABLE, new Object[0]);
    }

    /** Runs one statement that writes, its values bound as parameters. */
    private static void exec(Context context, String sql, Object[] values) {
        DBHelper helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.execSQL(sql, values);
        } finally {
            db.close();
            helper.close();
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE + " (id integer primary key autoincrement,"
                    + " title text, type text, path text, time text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
