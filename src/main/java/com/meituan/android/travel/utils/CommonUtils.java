/*
 * Null-tolerant emptiness checks for collections and maps, plus a toast helper that does nothing
 * without a view. isCollectionEmpty and isMapEmpty only forward to the isEmpty overloads.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks: null counts as empty.
 */
public final class CommonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        // The null check comes first, so a null collection never reaches isEmpty() and never
        // throws.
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

    /**
     * Shows the text as a toast over the view's page.
     */
    public static void showViewToast(android.view.View view, String text, boolean longDuration) {
        if (view != null) {
            ToastUtils.show(view.getContext(), text, longDuration);
        }
    }
}
