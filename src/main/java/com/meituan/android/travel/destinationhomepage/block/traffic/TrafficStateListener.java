/*
 * Single shared visibility listener for traffic blocks. The instance is built once in the static
 * initializer and handed out by getInstance, and every visibility change it receives is forwarded
 * to the static TrafficViewBlock.onVisibilityState, which reports an exposure on Show. It keeps no
 * per-block state, so every tracker created in TrafficViewBlock.createContentView can share it.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrafficStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly at class load; stays null if a patch takes over the static initializer.
     */
    private static TrafficStateListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4e40cef91eac53a4ae82f16e04598ac7", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4e40cef91eac53a4ae82f16e04598ac7", new Class[0], Void.TYPE);
        } else {
            INSTANCE=new TrafficStateListener();
        }
    }

    public static VisibilityTracker.VisibilityListener getInstance(){
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ea93615d81a6cc431f763d5c52b440d", 4611686018427387904L,
                new Class[0], VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(
                new Object[0], null, changeQuickRedirect, true, "6ea93615d81a6cc431f763d5c52b440d", new Class[0], VisibilityTracker.VisibilityListener.class) : INSTANCE;
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "c1a09b4397bb50305b6a62343a202755", 4611686018427387904L,
                new Class[] { VisibilityTracker.VisibilityState.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { state }, this, changeQuickRedirect, false, "c1a09b4397bb50305b6a62343a202755", new Class[] { VisibilityTracker.VisibilityState.class }, Void.TYPE);
        } else {
            // No state check here; filtering to the Show state happens in the view block.
            TrafficViewBlock.onVisibilityState(state);
        }
    }
}
