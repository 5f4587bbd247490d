/*
 * Passes one Integer along as a WeaverAction typed to Integer, kept in the public field value.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountValueAction extends WeaverAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public CountValueAction(Integer num) {
        // Under a PatchProxy redirect the body is skipped; otherwise value is set to num, which
        // may be null and would throw if unboxed to int.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "1c74708527c2b67697e2e40f83cd09a0", 6917529027641081856L, new Class[]{Integer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "1c74708527c2b67697e2e40f83cd09a0", new Class[]{Integer.class}, void.class);
            return;
        }
        this.value = num;
    }
}
