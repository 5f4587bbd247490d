/*
 * A single shared RxJava Action1 that passes errors to TravelScenicSearchActivity.handleError. It
 * is built once in the static initializer and handed out by getInstance, so every subscriber
 * shares the same stateless instance.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSearchErrorAction implements rx.functions.Action1<Object> {
  public static ChangeQuickRedirect changeQuickRedirect;
    private static ScenicSearchErrorAction INSTANCE;

    static {
        // Each method here first asks PatchProxy whether a replacement is registered; if so, the
        // replacement runs and the code below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b82ae94601565654f280a8b0a37f22cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b82ae94601565654f280a8b0a37f22cd", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ScenicSearchErrorAction();
        }
    }

    public static rx.functions.Action1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd07393a6532a898b17676d345b7b51b", 4611686018427387904L, new Class[0], rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd07393a6532a898b17676d345b7b51b", new Class[0], rx.functions.Action1.class) : INSTANCE;
    }

    @Override // rx.functions.Action1
    public final void call(Object th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "19398bd840129b015b185c34c0ee9604", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "19398bd840129b015b185c34c0ee9604", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable, so anything else passed in throws
            // ClassCastException. The action is only meant for error callbacks.
            TravelScenicSearchActivity.handleError((Throwable) th);
        }
    }
}
