/*
 * Empty marker with no state of its own; BuyBarViewModel makes one as its emptyState. The
 * constructor body is empty unless PatchProxy reports a redirect for it.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyBarPlaceholder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BuyBarPlaceholder() {
        // There is no else branch, so without a redirect construction does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cfb18c16b9b662520fe3697aaab4368", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cfb18c16b9b662520fe3697aaab4368", new Class[0], Void.TYPE);
        }
    }

}
