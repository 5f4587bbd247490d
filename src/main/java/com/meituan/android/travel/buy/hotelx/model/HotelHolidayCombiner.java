/*
 * Two-argument RxJava function that merges a HolidayBean.Holiday into a HotelXHolidayBean through
 * HotelXCombineModel.putHoliday and returns that call's result. Like the other mappers here, it is
 * a stateless shared object created once in the static initializer and handed out by getInstance.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.android.travel.buy.hotelx.model.bean.HotelXHolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelHolidayCombiner implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static HotelHolidayCombiner INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5379d5686f498d88297ae179d403ca4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5379d5686f498d88297ae179d403ca4a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HotelHolidayCombiner();
        }
    }

    public static rx.functions.Func2 getInstance() {
        // Hands back the one shared combiner; a redirect reported by isSupport replaces the
        // returned value.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "25d2e95e619293e32e85bf0d07f178bc", 4611686018427387904L, new Class[0], rx.functions.Func2.class) ? (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "25d2e95e619293e32e85bf0d07f178bc", new Class[0], rx.functions.Func2.class) : INSTANCE;
    }

    @Override // rx.functions.Func2
    public final Object call(Object obj, Object obj2) {
        // Argument order is fixed: the first value must be a HotelXHolidayBean and the second a
        // HolidayBean.Holiday. If a caller passes them the other way round, the first cast throws
        // ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "68ac319c096c3993a4d6a8f822d3252c", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "68ac319c096c3993a4d6a8f822d3252c", new Class[]{Object.class, Object.class}, Object.class) : HotelXCombineModel.putHoliday((HotelXHolidayBean) obj, (HolidayBean.Holiday) obj2);
    }
}
