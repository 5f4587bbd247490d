/*
 * Supplies a single shared rx Func1 that turns a Throwable into whatever
 * TravelMPDealDetailActivity.getChatFromError returns. The instance is created once in the static
 * initializer and handed out by getInstance. call casts its argument to Throwable, so it must only
 * receive errors.
 */
package com.meituan.android.travel.dealdetail.mpdeal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ErrorMapper INSTANCE;

    static {
        // If the dispatch branch runs here, INSTANCE stays null, so getInstance then returns null
        // unless its own dispatch yields a value.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c13651d914c214396729952553aae38f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c13651d914c214396729952553aae38f", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24b82152694b8c33de502cb7263f7476", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24b82152694b8c33de502cb7263f7476", new Class[0], Func1.class) : INSTANCE;
    }

    /**
     * A non-Throwable argument fails the cast with ClassCastException.
     */
    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "095c41093cb71ea873903bd4fe0111e8", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "095c41093cb71ea873903bd4fe0111e8", new Class[]{Object.class}, Object.class) : TravelMPDealDetailActivity.getChatFromError((Throwable) obj);
    }
}
