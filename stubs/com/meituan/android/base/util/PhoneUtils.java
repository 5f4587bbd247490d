// Stand-in for the larger app's phone helper: opens the dialer with the number.
package com.meituan.android.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with the first number of the text (numbers may be split by "/"). */
    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        String number = phone.split("[/,;]")[0].trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no dialer
        }
    }
}
