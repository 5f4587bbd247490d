/*
 * Holds a single boxed Integer as an Action<Integer>; the argument is stored as given, null
 * included, with no validation.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactTypeAction extends Action<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Integer value;

    public ContactTypeAction(Integer num) {
        // With a patch registered for this constructor, accessDispatch runs it and value is never
        // assigned, so it remains null.
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "d07e26db0cd0ba23cfd2198b41c620aa", 6917529027641081856L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "d07e26db0cd0ba23cfd2198b41c620aa", new Class[]{Integer.class}, Void.TYPE);
        } else {
            this.value = num;
        }
    }
}
