/*
 * Rx action that writes each response string it receives to LoganTracer, under the tag given at
 * construction and with the label "response".
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BuyTicketResponseLogAction implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caller-chosen tag that groups these log lines.
     */
    public final String tag;

    public BuyTicketResponseLogAction(String tag) {
        this.tag = tag;
    }

    /**
     * The response is passed on as is, null included, unless a patch takes over.
     */
    public final void call(String response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d95b750bb36c765e7ac8bfbb476ba3d5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d95b750bb36c765e7ac8bfbb476ba3d5", new Class[]{String.class}, Void.TYPE);
        } else {
            LoganTracer.writeLog(this.tag, "response", response);
        }
    }
}
