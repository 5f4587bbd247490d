/*
 * Binds a TicketOrderSubmitController and one TravelTicketSubmitModel.SubmitResult into a dialog
 * button listener. On any click, the static onRetryClick receives the controller, that result, the
 * dialog and the button index. The result is captured at creation, so a dialog shown for a
 * different submit result needs its own listener from create.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import android.content.DialogInterface;

import com.meituan.android.travel.buy.ticket.model.TravelTicketSubmitModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketOrderSubmitController controller;
    /**
     * The submit result this dialog was built for; it is final, so a later result cannot replace
     * it.
     */
    private final TravelTicketSubmitModel.SubmitResult dialogItem;

    public SubmitDialogClickListener(TicketOrderSubmitController ticketOrderSubmitController, TravelTicketSubmitModel.SubmitResult submitResult) {
        this.controller = ticketOrderSubmitController;
        this.dialogItem = submitResult;
    }

    public static DialogInterface.OnClickListener create(TicketOrderSubmitController ticketOrderSubmitController, TravelTicketSubmitModel.SubmitResult submitResult) {
        // Both constructor arguments go into the dispatch arrays in the same order, the controller
        // and then the result.
        return PatchProxy.isSupport(new Object[]{ticketOrderSubmitController, submitResult}, null, changeQuickRedirect, true, "80cacc0deef91a5ee7c6ec4acfaba1c1", 4611686018427387904L, new Class[]{TicketOrderSubmitController.class, TravelTicketSubmitModel.SubmitResult.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{ticketOrderSubmitController, submitResult}, null, changeQuickRedirect, true, "80cacc0deef91a5ee7c6ec4acfaba1c1", new Class[]{TicketOrderSubmitController.class, TravelTicketSubmitModel.SubmitResult.class}, DialogInterface.OnClickListener.class) : new SubmitDialogClickListener(ticketOrderSubmitController, submitResult);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is boxed for the Object array; when the call is dispatched,
        // onRetryClick is skipped.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "36bd405e623e9d0759811c0b2d03d64b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "36bd405e623e9d0759811c0b2d03d64b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every button reaches onRetryClick, which must use the index i to tell the buttons
            // apart.
            TicketOrderSubmitController.onRetryClick(this.controller, this.dialogItem, dialogInterface, i);
        }
    }
}
