/*
 * Small static helpers: an intersection of two lists that keeps the first list's order and
 * duplicates, a null-safe emptiness check, a check for whether touch exploration is on, and
 * lookups of the located city's id and name. getCityName builds on getCityId, and both go through
 * CityControllerSingleton.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f5ceb89f5749afb27f3e141cd9fe94", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f5ceb89f5749afb27f3e141cd9fe94", new Class[0], Void.TYPE);
        }
    }

    public static <T> List<T> intersect(List<T> first, List<T> second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, changeQuickRedirect, true, "2d87eafbb2d098667590d3be454325cd", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{first, second}, null, changeQuickRedirect, true, "2d87eafbb2d098667590d3be454325cd", new Class[]{List.class, List.class}, List.class);
        }
        // copy of the first list that keeps only the elements also found in the second
        List<T> list = new ArrayList(Arrays.asList(new Object[first.size()]));
        // Collections.copy needs a destination at least as long as the source, which is why the
        // list is pre-filled with first.size() nulls; copy then overwrites them in order.
        Collections.copy(list, first);
        // retainAll keeps each element of first that equals some element of second, so order and
        // duplicates follow first: [1, 2, 2, 3] with [2, 3, 4] gives [2, 2, 3].
        list.retainAll(second);
        return list;
    }

    public static <T> boolean isEmpty(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "338107dedb3674b1b1a32d41bc57e6f0", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "338107dedb3674b1b1a32d41bc57e6f0", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // A null list counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    /**
     * Whether a screen reader (touch exploration, such as TalkBack) is on; pages report it with
     * their view events.
     */
    public static boolean isSwitchOn(Context context) {
        // A null context, or a null result from getSystemService, gives false instead of an
        // exception.
        AccessibilityManager manager = context != null ? (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null;
        // Touch exploration only counts when accessibility as a whole is also enabled.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** The id of the city the provider located the device in. */
    public static long getCityId(com.meituan.hotel.android.compat.geo.LocationProvider locationProvider) {
        // Without a provider, the singleton's located city id is used instead.
        return locationProvider != null ? locationProvider.getCityId() : com.meituan.android.singleton.CityControllerSingleton.getInstance().getLocateCityId();
    }

    /** The name of that city, null when the city is not known. */
    public static String getCityName(com.meituan.hotel.android.compat.geo.LocationProvider locationProvider) {
        // The name is looked up by the same id getCityId picks, so a null provider falls back in
        // the same way.
        com.sankuai.meituan.model.dao.City city = com.meituan.android.singleton.CityControllerSingleton.getInstance().getCity(getCityId(locationProvider));
        return city != null ? city.getName() : null;
    }
}
