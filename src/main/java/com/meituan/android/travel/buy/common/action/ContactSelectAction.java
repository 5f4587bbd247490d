/*
 * Carries one boxed Integer as an Action<Integer> payload; the constructor stores it unchanged, so
 * null is kept as null.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactSelectAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public ContactSelectAction(Integer num) {
        // When a Robust patch handles this constructor, the else branch is skipped and value stays
        // null instead of taking the argument.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "02972f985f461cc811f4b4d7b0f8c1c3", 6917529027641081856L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "02972f985f461cc811f4b4d7b0f8c1c3", new Class[]{Integer.class}, Void.TYPE);
        } else {
            this.value = num;
        }
    }
}
