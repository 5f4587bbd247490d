/*
 * Tests collections and maps for emptiness, with null counted as empty. isCollectionEmpty and
 * isMapEmpty simply pass their argument to the matching isEmpty overload.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks: null counts as empty.
 */
public final class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }
}
