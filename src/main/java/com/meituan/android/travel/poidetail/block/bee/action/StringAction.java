/*
 * Carries one String in an Action. The constructor assigns its argument to text, and null is
 * stored as given since nothing checks it. If PatchProxy finds a redirected implementation
 * registered in changeQuickRedirect, that implementation runs instead of the assignment.
 */
package com.meituan.android.travel.poidetail.block.bee.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringAction extends Action<String> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public StringAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1f2955a915bbea2bf93f39faaf8d3230", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1f2955a915bbea2bf93f39faaf8d3230", new Class[]{String.class}, Void.TYPE);
        } else {
            this.text = str;
        }
    }
}
