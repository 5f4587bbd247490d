/*
 * Forwards a tap on the destination icon to the owning block's presenter as a new MapInitAction;
 * PoiFilterBlock attaches it in createView. When PatchProxy.isSupport reports a redirect,
 * accessDispatch handles the tap instead and no action is sent.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.view.View;

import com.meituan.android.travel.destinationmap.action.MapInitAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestIconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the action; it is set once, at construction.
     */
    public final PoiFilterBlock block;

    public DestIconClickListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "816960ebd750673a3294c9cbfa36d938", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "816960ebd750673a3294c9cbfa36d938", new Class[]{View.class}, Void.TYPE);
        } else {
            PoiFilterBlock.getDestPresenter(this.block).onEvent(new MapInitAction());
        }
    }
}
