/*
 * Opens travelDeal.db at schema version 1 and creates the travel_deal table the first time the
 * file is opened. TravelDealDao uses it to get its database handle.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealDbHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDealDbHelper(Context context) {
        // SQLiteOpenHelper compares this version with the stored one to choose between onCreate
        // and onUpgrade.
        super(context, "travelDeal.db", (SQLiteDatabase.CursorFactory) null, 1);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ba10be744661cbfa8343239fd1cfa271", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ba10be744661cbfa8343239fd1cfa271", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (PatchProxy.isSupport(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "f7a2684181ca3c234c61104edb97cf9e", 4611686018427387904L, new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sqLiteDatabase}, this, changeQuickRedirect, false, "f7a2684181ca3c234c61104edb97cf9e", new Class[]{SQLiteDatabase.class}, Void.TYPE);
        } else {
            // dealid being NOT NULL UNIQUE is what lets the DAO's INSERT OR REPLACE keep one row
            // per deal, and the autoincrementing _id lets inserts pass null for it.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS travel_deal(_id INTEGER PRIMARY KEY AUTOINCREMENT, time LONG, dealid LONG NOT NULL UNIQUE)");
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
