/*
 * An Action<Object> with no fields, so a receiver can only learn from its type that it arrived.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmptyAction extends Action<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyAction() {
        // Apart from this patch hook the constructor does nothing beyond the implicit super call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "933679b70a610536437d29d610dac684", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "933679b70a610536437d29d610dac684", new Class[0], Void.TYPE);
        }
    }
}
