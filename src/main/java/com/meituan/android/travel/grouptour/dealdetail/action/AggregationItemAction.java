/*
 * Wraps a single GroupTourAggregationBean.AggregationItem in a BaseAction so it can travel as an
 * action payload, exposed through a public field that consumers read directly.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AggregationItemAction extends BaseAction<GroupTourAggregationBean.AggregationItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when PatchProxy takes over construction, because the assignment runs only on the
     * unpatched branch; a null argument is also stored as is.
     */
    public GroupTourAggregationBean.AggregationItem item;

    public AggregationItemAction(GroupTourAggregationBean.AggregationItem aggregationItem) {
        if (PatchProxy.isSupport(new Object[]{aggregationItem}, this, changeQuickRedirect, false, "c3eb3ccd5c7a10259f6dd79cdc2114c1", 6917529027641081856L, new Class[]{GroupTourAggregationBean.AggregationItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aggregationItem}, this, changeQuickRedirect, false, "c3eb3ccd5c7a10259f6dd79cdc2114c1", new Class[]{GroupTourAggregationBean.AggregationItem.class}, Void.TYPE);
        } else {
            this.item = aggregationItem;
        }
    }
}
