/*
 * Closes the filter panel's popup window when clicked. It then reports the close by sending a
 * "/filter/operate_popups_dismiss" TaskSignal with no payload through the dispatcher of the
 * panel's list host.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.view.View;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupDismissCallback implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterPanel filterPanel;

    public PopupDismissCallback(final FilterPanel filterPanel) {
        this.filterPanel = filterPanel;
    }

    @Override
    public final void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7708f456f7e4b4b8cb86d953d5d56776", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7708f456f7e4b4b8cb86d953d5d56776", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The isShowing check keeps dismiss off a window that is already closed. The signal below
        // is still sent in both cases, so listeners hear of every click.
        if (this.filterPanel.popupWindow.isShowing()) {
            this.filterPanel.popupWindow.dismiss();
        }
        final TaskSignal taskSignal = new TaskSignal("/filter/operate_popups_dismiss", null);
        this.filterPanel.listHost.getDispatcher().sendSignal(taskSignal);
    }
}
