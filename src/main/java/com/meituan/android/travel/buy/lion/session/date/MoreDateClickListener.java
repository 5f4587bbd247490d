/*
 * Click listener for the "more" entry in the date strip. It forwards each click, with the clicked
 * view, to SessionDateView.onMoreDateClick for the view it was created with. onMoreDateClick opens
 * the calendar popup and reports the choice.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreDateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view whose model, calendar popup and presenter the click handler uses.
     */
    private final SessionDateView dateView;

    public MoreDateClickListener(SessionDateView dateView) {
        this.dateView = dateView;
    }

    /**
     * Used by SessionDateView.createView. Each call returns a new listener bound to the given
     * view.
     */
    public static View.OnClickListener create(SessionDateView sessionView) {
        if (PatchProxy.isSupport(new Object[]{sessionView}, null, changeQuickRedirect, true, "dcbb200e17c8344a2aa86a7bbcac0649", 4611686018427387904L, new Class[]{SessionDateView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{sessionView}, null, changeQuickRedirect, true, "dcbb200e17c8344a2aa86a7bbcac0649", new Class[]{SessionDateView.class}, View.OnClickListener.class);
        }
        return new MoreDateClickListener(sessionView);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "486af0d7ccdbc639800684d0b474ae35", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "486af0d7ccdbc639800684d0b474ae35", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is passed on as the anchor for the calendar popup.
        SessionDateView.onMoreDateClick(this.dateView, view);
    }
}
