/*
 * Callback for the report entry in the more menu. Each action calls
 * PoiDetailActionBar.showErrorReport for the bar given at construction.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.commonmenu.listener.MenuActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ReportMenuListener implements MenuActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PoiDetailActionBar actionBar;

    public ReportMenuListener(PoiDetailActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Runs the patched version instead when PatchProxy reports one; otherwise it opens the report,
     * which also records a click event.
     */
    @Override
    public final void onAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d717fd6ae48903c65a76f73a0fa8676a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d717fd6ae48903c65a76f73a0fa8676a", new Class[0], Void.TYPE);
        } else {
            PoiDetailActionBar.showErrorReport(this.actionBar);
        }
    }
}
