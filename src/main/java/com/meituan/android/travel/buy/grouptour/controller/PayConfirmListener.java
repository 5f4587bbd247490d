/*
 * Turns a dialog button press into a call to GroupTourOrderSubmitter.onPayConfirmed. The factory
 * binds a submitter and an order result, and a click hands both, with the dialog and button, to
 * onPayConfirmed, which closes the dialog and opens the cashier.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import android.content.DialogInterface;

import com.meituan.android.travel.buy.grouptour.network.model.OrderSubmitModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderSubmitter owner;
    /**
     * Bound when the dialog is built and replayed unchanged on click.
     */
    private final OrderSubmitModel.OrderSubmitResult2 result;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f2cc87ac74505ed1073fca58ab5c1383", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f2cc87ac74505ed1073fca58ab5c1383", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            GroupTourOrderSubmitter.onPayConfirmed(this.owner, this.result, dialog, which);
        }
    }

    public PayConfirmListener(GroupTourOrderSubmitter owner, OrderSubmitModel.OrderSubmitResult2 result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Builds a new listener unless PatchProxy reports support, in which case accessDispatch
     * supplies the result.
     */
    public static DialogInterface.OnClickListener createClickListener(GroupTourOrderSubmitter owner, OrderSubmitModel.OrderSubmitResult2 result) {
        return PatchProxy.isSupport(new Object[]{owner, result}, null, changeQuickRedirect, true, "a084d59794382702a182b2b1661864e5", 4611686018427387904L, new Class[]{GroupTourOrderSubmitter.class, OrderSubmitModel.OrderSubmitResult2.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{owner, result}, null, changeQuickRedirect, true, "a084d59794382702a182b2b1661864e5", new Class[]{GroupTourOrderSubmitter.class, OrderSubmitModel.OrderSubmitResult2.class}, DialogInterface.OnClickListener.class) : new PayConfirmListener(owner, result);
    }
}
