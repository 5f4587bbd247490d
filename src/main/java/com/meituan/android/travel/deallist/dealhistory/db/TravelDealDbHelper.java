/*
 * Opens the SQLite file travelDeal.db at schema version 1 and creates its only table, travel_deal,
 * when the file is first created. The table keeps at most one row per deal id, and _id
 * autoincrements. onUpgrade does nothing, so raising the version would leave the existing table as
 * it is.
 */
package com.meituan.android.travel.deallist.dealhistory.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealDbHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDealDbHelper(Context context) {
        super(context, "travelDeal.db", null, 1);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fa3cee25b2ceab81ebfc37df311c0b87", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fa3cee25b2ceab81ebfc37df311c0b87", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "08fe24c09aafc24a712ecbbd9f0ce6d5", 4611686018427387904L, new Class[]{SQLiteDatabase.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "08fe24c09aafc24a712ecbbd9f0ce6d5", new Class[]{SQLiteDatabase.class}, void.class);
        } else {
            // Because dealid is UNIQUE NOT NULL, the DAO's INSERT OR REPLACE replaces the row for
            // a deal seen before instead of adding a duplicate. A deal viewed again therefore
            // keeps only its latest time.
            db.execSQL("CREATE TABLE IF NOT EXISTS travel_deal(_id INTEGER PRIMARY KEY AUTOINCREMENT, time LONG, dealid LONG NOT NULL UNIQUE)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
