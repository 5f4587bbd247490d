/*
 * Filter predicate in the holiday branch of loadData, placed between flattening the holiday lists
 * and reducing them into a map. It forwards each holiday to HotelHolidayModel.isValidHoliday,
 * which keeps only non-null entries. This matters because putHoliday reads h.date and would throw
 * on null, and that error would turn the whole holiday map into null through onErrorReturn.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayNotNull implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block; getInstance returns this same object to every loadData call.
     */
    private static HolidayNotNull instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "417e5cb5325efa632f4f113abd10f3f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "417e5cb5325efa632f4f113abd10f3f5", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayNotNull();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a28f2516308f6b07a439c0b0905f0516", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a28f2516308f6b07a439c0b0905f0516", new Class[0], rx.functions.Func1.class) : instance;
    }

    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "38e3dbf948d1dddced629f898f5b4e87", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "38e3dbf948d1dddced629f898f5b4e87", new Class[]{Object.class}, Object.class) : HotelHolidayModel.isValidHoliday((HolidayBean.Holiday) obj);
    }
}
