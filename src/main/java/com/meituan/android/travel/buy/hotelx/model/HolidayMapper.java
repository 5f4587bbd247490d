/*
 * Stateless RxJava function that passes each HolidayBean.Holiday to
 * HotelXCombineModel.isValidHoliday and returns that method's result unchanged. It keeps no fields
 * of its own, so the single instance built in the static initializer and returned by getInstance
 * can be reused across streams.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HolidayMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a37a15c7f9c34893ff7a4818c6df5f7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a37a15c7f9c34893ff7a4818c6df5f7e", new Class[0], Void.TYPE);
        } else {
            // Created only when no redirect is reported; the instance holds no fields, so sharing
            // it is harmless.
            INSTANCE = new HolidayMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "695efd9154918594d85df252d69f52c4", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "695efd9154918594d85df252d69f52c4", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Items must already be HolidayBean.Holiday objects; anything else, such as a raw list,
        // fails the cast with ClassCastException before isValidHoliday is reached.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e05f2019af378e9a7116640a44924888", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e05f2019af378e9a7116640a44924888", new Class[]{Object.class}, Object.class) : HotelXCombineModel.isValidHoliday((HolidayBean.Holiday) obj);
    }
}
