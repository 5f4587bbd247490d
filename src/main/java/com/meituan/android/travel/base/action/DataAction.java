/*
 * A generic BaseAction that carries one payload in a public, mutable data field, which is null
 * when built without an argument.
 */
package com.meituan.android.travel.base.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataAction<DATA> extends BaseAction<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DATA data;

    /**
     * Chains to the one-argument constructor with null first, so data is already null when this
     * constructor's own PatchProxy check runs afterward.
     */
    public DataAction() {
        this(null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68b1a2d5906bc9b14a7c23c67aace157", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68b1a2d5906bc9b14a7c23c67aace157", new Class[0], Void.TYPE);
        }
    }

    /**
     * When PatchProxy.isSupport reports a redirect, the argument goes to accessDispatch and the
     * assignment is skipped, leaving data null.
     */
    public DataAction(DATA data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "00465a4cb23e5e491ff9a733d7546e57", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "00465a4cb23e5e491ff9a733d7546e57", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.data = data;
    }
}
