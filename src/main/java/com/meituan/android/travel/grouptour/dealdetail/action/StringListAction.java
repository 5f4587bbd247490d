/*
 * Carries a list of strings plus an int index as one BaseAction, with both in public fields.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class StringListAction extends BaseAction<List<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;
    public List<String> names;

    public StringListAction(List<String> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "7ed76717d2aa7780f71e374c74388ae6", 6917529027641081856L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "7ed76717d2aa7780f71e374c74388ae6", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            // The early return skips both assignments, so a patched construction leaves names null
            // and index at 0.
            return;
        }
        this.names = list;
        // The index is not checked against the list's size, so an empty or null list is accepted
        // with any index.
        this.index = i;
    }
}
