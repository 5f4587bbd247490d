/*
 * Feeds deal data into the deal-info block. When the block is attached, setBlock subscribes a
 * DealInfoSubscriber to the MpplusRecommendEvent key. That subscriber's call hands each MpplusDeal
 * to pushDeal, which stores it in the view's ValueHolder model for DealInfoView.onViewReady to
 * render. GuaranteeInfoPresenter subscribes to the same key, so one deal payload drives both
 * blocks. Each non-trivial method first asks PatchProxy, through changeQuickRedirect, whether to
 * dispatch the call elsewhere, and if so it skips its own body.
 */
package com.meituan.android.travel.mpplus.dealinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品信息部分
 */
public class DealInfoPresenter extends BasePresenter<DealInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealInfoPresenter(Context context, DealInfoView view) {
        super(context, view);
        // super(context, view) has already run before this check, so a dispatched constructor adds
        // to it rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "b66d17cf56d81f82025361beb6ec42fd", 6917529027641081856L, new Class[]{Context.class, DealInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "b66d17cf56d81f82025361beb6ec42fd", new Class[]{Context.class, DealInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(final Object event) {
        // do nothing
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2081b160a48f7ac2acb5d208baacf877", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2081b160a48f7ac2acb5d208baacf877", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The subscription is registered only after super.setBlock has stored the block, with
        // MpplusDeal passed as the payload type.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, DealInfoSubscriber.create(this));
    }

    public static void pushDeal(DealInfoPresenter presenter, MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "24ed5d3d853054b7684ce43c22bbc67b", 4611686018427387904L, new Class[]{DealInfoPresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "24ed5d3d853054b7684ce43c22bbc67b", new Class[]{DealInfoPresenter.class, MpplusDeal.class}, Void.TYPE);
            return;
        }
        // A null deal is ignored, so the model keeps the deal it held before, while a non-null
        // deal replaces it; getView() and its model must already exist here.
        if (deal != null) { presenter.getView().getModel().setValue(deal);}
    }
}
