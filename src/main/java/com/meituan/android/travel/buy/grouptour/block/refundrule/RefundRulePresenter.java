/*
 * Feeds RefundRuleModel from two typed event streams registered in setBlock. An order result
 * pushes its deal's refund rule through setValue, or null when any link in the chain is missing. A
 * CheckedChangeEvent switches showRule and flags an update. RefundRuleBlock.onViewReady then turns
 * the model into visibility and rows, and neither handler touches the view directly.
 */
package com.meituan.android.travel.buy.grouptour.block.refundrule;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel.OrderResult2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RefundRulePresenter extends BasePresenter<RefundRuleBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundRulePresenter(Context context, RefundRuleBlock refundRuleBlock) {
        super(context, refundRuleBlock);
        if (PatchProxy.isSupport(new Object[]{context, refundRuleBlock}, this, changeQuickRedirect, false, "74c77d8c94cc5492454bb9b4cfd69cd1", 6917529027641081856L, new Class[]{Context.class, RefundRuleBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, refundRuleBlock}, this, changeQuickRedirect, false, "74c77d8c94cc5492454bb9b4cfd69cd1", new Class[]{Context.class, RefundRuleBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8caff9004644eb6c57d26aba55153cc4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8caff9004644eb6c57d26aba55153cc4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Each handler looks the model up through getView() when it fires rather than capturing it
        // here.
        super.setBlock(ripperBlock2);
        subscribeType(OrderResult2.class, new Action1<OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A missing result, order bean or deal info all end in setValue(null), which still
            // raises hasUpdate, so a card shown earlier is hidden. Otherwise the deal's refund
            // rule, which may itself be null, is stored.
            public final void call(OrderResult2 orderResult2) {
                if (PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "edb0aca7dfa08478aa59dc9b18bb01c6", 4611686018427387904L, new Class[]{OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "edb0aca7dfa08478aa59dc9b18bb01c6", new Class[]{OrderResult2.class}, Void.TYPE);
                } else if (orderResult2 == null || orderResult2.orderBean == null || orderResult2.orderBean.getDealInfo() == null) {
                    ((RefundRuleModel) RefundRulePresenter.this.getView().getModel()).setValue(null);
                } else {
                    ((RefundRuleModel) RefundRulePresenter.this.getView().getModel()).setValue(orderResult2.orderBean.getDealInfo().getRefundRule());
                }
            }
        });
        subscribeType(CheckedChangeEvent.class, new Action1<CheckedChangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Null events are ignored. The event carries no bean, so only showRule changes, and
            // raising hasUpdate makes the block re-check visibility. For example, enabled=true
            // with a stored rule shows the card, while enabled=true before any order result leaves
            // it hidden because the value is still null.
            public final void call(CheckedChangeEvent checkedChangeEvent) {
                if (PatchProxy.isSupport(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "30f09967720a7ea05b62604d06c82b3a", 4611686018427387904L, new Class[]{CheckedChangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkedChangeEvent}, this, changeQuickRedirect, false, "30f09967720a7ea05b62604d06c82b3a", new Class[]{CheckedChangeEvent.class}, Void.TYPE);
                } else if (checkedChangeEvent != null) {
                    RefundRuleModel refundRuleModel = (RefundRuleModel) RefundRulePresenter.this.getView().getModel();
                    refundRuleModel.showRule = checkedChangeEvent.enabled;
                    refundRuleModel.hasUpdate = true;
                }
            }
        });
    }

    /**
     * Untyped events are not handled here; this presenter reacts only to the two subscriptions
     * registered in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
