/*
 * Declares an action type with an untyped Object payload for the ripper weaver event framework,
 * adding no behaviour to BaseAction.
 */
package com.meituan.android.travel.pay.combine.actioin;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CombineAction extends BaseAction<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CombineAction() {
        // An installed patch on changeQuickRedirect runs here instead; otherwise construction does
        // nothing extra.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1afdf7b906be6c3886bbc15465bb8df1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1afdf7b906be6c3886bbc15465bb8df1", new Class[0], Void.TYPE);
        }
    }
}
