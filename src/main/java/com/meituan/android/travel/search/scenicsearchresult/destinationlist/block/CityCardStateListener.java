/*
 * Bridges VisibilityTracker callbacks to CityCardBlock. Each visibility change is forwarded, with
 * the held block, to the static CityCardBlock.onCardStateChanged, which decides whether to report
 * an exposure. CityCardBlock's constructor calls create to get a fresh listener when it builds its
 * VisibilityTracker.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.block;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityCardStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CityCardBlock block;

    public CityCardStateListener(CityCardBlock block) {
        this.block = block;
    }

    /**
     * Each call returns a new instance; if PatchProxy reports a redirect, accessDispatch supplies
     * the listener instead.
     */
    public static VisibilityTracker.VisibilityListener create(CityCardBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "00a3d91bd641f155b595047e2c3121f8", 4611686018427387904L, new Class[]{CityCardBlock.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "00a3d91bd641f155b595047e2c3121f8", new Class[]{CityCardBlock.class}, VisibilityTracker.VisibilityListener.class);
        }
        return new CityCardStateListener(block);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "bd768232f305c6c6e5a88182ba7ab042", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "bd768232f305c6c6e5a88182ba7ab042", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Every state is forwarded, not only Show. The filtering on Show and on a non-null
            // selectedDistrict happens in onCardStateChanged.
            CityCardBlock.onCardStateChanged(this.block, visibilityState);
        }
    }
}
