// Stand-in for the hotel compat library's passport manager: hands out the one account.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportManager {

    private PassportManager() {
    }

    public static PassportAccount getInstance(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportAccount getAccount(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportAccount create(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportAccount getPassport(Context context) {
        return PassportAccount.INSTANCE;
    }
}
