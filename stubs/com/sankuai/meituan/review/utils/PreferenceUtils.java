// Stand-in for the review library's PreferenceUtils: the preferences the review screens keep their
// drafts in ("review"), and saving an edit of them.
package com.sankuai.meituan.review.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    static final String NAME = "review";

    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context, int mode) {
        return context.getSharedPreferences(NAME, mode);
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
