/*
 * Action0 that, when run, calls TravelTicketSubmitModel.stopSharkPushListening with the
 * SharkPushManager given at creation.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class SubmitAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The manager this action passes on. It is held for the action's whole lifetime, so it stays
     * reachable while the action is.
     */
    private final SharkPushManager params;

    /**
     * Returns a new action on each call, bound to whatever manager is passed in, including null.
     */
    public static Action0 create(SharkPushManager sharkpushmanager) {
        if (PatchProxy.isSupport(new Object[]{sharkpushmanager}, null, changeQuickRedirect, true, "b4c7d0b85c0e5372b7da06ab16e70de6", 4611686018427387904L, new Class[]{SharkPushManager.class}, Action0.class)) {
            return (Action0) PatchProxy.accessDispatch(new Object[]{sharkpushmanager}, null, changeQuickRedirect, true, "b4c7d0b85c0e5372b7da06ab16e70de6", new Class[]{SharkPushManager.class}, Action0.class);
        } else {
            return new SubmitAction(sharkpushmanager);
        }
    }

    /**
     * Keeps no flag, so running it twice calls stopSharkPushListening twice with the same manager.
     */
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b3120aa5df6440c38e8ad0763876e38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b3120aa5df6440c38e8ad0763876e38", new Class[0], Void.TYPE);
        } else {
            TravelTicketSubmitModel.stopSharkPushListening(this.params);
        }
    }

    public SubmitAction(SharkPushManager params) {
        this.params = params;
    }
}
