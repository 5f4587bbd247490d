/*
 * Handles clicks for a recommendation block built from a deal set. A block click reads the
 * deal-set FootMore from the view's tag. If it has a uri, the click is only reported to the event
 * listener; otherwise the base block handles it. Item clicks look up the adapter's deal and notify
 * both listeners. The listener setter assigns the shared blockEventListener field directly.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.android.travel.poidetail.block.shelf.recommend.bean.PoiTravelDealSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleRecommendBlock extends BasicSimpleBlock {
    // Set by the Robust hotfix framework when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    private PoiTravelDealSet dealSet;
    private long poiId;

    public SimpleRecommendBlock(Context context, long poiId, PoiTravelDealSet poiTravelDealSet) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(poiId), poiTravelDealSet}, this, changeQuickRedirect, false, "93b4d719c37ec8fff65dcf889dbf1851", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, PoiTravelDealSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), poiTravelDealSet}, this, changeQuickRedirect, false, "93b4d719c37ec8fff65dcf889dbf1851", new Class[]{Context.class, Long.TYPE, PoiTravelDealSet.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.dealSet = poiTravelDealSet;
    }

    @Override
    public final void onBlockClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "29a78959cab4ed8dc2b858ee9f9e3e91", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "29a78959cab4ed8dc2b858ee9f9e3e91", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag is cast with no type or null check, so every view routed here must carry a
        // PoiTravelDealSet.FootMore.
        PoiTravelDealSet.FootMore footMore = (PoiTravelDealSet.FootMore) view.getTag();
        // A non-empty uri ends the handling whether or not a listener is set. super.onBlockClick
        // runs only when the uri is empty or null.
        if (!TextUtils.isEmpty(footMore.uri)) {
            if (blockEventListener != null) {
                blockEventListener.onFooterClick(view, footMore.uri, "");
                return;
            }
            return;
        }
        super.onBlockClick(view);
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "8778130f79401251bf53f1f4a6598299", 4611686018427387904L, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "8778130f79401251bf53f1f4a6598299", new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        super.onItemClick(i, view);
        PoiTravelDeal poiTravelDeal = (PoiTravelDeal) getAdapter().getItemAt(i);
        if (blockEventListener != null) {
            // The listener always receives position 0 here, whatever i is; the deal is identified
            // only by its stid and id.
            blockEventListener.onDealItemClick(view, 0, poiTravelDeal.getStid(), String.valueOf(poiTravelDeal.getId()));
        }
        if (dealClickListener != null) {
            dealClickListener.onDealClick(poiTravelDeal);
        }
    }

    @Override
    public void setOnBlockEventListener(BasicSimpleBlock.OnBlockEventListener listener) {
        this.blockEventListener = listener;
    }
}
