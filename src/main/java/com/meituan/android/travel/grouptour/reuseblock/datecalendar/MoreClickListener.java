/*
 * Forwards clicks on the block's "more" text view to GroupDealDateBlock.onMoreClick. When the
 * model has dates, onMoreClick opens the price calendar popup anchored at the clicked view.
 * GroupDealDateBlock.createView installs this listener through create. create and onClick each
 * defer to a PatchProxy redirect when one is registered in changeQuickRedirect.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupDealDateBlock block;

    public MoreClickListener(GroupDealDateBlock groupDealDateBlock) {
        this.block = groupDealDateBlock;
    }

    public static View.OnClickListener create(GroupDealDateBlock groupDealDateBlock) {
        return PatchProxy.isSupport(new Object[]{groupDealDateBlock}, null, changeQuickRedirect, true, "7e7581a99b3557442e58d2b6ba5c21ff", 4611686018427387904L, new Class[]{GroupDealDateBlock.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{groupDealDateBlock}, null, changeQuickRedirect, true, "7e7581a99b3557442e58d2b6ba5c21ff", new Class[]{GroupDealDateBlock.class}, View.OnClickListener.class) : new MoreClickListener(groupDealDateBlock);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8999496b2e774c5c0b35758a9b05b3d7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8999496b2e774c5c0b35758a9b05b3d7", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed on because onMoreClick uses it as the popup's anchor.
            GroupDealDateBlock.onMoreClick(this.block, view);
        }
    }
}
