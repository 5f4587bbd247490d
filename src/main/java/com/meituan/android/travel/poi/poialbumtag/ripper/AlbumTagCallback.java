/*
 * Adapts a TravelPoiTagAlbumViewLayer to VisibilityTracker.VisibilityListener. Each visibility
 * change reaches the static TravelPoiTagAlbumViewLayer.onTabVisibilityChanged together with the
 * presenter this instance was built for. Instances come from create or the constructor, and they
 * hold only that presenter reference.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumTagCallback implements VisibilityTracker.VisibilityListener {

    /**
     * Robust patch hook. While no patch is installed, PatchProxy.isSupport lets each method run
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelPoiTagAlbumViewLayer presenter;

    public AlbumTagCallback(final TravelPoiTagAlbumViewLayer presenter) {
        this.presenter = presenter;
    }

    public static VisibilityTracker.VisibilityListener create(final TravelPoiTagAlbumViewLayer presenter) {
        // When a patch covers this factory, the listener it returns is used instead of a new
        // AlbumTagCallback.
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "f4f233857d41761f043f0b36be74b751", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "f4f233857d41761f043f0b36be74b751", new Class[]{TravelPoiTagAlbumViewLayer.class}, VisibilityTracker.VisibilityListener.class);
        }
        return new AlbumTagCallback(presenter);
    }

    @Override
    public final void onVisibilityChanged(final VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "7105d33d73cdb548344d1ca7e28d4469", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "7105d33d73cdb548344d1ca7e28d4469", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // The presenter is passed explicitly because the target is static. The state is
            // forwarded unchanged.
            TravelPoiTagAlbumViewLayer.onTabVisibilityChanged(presenter, state);
        }
    }
}
