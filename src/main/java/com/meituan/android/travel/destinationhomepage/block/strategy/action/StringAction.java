/*
 * Carries one string as a BaseAction<String>, kept in the public value field exactly as passed,
 * null included.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and non-final, so receivers read it directly and any holder of the action can replace
     * it.
     */
    public String value;

    public StringAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4334a9820c59df9bf93e42b7f987a39b", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4334a9820c59df9bf93e42b7f987a39b", new Class[]{String.class}, Void.TYPE);
        } else {
            this.value = str;
        }
    }
}
