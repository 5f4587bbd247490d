/*
 * Last step of the holiday pipeline: turns the HolidayBean response into just its list of
 * holidays, dropping resultCode and cnt. It holds no state, so one shared instance is made in the
 * static initializer and returned by getInstance. HolidayFetcher.fetchHolidays uses it in its
 * final map.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class HolidayDataExtractor implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the static initializer's normal branch. getInstance returns it unless a
     * patch supplies its own function.
     */
    private static HolidayDataExtractor INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b522a3a8ee36fbf4922c9482940109db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b522a3a8ee36fbf4922c9482940109db", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayDataExtractor();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "290c10ecad0dc471341b111284cdf255", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            // The first check lets a patch replace the whole call. The second check, keyed on
            // HolidayFetcher's redirect field, lets a patch registered there replace only the
            // extraction from the bean.
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "290c10ecad0dc471341b111284cdf255", new Class[]{Object.class}, Object.class);
        }
        HolidayBean bean = (HolidayBean) obj;
        if (PatchProxy.isSupport(new Object[]{bean}, null, HolidayFetcher.changeQuickRedirect, true, "f75bdfd5df75758dafe0bea79dcb3c2b", 4611686018427387904L, new Class[]{HolidayBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bean}, null, HolidayFetcher.changeQuickRedirect, true, "f75bdfd5df75758dafe0bea79dcb3c2b", new Class[]{HolidayBean.class}, List.class);
        }
        // resultCode is not checked, so a response whose data is null emits null downstream rather
        // than an empty list.
        return bean.data;
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6bb418b749358ca64ca6fd730558cd69", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6bb418b749358ca64ca6fd730558cd69", new Class[0], Func1.class) : INSTANCE;
    }
}
