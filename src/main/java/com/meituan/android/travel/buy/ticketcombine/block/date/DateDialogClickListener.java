/*
 * Turns a dialog button press into a DatePresenter call. create wraps a presenter in this
 * listener. onClick passes the presenter, the dialog and the button index to the static
 * DatePresenter.closeOnDialogClick, which does the work.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so every click from the dialog reaches the same presenter.
     */
    private final DatePresenter presenter;

    public DateDialogClickListener(DatePresenter datePresenter) {
        this.presenter = datePresenter;
    }

    /**
     * Factory that returns the listener typed as DialogInterface.OnClickListener. When redirected,
     * the object comes from accessDispatch instead of a new instance.
     */
    public static DialogInterface.OnClickListener create(DatePresenter datePresenter) {
        return PatchProxy.isSupport(new Object[]{datePresenter}, null, changeQuickRedirect, true, "4b2935d5623f128453d8eccb765346fb", 4611686018427387904L, new Class[]{DatePresenter.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{datePresenter}, null, changeQuickRedirect, true, "4b2935d5623f128453d8eccb765346fb", new Class[]{DatePresenter.class}, DialogInterface.OnClickListener.class) : new DateDialogClickListener(datePresenter);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1121afb76e534bc51503e0e91a651ce6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1121afb76e534bc51503e0e91a651ce6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // i is the button identifier DialogInterface reports, passed through unchanged.
            DatePresenter.closeOnDialogClick(this.presenter, dialogInterface, i);
        }
    }
}
