/*
 * Routes each item emitted on the SpuInfo subscription to SpuDetailPresenter.showSpuInfo, using
 * the presenter captured at creation. SpuDetailPresenter.setBlock creates it through create.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SpuDetailAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SpuDetailPresenter presenter;

    public SpuDetailAction(SpuDetailPresenter spuDetailPresenter) {
        this.presenter = spuDetailPresenter;
    }

    public static Action1 create(SpuDetailPresenter spuDetailPresenter) {
        Object[] args = {spuDetailPresenter};
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6304d7939b8a2c48ab76f84cdcc5e86c", 4611686018427387904L, new Class[]{SpuDetailPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{spuDetailPresenter}, null, changeQuickRedirect, true, "6304d7939b8a2c48ab76f84cdcc5e86c", new Class[]{SpuDetailPresenter.class}, Action1.class) : new SpuDetailAction(spuDetailPresenter);
    }

    public final void call(Object obj) {
        Object[] args = {obj};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e836f1c6ab45c646ebcc344dd5eba9e7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e836f1c6ab45c646ebcc344dd5eba9e7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on the subscription being registered for SpuInfo.class; another type
            // throws ClassCastException, and null goes on to showSpuInfo unchanged.
            SpuDetailPresenter.showSpuInfo(this.presenter, (SpuInfo) obj);
        }
    }
}
