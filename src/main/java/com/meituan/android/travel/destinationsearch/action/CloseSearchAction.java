/*
 * An action with no fields: its type alone is the message, so a handler tells it apart only with
 * an instanceof check.
 */
package com.meituan.android.travel.destinationsearch.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CloseSearchAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CloseSearchAction() {
        // A registered patch replaces the constructor; there is no other work after the dispatch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "369feb610520874b5ea5e6585d01e5eb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "369feb610520874b5ea5e6585d01e5eb", new Class[0], Void.TYPE);
        }
    }
}
