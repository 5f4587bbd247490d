/*
 * Turns a dialog item click into a call to TravelDealProviderBlock.onPhoneItemSelected. The call
 * carries the block and list captured by create, together with the dialog and the chosen index.
 * The factory and onClick both consult PatchProxy with changeQuickRedirect first. If it reports a
 * redirect, they go through PatchProxy.accessDispatch instead of their own body.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelDealProviderDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference and passed on unchanged, with the clicked index, on every click.
     */
    private final List list;
    private final TravelDealProviderBlock block;

    public TravelDealProviderDialogListener(final TravelDealProviderBlock travelDealProviderBlock, final List list) {
        this.block = travelDealProviderBlock;
        this.list = list;
    }

    public static DialogInterface.OnClickListener create(final TravelDealProviderBlock travelDealProviderBlock, final List list) {
        if (PatchProxy.isSupport(new Object[]{travelDealProviderBlock, list}, null,
                changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealProviderBlock.class, List.class},
                DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelDealProviderBlock, list}, null, changeQuickRedirect, true, "",
                    new Class[]{TravelDealProviderBlock.class, List.class}, DialogInterface.OnClickListener.class);
        }
        return new TravelDealProviderDialogListener(travelDealProviderBlock, list);
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The int index is boxed with new Integer for the argument array, while its type is
        // recorded as Integer.TYPE, so the check matches this method's primitive-int signature.
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(n)}, this,
                changeQuickRedirect, false,
                "",
                4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE},
                Void.TYPE)) {
            // Android passes the tapped item's position as n for a list dialog, or a negative
            // button constant for a dialog button. Both are forwarded as is, without range checks.
            TravelDealProviderBlock.onPhoneItemSelected(this.block, this.list, dialogInterface, n);
        } else {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(n)}, this, changeQuickRedirect, false,
                    "",
                    new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
