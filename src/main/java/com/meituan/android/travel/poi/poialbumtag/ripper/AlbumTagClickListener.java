/*
 * Wraps a TravelPoiTagAlbumViewLayer as a View.OnClickListener. Clicks are forwarded, with the
 * clicked view, to the static TravelPoiTagAlbumViewLayer.onRetryClick. create returns a fresh
 * instance on each call unless a patch supplies the listener.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumTagClickListener implements android.view.View.OnClickListener {

    /**
     * Robust patch hook. Without an installed patch, onClick and create run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelPoiTagAlbumViewLayer presenter;

    public AlbumTagClickListener(final TravelPoiTagAlbumViewLayer presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(final TravelPoiTagAlbumViewLayer presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "f040f46031ce1e7e791c5477a07fa749", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "f040f46031ce1e7e791c5477a07fa749", new Class[]{TravelPoiTagAlbumViewLayer.class}, View.OnClickListener.class);
        }
        return new AlbumTagClickListener(presenter);
    }

    @Override
    public final void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "84944aea30026eab4f1279cbb91a0d3e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "84944aea30026eab4f1279cbb91a0d3e", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed through unchanged. Nothing here filters repeated taps, so
            // each tap reaches onRetryClick with the same presenter.
            TravelPoiTagAlbumViewLayer.onRetryClick(presenter, v);
        }
    }
}
