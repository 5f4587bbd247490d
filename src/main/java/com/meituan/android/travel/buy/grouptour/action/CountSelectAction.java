/*
 * Wraps an Integer for a WeaverAction typed to Integer; the constructor stores the reference it is
 * given in value without checks.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountSelectAction extends WeaverAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public CountSelectAction(Integer num) {
        // Null input, or a redirect that returns early, leaves value null, so readers must handle
        // null before unboxing.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "01e1bbc83f4b1d9fc3c5a84131448d03", 6917529027641081856L, new Class[]{Integer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "01e1bbc83f4b1d9fc3c5a84131448d03", new Class[]{Integer.class}, void.class);
            return;
        }
        this.value = num;
    }
}
