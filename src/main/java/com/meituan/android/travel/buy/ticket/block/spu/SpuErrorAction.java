/*
 * Error callback for the getSpuInfo request started in SpuPresenter.onLoad. It passes each
 * Throwable to SpuPresenter.onError on the presenter captured at creation.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpuErrorAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SpuPresenter presenter;

    public SpuErrorAction(SpuPresenter spuPresenter) {
        this.presenter = spuPresenter;
    }

    public static Action1 create(SpuPresenter spuPresenter) {
        Object[] args = {spuPresenter};
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e4e4b9be881198e45ac92e3303ff36f9", 4611686018427387904L, new Class[]{SpuPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{spuPresenter}, null, changeQuickRedirect, true, "e4e4b9be881198e45ac92e3303ff36f9", new Class[]{SpuPresenter.class}, Action1.class) : new SpuErrorAction(spuPresenter);
    }

    public final void call(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aae1225ddecd677ae9ca8a7d83ce3568", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "aae1225ddecd677ae9ca8a7d83ce3568", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast to Throwable holds because this action is the error handler given to
            // subscribe, which RxJava calls only with a Throwable.
            SpuPresenter.onError(this.presenter, (Throwable) obj);
        }
    }
}
