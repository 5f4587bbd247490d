// Stand-in for the hotel compat library's passport: the signed-in user's id and token.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public interface Passport {

    /** The signed-in user's id as text; empty when nobody is signed in. */
    String getUserId(Context context);

    String getToken(Context context);
}
