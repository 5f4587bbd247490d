/*
 * Holds the refund-rule bean with two flags that the block reads: showRule decides visibility, and
 * hasUpdate marks a change since the last render. setValue raises hasUpdate on every call,
 * including with null, so clearing the rule also triggers a redraw that hides the card.
 */
package com.meituan.android.travel.buy.grouptour.block.refundrule;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean.RefundRuleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundRuleModel extends ValueHolder<RefundRuleBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raised here and by the presenter; lowered only by RefundRuleBlock.onViewReady after it
     * renders.
     */
    public boolean hasUpdate;
    public boolean showRule;

    public RefundRuleModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1aaa57afe657f24df075f26c8599d232", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1aaa57afe657f24df075f26c8599d232", new Class[0], Void.TYPE);
            return;
        }
        this.hasUpdate = false;
        this.showRule = false;
    }

    @Override
    public final void setValue(RefundRuleBean refundRuleBean) {
        if (PatchProxy.isSupport(new Object[]{refundRuleBean}, this, changeQuickRedirect, false, "3d8973b88bb3ffd06e02d886c91489cd", 4611686018427387904L, new Class[]{RefundRuleBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refundRuleBean}, this, changeQuickRedirect, false, "3d8973b88bb3ffd06e02d886c91489cd", new Class[]{RefundRuleBean.class}, Void.TYPE);
            return;
        }
        super.setValue(refundRuleBean);
        this.hasUpdate = true;
    }
}
