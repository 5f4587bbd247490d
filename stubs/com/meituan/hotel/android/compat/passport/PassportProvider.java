// Stand-in for the hotel compat library's passport access: hands out the one account.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportProvider {

    private PassportProvider() {
    }

    public static PassportAccount getInstance(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportAccount getPassport(Context context) {
        return PassportAccount.INSTANCE;
    }

    public static PassportAccount getService(Context context) {
        return PassportAccount.INSTANCE;
    }
}
