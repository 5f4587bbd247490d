/*
 * Feeds paid-order results into the order info view's model. When the block is attached, setBlock
 * subscribes to the CombinePayEvent key. Each non-null OrderPayResult delivered there is copied
 * into a fresh CombineOrderInfoBean and stored in the view's OrderInfoModel, which OrderInfoView
 * reads in onViewReady. onEvent is empty, so this subscription is the presenter's only input.
 */
package com.meituan.android.travel.pay.combine.block.orderinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.combine.event.CombinePayEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderInfoPresenter extends BasePresenter<OrderInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderInfoPresenter(Context context, OrderInfoView orderInfoView) {
        super(context, orderInfoView);
        if (PatchProxy.isSupport(new Object[]{context, orderInfoView}, this, changeQuickRedirect, false, "9039c3a11cf683942b84f0971fc48264", 6917529027641081856L, new Class[]{Context.class, OrderInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderInfoView}, this, changeQuickRedirect, false, "9039c3a11cf683942b84f0971fc48264", new Class[]{Context.class, OrderInfoView.class}, Void.TYPE);
        }
    }

    /**
     * Ignores every generic event; order data reaches this presenter only through the key
     * subscribed in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // When a patch is installed it replaces the whole body, so neither super.setBlock nor the
        // subscription runs.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "27a9425653031ca73cb6e7532232c51b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "27a9425653031ca73cb6e7532232c51b", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(ripperBlock2);
            // Copy the paid order's details into the view's model
            subscribeKey(Event.getKey(CombinePayEvent.class), OrderPayResult.class, new Action1<OrderPayResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(OrderPayResult orderPayResult) {
                    OrderPayResult orderPayResult2 = orderPayResult;
                    if (PatchProxy.isSupport(new Object[]{orderPayResult2}, this, changeQuickRedirect, false, "65e42b0c9487d3a261f0ee840d11bff5", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderPayResult2}, this, changeQuickRedirect, false, "65e42b0c9487d3a261f0ee840d11bff5", new Class[]{OrderPayResult.class}, Void.TYPE);
                    } else if (orderPayResult2 != null) {
                        // A null result is skipped, leaving any bean already in the model
                        // unchanged. The cast relies on OrderInfoView.createModel returning an
                        // OrderInfoModel.
                        OrderInfoModel model = (OrderInfoModel) OrderInfoPresenter.this.getView().getModel();
                        // Each result gets a new bean rather than changing the held one, so
                        // setValue always receives a different object.
                        CombineOrderInfoBean combineOrderInfoBean = new CombineOrderInfoBean();
                        long dealId = orderPayResult2.getDealId();
                        // Only dealId goes through the bean's own patch hook, so a patch can
                        // intercept this one assignment. The other three fields are copied
                        // directly and may be null.
                        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, combineOrderInfoBean, CombineOrderInfoBean.changeQuickRedirect, false, "cbcc7869fc3dd81f70ee3f62b49f6d36", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, combineOrderInfoBean, CombineOrderInfoBean.changeQuickRedirect, false, "cbcc7869fc3dd81f70ee3f62b49f6d36", new Class[]{Long.TYPE}, Void.TYPE);
                        } else {
                            combineOrderInfoBean.dealId = dealId;
                        }
                        combineOrderInfoBean.orderInfo = orderPayResult2.getOrderInfo();
                        combineOrderInfoBean.title = orderPayResult2.getTitle();
                        combineOrderInfoBean.refundRule = orderPayResult2.getRefundRule();
                        // Storing the bean is this callback's only effect. A model left without a
                        // value makes onViewReady hide the whole view.
                        model.setValue(combineOrderInfoBean);
                    }
                }
            });
        }
    }
}
