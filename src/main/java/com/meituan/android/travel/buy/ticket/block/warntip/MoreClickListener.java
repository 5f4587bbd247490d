/*
 * Click handler for the tip's "more" link. It keeps the tip view and model it was created with and
 * forwards each click to WarnTipView.dismissTip, which shows the book-notes popup if one exists,
 * clears the changed-deal badge and notifies the presenter.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WarnTipModel model;
    private final WarnTipView view;

    public MoreClickListener(WarnTipView view, WarnTipModel warnTipModel) {
        this.view = view;
        this.model = warnTipModel;
    }

    /**
     * WarnTipView calls this once, on its first successful bind. The listener captures that model
     * instance, so dismissTip works on the same object that the presenter later updates.
     */
    public static View.OnClickListener create(WarnTipView warnTipView, WarnTipModel warnTipModel) {
        return PatchProxy.isSupport(new Object[]{warnTipView, warnTipModel}, null, changeQuickRedirect, true, "6361d3d01094aa96fd1445f9ee08440f", 4611686018427387904L, new Class[]{WarnTipView.class, WarnTipModel.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{warnTipView, warnTipModel}, null, changeQuickRedirect, true, "6361d3d01094aa96fd1445f9ee08440f", new Class[]{WarnTipView.class, WarnTipModel.class}, View.OnClickListener.class) : new MoreClickListener(warnTipView, warnTipModel);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2baa40c24d43e634a7f7f586c27240aa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2baa40c24d43e634a7f7f586c27240aa", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed as the popup's anchor. this.view is the tip view that
            // owns the popup and the badge.
            WarnTipView.dismissTip(this.view, this.model, view);
        }
    }
}
