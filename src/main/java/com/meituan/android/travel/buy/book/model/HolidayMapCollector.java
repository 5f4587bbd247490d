/*
 * Adapts BookModel.putHoliday to an RxJava Func2 that serves as the accumulator of the reduce step
 * in loadBookData's holiday stream, folding each holiday into one HashMap. One instance is created
 * when the class loads and shared through getInstance.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class HolidayMapCollector implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless and shared by every reduce, because all per-call state lives in the map passed in.
     */
    private static HolidayMapCollector INSTANCE;

    public static rx.functions.Func2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "808295a93f010b5b0f68b25066ca9a26", 4611686018427387904L, new Class[0], rx.functions.Func2.class)) {
            return (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "808295a93f010b5b0f68b25066ca9a26", new Class[0], rx.functions.Func2.class);
        }
        return INSTANCE;
    }

    /**
     * The first argument is the map built so far and the second is the next holiday. The casts
     * throw if other types arrive, and the returned map is the same object with one entry added or
     * replaced.
     */
    @Override
    public final Object call(Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "696e633638295121c815c86a254dfc4d", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "696e633638295121c815c86a254dfc4d", new Class[]{Object.class, Object.class}, Object.class);
        }
        return BookModel.putHoliday((HashMap) obj, (HolidayBean.Holiday) obj2);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d398ccc5204f4ba267ef73091fdd98c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d398ccc5204f4ba267ef73091fdd98c7", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayMapCollector();
        }
    }
}
