// Stand-in for the hotel compat library's passport access: hands out the one account.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportCompat {

    private PassportCompat() {
    }

    public static PassportAccount getInstance(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static Passport getPassport(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportService getService(Context context) {
        return PassportAccount.INSTANCE;
    }
}
