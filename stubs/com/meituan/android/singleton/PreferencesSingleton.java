// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesSingleton {

    private PreferencesSingleton() {
    }

    public static SharedPreferences getPreferences(String name) {
        return ContextSingleton.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
