/*
 * Turns error delivery into an RxJava Action1 for an AlbumTabPresenter. of() creates one bound to
 * a presenter, and call casts each received object to Throwable and hands it, with that presenter,
 * to the static AlbumTabPresenter.onFailure. Any argument that is not a Throwable fails the cast
 * with a ClassCastException.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorConsumer implements Action1 {

    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter that each error is reported to.
     */
    private final AlbumTabPresenter target;

    public ErrorConsumer(AlbumTabPresenter target) {
        this.target = target;
    }

    /**
     * Static factory: the patch check passes a null receiver and true for its static flag, and
     * without a patch it returns a new consumer.
     */
    public static Action1 of(AlbumTabPresenter target) {
        return PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "9a23e638951edd271756d1780010fa38", 4611686018427387904L, new Class[]{AlbumTabPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "9a23e638951edd271756d1780010fa38", new Class[]{AlbumTabPresenter.class}, Action1.class) : new ErrorConsumer(target);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "390dcb92820de3bf2263096d4d19ba0f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "390dcb92820de3bf2263096d4d19ba0f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast is unchecked at compile time because this class implements the raw Action1.
        AlbumTabPresenter.onFailure(this.target, (Throwable) obj);
    }
}
