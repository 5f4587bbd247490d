/*
 * Carries a single boolean in a ripperweaver Action. The constructor copies the flag into enabled,
 * unless PatchProxy finds a redirected implementation in changeQuickRedirect; in that case that
 * implementation runs in place of the assignment.
 */
package com.meituan.android.travel.poidetail.block.bee.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanFlagAction extends Action<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;

    public BooleanFlagAction(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe3e5ecd6aff0c1ed760b104ee0422f9", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe3e5ecd6aff0c1ed760b104ee0422f9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.enabled = z;
        }
    }
}
