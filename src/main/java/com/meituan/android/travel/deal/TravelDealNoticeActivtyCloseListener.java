/*
 * Click listener that finishes the TravelDealNoticeActivty it was given, unless PatchProxy
 * redirects onClick.
 */
package com.meituan.android.travel.deal;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealNoticeActivtyCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so onClick can finish this particular activity; the clicked view passed to onClick is
     * not used.
     */
    public final TravelDealNoticeActivty activity;

    public TravelDealNoticeActivtyCloseListener(TravelDealNoticeActivty activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e95acb15b54fb691411135a441e9624c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e95acb15b54fb691411135a441e9624c", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.finish();
        }
    }
}
