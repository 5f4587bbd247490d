// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesSingleton {

    private SharedPreferencesSingleton() {
    }

    public static SharedPreferences getInstance(String name) {
        return ContextSingleton.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return ContextSingleton.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
