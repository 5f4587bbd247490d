// Stand-in for the model library's PreferencesEditorHelper: saves a preferences edit in the background.
package com.sankuai.meituan.model;

import android.content.SharedPreferences;

public final class PreferencesEditorHelper {

    private PreferencesEditorHelper() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
