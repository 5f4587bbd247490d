/*
 * Supplies the head block's data and turns its UI actions into tracking and navigation. After
 * setBlock attaches the block, a subscription on the HeadViewSpotBlock event key receives
 * ScenicSearchPoiCell values. Each value is stored in the view's model with dataChanged set, and
 * "query_id" is read from the whiteboard. onEvent handles PoiClickAction by updating tags,
 * tracking the click and opening the cell's uri, and handles PoiShowAction by tracking an
 * exposure; both use the stored query id.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HeadViewSpotPresenter extends BasePresenter<HeadViewSpotBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the whiteboard each time a cell arrives and null until the first one does; it is
     * passed unchanged to every tracking call.
     */
    private String queryId;

    public HeadViewSpotPresenter(Context context, HeadViewSpotBlockView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, HeadViewSpotBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "", new Class[]{Context.class, HeadViewSpotBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Each call to setBlock subscribes again after the superclass attaches the block.
        super.setBlock(block);
        subscribeKey(Event.getKey(HeadViewSpotBlock.class), ScenicSearchPoiCell.class, new Action1<ScenicSearchPoiCell>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ScenicSearchPoiCell scenicSearchPoiCell) {
                ScenicSearchPoiCell scenicSearchPoiCell2 = scenicSearchPoiCell;
                if (PatchProxy.isSupport(new Object[]{scenicSearchPoiCell2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicSearchPoiCell2}, this, changeQuickRedirect, false, "", new Class[]{ScenicSearchPoiCell.class}, Void.TYPE);
                    return;
                }
                // Marking the model changed makes the next onViewReady re-render it. A null cell
                // is stored the same way and makes the view hide the card.
                HeadViewSpotModel headViewSpotModel = (HeadViewSpotModel) HeadViewSpotPresenter.this.getView().getModel();
                headViewSpotModel.dataChanged = true;
                headViewSpotModel.setValue(scenicSearchPoiCell2);
                // query_id is re-read for each cell, so later tracking uses the whiteboard value
                // from when the latest cell arrived.
                HeadViewSpotPresenter.setQueryId(HeadViewSpotPresenter.this, HeadViewSpotPresenter.this.resolveWhiteBoard().getValue("query_id", String.class));
            }
        });
    }

    @Override
    public final void onEvent(Object parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Objects other than the two action types are ignored, as are actions whose cell is null.
        if (parcel instanceof PoiClickAction) {
            ScenicSearchPoiCell scenicSearchPoiCell = ((PoiClickAction) parcel).poiCell;
            if (scenicSearchPoiCell != null) {
                // The list tag, cell tag and click are all recorded under queryId and the cell's
                // poiId before the cell's uri is opened.
                ScenicSearchTracker.updateSearchListTag(this.queryId);
                ScenicSearchTracker.updateCellTag(this.queryId, scenicSearchPoiCell.poiId, "");
                ScenicSearchTracker.trackCellClick(this.queryId, scenicSearchPoiCell.poiId, "");
                CollectionUtils2.openUri(getContext(), scenicSearchPoiCell.uri);
            }
        } else if (parcel instanceof PoiShowAction) {
            ScenicSearchPoiCell scenicSearchPoiCell = ((PoiShowAction) parcel).poiCell;
            if (scenicSearchPoiCell != null) {
                // Every Show state that reaches this point is tracked; this class does not filter
                // out repeats.
                ScenicSearchTracker.trackCellExposure(this.queryId, scenicSearchPoiCell.poiId, "");
            }
        }
    }

    /**
     * Static setter used by the subscription callback; it returns the value it stored.
     */
    public static String setQueryId(HeadViewSpotPresenter headViewSpotPresenter, String str) {
        headViewSpotPresenter.queryId = str;
        return str;
    }
}
