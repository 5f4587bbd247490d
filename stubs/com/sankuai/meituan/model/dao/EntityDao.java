// Part of the model library stand-in: the store behind the entity DAOs, one SQLite table per
// entity, each row the entity's JSON under its key.
package com.sankuai.meituan.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

abstract class EntityDao<T, K> {
    private static final Gson GSON = new Gson();

    private final SQLiteDatabase db;
    private final String table;
    private final Class<T> type;

    EntityDao(SQLiteDatabase db, String table, Class<T> type) {
        this.db = db;
        this.table = table;
        this.type = type;
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (KEY TEXT PRIMARY KEY, JSON TEXT)");
    }

    /** The entity kept under key, or null. */
    public T load(K key) {
        if (key == null) return null;
        try (Cursor cursor = db.query(table, new String[]{"JSON"}, "KEY = ?", new String[]{String.valueOf(key)}, null, null, null)) {
            return cursor.moveToFirst() ? GSON.fromJson(cursor.getString(0), type) : null;
        }
    }

    /** Keeps entity under key, in place of any kept before. */
    public void insertOrReplace(K key, T entity) {
        ContentValues values = new ContentValues();
        values.put("KEY", String.valueOf(key));
        values.put("JSON", GSON.toJson(entity));
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
