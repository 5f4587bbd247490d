/*
 * Keeps a local record of viewed points of interest in the SQLite table travel_seen and reads it
 * back. The constructor opens the database through TravelSeenDatabaseHelper and stores the handle
 * in the database field. save, loadSince and close all use that handle, and TravelSeenGetRequest
 * also queries it directly, so close must come last. In each method, when PatchProxy.isSupport
 * reports a redirect, the dispatched result replaces the body.
 */
package com.meituan.android.travel.seen.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TravelSeenDao {
    /**
     * Opened once in the constructor. TravelSeenGetRequest reads this field directly to run its
     * own paged query.
     */
    public SQLiteDatabase database;
    private TravelSeenDatabaseHelper dbHelper;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSeenDao(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2c215915e2bca5655ba502e4f45207fc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2c215915e2bca5655ba502e4f45207fc", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dbHelper = new TravelSeenDatabaseHelper(context);
        this.database = this.dbHelper.getReadableDatabase();
    }

    /**
     * Passing null for _id lets SQLite assign the key. Because poiId is UNIQUE, saving a point
     * that is already stored replaces its row, so the point keeps a single row with the newer
     * time. Returns 0 on success.
     */
    public final int save(TravelSeenLocalData travelSeenLocalData) {
        if (PatchProxy.isSupport(new Object[]{travelSeenLocalData}, this, changeQuickRedirect, false, "2ff43b45cc755bb5709b149f682ea2e6", 4611686018427387904L, new Class[]{TravelSeenLocalData.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{travelSeenLocalData}, this, changeQuickRedirect, false, "2ff43b45cc755bb5709b149f682ea2e6", new Class[]{TravelSeenLocalData.class}, Integer.TYPE)).intValue();
        }
        try {
            this.database.execSQL("INSERT OR REPLACE INTO travel_seen VALUES(null, ?, ?)", new Object[]{Long.valueOf(travelSeenLocalData.time), Long.valueOf(travelSeenLocalData.poiid)});
            return 0;
        } catch (SQLException e) {
            // 1400 signals a failed write
            return 1400;
        }
    }

    public final List<TravelSeenLocalData> loadSince(long since) {
        if (PatchProxy.isSupport(new Object[]{new Long(since)}, this, changeQuickRedirect, false, "c4e30451c20e32707cdaf2ef383c087d", 4611686018427387904L, new Class[]{Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(since)}, this, changeQuickRedirect, false, "c4e30451c20e32707cdaf2ef383c087d", new Class[]{Long.TYPE}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        // since is concatenated as a number and the comparison is strict. For example, since 1000
        // skips a row at 1000 but returns one at 1001. There is no ORDER BY here, so the result
        // order is not fixed.
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM travel_seen WHERE TIME > " + since, null);
        while (rawQuery.moveToNext()) {
            TravelSeenLocalData travelSeenLocalData = new TravelSeenLocalData();
            travelSeenLocalData.setTime(rawQuery.getLong(rawQuery.getColumnIndex("time")));
            travelSeenLocalData.setPoiid(rawQuery.getLong(rawQuery.getColumnIndex("poiId")));
            arrayList.add(travelSeenLocalData);
        }
        rawQuery.close();
        return arrayList;
    }

    public final void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "267e942d23beac167845b5e8152fbefe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "267e942d23beac167845b5e8152fbefe", new Class[0], Void.TYPE);
        } else {
            // TravelSeenGetRequest calls this as soon as its query has been copied into a list.
            this.database.close();
        }
    }
}
