/*
 * Defines an action whose payload is a TextParams holder of four strings. The action class adds
 * nothing beyond its type parameter. The nested holder's constructor stores its four arguments in
 * order, unless a Robust patch redirect takes over the call.
 */
package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfTextAction extends BaseAction<ShelfTextAction.TextParams> {
    public static class TextParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String firstText;
        public String secondText;
        public String thirdText;

        public String fourthText;

        public TextParams(String str, String str2, String str3, String str4) {
            if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "5a121f1e59adf34be73b27b1e76a3b48", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4}, this, changeQuickRedirect, false, "5a121f1e59adf34be73b27b1e76a3b48", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                // Returning here skips the assignments, so a redirected constructor leaves all
                // four fields null unless the patched code sets them.
                return;
            }
            this.firstText = str;
            this.secondText = str2;
            this.thirdText = str3;
            this.fourthText = str4;
        }
    }
}
