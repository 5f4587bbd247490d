/*
 * Keeps a buy bar's BuyBarData model in step with the deal and with page events. When the block is
 * set, the presenter subscribes to two things: WeakDealV2 updates, which run updateDeal through
 * DealUpdateAction, and countdown completion, which turns buying off. updateDeal copies prices
 * into the view's current model, or into a new one if there is none. It then lets the subclass add
 * its own state through applyState, picks the buy button's text and enabled flag from the deal's
 * time window and status, and stores the model back. SPU selections that arrive through onEvent
 * are put on the whiteboard.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.block.countdownv2.CountDownFinishedEvent;
import com.meituan.android.travel.dealdetail.weak.block.spu.SpuBlockKey;
import com.meituan.android.travel.dealdetail.weak.block.spu.SpuSelectEvent;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public abstract class BuyBarPresenter extends BasePresenter<BuyBarBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyBarPresenter(Context context, BuyBarBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "537b8fe3a5a7955117eff485b866702a", 6917529027641081856L, new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "537b8fe3a5a7955117eff485b866702a", new Class[]{Context.class, BuyBarBlock.class}, Void.TYPE);
        }
    }

    @Override
    public void setBlock(RipperBlock2 block) {
        // When a replacement for this method is installed, PatchProxy runs it and the rest of the
        // body is skipped; each method in these files opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "016046a6d2395ab40c4e682a4b9cf310", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "016046a6d2395ab40c4e682a4b9cf310", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Each WeakDealV2 published under its class key is passed to updateDeal for this
        // presenter.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, DealUpdateAction.forPresenter(this));
        subscribeType(CountDownFinishedEvent.class, new Action1<CountDownFinishedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(CountDownFinishedEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "43b5c971b968ffe053f71c730c51ac89", 4611686018427387904L, new Class[]{CountDownFinishedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "43b5c971b968ffe053f71c730c51ac89", new Class[]{CountDownFinishedEvent.class}, Void.TYPE);
                    return;
                }
                // When the countdown ends, the existing model is marked as over; if there is no
                // model yet, nothing changes. Only the existing object's fields are changed, and
                // no setValue follows.
                BuyBarData data = BuyBarPresenter.this.getView().getModel().getValue();
                if (data != null) {
                    data.buyEnabled = false;
                    data.buyText = BuyBarPresenter.this.getContext().getString(R.string.buy_over);
                }
            }
        });
    }

    /**
     * Static so that DealUpdateAction can call it for a given presenter. A null deal leaves the
     * model untouched. Fields are written onto the current model when one exists, so values from
     * earlier updates, such as consult state, carry over.
     */
    public static void updateDeal(BuyBarPresenter handler, WeakDealV2 deal) {
        if (PatchProxy.isSupport(new Object[]{handler, deal}, null, changeQuickRedirect, true, "6ee30223699f3f72d96c2ca266555768", 4611686018427387904L, new Class[]{BuyBarPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler, deal}, null, changeQuickRedirect, true, "6ee30223699f3f72d96c2ca266555768", new Class[]{BuyBarPresenter.class, WeakDealV2.class}, Void.TYPE);
        } else if (deal != null) {
            BuyBarData data = handler.getView().getModel().getValue();
            if (data == null) {
                data = new BuyBarData();
            }
            data.dealId = deal.id;
            data.price = PriceUtils.formatPrice(deal.price);
            data.originPrice = PriceUtils.formatStrikethroughPrice(handler.getContext(), deal.marketPrice);
            data.discount = deal.campaignTag;
            // applyState runs before the buy state is chosen below, so it cannot change buyText or
            // buyEnabled and only adds its own fields.
            handler.applyState(data);
            // Deal start/end are in seconds, server time is in milliseconds.
            if (deal.start == 0 || deal.start * 1000 > ServerTime.currentTimeMillis()) {
                data.buyEnabled = false;
                data.buyText = handler.getContext().getString(R.string.buy_soon);
            } else if (deal.end * 1000 < ServerTime.currentTimeMillis()) {
                data.buyEnabled = false;
                data.buyText = handler.getContext().getString(R.string.buy_over);
            } else if (deal.status == 0) {
                data.buyText = handler.getContext().getString(R.string.trip_travel__hoteltrip_booking_now);
                data.buyEnabled = true;
            } else {
                data.buyEnabled = false;
                data.buyText = handler.getContext().getString(R.string.trip_travel__weak_deal_sold_out);
            }
            // hotButton and spuData only overwrite fields when they are present, so earlier values
            // stay when the deal leaves them out.
            if (deal.hotButton != null) {
                data.levelSpec = deal.hotButton.getWeakClickUrl();
                data.buyType = deal.hotButton.getClickShowType();
            }
            if (deal.spuData != null) {
                data.spuInfo = deal.spuData;
            }
            // Setting the model as the last step hands over prices, subclass state and button
            // state together.
            handler.getView().getModel().setValue(data);
        }
    }

    @Override
    public void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "910374795418d1cc5ee74c79ca04d104", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "910374795418d1cc5ee74c79ca04d104", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && (event instanceof SpuSelectEvent)) {
            // The selected SPU is put on the whiteboard under the SpuBlockKey event key; this
            // handler ignores any other event type.
            whiteBoard.putValue(Event.getKey(SpuBlockKey.class), ((SpuSelectEvent) event).weakSpu);
        }
    }

    /**
     * updateDeal calls this with a non-null model before the buy state is set; implementations add
     * their own fields to that model in place.
     */
    public abstract void applyState(BuyBarData buyBarData);
}
