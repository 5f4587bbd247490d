/*
 * Presenter of the buy bar that links the whiteboard to the bar's model. After setBlock it listens
 * on the whiteboard key for SPUFilterDealBean. Each successful bean becomes both the selection
 * deal and the held deal, and onViewReady in the view draws the held deal. Null or failed beans
 * leave the model untouched, so the last good deal stays in place. When the view reports a click
 * with an EmptyAction, onEvent publishes the selected deal under the BuyRefreshEvent key.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarViewModel;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyBarPresenter extends BasePresenter<BuyBarView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyBarPresenter(Context context, BuyBarView buyBarView) {
        super(context, buyBarView);
        // The base constructor runs before this check, so the context and view are set even when
        // the constructor is redirected.
        if (PatchProxy.isSupport(new Object[]{context, buyBarView}, this, changeQuickRedirect, false, "dc2ebf62f83f2c4e9a4ce6da8c605ece", 6917529027641081856L, new Class[]{Context.class, BuyBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, buyBarView}, this, changeQuickRedirect, false, "dc2ebf62f83f2c4e9a4ce6da8c605ece", new Class[]{Context.class, BuyBarView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "dd34b6a7c81087584eac2f8310847ff5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "dd34b6a7c81087584eac2f8310847ff5", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof EmptyAction)) {
            // Only EmptyAction, which onBuyClicked sends, is handled; other events are ignored.
            // The deal is read from the model's selection rather than from the event, so it is the
            // last successful bean the subscription stored.
            SPUFilterDealBean selectedDeal = ((com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getView().getModel()).getValue().selection.deal;
            // Publishing under the BuyRefreshEvent key hands the selected deal to whatever listens
            // on that key.
            this.whiteBoard.putValue(Event.getKey(BuyRefreshEvent.class), selectedDeal);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "da8704a1663b6f230572aa03e344773e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "da8704a1663b6f230572aa03e344773e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock);
        // This callback receives the values put on the whiteboard under the SPUFilterDealBean key.
        subscribeKey(Event.getKey(SPUFilterDealBean.class), SPUFilterDealBean.class, new Action1<SPUFilterDealBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SPUFilterDealBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "12085b4fb941f90d75e97506af437fc5", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "12085b4fb941f90d75e97506af437fc5", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
                } else if (bean != null && bean.isSuccess()) {
                    // A null or failed bean skips everything below, so the previous deal and the
                    // selected flag stay as they were.
                    com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter model = (com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) BuyBarPresenter.this.getView().getModel();
                    // onViewReady redraws only while selected is false. Clearing it here makes
                    // the next update render the new deal.
                    if (PatchProxy.isSupport(new Object[0], model, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "aee797f923281a8919733d095045f1d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], model, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "aee797f923281a8919733d095045f1d9", new Class[0], Void.TYPE);
                    } else {
                        model.getValue().selection.selected = false;
                    }
                    if (PatchProxy.isSupport(new Object[]{bean}, model, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "94c1bd2cfef2361aa815543f090bf0af", 4611686018427387904L, new Class[]{SPUFilterDealBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean}, model, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "94c1bd2cfef2361aa815543f090bf0af", new Class[]{SPUFilterDealBean.class}, Void.TYPE);
                        return;
                    }
                    // onEvent reads selection.deal and onViewReady reads dealHolder.deal, so both
                    // fields are set to the same bean.
                    BuyBarViewModel buyBarViewModel = model.getValue();
                    buyBarViewModel.selection.deal = bean;
                    buyBarViewModel.dealHolder.deal = bean;
                }
            }
        });
    }
}
