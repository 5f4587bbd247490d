/*
 * Forwards taps on the deal notice "more" row to DealNoticeView.onMoreClicked, passing the
 * DealNoticeView this listener was built for along with the clicked view. create and onClick both
 * defer to a PatchProxy replacement when one is registered.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DealNoticeView view;

    public MoreClickListener(final DealNoticeView view) {
        this.view = view;
    }

    /**
     * Factory used by the DealNoticeView constructor; it returns a new listener unless a
     * replacement supplies one.
     */
    public static View.OnClickListener create(final DealNoticeView view) {
        return PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "e9e259ff189e684944959e84038d917c",
            4611686018427387904L, new Class[]{DealNoticeView.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy
            .accessDispatch(new Object[]{view}, null, changeQuickRedirect, true,
                "e9e259ff189e684944959e84038d917c", new Class[]{DealNoticeView.class}, View.OnClickListener.class)
            : new MoreClickListener(view);
    }

    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b234bac4e72aa7e56c3ec2b76bd3340b",
            4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                "b234bac4e72aa7e56c3ec2b76bd3340b", new Class[]{View.class}, Void.TYPE);
        } else {
            // The parameter named view shadows the field: this.view is the DealNoticeView that
            // owns the row, while the bare view is the View that was clicked.
            DealNoticeView.onMoreClicked(this.view, view);
        }
    }
}
