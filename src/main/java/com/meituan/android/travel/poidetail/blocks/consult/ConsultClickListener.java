/*
 * Turns a tap on the consult entry into a call to ConsultView.openChat for the view it was built
 * with. ConsultView uses create as the factory when it inflates the entry. onClick does nothing
 * with the tapped view except pass it along.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConsultClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every click goes to this same view, whose model supplies the chat
     * url.
     */
    private final ConsultView consultView;

    public ConsultClickListener(ConsultView consultView) {
        this.consultView = consultView;
    }

    /**
     * When PatchProxy reports a replacement, the listener it returns is used in place of a new
     * instance.
     */
    public static View.OnClickListener create(ConsultView consultView) {
        return PatchProxy.isSupport(new Object[]{consultView}, null, changeQuickRedirect, true, "737510d25b3f3f2144e3b45f2784fd3f", 4611686018427387904L, new Class[]{ConsultView.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{consultView}, null, changeQuickRedirect, true, "737510d25b3f3f2144e3b45f2784fd3f", new Class[]{ConsultView.class}, View.OnClickListener.class) : new ConsultClickListener(consultView);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "33ad4160a267971eaea72ae19fff19fd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "33ad4160a267971eaea72ae19fff19fd", new Class[]{View.class}, Void.TYPE);
        } else {
            ConsultView.openChat(this.consultView, view);
        }
    }
}
