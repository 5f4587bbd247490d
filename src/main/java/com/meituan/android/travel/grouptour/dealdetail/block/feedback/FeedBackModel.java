/*
 * Holds the GroupDealFeedBean for the feedback block. It also carries a needsRefresh flag that
 * FeedBackPresenter raises when new data arrives and FeedBackView clears once it has redrawn.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedback;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupDealFeedBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBackModel extends ValueHolder<GroupDealFeedBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by the presenter on each delivered bean and reset by FeedBackView.onViewReady,
     * so each delivered value is bound once.
     */
    public boolean needsRefresh;

    public FeedBackModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "406e083f3a3575a582c494cf6d18832d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "406e083f3a3575a582c494cf6d18832d", new Class[0], Void.TYPE);
            return;
        }
        this.needsRefresh = false;
    }

    public final boolean hasEvaluation() {
        // True only when a bean is held and its evaluation is non-null; an empty holder counts as
        // having no evaluation.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5785fb76d3bdf7b5f90869673829b59", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (getValue() == null || getValue().evaluation == null) ? false : true : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5785fb76d3bdf7b5f90869673829b59", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
