/*
 * Signals a failed ticket submission while carrying the submit result returned for it, so handlers
 * can act on that result and not only on the message. The parent code is set to 900 and the detail
 * code to 0.
 */
package com.meituan.android.travel.retrofit.exception;

import com.meituan.android.travel.buy.ticket.model.TravelTicketSubmitModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TicketSubmitException extends RequestErrorException {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelTicketSubmitModel.SubmitResult submitInfo;

    public TicketSubmitException(int code, String message, TravelTicketSubmitModel.SubmitResult submitResult) {
        super(900, message);
        if (PatchProxy.isSupport(new Object[]{new Integer(900), message, submitResult}, this, changeQuickRedirect, false, "a99b13a7c6f6564eda46b816679aeadb", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, TravelTicketSubmitModel.SubmitResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(900), message, submitResult}, this, changeQuickRedirect, false, "a99b13a7c6f6564eda46b816679aeadb", new Class[]{Integer.TYPE, String.class, TravelTicketSubmitModel.SubmitResult.class}, Void.TYPE);
        } else {
            // Stored only on the unpatched path; if PatchProxy takes over construction, submitInfo
            // is left null here.
            this.submitInfo = submitResult;
        }
    }
}
