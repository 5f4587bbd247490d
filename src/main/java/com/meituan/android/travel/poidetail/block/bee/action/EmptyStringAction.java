/*
 * An Action typed on String that holds no payload field. Its constructor does nothing itself; it
 * only hands control to PatchProxy when changeQuickRedirect holds a redirected implementation.
 */
package com.meituan.android.travel.poidetail.block.bee.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyStringAction extends Action<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyStringAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89c33d6544eb35fb4370e3b5617783ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89c33d6544eb35fb4370e3b5617783ed", new Class[0], Void.TYPE);
        }
    }
}
