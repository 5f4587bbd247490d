// Stand-in for the larger app's fragment helper: a fragment's key (its class and identity), which
// names the loads it owns.
package com.sankuai.android.spawn.utils;

import android.support.v4.app.Fragment;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static String forFragment(Fragment fragment) {
        return fragment == null ? null : fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }
}
