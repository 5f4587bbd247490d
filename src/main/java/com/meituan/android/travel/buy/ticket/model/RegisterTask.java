/*
 * Wraps a push registration for one topic as a Runnable, so it can be posted and run later.
 * Running it calls SharkPushManager.register with the manager and topic captured at construction,
 * and register first drops that manager's previous registration.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterTask implements Runnable {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Manager whose registrationId and message subject are updated when run() executes.
     */
    private final SharkPushManager manager;
    /**
     * Topic passed unchanged to SharkPush.register.
     */
    private final String topic;

    public RegisterTask(SharkPushManager sharkPushManager, String str) {
        this.manager = sharkPushManager;
        this.topic = str;
    }

    public static Runnable create(SharkPushManager sharkPushManager, String str) {
        return (!PatchProxy.isSupport(new Object[]{sharkPushManager, str}, null, changeQuickRedirect, true, "471de2b72b3ffc620b043e47769a07c2", 4611686018427387904L, new Class[]{SharkPushManager.class, String.class}, Runnable.class)) ? new RegisterTask(sharkPushManager, str) : (Runnable) PatchProxy.accessDispatch(new Object[]{sharkPushManager, str}, null, changeQuickRedirect, true, "471de2b72b3ffc620b043e47769a07c2", new Class[]{SharkPushManager.class, String.class}, Runnable.class);
    }

    @Override
    public final void run() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47a8a7c9d41eded4f7670370d67f41c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Exceptions from the push client are caught inside register and sent to the manager's
            // message subject, so they do not propagate out of run().
            SharkPushManager.register(this.manager, this.topic);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47a8a7c9d41eded4f7670370d67f41c5", new Class[0], Void.TYPE);
    }
}
