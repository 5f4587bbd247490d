/*
 * Stores one primitive long, in the field named pageId, as an Action<Long> payload; the value is
 * kept exactly as passed.
 */
package com.meituan.android.travel.buy.common.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ValueLongAction extends Action<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long pageId;

    public ValueLongAction(long j) {
        // When a patch takes over this constructor the return runs first, so pageId keeps its
        // default 0 rather than the argument.
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "b7d14365a8f68d712c04760635f76e42", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "b7d14365a8f68d712c04760635f76e42", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.pageId = j;
    }
}
