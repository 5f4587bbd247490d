/*
 * Holds one Integer as an Action<Integer>; unlike ContactSelectAction and ContactTypeAction, which
 * store the same kind of value, this class is not final and can be extended.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ValueIntegerAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public ValueIntegerAction(Integer num) {
        // A patched constructor skips the else branch, leaving value null.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "483aa6140c375236c1a43ba36d2a1399", 6917529027641081856L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "483aa6140c375236c1a43ba36d2a1399", new Class[]{Integer.class}, Void.TYPE);
        } else {
            this.value = num;
        }
    }
}
