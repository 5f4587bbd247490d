/*
 * First mapping step of the holiday pipeline: turns each requested year into a QueryParam that
 * covers the whole year. It holds no state, so getInstance hands out one instance created in the
 * static initializer. HolidayFetcher applies it to every year before the queries are collected
 * into a single request body.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class YearQueryMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static YearQueryMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0783fa7a9c3570ab4c189933ad76fb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0783fa7a9c3570ab4c189933ad76fb7", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new YearQueryMapper();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9ab5401dff08835fd06a30f243e759ff", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9ab5401dff08835fd06a30f243e759ff", new Class[]{Object.class}, Object.class);
        }
        // The Observable emits the caller's Integer years, and a null element would fail when it
        // is unboxed into param.year below.
        Integer year = (Integer) obj;
        if (PatchProxy.isSupport(new Object[]{year}, null, HolidayFetcher.changeQuickRedirect, true, "c891b63cb148e20a54c4666b5f1ec9ca", 4611686018427387904L, new Class[]{Integer.class}, HolidayReqBody.QueryParam.class)) {
            // A patch registered on HolidayFetcher can replace how a year becomes a QueryParam
            // without changing this class.
            return (HolidayReqBody.QueryParam) PatchProxy.accessDispatch(new Object[]{year}, null, HolidayFetcher.changeQuickRedirect, true, "c891b63cb148e20a54c4666b5f1ec9ca", new Class[]{Integer.class}, HolidayReqBody.QueryParam.class);
        }
        // Query the whole year
        HolidayReqBody.QueryParam param = new HolidayReqBody.QueryParam();
        param.year = year;
        // 0 equals HolidayReqBody.QueryParam.UNIT_YEAR. A year-wide query names no months or days,
        // so both lists stay null.
        param.timeUnit = 0;
        param.months = null;
        param.days = null;
        return param;
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "574bc00d5a8a31180a1790cba73eb32f", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "574bc00d5a8a31180a1790cba73eb32f", new Class[0], Func1.class) : INSTANCE;
    }
}
