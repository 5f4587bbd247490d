/*
 * Packages a TravelPoiTagAlbumViewLayer into a Runnable whose run calls the static
 * TravelPoiTagAlbumViewLayer.alignFirstTabDivider with that presenter. The call can then be handed
 * to anything that accepts a Runnable and executed later. create returns a new instance unless a
 * patch replaces it.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumTagRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelPoiTagAlbumViewLayer presenter;

    public AlbumTagRunnable(final TravelPoiTagAlbumViewLayer presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(final TravelPoiTagAlbumViewLayer presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "68453b1ec648d3150e5e93c2ccda01b3", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class}, Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "68453b1ec648d3150e5e93c2ccda01b3", new Class[]{TravelPoiTagAlbumViewLayer.class}, Runnable.class);
        }
        return new AlbumTagRunnable(presenter);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f0d597d0539f93094ab5591585b7837", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f0d597d0539f93094ab5591585b7837", new Class[0], Void.TYPE);
        } else {
            // Uses the presenter captured at construction, so the call targets that layer even
            // when run executes well after creation.
            TravelPoiTagAlbumViewLayer.alignFirstTabDivider(presenter);
        }
    }
}
