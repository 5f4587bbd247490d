/*
 * Stores and reads viewed deals in the local travel_deal table. The constructor opens one database
 * handle through TravelDealDbHelper. insert and queryDealsAfter both share that handle, and close
 * releases it, so close belongs after the other calls.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelDealLocalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TravelDealDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TravelDealDbHelper dbHelper;
    public SQLiteDatabase database;

    public TravelDealDao(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "00172165094caf10981be0996ae4c20f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "00172165094caf10981be0996ae4c20f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dbHelper = new TravelDealDbHelper(context);
        // Opening here runs TravelDealDbHelper.onCreate on first use, creating the table.
        // getReadableDatabase normally yields a writable handle, which insert relies on.
        this.database = this.dbHelper.getReadableDatabase();
    }

    /**
     * Returns 0 on success and 1400 when SQLite throws SQLException. Because dealid is UNIQUE,
     * inserting a known deal id replaces its row with the new time, so each deal is stored once.
     */
    public final int insert(TravelDealLocalData travelDealLocalData) {
        int errorCode;
        if (PatchProxy.isSupport(new Object[]{travelDealLocalData}, this, changeQuickRedirect, false, "f3785bd20bbc8fc29576af150ce59f12", 4611686018427387904L, new Class[]{TravelDealLocalData.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{travelDealLocalData}, this, changeQuickRedirect, false, "f3785bd20bbc8fc29576af150ce59f12", new Class[]{TravelDealLocalData.class}, Integer.TYPE)).intValue();
        }
        try {
            // null lets _id autoincrement. The two values bind by position to time, then dealid,
            // matching the table's column order.
            this.database.execSQL("INSERT OR REPLACE INTO travel_deal VALUES(null, ?, ?)", new Object[]{Long.valueOf(travelDealLocalData.time), Long.valueOf(travelDealLocalData.dealId)});
            errorCode = 0;
        } catch (SQLException e) {
            // 1400 signals a failed write to the caller
            errorCode = 1400;
        }
        return errorCode;
    }

    /**
     * Returns deals whose time is strictly greater than timestamp, in SQLite's unspecified order,
     * or an empty list if none match. Example: rows at times 100 and 200 with timestamp 100 yield
     * only the 200 row.
     */
    public final List<TravelDealLocalData> queryDealsAfter(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "af399e88509bad45f0f2ef10dac8cec0", 4611686018427387904L, new Class[]{Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "af399e88509bad45f0f2ef10dac8cec0", new Class[]{Long.TYPE}, List.class);
        }
        ArrayList<TravelDealLocalData> dealList = new ArrayList<>();
        // SQLite identifiers are case-insensitive, so TIME matches the time column.
        Cursor cursor = this.database.rawQuery("SELECT * FROM travel_deal WHERE TIME > " + timestamp, null);
        while (cursor.moveToNext()) {
            TravelDealLocalData deal = new TravelDealLocalData();
            deal.time = cursor.getLong(cursor.getColumnIndex("time"));
            deal.dealId = cursor.getLong(cursor.getColumnIndex("dealid"));
            dealList.add(deal);
        }
        cursor.close();
        return dealList;
    }

    public final void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16db9258f73201ca1f06a5c0671a3ccb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16db9258f73201ca1f06a5c0671a3ccb", new Class[0], Void.TYPE);
        } else {
            this.database.close();
        }
    }
}
