/*
 * Turns a published WeakDealV2 deal into DealInfoData for DealInfoView, and relays taps from the
 * view. setBlock subscribes to the WeakDealV2 key. Each deal then reaches fillDealInfo through
 * DealInfoSubscriber, which builds the data and stores it in the view's ValueHolder model. A
 * DealInfoTapEvent from the view is re-posted as a DealInfoBlockEvent.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealInfoPresenter extends BasePresenter<DealInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * super runs first; when PatchProxy reports support, the arguments are also handed to
     * accessDispatch.
     */
    public DealInfoPresenter(Context context, DealInfoView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "d895e0c61b358146e9a16296eac74a8d", 6917529027641081856L, new Class[]{Context.class, DealInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "d895e0c61b358146e9a16296eac74a8d", new Class[]{Context.class, DealInfoView.class}, Void.TYPE);
        }
    }

    /**
     * After the base block is set, values published under WeakDealV2's event key go to a
     * DealInfoSubscriber bound to this presenter. When PatchProxy takes the call, the method
     * returns early.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "bc2ea8e504d722d1e41148b9e1a52b6c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "bc2ea8e504d722d1e41148b9e1a52b6c", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, DealInfoSubscriber.create(this));
    }

    /**
     * Static so DealInfoSubscriber can call it with the presenter it holds. A null deal leaves the
     * model untouched. Otherwise a new DealInfoData is built on each call, sharing the deal's tag
     * list and strings by reference.
     */
    public static void fillDealInfo(DealInfoPresenter presenter, WeakDealV2 deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "65e916d7289025b8a55b0dee9c89008d", 4611686018427387904L, new Class[]{DealInfoPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "65e916d7289025b8a55b0dee9c89008d", new Class[]{DealInfoPresenter.class, WeakDealV2.class}, Void.TYPE);
            return;
        }
        if (deal != null) {
            DealInfoData dealInfoData = new DealInfoData();
            dealInfoData.imageUrl = deal.imageUrl;
            dealInfoData.tags = deal.tags;
            dealInfoData.soldDesc = deal.soldDesc;
            // a title on the white board takes precedence over the deal's own title
            String title = presenter.whiteBoard.getValue("title", String.class);
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty board title falls
            // back to the deal title; a board title "A" beats a deal title "B".
            if (TextUtils.isEmpty(title)) {
                dealInfoData.title = deal.title;
            } else {
                dealInfoData.title = title;
            }
            // Replaces the model's value; onViewReady reads this value to fill the widgets.
            presenter.getView().getModel().setValue(dealInfoData);
        }
    }

    /**
     * Only DealInfoTapEvent is acted on, and it becomes a new DealInfoBlockEvent; any other event,
     * or null, is ignored.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1d0cd55a91e5e98a5fdb43f2c7809f9a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1d0cd55a91e5e98a5fdb43f2c7809f9a", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && (event instanceof DealInfoTapEvent)) {
            postEvent(new DealInfoBlockEvent());
        }
    }
}
