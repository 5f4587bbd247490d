/*
 * Relays a click on a hot-scene POI view to the block's presenter as a HotScenePoiAction wrapping
 * the tapped item's data. The listener is installed on the block's POI list adapter, and the
 * clicked View itself is not used.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.view.View;

import com.meituan.android.travel.destinationmap.action.HotScenePoiAction;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotScenePoiClickListener implements HotScenePoiView.OnPoiClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning block, used only to reach its presenter.
     */
    public final PoiFilterBlock block;

    public HotScenePoiClickListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onClick(View view, HotScenePoiView.HotScenePoiData hotScenePoiData) {
        // When PatchProxy reports a redirect, accessDispatch handles the click and the return
        // skips the action.
        if (PatchProxy.isSupport(new Object[]{view, hotScenePoiData}, this, changeQuickRedirect, false, "e8b33bada34aba7435db9eab6acbc024", 4611686018427387904L, new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, hotScenePoiData}, this, changeQuickRedirect, false, "e8b33bada34aba7435db9eab6acbc024", new Class[]{View.class, HotScenePoiView.HotScenePoiData.class}, Void.TYPE);
            return;
        }
        PoiFilterBlock.getHotScenePresenter(this.block).onEvent(new HotScenePoiAction(hotScenePoiData));
    }
}
