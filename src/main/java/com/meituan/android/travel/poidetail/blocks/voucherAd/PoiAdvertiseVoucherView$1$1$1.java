package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.travel.advert.TravelAdvertPopup;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs when the claim popup is closed. Only then is the item's status updated.
 */
public final class PoiAdvertiseVoucherView$1$1$1 implements TravelAdvertPopup.AdvertCloseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiAdvertiseVoucherView$1$1 observer;
    public final AdvertisementVoucherTakeResult result;

    public PoiAdvertiseVoucherView$1$1$1(PoiAdvertiseVoucherView$1$1 poiAdvertiseVoucherView$1$1, AdvertisementVoucherTakeResult advertisementVoucherTakeResult) {
        this.observer = poiAdvertiseVoucherView$1$1;
        this.result = advertisementVoucherTakeResult;
    }

    @Override
    public final void onClose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6e84f1363b05d8f4640c184e80b255e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6e84f1363b05d8f4640c184e80b255e", new Class[0], Void.TYPE);
        } else if (this.result.isSuccess()) {
            this.result.isClaimSuccess();
            // The server's sendStatus becomes the item's statusCode, which the click handler
            // checks.
            PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode = this.result.data.voucher.sendStatus;
            // A send status of 200 is stored as 422, one of the codes the click handler ignores.
            if (PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode == 200) {
                PoiAdvertiseVoucherView.getAdvertList(this.observer.clickListener.view).items.get(this.observer.position).voucher.statusCode = 422;
            }
            // Every item is redrawn so that the new status shows.
            PoiAdvertiseVoucherView.getAdapter(this.observer.clickListener.view).notifyDataSetChanged();
        }
    }
}
