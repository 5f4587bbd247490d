/*
 * Adapts BookModel.monthHolidayQuery to an RxJava Func1 for the first flatMap of loadBookData's
 * holiday stream, turning the current year into the holiday fetch for that year and the next. A
 * single shared instance is built in the static block.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class MonthHolidayQueryFunction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance, set only in the static block.
     */
    private static MonthHolidayQueryFunction INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8b3f459d2bbc83dc9a1c639aa0709d35", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8b3f459d2bbc83dc9a1c639aa0709d35", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Expects the Integer year from YearOfMillisFunction. flatMap subscribes to the Observable
     * returned, and its items flow on to ListToObservableFunction.
     */
    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6d9e819bb54444288cc347b16860ee2a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6d9e819bb54444288cc347b16860ee2a", new Class[]{Object.class}, Object.class);
        }
        return BookModel.monthHolidayQuery((Integer) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1dab927da711f95ed081c3e626788293", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1dab927da711f95ed081c3e626788293", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new MonthHolidayQueryFunction();
        }
    }
}
