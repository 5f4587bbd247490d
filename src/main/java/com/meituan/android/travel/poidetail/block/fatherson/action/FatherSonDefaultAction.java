/*
 * An action with no payload type for the father-son block; its constructor does nothing of its
 * own, and only hands the call to PatchProxy.accessDispatch when PatchProxy reports a redirect for
 * it.
 */
package com.meituan.android.travel.poidetail.block.fatherson.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FatherSonDefaultAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FatherSonDefaultAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
