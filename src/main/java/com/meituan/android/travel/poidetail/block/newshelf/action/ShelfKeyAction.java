/*
 * Action that carries one string key, stored in key exactly as passed; the class is not final, so
 * it can be extended.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShelfKeyAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;

    /**
     * When a PatchProxy redirect is active, the constructor returns before key is set, leaving it
     * null.
     */
    public ShelfKeyAction(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "ed0477c6fb759a62233dc70a69e27082", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "ed0477c6fb759a62233dc70a69e27082", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.key = value;
    }
}
