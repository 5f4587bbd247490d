/*
 * Feeds the shop-info block from keyed events. When deal detail info arrives, it rebuilds the
 * block's ShopInfoModel with the shop detail list and, if that list is non-empty, posts a tab item
 * for the detail bar. When an enabled buy flag arrives, it marks the model data hidden. Both
 * subscriptions are registered in setBlock, so events posted before it runs reach no handler here.
 * onEvent routes user actions coming from the block: it re-posts pair actions and opens non-empty
 * link text through TravelNavigator.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarState;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoPairAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoStringAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.event.ShopInfoEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealDetailInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageShopDetail;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

import rx.functions.Action1;

public final class DealShopInfoPresenter extends BasePresenter<ShopInfoBlock> {
    /**
     * Shared by every method in the class: each one first asks PatchProxy whether a redirect is
     * registered here and, if so, runs that instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealShopInfoPresenter(Context context, ShopInfoBlock shopInfoBlock) {
        super(context, shopInfoBlock);
        if (PatchProxy.isSupport(new Object[]{context, shopInfoBlock}, this, changeQuickRedirect, false, "81b2b1446c0b4d9d3a66b95c51413991", 6917529027641081856L, new Class[]{Context.class, ShopInfoBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, shopInfoBlock}, this, changeQuickRedirect, false, "81b2b1446c0b4d9d3a66b95c51413991", new Class[]{Context.class, ShopInfoBlock.class}, Void.TYPE);
        }
    }

    /**
     * The base class takes the block first, then both subscriptions are added; each call to
     * setBlock registers them again.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "d2fe25df58b1db426d4ab0eae944f653", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "d2fe25df58b1db426d4ab0eae944f653", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Handles deal detail info posted under its class key; a null payload is ignored.
        subscribeKey(Event.getKey(TripPackageDealDetailInfo.class), TripPackageDealDetailInfo.class, new Action1<TripPackageDealDetailInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(TripPackageDealDetailInfo tripPackageDealDetailInfo) {
                TripPackageDealDetailInfo info = tripPackageDealDetailInfo;
                if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "38b44d12ebadbae982effe723c5e43a7", 4611686018427387904L, new Class[]{TripPackageDealDetailInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "38b44d12ebadbae982effe723c5e43a7", new Class[]{TripPackageDealDetailInfo.class}, Void.TYPE);
                } else if (info != null) {
                    // The block's model must be a ShopInfoModel or the cast throws. needsRebuild
                    // is raised on every non-null info, even when xDetails is null or empty.
                    ShopInfoModel model = (ShopInfoModel) DealShopInfoPresenter.this.getView().getModel();
                    model.needsRebuild = true;
                    List<TripPackageShopDetail> list = info.xDetails;
                    // Inlined model setter: it runs here unless PatchProxy redirects it through
                    // the model's own changeQuickRedirect.
                    if (PatchProxy.isSupport(new Object[]{list}, model, ShopInfoModel.changeQuickRedirect, false, "ebb12d36a39ed3ba5634dcb05caf28c7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, model, ShopInfoModel.changeQuickRedirect, false, "ebb12d36a39ed3ba5634dcb05caf28c7", new Class[]{List.class}, Void.TYPE);
                    } else {
                        // Missing data, or data with a null list, gets a fresh ShopInfoData.
                        // Otherwise the old list is cleared before the field is pointed at the
                        // incoming list, which may itself be null.
                        if (model.getValue() == null || model.getValue().shopDetails == null) {
                            model.setValue(new ShopInfoData());
                        } else {
                            model.getValue().shopDetails.clear();
                        }
                        model.getValue().shopDetails = list;
                    }
                    // The tab item carries the shop info title string and the value 1. It is
                    // posted only when at least one detail exists, so a null or empty list adds no
                    // tab.
                    if (!ListUtils.isEmpty(info.xDetails)) {
                        DealShopInfoPresenter.this.postKeyedEvent(Event.getKey(ShopInfoEvent.class), new DetailBarState.TabItem(DealShopInfoPresenter.this.getContext().getString(R.string.trip_travel__hoteltrip_deal_shopinfo_title), 1));
                    }
                }
            }
        });
        // Handles buy flag actions posted under their class key.
        subscribeKey(Event.getKey(BuyFlagAction.class), BuyFlagAction.class, new Action1<BuyFlagAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(BuyFlagAction buyFlagAction) {
                BuyFlagAction action = buyFlagAction;
                if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "3274f1389ccc09f70d03776bc3074de1", 4611686018427387904L, new Class[]{BuyFlagAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "3274f1389ccc09f70d03776bc3074de1", new Class[]{BuyFlagAction.class}, Void.TYPE);
                } else if (action != null && action.getEnabled() != null && action.getEnabled().booleanValue()) {
                    // Only a non-null Boolean true from getEnabled gets here; null or false leaves
                    // the model unchanged, and nothing in this presenter sets hidden back to
                    // false.
                    ShopInfoModel model = (ShopInfoModel) DealShopInfoPresenter.this.getView().getModel();
                    // Inlined setter called with true, again open to redirection through the
                    // model's changeQuickRedirect.
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, model, ShopInfoModel.changeQuickRedirect, false, "21ecd05fe34ccd261f785c65ec0449da", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, model, ShopInfoModel.changeQuickRedirect, false, "21ecd05fe34ccd261f785c65ec0449da", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        // The data object is created when absent so the hidden flag can be set
                        // even before any deal detail info has arrived.
                        if (model.getValue() == null) {
                            model.setValue(new ShopInfoData());
                        }
                        model.getValue().hidden = true;
                    }
                }
            }
        });
    }

    /**
     * A ShopInfoPairAction is re-posted under its own class key for other subscribers. A
     * ShopInfoStringAction has its text opened as a link when non-empty. Any other object, null
     * included, is ignored.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "78cae1c891788b5fa7d06ed6490ee0b2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "78cae1c891788b5fa7d06ed6490ee0b2", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShopInfoPairAction) {
            postKeyedEvent(Event.getKey(ShopInfoPairAction.class), (ShopInfoPairAction) obj);
        } else if (obj instanceof ShopInfoStringAction) {
            String url = ((ShopInfoStringAction) obj).text;
            if (!TextUtils.isEmpty(url)) {
                TravelNavigator.openLink(getContext(), url);
            }
        }
    }
}
