/*
 * Adapts a DealModifyInfoLoader to an RxJava Action1 for failures: each value given to call is
 * cast to Throwable and passed with the wrapped loader to the loader's static onLoadError.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorSubscriber implements rx.functions.Action1 {
    /**
     * Patch hook read by PatchProxy at the start of each method; when a patch is registered its
     * dispatch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealModifyInfoLoader handler;

    public ErrorSubscriber(DealModifyInfoLoader dealModifyInfoLoader) {
        this.handler = dealModifyInfoLoader;
    }

    /**
     * Static factory; unless patched, returns a fresh subscriber tied to the given loader.
     */
    public static rx.functions.Action1 create(DealModifyInfoLoader dealModifyInfoLoader) {
        return (PatchProxy.isSupport(new Object[]{dealModifyInfoLoader}, null, changeQuickRedirect, true, "ee11a2557eb3a927302e65adffb23380", 4611686018427387904L, new Class[]{DealModifyInfoLoader.class}, rx.functions.Action1.class)) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{dealModifyInfoLoader}, null, changeQuickRedirect, true, "ee11a2557eb3a927302e65adffb23380", new Class[]{DealModifyInfoLoader.class}, rx.functions.Action1.class) : new ErrorSubscriber(dealModifyInfoLoader);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5f7446f036026be485cd246f33c4f6b0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5f7446f036026be485cd246f33c4f6b0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Throws ClassCastException if the delivered value is not a Throwable; a null is
            // forwarded unchanged.
            DealModifyInfoLoader.onLoadError(this.handler, (Throwable) obj);
        }
    }
}
