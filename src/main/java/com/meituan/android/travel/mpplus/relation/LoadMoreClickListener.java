/*
 * Handles taps on the "more" footer that RelationView.onViewReady adds when there are more deals
 * than visibleCount. Each instance keeps the view and the full deal list from that render. A click
 * calls RelationView.expandDeals, which drops the footer and appends the deals not yet shown.
 */
package com.meituan.android.travel.mpplus.relation;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LoadMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelationView relationView;
    /**
     * This is the complete list from the render, not just the hidden tail; expandDeals starts at
     * the view's visibleCount to find the unshown deals.
     */
    private final List deals;

    public LoadMoreClickListener(RelationView relationView,List deals) {
        this.relationView = relationView;
        this.deals = deals;
    }

    public static View.OnClickListener create(RelationView relationView, List deals) {
        if (PatchProxy.isSupport(new Object[]{relationView, deals}, null, changeQuickRedirect, true, "51c5ada59c485d14a5659405b8b1f742", 4611686018427387904L, new Class[]{RelationView.class, List.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{relationView, deals}, null, changeQuickRedirect, true, "51c5ada59c485d14a5659405b8b1f742", new Class[]{RelationView.class, List.class}, View.OnClickListener.class);
        }
        return new LoadMoreClickListener(relationView, deals);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2f578e0649837206828f54151ac21b10", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2f578e0649837206828f54151ac21b10", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // v is the footer itself; expandDeals receives it but removes the list's last child
        // instead.
        RelationView.expandDeals(this.relationView, this.deals, v);
    }
}
