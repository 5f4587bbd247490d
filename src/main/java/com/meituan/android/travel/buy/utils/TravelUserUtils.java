package com.meituan.android.travel.buy.utils;

import android.content.Context;

import com.meituan.hotel.android.compat.passport.PassportCompat;

/**
 * The signed-in user's id and token for order requests, read from the passport each time, so a
 * login after the screen opened is seen on the next read.
 */
public final class TravelUserUtils {

    private TravelUserUtils() {
    }

    public static long getUserId(Context context) {
        return PassportCompat.getInstance(context).getUserId(context);
    }

    public static String getToken(Context context) {
        return PassportCompat.getInstance(context).getToken(context);
    }
}
