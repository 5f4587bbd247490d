/*
 * Action that wraps one Integer in value, stored unchanged; because the boxed type is kept, the
 * value can be null.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfIntegerAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    /**
     * When PatchProxy reports a redirect, the call goes through it and value is left unassigned.
     */
    public ShelfIntegerAction(Integer value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "64d8f295ebf4714631741b768ebd6975", 6917529027641081856L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "64d8f295ebf4714631741b768ebd6975", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.value = value;
    }
}
