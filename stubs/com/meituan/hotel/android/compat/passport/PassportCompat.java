// Stand-in for the hotel compat library's passport access with the user id as a number: the user
// center's signed-in user (-1 when nobody is signed in).
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

import com.meituan.passport.UserCenter;

public final class PassportCompat {

    private static final PassportCompat INSTANCE = new PassportCompat();

    private PassportCompat() {
    }

    public static PassportCompat getInstance(Context context) {
        return INSTANCE;
    }

    public long getUserId(Context context) {
        return UserCenter.getInstance().getUserId();
    }

    public String getToken(Context context) {
        return UserCenter.getInstance().getToken();
    }

    public boolean isLogin(Context context) {
        return UserCenter.getInstance().isLogin();
    }
}
