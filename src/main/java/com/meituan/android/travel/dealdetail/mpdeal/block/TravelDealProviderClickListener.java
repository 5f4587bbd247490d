/*
 * Builds a click handler that forwards a tap, together with the block captured at construction, to
 * TravelDealProviderBlock.showPhoneDialog. create and onClick each check PatchProxy with
 * changeQuickRedirect first. A redirected call returns or runs through PatchProxy.accessDispatch;
 * otherwise create returns a new instance and onClick calls the block method.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealProviderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelDealProviderBlock block;

    public TravelDealProviderClickListener(final TravelDealProviderBlock travelDealProviderBlock) {
        this.block = travelDealProviderBlock;
    }

    /**
     * Static factory. With no redirect reported it is equivalent to calling the constructor
     * directly.
     */
    public static View.OnClickListener create(final TravelDealProviderBlock travelDealProviderBlock) {
        if (PatchProxy.isSupport(new Object[]{travelDealProviderBlock}, null,
                changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealProviderBlock.class},
                View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelDealProviderBlock}, null, changeQuickRedirect, true, "",
                    new Class[]{TravelDealProviderBlock.class}, View.OnClickListener.class);
        }
        return new TravelDealProviderClickListener(travelDealProviderBlock);
    }

    @Override
    public final void onClick(final View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            // showPhoneDialog is static and has no receiver, so the captured block is handed over
            // as its first argument.
            TravelDealProviderBlock.showPhoneDialog(this.block, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class},
                    Void.TYPE);
        }
    }
}
