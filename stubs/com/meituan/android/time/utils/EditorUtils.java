// Stand-in for the larger app's preference helper: applies an edit.
package com.meituan.android.time.utils;

import android.content.SharedPreferences;

public final class EditorUtils {

    private EditorUtils() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
