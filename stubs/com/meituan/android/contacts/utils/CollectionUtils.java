// Stand-in for the contacts module's CollectionUtils (another module of the larger app, not rebuilt): the
// empty check its callers use.
package com.meituan.android.contacts.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
