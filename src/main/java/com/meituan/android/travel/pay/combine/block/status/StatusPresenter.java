/*
 * Drives the pay result status block: it turns results published under the CombinePayEvent key
 * into StatusBeans for the view, and it handles the view's single button. The subscription is made
 * in setBlock, after the base class has taken the block. When the button is tapped, the view sends
 * a CombineAction to onEvent. onEvent reports the click, opens the order detail by the first
 * button's URL or else by order id, and then finishes the host activity. The dealId given at
 * construction is used only as the second value in the click report.
 */
package com.meituan.android.travel.pay.combine.block.status;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.order.TravelCombineOrderDetailActivity;
import com.meituan.android.travel.pay.bean.OrderButton;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.combine.CombinePayEvents;
import com.meituan.android.travel.pay.combine.actioin.CombineAction;
import com.meituan.android.travel.pay.combine.event.CombinePayEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class StatusPresenter extends BasePresenter<StatusView2> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host screen; it is finished after each button tap, whether or not a detail page opened.
     */
    private Activity activity;
    /**
     * Sent as the second argument of the click report, alongside the dealId held in the model's
     * bean.
     */
    private long dealId;


    public StatusPresenter(Activity activity, Context context, StatusView2 view, long dealId) {
        super(context, view);
        // If PatchProxy reports a redirect for this constructor, the dispatched call runs instead,
        // and the fields below keep their defaults of null and 0.
        if (PatchProxy.isSupport(new Object[]{activity, context, view, new Long(dealId)}, this, changeQuickRedirect, false, "8991803b140a3719c332375dc166e2bf", 6917529027641081856L, new Class[]{Activity.class, Context.class, StatusView2.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, view, new Long(dealId)}, this, changeQuickRedirect, false, "8991803b140a3719c332375dc166e2bf", new Class[]{Activity.class, Context.class, StatusView2.class, long.class}, Void.TYPE);
        } else {
            this.dealId = dealId;
            this.activity = activity;
        }
    }

    /**
     * Only CombineAction events are handled; any other event object falls through and is ignored.
     */
    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "510765d3793280d408803258736acab2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "510765d3793280d408803258736acab2", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof CombineAction) {
            // Reports the model's dealId, or 0 when the view, model or value is missing, together
            // with the dealId this presenter was built with.
            CombinePayEvents.reportDetailClick(getView() == null || getView().getModel() == null || ((StatusModel) getView().getModel()).getValue() == null ? 0 : ((StatusModel) getView().getModel()).getValue().dealId, this.dealId);
            String str = "";
            // -1 marks that there is no order id, and only a positive id opens a detail page
            // below.
            long orderId = -1;
            if (getView() != null && getView().getModel() != null) {
                StatusModel model = (StatusModel) getView().getModel();
                // url of the first button, or empty
                if (PatchProxy.isSupport(new Object[]{0}, model, StatusModel.changeQuickRedirect, false, "78c4ddd0ae6467583966a91dcb8cfd29", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                    str = (String) PatchProxy.accessDispatch(new Object[]{0}, model, StatusModel.changeQuickRedirect, false, "78c4ddd0ae6467583966a91dcb8cfd29", new Class[]{Integer.TYPE}, String.class);
                } else if (model.getValue() != null && model.getValue().buttons != null && model.getValue().buttons.size() > 0) {
                    OrderButton orderButton = model.getValue().buttons.get(0);
                    str = orderButton == null ? "" : orderButton.getUrl();
                }
                if (((StatusModel) getView().getModel()).getValue() != null) {
                    orderId = ((StatusModel) getView().getModel()).getValue().orderId;
                }
            }
            // The URL takes priority over the order id. Example: buttons [null, b] with orderId 0
            // give an empty URL and no positive id, so no page opens, but the activity still
            // finishes.
            if (!TextUtils.isEmpty(str)) {
                TravelCombineOrderDetailActivity.openOrderDetailByUrl(this.context, str);
            } else if (orderId > 0) {
                TravelCombineOrderDetailActivity.openOrderDetail(this.context, orderId);
            }
            // Runs on every CombineAction, even when nothing was opened, so the result screen
            // closes either way.
            if (this.activity != null) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1b563825a2d91c9bb5ecc3b89cd4dafb", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1b563825a2d91c9bb5ecc3b89cd4dafb", new Class[]{RipperBlock2.class}, Void.TYPE);
            // On a patch redirect this return skips both the base setBlock and the subscription.
            return;
        }
        super.setBlock(block);
        // copy each pay result into the view's model
        subscribeKey(Event.getKey(CombinePayEvent.class), OrderPayResult.class, new Action1<OrderPayResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(OrderPayResult orderPayResult) {
                if (PatchProxy.isSupport(new Object[]{orderPayResult}, this, changeQuickRedirect, false, "7f050bb4bbef96e84f1a106640b0e9f3", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderPayResult}, this, changeQuickRedirect, false, "7f050bb4bbef96e84f1a106640b0e9f3", new Class[]{OrderPayResult.class}, Void.TYPE);
                } else if (orderPayResult != null) {
                    StatusModel model = (StatusModel) StatusPresenter.this.getView().getModel();
                    // A fresh bean is built for each result, so no field of an earlier result
                    // carries over into this one.
                    StatusBean statusBean = new StatusBean();
                    statusBean.result = orderPayResult.getResult();
                    long dealId = orderPayResult.getDealId();
                    // dealId and orderId each pass through their own patch check on the bean
                    // before the plain field write.
                    if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, statusBean, StatusBean.changeQuickRedirect, false, "8e296e6d33f850b0a72b30af7ec88dd9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, statusBean, StatusBean.changeQuickRedirect, false, "8e296e6d33f850b0a72b30af7ec88dd9", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        statusBean.dealId = dealId;
                    }
                    long orderId = orderPayResult.getOrderId();
                    if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, statusBean, StatusBean.changeQuickRedirect, false, "2d0aa7ccc832bc524d767d13c2e90e49", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, statusBean, StatusBean.changeQuickRedirect, false, "2d0aa7ccc832bc524d767d13c2e90e49", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        statusBean.orderId = orderId;
                    }
                    statusBean.resultText = orderPayResult.getResultText();
                    statusBean.note = orderPayResult.getNote();
                    statusBean.packageList = orderPayResult.getPackageList();
                    statusBean.buttons = orderPayResult.getButtons();
                    // Replaces the model's value; StatusView2 reads this bean in onViewReady.
                    model.setValue(statusBean);
                }
            }
        });
    }
}
