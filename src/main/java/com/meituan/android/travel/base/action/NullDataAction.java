/*
 * A BaseAction whose private data field ends up null after either constructor, with or without a
 * PatchProxy redirect.
 */
package com.meituan.android.travel.base.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Action that carries no data: the constructor argument is ignored and null is stored.
 */
public final class NullDataAction<DATA> extends BaseAction<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DATA data;

    /**
     * Chains to the one-argument constructor with null, then runs its own redirect check after the
     * field is already null.
     */
    public NullDataAction() {
        this(null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65d4de9eff4c8c94781242daf456fc69", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65d4de9eff4c8c94781242daf456fc69", new Class[0], Void.TYPE);
        }
    }

    /**
     * The redirect path is also handed null instead of the caller's argument, so dispatched code
     * never sees the passed value. Without a redirect, the field is set to null as well.
     */
    public NullDataAction(DATA data) {
        if (PatchProxy.isSupport(new Object[]{null}, this, changeQuickRedirect, false, "f827186585b54dce1d9a4544c2244ae6", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null}, this, changeQuickRedirect, false, "f827186585b54dce1d9a4544c2244ae6", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.data = null;
    }
}
