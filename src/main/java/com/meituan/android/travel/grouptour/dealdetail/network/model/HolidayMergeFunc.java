/*
 * Folds holidays into a map. Given the map built so far and one HolidayBean.Holiday, it returns
 * whatever GroupTourDealDetailModel.putHoliday yields for that pair. The Func2 shape takes the map
 * first and the new holiday second. The class keeps no state, so one instance from the static
 * initializer is shared through getInstance. A patch registered with PatchProxy replaces the body
 * of any of these methods when present.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func2;

public final class HolidayMergeFunc implements Func2 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once as the class initializes; the JVM runs that step a single time.
     */
    private static HolidayMergeFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed4d6774e54a48c22ccab38eddb92bca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed4d6774e54a48c22ccab38eddb92bca", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayMergeFunc();
        }
    }

    public static Func2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7562030c0ebad005976afaf35fcdec50", 4611686018427387904L, new Class[0], Func2.class)) {
            return (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7562030c0ebad005976afaf35fcdec50", new Class[0], Func2.class);
        }
        return INSTANCE;
    }

    @Override
    public Object call(final Object holidayMap, final Object holiday) {
        if (PatchProxy.isSupport(new Object[]{holidayMap, holiday}, this, changeQuickRedirect, false, "5769f32a60223bee1d20f6d6e7dde8b5", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{holidayMap, holiday}, this, changeQuickRedirect, false, "5769f32a60223bee1d20f6d6e7dde8b5", new Class[]{Object.class, Object.class}, Object.class);
        }
        // Argument order matters: a holiday passed first makes the HashMap cast throw
        // ClassCastException. The map is a raw HashMap, so its entry types are not checked here.
        // Whether it is changed in place or replaced is decided inside putHoliday.
        return GroupTourDealDetailModel.putHoliday((HashMap) holidayMap, (HolidayBean.Holiday) holiday);
    }

}
