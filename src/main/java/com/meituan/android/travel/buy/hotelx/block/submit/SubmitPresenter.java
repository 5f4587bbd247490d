/*
 * Connects the submit block to shared whiteboard events in both directions. A SubmitTrigger passed
 * to onEvent becomes a write under the SubmitEvent key with a null value, for whatever subscribes
 * to that key. setBlock registers two subscriptions that update the SubmitModel held by the view.
 * The order data subscription copies prices and counts and marks the block visible. The login
 * subscription marks the user as logged in. Neither subscription reads the model back; both only
 * write fields into it.
 */
package com.meituan.android.travel.buy.hotelx.block.submit;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitPresenter extends BasePresenter<SubmitBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitPresenter(Context context, SubmitBlockView submitBlockView) {
        super(context, submitBlockView);
        if (PatchProxy.isSupport(new Object[]{context, submitBlockView}, this, changeQuickRedirect, false, "45aa47c430480cd39957aa319a93d643", 6917529027641081856L, new Class[]{Context.class, SubmitBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitBlockView}, this, changeQuickRedirect, false, "45aa47c430480cd39957aa319a93d643", new Class[]{Context.class, SubmitBlockView.class}, Void.TYPE);
        }
    }

    /**
     * Any object other than a SubmitTrigger is ignored. The trigger's contents are never read,
     * only its type.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2a4764e59cc3507357018917177ba677", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2a4764e59cc3507357018917177ba677", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof SubmitTrigger) {
            SubmitTrigger submitTrigger = (SubmitTrigger) obj;
            if (PatchProxy.isSupport(new Object[]{submitTrigger}, this, changeQuickRedirect, false, "ffd01bad9185fd3a08fea363d7e74800", 4611686018427387904L, new Class[]{SubmitTrigger.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{submitTrigger}, this, changeQuickRedirect, false, "ffd01bad9185fd3a08fea363d7e74800", new Class[]{SubmitTrigger.class}, Void.TYPE);
            } else {
                // Only the key matters here. The value stored is null, so subscribers to the
                // SubmitEvent key receive no payload.
                resolveWhiteBoard().putValue(Event.getKey(SubmitEvent.class), (Object) null);
            }
        }
    }

    /**
     * Subscriptions are registered here, after super.setBlock has run, rather than in the
     * constructor. Each call to setBlock registers both of them again.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "98b21547c69141a91833dd462d1c9285", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "98b21547c69141a91833dd462d1c9285", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey(Event.getKey(OrderDataEvent.class), OrderDataEvent.class, new Action1<OrderDataEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(OrderDataEvent orderDataEvent) {
                // A null event is ignored. Otherwise every price and count field is overwritten
                // from the event, its price is stored as totalPrice, and visible is set true.
                // Nothing here ever sets visible back to false.
                if (PatchProxy.isSupport(new Object[]{orderDataEvent}, this, changeQuickRedirect, false, "972040ba52967f5afc84bae07b225789", 4611686018427387904L, new Class[]{OrderDataEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderDataEvent}, this, changeQuickRedirect, false, "972040ba52967f5afc84bae07b225789", new Class[]{OrderDataEvent.class}, Void.TYPE);
                } else if (orderDataEvent != null) {
                    // getModel must return a SubmitModel, or this cast throws ClassCastException.
                    SubmitModel model = (SubmitModel) SubmitPresenter.this.getView().getModel();
                    model.payPrice = orderDataEvent.payPrice;
                    model.promotionPrice = orderDataEvent.promotionPrice;
                    model.visible = true;
                    model.promotionAmount = orderDataEvent.promotionAmount;
                    model.reduceCount = orderDataEvent.reduceCount;
                    model.buyCount = orderDataEvent.buyCount;
                    model.totalPrice = orderDataEvent.price;
                    model.voucherPrice = orderDataEvent.voucherPrice;
                }
            }
        });
        // Uses a literal key rather than an Event class key. The payload is ignored, and any value
        // marks the model loggedIn. Nothing here sets loggedIn back to false.
        subscribeKey("login_event", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6e8a8bee1d56b9b24f103acf809db667", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6e8a8bee1d56b9b24f103acf809db667", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                ((SubmitModel) SubmitPresenter.this.getView().getModel()).loggedIn = true;
            }
        });
    }
}
