/*
 * Delivers each primary response that DatePresenter.setBlock subscribes it to by type into
 * DatePresenter.handlePrimaryZip, holding only the presenter it was created for.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryZipCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;

    public PrimaryZipCallback(DatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory called from setBlock; when PatchProxy reports a patch, its dispatched result is
     * returned instead of a new instance.
     */
    public static rx.functions.Action1 create(DatePresenter datePresenter) {
        if (PatchProxy.isSupport(new Object[]{datePresenter}, null, changeQuickRedirect, true, "23978d96f20fb603578caa4a2481bdc6", 4611686018427387904L, new Class[]{DatePresenter.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{datePresenter}, null, changeQuickRedirect, true, "23978d96f20fb603578caa4a2481bdc6", new Class[]{DatePresenter.class}, rx.functions.Action1.class);
        }
        return new PrimaryZipCallback(datePresenter);
    }

    @Override
    public final void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4ee504d9f48533e43657b8a2a8122ff7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4ee504d9f48533e43657b8a2a8122ff7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast matches the TCPrimaryZipResponseData type given to subscribeType; a null
            // value passes through and handlePrimaryZip ignores it.
            DatePresenter.handlePrimaryZip(presenter, (com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData) data);
        }
    }
}
