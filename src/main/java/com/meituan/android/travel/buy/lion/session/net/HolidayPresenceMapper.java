/*
 * Filter predicate for the holiday branch of BookingSessionLoader.loadData, placed after
 * flattening and before the reduce. It lets only non-null holiday entries through to the map.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayPresenceMapper implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single instance created in the static block and returned by getInstance for every load.
     */
    private static HolidayPresenceMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "845e66125b8f6418b3ff8754a756d0bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "845e66125b8f6418b3ff8754a756d0bc", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayPresenceMapper();
        }
    }

    public static Func1<Object, Object> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "af8a2e364564d598652f13ca99a7707e", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "af8a2e364564d598652f13ca99a7707e", new Class[0], Func1.class);
        }
        return instance;
    }

    /**
     * Returns a Boolean as filter needs: false for null, so putHoliday never reads date on a null
     * entry. For [h1, null, h2], only h1 and h2 reach the map.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "94032ee2bec7a00fb0fdedfd60f8db5d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "94032ee2bec7a00fb0fdedfd60f8db5d", new Class[]{Object.class}, Object.class);
        }
        return BookingSessionLoader.hasHoliday((HolidayBean.Holiday) obj);
    }
}
