package com.meituan.android.travel.block.dealdetail;

import com.meituan.android.travel.deal.MerchantModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * Receives the merchant model and passes its data to the block's merchant list. A null model is
 * ignored and the list stays as it was.
 */
public final class DealMerchantBlock$3 extends Subscriber<MerchantModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealMerchantBlock block;

    public DealMerchantBlock$3(DealMerchantBlock dealMerchantBlock) {
        this.block = dealMerchantBlock;
    }

    @Override
    public final void onCompleted() {
    }

    /**
     * Errors end the stream without touching the block, so it keeps whatever it showed before.
     */
    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(MerchantModel merchantModel) {
        if (PatchProxy.isSupport(new Object[]{merchantModel}, this, changeQuickRedirect, false, "9df4e5e5354e19401c5bac0a9f91efd4", 4611686018427387904L, new Class[]{MerchantModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{merchantModel}, this, changeQuickRedirect, false, "9df4e5e5354e19401c5bac0a9f91efd4", new Class[]{MerchantModel.class}, Void.TYPE);
        } else if (merchantModel != null) {
            DealMerchantBlock.bindMerchantList(this.block, merchantModel.data);
        }
    }
}
