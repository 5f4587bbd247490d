/*
 * Turns successful results into an RxJava Action1 for an AlbumTabPresenter. of() creates one bound
 * to a presenter, and call casts each received object to
 * TravelPoiTagAlbumViewModel.PhotoAlbumTabModel and passes it, with that presenter, to the static
 * AlbumTabPresenter.onSuccess. Any other object type fails the cast with a ClassCastException.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TabModelConsumer implements Action1 {

    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that each loaded tab model is delivered to.
     */
    private final AlbumTabPresenter target;

    public TabModelConsumer(AlbumTabPresenter target) {
        this.target = target;
    }

    /**
     * Static factory: the patch check passes a null receiver and true for its static flag, and
     * without a patch it returns a new consumer.
     */
    public static Action1 of(AlbumTabPresenter target) {
        return PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "6209aa0666d584b268848cb11fe36887", 4611686018427387904L, new Class[]{AlbumTabPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "6209aa0666d584b268848cb11fe36887", new Class[]{AlbumTabPresenter.class}, Action1.class) : new TabModelConsumer(target);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "03974a20e28c2d78bbf66ac460fc9a32", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "03974a20e28c2d78bbf66ac460fc9a32", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The raw Action1 takes an Object, so the cast is what sets the type passed on; a null
        // value passes the cast unchanged.
        AlbumTabPresenter.onSuccess(this.target, (TravelPoiTagAlbumViewModel.PhotoAlbumTabModel) obj);
    }
}
