/*
 * Packages an int position as a BaseAction typed on Integer, stored in the public value field.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionAction extends BaseAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int value;

    public PositionAction(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e8791505da6367f819fe4b7a4142250a", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e8791505da6367f819fe4b7a4142250a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Stores the number without checks, so negative or out-of-range positions pass
            // through, and a patched constructor leaves value at 0.
            this.value = i;
        }
    }
}
