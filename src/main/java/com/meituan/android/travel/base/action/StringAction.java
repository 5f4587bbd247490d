/*
 * A BaseAction over String that keeps the text given at construction in a public field.
 */
package com.meituan.android.travel.base.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    /**
     * The string is stored as given, null included; when PatchProxy reports a redirect, dispatch
     * replaces the assignment and text stays null.
     */
    public StringAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "61d6c0616b567d5f0d321a54761e14eb", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "61d6c0616b567d5f0d321a54761e14eb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = str;
    }
}
