// Stand-in for the common utils library's ListUtils: null-safe checks on lists.
package com.sankuai.common.utils;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The number of elements, 0 for null. */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
