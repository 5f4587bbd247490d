/*
 * Sends a MapClearAction to the block's presenter each time the location icon, wired in
 * createView, is tapped, unless PatchProxy redirects the call to accessDispatch.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.view.View;

import com.meituan.android.travel.destinationmap.action.MapClearAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocIconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block passed in by createView.
     */
    public final PoiFilterBlock block;

    public LocIconClickListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb8c1a542581ad2b807f0a8c34bf4b59", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb8c1a542581ad2b807f0a8c34bf4b59", new Class[]{View.class}, Void.TYPE);
        } else {
            // A fresh action is built for each tap; it carries no data, so the tapped view is
            // ignored.
            PoiFilterBlock.getLocPresenter(this.block).onEvent(new MapClearAction());
        }
    }
}
