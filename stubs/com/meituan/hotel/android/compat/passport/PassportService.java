// Stand-in for the hotel compat library's passport service.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public interface PassportService extends Passport {

    boolean isLoggedIn(Context context);
}
