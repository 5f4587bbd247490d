/*
 * Forwards a tap on the notice block to TravelDealSenicNoticeBlock.onNoticeClick, with the block,
 * notice list and MpDeal captured when onDeal called create. A click therefore acts on the notices
 * from the onDeal call that attached this listener, not on later data. Like the other members,
 * create and onClick first check PatchProxy via changeQuickRedirect and use
 * PatchProxy.accessDispatch when a redirect is reported.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.view.View;

import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelDealSenicNoticeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelDealSenicNoticeBlock block;
    /**
     * A raw List. onNoticeClick casts its first item to ScenicNotice when it holds exactly one
     * element, so it is expected to carry ScenicNotice items.
     */
    private final List list;
    private final MpDeal deal;

    public TravelDealSenicNoticeClickListener(final TravelDealSenicNoticeBlock travelDealSenicNoticeBlock, final List list, final MpDeal mpDeal) {
        this.block = travelDealSenicNoticeBlock;
        this.list = list;
        this.deal = mpDeal;
    }

    /**
     * Static factory called from onDeal. Without a redirect it simply calls the constructor.
     */
    public static View.OnClickListener create(final TravelDealSenicNoticeBlock travelDealSenicNoticeBlock, final List list, final MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{travelDealSenicNoticeBlock, list, mpDeal}, null,
                changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealSenicNoticeBlock.class, List.class,
                MpDeal.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelDealSenicNoticeBlock, list, mpDeal}, null, changeQuickRedirect, true,
                    "",
                    new Class[]{TravelDealSenicNoticeBlock.class, List.class, MpDeal.class}, View.OnClickListener.class);
        }
        return new TravelDealSenicNoticeClickListener(travelDealSenicNoticeBlock, list, mpDeal);
    }

    @Override
    public final void onClick(final View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "",
                4611686018427387906L, new Class[]{View.class},
                Void.TYPE)) {
            TravelDealSenicNoticeBlock.onNoticeClick(this.block, this.list, this.deal, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class},
                    Void.TYPE);
        }
    }
}
