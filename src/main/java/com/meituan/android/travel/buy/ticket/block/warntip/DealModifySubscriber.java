/*
 * Adapts a DealModifyInfoLoader to an RxJava Action1: each value given to call is cast to
 * DealModifyInfo and handed, together with the wrapped loader, to the loader's static
 * onLoadSuccess.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealModifySubscriber implements rx.functions.Action1 {
    /**
     * Patch hook used by every method here: PatchProxy.isSupport checks it for a registered
     * replacement, and if one exists accessDispatch runs that instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The loader that receives each result; fixed at construction and never null-checked here.
     */
    private final DealModifyInfoLoader handler;

    public DealModifySubscriber(DealModifyInfoLoader dealModifyInfoLoader) {
        this.handler = dealModifyInfoLoader;
    }

    /**
     * Static factory; with no patch installed it just returns a new subscriber bound to the given
     * loader.
     */
    public static rx.functions.Action1 create(DealModifyInfoLoader dealModifyInfoLoader) {
        return (PatchProxy.isSupport(new Object[]{dealModifyInfoLoader}, null, changeQuickRedirect, true, "edb31100605dbff97864fa8f75ad917d", 4611686018427387904L, new Class[]{DealModifyInfoLoader.class}, rx.functions.Action1.class)) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealModifyInfoLoader}, null, changeQuickRedirect, true, "edb31100605dbff97864fa8f75ad917d", new Class[]{DealModifyInfoLoader.class}, rx.functions.Action1.class) : new DealModifySubscriber(dealModifyInfoLoader);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1d0b109ccf527fe2b6b4f46fc5a8e398", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1d0b109ccf527fe2b6b4f46fc5a8e398", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if the stream delivers anything but a
            // DealModifyInfo; a null value is passed to the loader as is.
            DealModifyInfoLoader.onLoadSuccess(this.handler, (DealModifyInfo) obj);
        }
    }
}
