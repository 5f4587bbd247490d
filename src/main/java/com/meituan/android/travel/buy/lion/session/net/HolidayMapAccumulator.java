/*
 * Reduce function for the holiday branch of BookingSessionLoader.loadData. It folds each holiday
 * entry into the HashMap seeded by reduce, keyed by the holiday's date. One shared instance serves
 * every load.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func2;

public final class HolidayMapAccumulator implements Func2<Object, Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static block; it holds no state, and the running map belongs to each
     * reduce call.
     */
    private static HolidayMapAccumulator instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7519c23463895c42318cf02143b5b44d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7519c23463895c42318cf02143b5b44d", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayMapAccumulator();
        }
    }

    public static Func2<Object, Object, Object> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39ea4045cca8a91cbcbb6cdbb407bfab", 4611686018427387904L, new Class[0], Func2.class)) {
            return (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39ea4045cca8a91cbcbb6cdbb407bfab", new Class[0], Func2.class);
        }
        return instance;
    }

    /**
     * obj is the running map, which starts as the empty HashMap passed to reduce, and obj2 is the
     * next holiday. putHoliday stores the holiday under its date and returns the same map. If two
     * holidays share a date, only the last one seen stays.
     */
    public final Object call(Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "def6b3749ced1a32e672580d3b22085b", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "def6b3749ced1a32e672580d3b22085b", new Class[]{Object.class, Object.class}, Object.class);
        }
        return BookingSessionLoader.putHoliday((HashMap) obj, (HolidayBean.Holiday) obj2);
    }
}
