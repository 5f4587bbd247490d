/*
 * Bundles the parts of a group-tour detail page in one object: the detail data node, the schedule
 * data node, the aggregation response and the chat bean. The fields are public and set
 * independently, so any of them may still be null when the object is read.
 */
package com.meituan.android.travel.dealdetail.grouptour.bean;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PackageTourCombineData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageTourCombineData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30189872d7f5c2376f7dc63a5753b71f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30189872d7f5c2376f7dc63a5753b71f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Holds the inner DataBean nodes of the detail and schedule responses, not their wrappers,
     * while aggregationBean keeps the whole response so its isSuccess can still be checked.
     */
    public PackageTourDetailBean.DataBean detail;
    public PackageTourScheduleBean.DataBean schedule;
    public GroupTourAggregationBean aggregationBean;
    public TravelDealDetailChatBean chatBean;
}
