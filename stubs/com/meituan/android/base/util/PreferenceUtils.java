// Stand-in for the larger app's preference helper.
package com.meituan.android.base.util;

import android.content.SharedPreferences;

public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
