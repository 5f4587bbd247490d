package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.advert.TravelAdvertPopup;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observer;

/**
 * Receives the claim result for the item at the position tapped.
 */
public final class PoiAdvertiseVoucherView$1$1 implements Observer<AdvertisementVoucherTakeResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiAdvertiseVoucherView$1 clickListener;
    public final int position;

    /**
     * Completion needs no handling; all work happens in onNext.
     */
    public final void onCompleted() {
    }

    /**
     * On a failed request no popup is shown, and the item keeps its status, so it can be tapped
     * again.
     */
    public final void onError(Throwable th) {
    }

    /**
     * Builds the popup from the tapped item and the claim result. On a failed claim the voucher
     * details are null and the failure title is used.
     */
    public final void onNext(AdvertisementVoucherTakeResult advertisementVoucherTakeResult) {
        if (PatchProxy.isSupport(new Object[]{advertisementVoucherTakeResult}, this, changeQuickRedirect, false, "c312e5355c6b422527ebd96d21d3ab8d", 4611686018427387904L, new Class[]{AdvertisementVoucherTakeResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{advertisementVoucherTakeResult}, this, changeQuickRedirect, false, "c312e5355c6b422527ebd96d21d3ab8d", new Class[]{AdvertisementVoucherTakeResult.class}, Void.TYPE);
            return;
        }
        TravelAdvert travelAdvert = new TravelAdvert();
        // The list is read when the result arrives, not at click time, so a rebuilt list changes
        // which item this position refers to.
        VoucherList.VoucherItem voucherItem = PoiAdvertiseVoucherView.getAdvertList(this.clickListener.view).items.get(this.position);
        travelAdvert.setBoothResourceId(voucherItem.type);
        travelAdvert.setImageConfig(PoiAdvertiseVoucherView.buildImageConfigs(this.clickListener.view, voucherItem));
        travelAdvert.setTitleConfig(PoiAdvertiseVoucherView.buildTitleConfigs(this.clickListener.view, voucherItem, advertisementVoucherTakeResult.isClaimSuccess()));
        travelAdvert.setVoucherDetails(PoiAdvertiseVoucherView.buildVouchers(this.clickListener.view, advertisementVoucherTakeResult));
        new TravelAdvertPopup(this.clickListener.view.getContext(), PoiAdvertiseVoucherView.getPicasso(this.clickListener.view), new PoiAdvertiseVoucherView$1$1$1(this, advertisementVoucherTakeResult)).bindAdvert(travelAdvert);
        // Exposure is reported only after the popup has been bound.
        PoiAdvertiseVoucherView.reportVoucherExposure(this.clickListener.view, PoiAdvertiseVoucherView.getAdvertList(this.clickListener.view).items.get(this.position).voucher.applyId, this.position);
    }

    public PoiAdvertiseVoucherView$1$1(PoiAdvertiseVoucherView$1 poiAdvertiseVoucherView$1, int i) {
        this.clickListener = poiAdvertiseVoucherView$1;
        this.position = i;
    }
}
