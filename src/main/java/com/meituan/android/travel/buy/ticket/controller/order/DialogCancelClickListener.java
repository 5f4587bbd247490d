/*
 * Turns a TicketOrderSubmitController into a dialog button listener. Every click is routed to the
 * static onPartialCancel, together with the dialog and the button index. create builds a new
 * listener on each call unless a PatchProxy dispatch supplies one, and the controller reference is
 * fixed at construction.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog keeps this controller reachable for as long as it holds the listener.
     */
    private final TicketOrderSubmitController controller;

    public DialogCancelClickListener(TicketOrderSubmitController ticketOrderSubmitController) {
        this.controller = ticketOrderSubmitController;
    }

    public static DialogInterface.OnClickListener create(TicketOrderSubmitController ticketOrderSubmitController) {
        return PatchProxy.isSupport(new Object[]{ticketOrderSubmitController}, null, changeQuickRedirect, true, "f3c2305042e622358bdd5fa210e2c7a5", 4611686018427387904L, new Class[]{TicketOrderSubmitController.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{ticketOrderSubmitController}, null, changeQuickRedirect, true, "f3c2305042e622358bdd5fa210e2c7a5", new Class[]{TicketOrderSubmitController.class}, DialogInterface.OnClickListener.class) : new DialogCancelClickListener(ticketOrderSubmitController);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int index is boxed into an Integer to fit the Object array, while Integer.TYPE in
        // the type array still marks it as a primitive parameter.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3a33a54a15f52886756df1e086e90b35", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3a33a54a15f52886756df1e086e90b35", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // onPartialCancel receives the same dialog and button index that Android passed to
            // onClick, whichever button was pressed.
            TicketOrderSubmitController.onPartialCancel(this.controller, dialogInterface, i);
        }
    }
}
