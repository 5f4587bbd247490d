/*
 * Creates and opens travelSeen.db at schema version 1, which holds the single table travel_seen
 * that TravelSeenDao reads and writes.
 */
package com.meituan.android.travel.seen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelSeenDatabaseHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSeenDatabaseHelper(Context context) {
        super(context, "travelSeen.db", null, 1);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "05486347c9e2e3f30e0ba2358edad6fa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "05486347c9e2e3f30e0ba2358edad6fa", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        if (PatchProxy.isSupport(new Object[]{database}, this, changeQuickRedirect, false, "784c7d7fb08c03a24c429ccb0b852b2e", 4611686018427387904L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{database}, this, changeQuickRedirect, false, "784c7d7fb08c03a24c429ccb0b852b2e", new Class[]{SQLiteDatabase.class}, Void.TYPE);
        } else {
            // Runs only when the database file is first created. The UNIQUE constraint on poiId is
            // what lets the DAO's INSERT OR REPLACE keep one row per point.
            database.execSQL("CREATE TABLE IF NOT EXISTS travel_seen(_id INTEGER PRIMARY KEY AUTOINCREMENT, time LONG, poiId LONG NOT NULL UNIQUE)");
        }
    }

    /**
     * Empty. While the version passed to super stays 1, this is not reached. If that version is
     * raised, this runs and leaves the existing table as it is.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
