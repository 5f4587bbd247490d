/*
 * Adapts a WeakDealDetailActivityNew to View.OnClickListener. The handler keeps the activity it
 * was created for, and on each click it passes that activity and the clicked view to the static
 * WeakDealDetailActivityNew.exitByEmptyArea.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeakDealClickHandler implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakDealDetailActivityNew activity;

    public WeakDealClickHandler(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        this.activity = weakDealDetailActivityNew;
    }

    /**
     * Factory that returns a new handler on every call. Unless PatchProxy diverts the call, it
     * behaves the same as calling the constructor.
     */
    public static View.OnClickListener create(WeakDealDetailActivityNew weakDealDetailActivityNew) {
        if (PatchProxy.isSupport(new Object[]{weakDealDetailActivityNew}, null, changeQuickRedirect, true, "e2ded0dabddaf01c0b6244ae99be5c9a", 4611686018427387904L, new Class[]{WeakDealDetailActivityNew.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{weakDealDetailActivityNew}, null, changeQuickRedirect, true, "e2ded0dabddaf01c0b6244ae99be5c9a", new Class[]{WeakDealDetailActivityNew.class}, View.OnClickListener.class);
        }
        return new WeakDealClickHandler(weakDealDetailActivityNew);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a67b94fafe8ff16957fc6e13e1832c3e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a67b94fafe8ff16957fc6e13e1832c3e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The activity is fixed at creation, so every click acts on that one activity, whichever
        // view the handler is attached to.
        WeakDealDetailActivityNew.exitByEmptyArea(this.activity, view);
    }
}
