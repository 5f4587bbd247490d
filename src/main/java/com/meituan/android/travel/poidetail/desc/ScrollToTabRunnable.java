/*
 * Deferred task that scrolls a description view to the tab id the view was created with; DescView
 * posts it after binding new data.
 */
package com.meituan.android.travel.poidetail.desc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollToTabRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DescView descView;

    public ScrollToTabRunnable(DescView descView) {
        this.descView = descView;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "154c6325bdd9eaedb1f52988b4020d46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "154c6325bdd9eaedb1f52988b4020d46", new Class[0], Void.TYPE);
        } else {
            // tabId is non-empty here, because DescView posts this task only after checking it.
            this.descView.scrollToTab(this.descView.tabId);
        }
    }
}
