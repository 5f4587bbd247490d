/*
 * Reads and writes browsed-deal records in the travel_deal table. The constructor opens the
 * database through the helper and keeps the connection in the public database field. insert and
 * queryAfter both use that field, and close releases it, so neither should be called after close.
 */
package com.meituan.android.travel.deallist.dealhistory.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.travel.deallist.dealhistory.data.TravelDealLocalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TravelDealLocalDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SQLiteDatabase database;
    private TravelDealDbHelper dbHelper;

    public TravelDealLocalDao(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f1c2c14289cabe40cb5682174a07eaf8", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f1c2c14289cabe40cb5682174a07eaf8", new Class[]{Context.class}, void.class);
            return;
        }
        this.dbHelper = new TravelDealDbHelper(context);
        // insert writes through this handle as well, so it is opened once and reused for both
        // reads and writes.
        this.database = this.dbHelper.getReadableDatabase();
    }

    // Returns 0 on success, 1400 if the statement failed.
    public final int insert(TravelDealLocalData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "43915481a92b2ef57fb3daf6f39025eb", 4611686018427387904L, new Class[]{TravelDealLocalData.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "43915481a92b2ef57fb3daf6f39025eb", new Class[]{TravelDealLocalData.class}, Integer.TYPE)).intValue();
        }
        try {
            // The positional VALUES must follow the column order from onCreate: _id, time, dealid.
            // The null _id takes a new autoincrement value. If the deal id already exists, the old
            // row is replaced. For example, recording deal 42 at time 100 and then at 200 leaves
            // one row with time 200.
            this.database.execSQL("INSERT OR REPLACE INTO travel_deal VALUES(null, ?, ?)", new Object[]{Long.valueOf(data.time), Long.valueOf(data.dealId)});
            return 0;
        } catch (SQLException e) {
            return 1400;
        }
    }

    public final List<TravelDealLocalData> queryAfter(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "6a587765e94295aafad7e0b034d7eabe", 4611686018427387904L, new Class[]{Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "6a587765e94295aafad7e0b034d7eabe", new Class[]{Long.TYPE}, List.class);
        }
        List<TravelDealLocalData> resultList = new ArrayList<>();
        // The comparison is strict, so rows whose time equals the argument are left out. There is
        // no ORDER BY, so the order of the returned rows is not fixed.
        Cursor cursor = this.database.rawQuery("SELECT * FROM travel_deal WHERE TIME > " + time, null);
        TravelDealLocalData data;
        while (cursor.moveToNext()) {
            data = new TravelDealLocalData();
            // Columns are looked up by name, so the reads do not depend on where the columns sit
            // in SELECT *.
            data.time = cursor.getLong(cursor.getColumnIndex("time"));
            data.dealId = cursor.getLong(cursor.getColumnIndex("dealid"));
            resultList.add(data);
        }
        cursor.close();
        return resultList;
    }

    public final void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24a3ee4eeb799d33dd2520fb68b1d48a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24a3ee4eeb799d33dd2520fb68b1d48a", new Class[0], Void.TYPE);
        } else {
            // This closes the single connection that both insert and queryAfter use.
            this.database.close();
        }
    }
}
