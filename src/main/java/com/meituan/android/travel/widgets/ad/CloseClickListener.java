/*
 * Click handler for a popup ad's close button: it raises the close count held by
 * FloatAdVisitTracker, saves that record, then dismisses the popup's dialog.
 */
package com.meituan.android.travel.widgets.ad;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbstractPopupAd popupAd;
    public final FloatAdVisitTracker visitTracker;

    public CloseClickListener(AbstractPopupAd abstractPopupAd, FloatAdVisitTracker tracker) {
        this.popupAd = abstractPopupAd;
        this.visitTracker = tracker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7fd84cec174e0630be3210deb50dc64e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7fd84cec174e0630be3210deb50dc64e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        FloatAdVisitTracker tracker = this.visitTracker;
        // A redirect registered on FloatAdVisitTracker replaces the counting step, but the dialog
        // is still dismissed afterwards.
        if (PatchProxy.isSupport(new Object[0], tracker, FloatAdVisitTracker.changeQuickRedirect, false, "6a4118aa598ce276049e1791938c3fc0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tracker, FloatAdVisitTracker.changeQuickRedirect, false, "6a4118aa598ce276049e1791938c3fc0", new Class[0], Void.TYPE);
        } else {
            // count the close and persist the record
            tracker.visitInfo.setCloseCount(tracker.visitInfo.getCloseCount() + 1);
            // save() runs after the increment so it sees the raised close count.
            tracker.save();
        }
        // Dismissal happens on every click not taken by the first redirect, whether or not
        // counting ran.
        this.popupAd.dialog.dismiss();
    }
}
