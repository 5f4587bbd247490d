/*
 * Adapts BookModel.yearOf to an RxJava Func1 for the first map of loadBookData's holiday stream,
 * which turns the server's current time in milliseconds into a calendar year. One instance is
 * created when the class loads and shared through getInstance.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class YearOfMillisFunction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance, set only in the static block.
     */
    private static YearOfMillisFunction INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c65d3eec772e9867dd275c5d88d4bba4", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c65d3eec772e9867dd275c5d88d4bba4", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Expects a Long, which Observable.just supplies by boxing the server time. The Integer it
     * returns is the year that MonthHolidayQueryFunction reads next.
     */
    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "56c93a9dd97182faf81d2b674b53f04d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "56c93a9dd97182faf81d2b674b53f04d", new Class[]{Object.class}, Object.class);
        }
        return BookModel.yearOf((Long) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "de06f7578d38a61480c0e0d45694534d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "de06f7578d38a61480c0e0d45694534d", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new YearOfMillisFunction();
        }
    }
}
