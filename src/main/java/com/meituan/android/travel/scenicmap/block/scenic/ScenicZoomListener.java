/*
 * Bridges zoom notifications from a MapElementListener to the owning ScenicBlock.
 * ScenicBlock.initPanorama creates one through create and sets it as the listener's callback; each
 * zoom value then goes to ScenicBlock.setZoom, which passes it to the presenter.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.block.scenic.mapelement.listener.MapElementListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicZoomListener implements MapElementListener.MapElementCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block this listener reports to, fixed at construction.
     */
    private final ScenicBlock owner;

    public ScenicZoomListener(ScenicBlock owner) {
        this.owner = owner;
    }

    public static MapElementListener.MapElementCallback create(ScenicBlock owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "a0cbbb8ba706204addf57b02882002ec", 4611686018427387904L, new Class[]{ScenicBlock.class}, MapElementListener.MapElementCallback.class)) {
            return (MapElementListener.MapElementCallback) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "a0cbbb8ba706204addf57b02882002ec", new Class[]{ScenicBlock.class}, MapElementListener.MapElementCallback.class);
        }
        return new ScenicZoomListener(owner);
    }

    @Override
    public final void onZoomChanged(float zoom) {
        if (PatchProxy.isSupport(new Object[]{new Float(zoom)}, this, changeQuickRedirect, false, "80dde76798d6d1541b17684ef54481b4", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(zoom)}, this, changeQuickRedirect, false, "80dde76798d6d1541b17684ef54481b4", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        ScenicBlock.setZoom(this.owner, zoom);
    }
}
