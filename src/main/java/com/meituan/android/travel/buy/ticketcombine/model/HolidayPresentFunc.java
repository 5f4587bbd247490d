/*
 * Acts as the predicate for the filter step of the holiday stream in
 * TicketCombineModel.getObsList: a holiday is passed on only when it is non-null, through
 * TicketCombineModel.hasHoliday. Dropping nulls here keeps putHoliday, which reads holiday.date,
 * from ever seeing a missing entry. The shared instance is created when the class loads and comes
 * from getInstance.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayPresentFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayPresentFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1213392a5ff56da7e5a4a15b4ddf86d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1213392a5ff56da7e5a4a15b4ddf86d7", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayPresentFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9017fd52803663cad3361a7ca1d0328c", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9017fd52803663cad3361a7ca1d0328c", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "0436778a1ad53cae22e2cccd86677fff", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "0436778a1ad53cae22e2cccd86677fff", new Class[]{Object.class}, Object.class);
        }
        // If the fetched lists hold no usable holidays, nothing passes, and reduce then emits its
        // empty starting map rather than null.
        return TicketCombineModel.hasHoliday((HolidayBean.Holiday) value);
    }
}
