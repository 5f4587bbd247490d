/*
 * Binds one deal to its adapter as the long-press handler for that deal's shelf cell.
 * PoiDealAdapter.getViewAt creates one through create for each non-null cell view. onLongClick
 * hands the stored adapter, the deal and the pressed view to PoiDealAdapter.onDealLongClick, and
 * that method's boolean becomes the long-click result.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.view.View;

import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set once in the constructor, so the listener always reports the deal it was
     * built for, whatever later happens to the adapter's list.
     */
    private final PoiDealAdapter adapter;
    private final PoiTravelDeal deal;

    public DealLongClickListener(PoiDealAdapter poiDealAdapter, PoiTravelDeal poiTravelDeal) {
        this.adapter = poiDealAdapter;
        this.deal = poiTravelDeal;
    }

    /**
     * Factory used by the adapter. Unless PatchProxy reports a replacement, it returns a new
     * instance that holds the two arguments as given.
     */
    public static View.OnLongClickListener create(PoiDealAdapter poiDealAdapter, PoiTravelDeal poiTravelDeal) {
        return PatchProxy.isSupport(new Object[]{poiDealAdapter, poiTravelDeal}, null, changeQuickRedirect, true, "b569c8fe70e0c948e0f723a739767f9f",
                4611686018427387904L, new Class[]{PoiDealAdapter.class, PoiTravelDeal.class}, View.OnLongClickListener.class)
                ? (View.OnLongClickListener) PatchProxy.accessDispatch(new Object[]{poiDealAdapter, poiTravelDeal}, null, changeQuickRedirect, true,
                        "b569c8fe70e0c948e0f723a739767f9f", new Class[]{PoiDealAdapter.class, PoiTravelDeal.class}, View.OnLongClickListener.class)
                : new DealLongClickListener(poiDealAdapter, poiTravelDeal);
    }

    @Override
    public final boolean onLongClick(View view) {
        return PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "da29a2d52c9f70a44dd666018de44071", 4611686018427387904L,
                new Class[]{View.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "da29a2d52c9f70a44dd666018de44071", new Class[]{View.class}, Boolean.TYPE)).booleanValue()
                        : PoiDealAdapter.onDealLongClick(this.adapter, this.deal, view);
    }
}
