/*
 * Carries an Integer in a WeaverAction typed to Integer through the public field value, which any
 * holder may reassign.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountChangeAction extends WeaverAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public CountChangeAction(Integer num) {
        // If PatchProxy dispatches the constructor elsewhere it returns early and value stays
        // null, as it also does for a null argument.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "e2730549d6e9e0143dd42f0cea4b118a", 6917529027641081856L, new Class[]{Integer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "e2730549d6e9e0143dd42f0cea4b118a", new Class[]{Integer.class}, void.class);
            return;
        }
        this.value = num;
    }
}
