/*
 * Event that carries a URL to open. ScenicSpotPresenter.onEvent reads url and opens it only when
 * it is non-empty.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSpotAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter in this package can read it. It may be null or empty, and
     * then the presenter does nothing.
     */
    String url;

    public ScenicSpotAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "338de7181ca3b2dbd0aa050de089c403", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "338de7181ca3b2dbd0aa050de089c403", new Class[]{String.class}, Void.TYPE);
        } else {
            this.url = str;
        }
    }
}
