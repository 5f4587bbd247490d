/*
 * Handles clicks for a shelf block built from one first-ticket model. A tap on the block either
 * goes to the event listener as a footer link or falls back to the base block's default handling.
 * A tap on a list item looks up the deal at that adapter position and forwards it to both
 * listeners. The constructor stores the POI id and the ticket model. Each method first asks
 * PatchProxy whether a redirect is installed; if one is, it dispatches to the redirect and skips
 * its own body.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleGroupBlock extends BasicSimpleBlock {
    // Set by the Robust hotfix framework when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    private long poiId;
    /**
     * Ticket model passed in at construction. The click handling below reads footer data from the
     * clicked view's tag, not from this field.
     */
    private FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean firstTicketModel;

    public SimpleGroupBlock(Context context, long poiId, FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean firstTicketModelsBean) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(poiId), firstTicketModelsBean}, this, changeQuickRedirect, false, "7062720d297b4fce90a25a2b966a999a", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), firstTicketModelsBean}, this, changeQuickRedirect, false, "7062720d297b4fce90a25a2b966a999a", new Class[]{Context.class, Long.TYPE, FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.firstTicketModel = firstTicketModelsBean;
    }

    @Override
    public final void onBlockClick(View view) {
        // Becomes true only when the tag is a ticket FootMore with a non-empty uri. It chooses
        // between the listener call and the super fallback below, so at most one of them runs.
        // With a link and no listener set, the click is consumed and nothing happens.
        boolean hasUri = false;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f606df1dc8ec6737ecd0e5bafe9bc52f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f606df1dc8ec6737ecd0e5bafe9bc52f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String uri = "";
        // A tag of any other type, or a null tag, leaves uri as "", so only the default handling
        // runs.
        if (view.getTag() != null && (view.getTag() instanceof FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.FootMore)) {
            FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.FootMore footMore = (FullPoiDetail.DataBean.ProductModelsBean.FirstTicketModelsBean.FootMore) view.getTag();
            if (!TextUtils.isEmpty(footMore.uri)) {
                uri = footMore.uri;
                hasUri = true;
            }
        }
        // The listener is told only when the footer carries a link.
        if (hasUri && blockEventListener != null) {
            // The third argument is empty because this block has no product type to report, unlike
            // the product-model block.
            blockEventListener.onFooterClick(view, uri, "");
        }
        // Without a footer link, fall back to the default block behaviour
        if (!hasUri) {
            super.onBlockClick(view);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "19445bbf38651d707185b5a65f94b7c4", 4611686018427387904L, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "19445bbf38651d707185b5a65f94b7c4", new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // The base class handles the click first. The item is then fetched by position and cast to
        // PoiTravelDeal, so the adapter must hold PoiTravelDeal objects.
        super.onItemClick(i, view);
        PoiTravelDeal poiTravelDeal = (PoiTravelDeal) getAdapter().getItemAt(i);
        // Listeners are called in a fixed order: first the event listener, with stid and the id as
        // text, then the deal listener with the whole deal.
        if (blockEventListener != null) {
            blockEventListener.onDealItemClick(view, i, poiTravelDeal.getStid(), String.valueOf(poiTravelDeal.getId()));
        }
        if (dealClickListener != null) {
            dealClickListener.onDealClick(poiTravelDeal);
        }
    }
}
