/*
 * Bridges VisibilityTracker callbacks to a PoiDetailBeeBlock. The block builds one through create
 * while making its view and hands it to the tracker. Each visibility change is then forwarded
 * unchanged, with the stored block, to the static PoiDetailBeeBlock.onVisibilityChanged. When
 * PatchProxy reports a redirect, both create and the callback dispatch through it instead.
 */
package com.meituan.android.travel.poidetail.block.bee;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BeeVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the forwarded events; it is fixed at construction.
     */
    private final PoiDetailBeeBlock owner;

    public BeeVisibilityListener(PoiDetailBeeBlock poiDetailBeeBlock) {
        this.owner = poiDetailBeeBlock;
    }

    /**
     * Factory used by PoiDetailBeeBlock.createView. Unless PatchProxy redirects the call, it just
     * wraps the block in a new listener.
     */
    public static VisibilityTracker.VisibilityListener create(PoiDetailBeeBlock poiDetailBeeBlock) {
        return PatchProxy.isSupport(new Object[]{poiDetailBeeBlock}, null, changeQuickRedirect, true, "24f35075941025da2d67f4cdb6075ad8", 4611686018427387904L, new Class[]{PoiDetailBeeBlock.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{poiDetailBeeBlock}, null, changeQuickRedirect, true, "24f35075941025da2d67f4cdb6075ad8", new Class[]{PoiDetailBeeBlock.class}, VisibilityTracker.VisibilityListener.class) : new BeeVisibilityListener(poiDetailBeeBlock);
    }

    /**
     * Every state is forwarded, including ones other than Show; the filtering happens in the
     * block.
     */
    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "784cf8662b50acb383cd0676451a21ac", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "784cf8662b50acb383cd0676451a21ac", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            PoiDetailBeeBlock.onVisibilityChanged(this.owner, visibilityState);
        }
    }
}
