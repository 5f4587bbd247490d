/*
 * Dialog click listener for the empty-date notice. Any button press calls
 * DatePresenter.onDialogFinish, which ignores which button was pressed and finishes the
 * presenter's Activity. The listener keeps only the presenter it was created with.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;

    public FinishOnClickListener(DatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the patch's listener when a patch takes the call. Otherwise it returns a new
     * listener bound to the presenter.
     */
    public static DialogInterface.OnClickListener create(DatePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "d541b179e4c2bdde3c09d17b16694e1c", 4611686018427387904L, new Class[]{DatePresenter.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "d541b179e4c2bdde3c09d17b16694e1c", new Class[]{DatePresenter.class}, DialogInterface.OnClickListener.class) : new FinishOnClickListener(presenter);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5d588dbec4dc39de5f1ae5dc36d07477", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5d588dbec4dc39de5f1ae5dc36d07477", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog and the button index are passed along, but onDialogFinish does not use them.
        DatePresenter.onDialogFinish(this.presenter, dialogInterface, i);
    }
}
