/*
 * Joins six separately produced values for a group tour deal into one
 * GroupTourDealDetailModel.DealDetailState. The call arguments are positional: deal bean,
 * aggregation bean, schedule bean, holiday map, Qa data and ranking. Each is cast to its type and
 * handed to the state constructor in that same order. The class keeps no per-call state, so one
 * instance made in the static initializer is returned by getInstance for every use. When
 * PatchProxy reports a patch for any of these methods, the patched body takes over.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func6;

public final class DealDetailCombineFunc implements Func6 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once while the class initializes. The JVM guarantees that step runs one time, so every
     * caller of getInstance receives the same object.
     */
    private static DealDetailCombineFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0edf9e9b8ce47d5e69e9d94b1abb167", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0edf9e9b8ce47d5e69e9d94b1abb167", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new DealDetailCombineFunc();
        }
    }

    public static Func6 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cff2b6555f9addfd8f7e8ae4e10a1dde", 4611686018427387904L, new Class[0], Func6.class)) {
            return (Func6) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cff2b6555f9addfd8f7e8ae4e10a1dde", new Class[0], Func6.class);
        }
        return INSTANCE;
    }

    @Override
    public Object call(final Object dealBean,
                       final Object aggregationBean,
                       final Object scheduleBean,
                       final Object holidayMap,
                       final Object qaData,
                       final Object ranking) {
        if (PatchProxy.isSupport(new Object[]{dealBean, aggregationBean, scheduleBean, holidayMap, qaData, ranking}, this, changeQuickRedirect, false, "47dc2d0c4cc232814bb0a9eae211cf79", 4611686018427387904L, new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{dealBean, aggregationBean, scheduleBean, holidayMap, qaData, ranking}, this, changeQuickRedirect, false, "47dc2d0c4cc232814bb0a9eae211cf79", new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class}, Object.class);
        }
        // Slot order must match the order of the six sources feeding this Func6. For example, a
        // schedule bean arriving in the second slot makes the GroupTourAggregationBean cast throw
        // ClassCastException. A null in any slot passes its cast and reaches the constructor as
        // null. The holiday map is taken as a raw HashMap, so the types of its keys and values are
        // not checked here.
        return new GroupTourDealDetailModel.DealDetailState((GroupTourDealDetailBean) dealBean, (GroupTourAggregationBean) aggregationBean,
                (GroupTourScheduleBean) scheduleBean, (HashMap) holidayMap, (DetailQaResponse.DetailQaData) qaData, (Ranking) ranking);
    }

}
