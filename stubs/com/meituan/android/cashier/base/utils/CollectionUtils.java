// Stand-in for the cashier module's CollectionUtils (the cashier is a host that is not rebuilt): the
// empty check its callers use.
package com.meituan.android.cashier.base.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
