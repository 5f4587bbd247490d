/*
 * An action with no payload: the constructor sets nothing, and a Robust patch for the constructor
 * runs in its place when installed. Having no fields, only its type tells it apart from other
 * WeaverAction objects.
 */
package com.meituan.android.travel.destinationhomepage.block.header.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyAction extends WeaverAction {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook

    public EmptyAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1498d6ff71a9030001c8e9b194cf1b7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1498d6ff71a9030001c8e9b194cf1b7", new Class[0], Void.TYPE);
        }
    }
}
