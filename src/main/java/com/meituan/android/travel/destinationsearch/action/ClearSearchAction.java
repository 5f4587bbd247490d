/*
 * An action with no payload: its type alone carries the request, so a handler can recognise it
 * only with an instanceof check.
 */
package com.meituan.android.travel.destinationsearch.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearSearchAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClearSearchAction() {
        // A registered patch replaces the constructor; there is nothing else in the body to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8412fdf6bfabbaad8384f2100e4bd5e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8412fdf6bfabbaad8384f2100e4bd5e", new Class[0], Void.TYPE);
        }
    }
}
