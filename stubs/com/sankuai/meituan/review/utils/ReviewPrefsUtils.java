// Stand-in for the review library's ReviewPrefsUtils: the review drafts' preferences (the same as
// PreferenceUtils'), and saving an edit of them.
package com.sankuai.meituan.review.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReviewPrefsUtils {

    private ReviewPrefsUtils() {
    }

    public static SharedPreferences getPreferences(Context context, int mode) {
        return PreferenceUtils.getPreferences(context, mode);
    }

    public static void saveEditor(SharedPreferences.Editor editor) {
        PreferenceUtils.apply(editor);
    }
}
