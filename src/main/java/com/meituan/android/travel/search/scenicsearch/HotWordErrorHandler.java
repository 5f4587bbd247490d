/*
 * Shared Action1 that forwards an error from the hot-word request to the static
 * TravelScenicSearchActivity.onHotWordsError. One instance is created in the static initializer
 * and handed out by getInstance. It keeps no fields besides the patch hook, so that one instance
 * can serve any number of subscriptions. call casts its argument to Throwable, so it belongs in an
 * error slot where a Throwable arrives; any other non-null object raises ClassCastException.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotWordErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block, only on the branch where the patch check is not
     * supported.
     */
    private static HotWordErrorHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, HotWordErrorHandler.changeQuickRedirect, true, "97da3763dc39957b12f540d1cbd911b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, HotWordErrorHandler.changeQuickRedirect, true, "97da3763dc39957b12f540d1cbd911b3", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HotWordErrorHandler();
        }
    }

    public static Action1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, HotWordErrorHandler.changeQuickRedirect, true, "dd3c61dc1b534b59a7103df7256657e6", 4611686018427387904L, new Class[0], Action1.class)) {
            return (Action1)PatchProxy.accessDispatch(new Object[0], null, HotWordErrorHandler.changeQuickRedirect, true, "dd3c61dc1b534b59a7103df7256657e6", new Class[0], Action1.class);
        }
        return HotWordErrorHandler.INSTANCE;
    }

    public void call(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, HotWordErrorHandler.changeQuickRedirect, false, "0984d19e131dc96ac66baf7ce5e8b4e4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, HotWordErrorHandler.changeQuickRedirect, false, "0984d19e131dc96ac66baf7ce5e8b4e4", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Hands the error to the activity's static handler; no activity reference is needed here.
        TravelScenicSearchActivity.onHotWordsError((Throwable)o);
    }
}
