/*
 * Packages an int count as a BaseAction typed on Integer, keeping the primitive in a public field.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountAction extends BaseAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;

    public CountAction(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8b96a4b1425170eff1ec06934f97fb02", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8b96a4b1425170eff1ec06934f97fb02", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // No range check: zero and negative values are kept unchanged, and under a patched
            // constructor the field stays at its default of 0.
            this.count = i;
        }
    }
}
