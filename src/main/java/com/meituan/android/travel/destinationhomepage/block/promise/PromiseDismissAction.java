/*
 * Marker Action with no payload that PromiseView sends on a banner click, and
 * PromisePresenter.onEvent recognises it by type and calls showNote.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromiseDismissAction extends Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PromiseDismissAction() {
        // No field is set here, so the redirect branch and the normal path leave the object in the
        // same state.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c26b7214b27d4e31b0aec11e1b88482", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c26b7214b27d4e31b0aec11e1b88482", new Class[0], Void.TYPE);
        }
    }
}
