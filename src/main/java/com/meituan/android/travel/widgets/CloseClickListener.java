/*
 * Click handler for the popup's close button. It keeps the widget it was created for and forwards
 * each click to PriceCalendarWidget.onCloseClicked, which dismisses that widget's popup window.
 */
package com.meituan.android.travel.widgets;

import android.view.View;
import android.view.View.OnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CloseClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PriceCalendarWidget owner;

    public CloseClickListener(PriceCalendarWidget priceCalendarWidget) {
        this.owner = priceCalendarWidget;
    }

    /**
     * Factory used by initView when wiring the close button. A patch registered with PatchProxy
     * for this method takes over and supplies the listener instead.
     */
    public static OnClickListener create(PriceCalendarWidget priceCalendarWidget) {
        return (PatchProxy.isSupport(new Object[]{priceCalendarWidget}, null, changeQuickRedirect, true, "ebbc5f14a0752ebfb3b5bea38a06fd5d", 4611686018427387904L, new Class[]{PriceCalendarWidget.class}, OnClickListener.class)) ? (OnClickListener) PatchProxy.accessDispatch(new Object[]{priceCalendarWidget}, null, changeQuickRedirect, true, "ebbc5f14a0752ebfb3b5bea38a06fd5d", new Class[]{PriceCalendarWidget.class}, OnClickListener.class) : new CloseClickListener(priceCalendarWidget);
    }

    /**
     * Runs the patched body when PatchProxy supports one; otherwise it closes the popup through
     * the owner, passing the clicked view along unchanged.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "34f0e769026ad78f21dab13aec95540d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "34f0e769026ad78f21dab13aec95540d", new Class[]{View.class}, Void.TYPE);
        } else {
            PriceCalendarWidget.onCloseClicked(this.owner, view);
        }
    }
}
