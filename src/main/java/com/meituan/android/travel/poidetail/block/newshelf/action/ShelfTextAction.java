/*
 * Action that wraps one display string in text, passed through as given, null or empty included.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShelfTextAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;

    public ShelfTextAction(String value) {
        // When a PatchProxy redirect handles the call, the constructor returns before text is
        // assigned.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "645df5fb4964e7a55fcb55707fcfdcc3", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "645df5fb4964e7a55fcb55707fcfdcc3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.text = value;
    }
}
