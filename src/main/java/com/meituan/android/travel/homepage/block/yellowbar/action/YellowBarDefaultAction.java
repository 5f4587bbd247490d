/*
 * An empty action type with an Object payload, built on BaseAction; its constructor only lets an
 * installed Robust hot patch run in place of the normal body.
 */
package com.meituan.android.travel.homepage.block.yellowbar.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class YellowBarDefaultAction extends BaseAction<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public YellowBarDefaultAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a432c54d78206310268be07e4a857a31", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a432c54d78206310268be07e4a857a31", new Class[0], Void.TYPE);
        }
    }
}
