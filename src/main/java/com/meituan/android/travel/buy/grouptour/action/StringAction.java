/*
 * Carries one String in a WeaverAction typed to String, stored unmodified in the public field
 * text.
 */
package com.meituan.android.travel.buy.grouptour.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringAction extends WeaverAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public StringAction(String str) {
        // If PatchProxy takes the call the body is skipped and text stays null, the same as
        // passing null.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2b5e810462dc413ba72e685b18fb0c0f", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2b5e810462dc413ba72e685b18fb0c0f", new Class[]{String.class}, void.class);
            return;
        }
        this.text = str;
    }
}
