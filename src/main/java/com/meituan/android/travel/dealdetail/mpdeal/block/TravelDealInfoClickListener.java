/*
 * Builds the click handler that passes the block and list captured at creation, plus the tapped
 * view, to TravelDealInfoBlock.expandDiscounts. Both create and onClick first ask PatchProxy, with
 * changeQuickRedirect, whether the call is redirected. If it is, the result comes from
 * PatchProxy.accessDispatch and the normal body is skipped.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelDealInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored by reference in the constructor, so expandDiscounts sees any later change the caller
     * makes to the same list.
     */
    private final List list;
    private final TravelDealInfoBlock block;

    public TravelDealInfoClickListener(final TravelDealInfoBlock travelDealInfoBlock, final List list) {
        this.block = travelDealInfoBlock;
        this.list = list;
    }

    public static View.OnClickListener create(final TravelDealInfoBlock travelDealInfoBlock, final List list) {
        if (PatchProxy.isSupport(new Object[]{travelDealInfoBlock, list}, null, changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealInfoBlock.class, List.class},
                View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelDealInfoBlock, list}, null, changeQuickRedirect, true, "",
                    new Class[]{TravelDealInfoBlock.class, List.class}, View.OnClickListener.class);
        }
        return new TravelDealInfoClickListener(travelDealInfoBlock, list);
    }

    @Override
    public final void onClick(final View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            // expandDiscounts is static, so the block is passed explicitly next to the list and
            // the clicked view.
            TravelDealInfoBlock.expandDiscounts(this.block, this.list, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class},
                    Void.TYPE);
        }
    }
}
