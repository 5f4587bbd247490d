// Stand-in for the model library's DefaultRequestFactory: what every request shares, the signed-in
// account (the host's sign-in, com.meituan.passport.UserCenter: nobody until a caller signs in) and
// the local store (a DaoSession on an in-memory SQLite database).
package com.sankuai.model;

import android.database.sqlite.SQLiteDatabase;

import com.meituan.passport.UserCenter;
import com.sankuai.meituan.model.dao.DaoSession;

import de.greenrobot.dao.AbstractDaoSession;

public final class DefaultRequestFactory {
    private static final DefaultRequestFactory INSTANCE = new DefaultRequestFactory();

    private final AccountProvider accountProvider = new AccountProvider() {
        @Override
        public long getUserId() {
            return UserCenter.getInstance().getUserId();
        }

        @Override
        public String getToken() {
            return UserCenter.getInstance().getToken();
        }
    };
    private DaoSession daoSession;

    private DefaultRequestFactory() {
    }

    public static DefaultRequestFactory getInstance() {
        return INSTANCE;
    }

    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public synchronized AbstractDaoSession getDaoSession() {
        if (daoSession == null) daoSession = new DaoSession(SQLiteDatabase.create(null));
        return daoSession;
    }
}
