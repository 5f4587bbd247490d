// Stand-in for the larger app's deal helper.
package com.meituan.android.base.util;

import android.text.TextUtils;

import org.json.JSONObject;

public final class DealUtils {

    private DealUtils() {
    }

    /**
     * Whether a deal's optional attributes (a JSON object text) say it must be booked ahead: the
     * attribute "1" is set and not "0" / "false".
     */
    public static boolean needsBooking(String optionalAttrs) {
        if (TextUtils.isEmpty(optionalAttrs)) {
            return false;
        }
        try {
            JSONObject attrs = new JSONObject(optionalAttrs);
            String value = attrs.optString("1", null);
            return value != null && !"0".equals(value) && !"false".equalsIgnoreCase(value);
        } catch (Exception e) {
            return false;
        }
    }
}
