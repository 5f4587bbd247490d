/*
 * Feeds the scenic item block from the white board. updateContent subscribes to two keys. A
 * TravelScenicResponse goes through ScenicResponseAction to handleScenicResponse, which stores it
 * in the block's ScenicItemState and flags it as new for onViewReady. A ZoomLevelEvent goes
 * through ScenicEventAction to handleZoomLevelEvent, which moves the tab selection. onEvent itself
 * does nothing.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewPresenter;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.event.ZoomLevelEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicItemPresenter extends RecyclerViewPresenter<ScenicItemBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicItemPresenter(Context context, ScenicItemBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "150c3abd03a84d604397b030250afa90",
                6917529027641081856L, new Class[]{Context.class, ScenicItemBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "150c3abd03a84d604397b030250afa90", new Class[]{Context.class, ScenicItemBlock.class},
                    Void.TYPE);
        }
    }

    @Override
    public final void updateContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e4dee9eda87732eaffaad8b68dfd4c4",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e4dee9eda87732eaffaad8b68dfd4c4", new Class[0], Void.TYPE);
            return;
        }
        // Both handlers are static methods that take this presenter and are reached through small
        // Action1 wrappers, one created per subscription.
        subscribeKey(Event.getKey(TravelScenicResponse.class), TravelScenicResponse.class,
                ScenicResponseAction.create(this));
        subscribeKey(Event.getKey(ZoomLevelEvent.class), ZoomLevelEvent.class, ScenicEventAction.create(this));
    }

    @Override
    public final void onEvent(Object event) {
    }

    public static void handleScenicResponse(ScenicItemPresenter presenter, TravelScenicResponse response) {
        if (PatchProxy.isSupport(new Object[]{presenter, response}, null, changeQuickRedirect, true, "2ef6bbec5c3becb06ca768dde83f08a3",
                4611686018427387904L, new Class[]{ScenicItemPresenter.class, TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, response}, null, changeQuickRedirect, true, "2ef6bbec5c3becb06ca768dde83f08a3", new Class[]{ScenicItemPresenter.class, TravelScenicResponse.class}, Void.TYPE);
        } else if (response != null && response.data != null && response.data.itemTabVOList != null) {
            ((ScenicItemState) presenter.getView().getModel()).setValue(response);
            ((ScenicItemState) presenter.getView().getModel()).hasNewData = true;
            // An empty tab list is still stored and flagged, but with no first tab nothing is
            // published; otherwise tab 0 is published, matching the selection that createAdapter
            // resets to.
            if (!response.data.itemTabVOList.isEmpty()) {
                presenter.resolveWhiteBoard().putValue(Event.getKey(TravelScenicResponse.Data.ItemTabVOData.class), response.data.itemTabVOList.get(0));
            }
        }
    }

    public static void handleZoomLevelEvent(ScenicItemPresenter presenter, ZoomLevelEvent event) {
        if (PatchProxy.isSupport(new Object[]{presenter, event}, null, changeQuickRedirect, true, "1905c50468336ce9251fdf6b1fab62b2",
                4611686018427387904L, new Class[]{ScenicItemPresenter.class, ZoomLevelEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, event}, null, changeQuickRedirect, true, "1905c50468336ce9251fdf6b1fab62b2", new Class[]{ScenicItemPresenter.class, ZoomLevelEvent.class}, Void.TYPE);
        } else {
            // The zoom value is passed straight through as a tab index; selectTab ignores values
            // at or past the end of the list.
            presenter.getView().selectTab(event.zoom);
        }
    }
}
