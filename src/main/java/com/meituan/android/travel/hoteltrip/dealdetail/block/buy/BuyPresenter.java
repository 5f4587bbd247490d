/*
 * Connects the buy block to the page's keyed event stream in both directions. Once a block is set,
 * it listens for TripPackageDealBaseInfo, copies dealId, poiInfos and sellHotel into the view's
 * BuyModel and raises pendingShow, so that BuyView shows the header at a later onViewReady. In the
 * other direction, BuyView passes its own actions to onEvent, which reposts the header-bounds and
 * flag actions under keys built from their classes. Each overridden method gives PatchProxy the
 * first chance at the call and runs its own body only when PatchProxy reports no support.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyIntegerAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyPairAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyPresenter extends BasePresenter<BuyView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyPresenter(Context context, BuyView ripperBlockView) {
        super(context, ripperBlockView);
        if (PatchProxy.isSupport(new Object[]{context, ripperBlockView}, this, changeQuickRedirect, false, "82437d844a395bbca33267415955cc3e", 6917529027641081856L, new Class[]{Context.class, BuyView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperBlockView}, this, changeQuickRedirect, false, "82437d844a395bbca33267415955cc3e", new Class[]{Context.class, BuyView.class}, Void.TYPE);
        }
    }

    /**
     * super.setBlock runs before subscribeKey, so the base presenter has its block by the time the
     * subscription is registered.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3ed17564a9b762894fb23426f4aaa0df", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3ed17564a9b762894fb23426f4aaa0df", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Copy the deal's base info into the model and mark the header to be shown
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, new Action1<TripPackageDealBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "99f96e122b80d40001aa5226be831141", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "99f96e122b80d40001aa5226be831141", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                } else if (tripPackageDealBaseInfo != null) {
                    // The cast holds because BuyView.createModel returns a BuyModel in both of its
                    // branches.
                    BuyModel buyModel = (BuyModel) BuyPresenter.this.getView().getModel();
                    buyModel.pendingShow = true;
                    BuyInfo buyInfo = buyModel.getValue();
                    // A null value is replaced with a fresh BuyInfo so the copy below always has a
                    // target; fields not copied keep their previous values.
                    if (buyInfo == null) {
                        buyInfo = new BuyInfo();
                    }
                    buyInfo.dealId = tripPackageDealBaseInfo.dealId;
                    buyInfo.poiInfos = tripPackageDealBaseInfo.poiInfos;
                    buyInfo.sellHotel = tripPackageDealBaseInfo.sellHotel;
                    // setValue is called even when the existing instance was changed in place, so
                    // the holder is handed the updated info either way.
                    buyModel.setValue(buyInfo);
                }
            }
        });
    }

    /**
     * Objects other than BuyPairAction and BuyFlagAction produce no post.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2bf580753b0db6616ba0b0050fa71b1b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2bf580753b0db6616ba0b0050fa71b1b", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof BuyIntegerAction) {
            // BuyIntegerAction is not forwarded
        } else {
            // For example, a header laid out at top 120 and bottom 300 arrives as a BuyPairAction
            // holding (120, 300) and is posted unchanged.
            if (obj instanceof BuyPairAction) {
                postKeyedEvent(Event.getKey(BuyPairAction.class), (BuyPairAction) obj);
            } else if (obj instanceof BuyFlagAction) {
                postKeyedEvent(Event.getKey(BuyFlagAction.class), (BuyFlagAction) obj);
            }
        }
    }
}
