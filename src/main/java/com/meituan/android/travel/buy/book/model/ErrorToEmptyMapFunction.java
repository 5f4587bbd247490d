/*
 * Adapts BookModel.emptyHolidayMap to an RxJava Func1, so the holiday stream in loadBookData can
 * pass it to onErrorReturn. A single stateless instance is built when the class loads and is
 * shared through getInstance.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToEmptyMapFunction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by the static block, so getInstance returns null if that block is redirected.
     */
    private static ErrorToEmptyMapFunction INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "85b4dc0ea23b725e0dd56ce7d24cb0e4", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "85b4dc0ea23b725e0dd56ce7d24cb0e4", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Casts the incoming error to Throwable and returns emptyHolidayMap's value, which becomes the
     * stream's last item in place of the error.
     */
    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ca6958dc4cb696878cb97da99cb7b84f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ca6958dc4cb696878cb97da99cb7b84f", new Class[]{Object.class}, Object.class);
        }
        return BookModel.emptyHolidayMap((Throwable) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c95fe8852582a440be31253b097ec4a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c95fe8852582a440be31253b097ec4a4", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToEmptyMapFunction();
        }
    }
}
