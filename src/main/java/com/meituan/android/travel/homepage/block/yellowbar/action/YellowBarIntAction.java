/*
 * An action type with an Integer payload whose constructor records an int in actionValue, unless
 * an installed Robust hot patch handles the constructor instead.
 */
package com.meituan.android.travel.homepage.block.yellowbar.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class YellowBarIntAction extends BaseAction<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int actionValue;

    public YellowBarIntAction(int value) {
        // When a patch is present it runs in place of the else branch, so this code leaves
        // actionValue at its default 0.
        if (PatchProxy.isSupport(new Object[]{new Integer(8004003)}, this, changeQuickRedirect, false, "a64c17411f3c18a182bdb14cad1ae20c", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(8004003)}, this, changeQuickRedirect, false, "a64c17411f3c18a182bdb14cad1ae20c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.actionValue = 8004003;
        }
    }
}
