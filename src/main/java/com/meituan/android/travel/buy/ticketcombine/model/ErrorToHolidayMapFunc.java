/*
 * Supplies the error handler for the holiday stream built in TicketCombineModel.getObsList. The
 * handler is attached with onErrorReturn, so any failure while fetching or collecting holidays
 * becomes the value of TicketCombineModel.toEmptyHolidayMap. That value is passed on in place of
 * an error. As a result, the zip in loadData still gets an item from this source, and the booking,
 * calendar and visitor results are not lost. One shared, stateless instance is created when the
 * class loads and is handed out by getInstance.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToHolidayMapFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorToHolidayMapFunc INSTANCE;

    static {
        // When a Robust patch for this initializer is installed, the patch runs in place of the
        // assignment below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe35541b1576fbdfbcbb13071372a7d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe35541b1576fbdfbcbb13071372a7d0", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToHolidayMapFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "af18cd9b476049b2d4fea21ab44a6de3", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "af18cd9b476049b2d4fea21ab44a6de3", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        // If a patch covers call, its result is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "1427697c6ee6315bddf271d7033b959a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "1427697c6ee6315bddf271d7033b959a", new Class[]{Object.class}, Object.class);
        }
        // The null reaches the merge callback in loadData, which skips it and leaves holidays
        // unset.
        return TicketCombineModel.toEmptyHolidayMap((Throwable) value);
    }
}
