/*
 * Adapts BookModel.isHoliday to an RxJava Func1 used as the filter in loadBookData's holiday
 * stream, so only non-null holidays reach the reduce that builds the map. A single instance is
 * created in the static block and returned by getInstance.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayValidFunction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, assigned only in the static block below.
     */
    private static HolidayValidFunction INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "893b2e1f92360acff3fedad1354bb8bb", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "893b2e1f92360acff3fedad1354bb8bb", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Returns a Boolean, as filter requires; a null element yields false and is dropped, which
     * keeps putHoliday from reading a field of null.
     */
    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "70a0f81923a4dfa987df6305be763c73", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "70a0f81923a4dfa987df6305be763c73", new Class[]{Object.class}, Object.class);
        }
        return BookModel.isHoliday((HolidayBean.Holiday) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8266a8ab8e1beb1b3929a5dee050baee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8266a8ab8e1beb1b3929a5dee050baee", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayValidFunction();
        }
    }
}
