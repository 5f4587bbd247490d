/*
 * Wraps SharkPushManager.unregisterInstance for one manager as an Rx Action0, so it can be
 * attached wherever Rx takes a no-argument callback. Each call releases the manager's current push
 * registration. It does not complete the manager's message subject, so that subject's subscribers
 * get no terminal event from it.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnregisterAction implements rx.functions.Action0 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Manager captured at construction; its registrationId at call time, not at construction,
     * decides what gets unregistered.
     */
    private final SharkPushManager manager;

    public UnregisterAction(SharkPushManager sharkPushManager) {
        this.manager = sharkPushManager;
    }

    public static rx.functions.Action0 create(SharkPushManager sharkPushManager) {
        return (!PatchProxy.isSupport(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "2af061e9e4baf2e4a4f45482a1a77aef", 4611686018427387904L, new Class[]{SharkPushManager.class}, rx.functions.Action0.class)) ? new UnregisterAction(sharkPushManager) : (rx.functions.Action0) PatchProxy.accessDispatch(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "2af061e9e4baf2e4a4f45482a1a77aef", new Class[]{SharkPushManager.class}, rx.functions.Action0.class);
    }

    public final void call() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c136d5deffb45a0c98ef2d17d66764ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Repeated calls pass the same id again, because unregister does not reset
            // registrationId.
            SharkPushManager.unregisterInstance(this.manager);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c136d5deffb45a0c98ef2d17d66764ad", new Class[0], Void.TYPE);
        }
    }
}
