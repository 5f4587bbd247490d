/*
 * Holds the state the aggregation block reads when its view is ready. ValueHolder keeps the
 * response bean, hasData decides visibility, needsUpdate is a one-shot refresh flag, and the
 * chosen item's dealId picks the list position.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.aggregation;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AggregationModel extends ValueHolder<GroupTourAggregationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasData;
    public boolean needsUpdate;
    /**
     * May stay null; the view then scrolls to the first item.
     */
    public GroupTourAggregationBean.AggregationItem selectedItem;

    public AggregationModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01c680cbc44b79663892b83dac0d0083", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01c680cbc44b79663892b83dac0d0083", new Class[0], Void.TYPE);
            return;
        }
        this.hasData = false;
        this.needsUpdate = false;
    }
}
