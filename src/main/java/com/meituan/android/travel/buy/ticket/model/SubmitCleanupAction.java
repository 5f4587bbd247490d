/*
 * Runs the pay-status logging step as an RxJava Action0. call takes no input and only invokes
 * TravelTicketSubmitModel.logPayStatusStart. Because nothing is captured, one instance is created
 * in the static initializer and shared through getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitCleanupAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SubmitCleanupAction INSTANCE;

    static {
        // INSTANCE is assigned only when PatchProxy does not take over this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff5224e2fafc02b79766c980206f3eca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff5224e2fafc02b79766c980206f3eca", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new SubmitCleanupAction();
        }
    }

    public static rx.functions.Action0 getInstance() {
        // The same shared Action0 is returned to every caller.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0d560c7873c6e94dbbae7ca7d6987a85", 4611686018427387904L, new Class[0], rx.functions.Action0.class) ? (rx.functions.Action0) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0d560c7873c6e94dbbae7ca7d6987a85", new Class[0], rx.functions.Action0.class) : INSTANCE;
    }

    @Override // rx.functions.Action0
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cdee14211d5474968651974202be8d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cdee14211d5474968651974202be8d5", new Class[0], Void.TYPE);
        } else {
            // The call is static, so the log does not depend on any particular submit model.
            TravelTicketSubmitModel.logPayStatusStart();
        }
    }
}
