/*
 * Success callback for the getSpuInfo request started in SpuPresenter.onLoad. Each emitted item is
 * cast to SpuInfo and handed to SpuPresenter.onSpuInfo on the captured presenter.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpuInfoAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SpuPresenter presenter;

    public SpuInfoAction(SpuPresenter spuPresenter) {
        this.presenter = spuPresenter;
    }

    public static Action1 create(SpuPresenter spuPresenter) {
        Object[] args = {spuPresenter};
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2abdd9b4992978d69f694434b8dfc9b2", 4611686018427387904L, new Class[]{SpuPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{spuPresenter}, null, changeQuickRedirect, true, "2abdd9b4992978d69f694434b8dfc9b2", new Class[]{SpuPresenter.class}, Action1.class) : new SpuInfoAction(spuPresenter);
    }

    public final void call(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1ec894a7ab948e944d9f1cb04d28295", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c1ec894a7ab948e944d9f1cb04d28295", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on getSpuInfo emitting SpuInfo objects; a null item passes through
            // unchanged to onSpuInfo.
            SpuPresenter.onSpuInfo(this.presenter, (SpuInfo) obj);
        }
    }
}
