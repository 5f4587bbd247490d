/*
 * Holds one boolean for a WeaverAction typed to Boolean, exposed as the public mutable field flag.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanAction extends WeaverAction<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean flag;

    public BooleanAction(boolean flag) {
        // PatchProxy needs an object array, so the primitive is boxed as a Byte of 1 or 0; if a
        // redirect runs instead, flag stays false.
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5b4e8b02a39ad36d7be74416d14d594b", 6917529027641081856L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5b4e8b02a39ad36d7be74416d14d594b", new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        this.flag = flag;
    }
}
