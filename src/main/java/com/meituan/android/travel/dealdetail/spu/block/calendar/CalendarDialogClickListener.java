/*
 * Turns a dialog button press into a call on a CalendarPresenter. The listener keeps the presenter
 * it was built with, and on each click it passes that presenter, the dialog and the pressed
 * button's index to the presenter's static finishOnDialogClick. create is its factory. Both create
 * and onClick first defer to the class's redirect hook when the hook supports the call.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CalendarDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at construction; every click is routed to this presenter.
     */
    private final CalendarPresenter block;

    public CalendarDialogClickListener(CalendarPresenter block) {
        this.block = block;
    }

    public static DialogInterface.OnClickListener create(CalendarPresenter block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "e9b4cb76083d77e1150eac39c40a4c2f", 4611686018427387904L, new Class[]{CalendarPresenter.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "e9b4cb76083d77e1150eac39c40a4c2f", new Class[]{CalendarPresenter.class}, DialogInterface.OnClickListener.class) : new CalendarDialogClickListener(block);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "4ba7b76887bcc3597bc590e739ad9c81", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "4ba7b76887bcc3597bc590e739ad9c81", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The which index is passed on unchanged, so finishOnDialogClick is the place that
            // tells the dialog's buttons apart.
            CalendarPresenter.finishOnDialogClick(this.block, dialog, which);
        }
    }
}
