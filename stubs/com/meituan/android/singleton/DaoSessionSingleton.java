// Stand-in for the larger app's singleton access: the one local store (DaoSession) on the app's
// database file "meituan.db".
package com.meituan.android.singleton;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sankuai.meituan.model.dao.DaoSession;

public final class DaoSessionSingleton {

    private static volatile DaoSession session;

    private DaoSessionSingleton() {
    }

    public static DaoSession getInstance() {
        if (session == null) {
            synchronized (DaoSessionSingleton.class) {
                if (session == null) {
                    SQLiteOpenHelper helper = new SQLiteOpenHelper(ContextSingleton.getInstance(), "meituan.db", null, 1) {
                        @Override
                        public void onCreate(SQLiteDatabase db) {
                        }

                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    };
                    session = new DaoSession(helper.getWritableDatabase());
                }
            }
        }
        return session;
    }
}
