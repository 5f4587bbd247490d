/*
 * Clears the stored search history and collapses the history block when the bound control is
 * clicked. onClick first calls TravelSearchHistoryView.clearHistory on the held view, then sets
 * that view's rootView to GONE.
 */
package com.meituan.android.travel.search.search.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchHistoryView historyView;

    public ClearHistoryClickListener(TravelSearchHistoryView historyView) {
        this.historyView = historyView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a6fc7acc5ef9047f251631f767e82730", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a6fc7acc5ef9047f251631f767e82730", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Clearing happens before hiding. rootView must already be inflated, or the next line
        // throws NullPointerException.
        TravelSearchHistoryView.clearHistory(this.historyView);
        this.historyView.rootView.setVisibility(View.GONE);
    }
}
