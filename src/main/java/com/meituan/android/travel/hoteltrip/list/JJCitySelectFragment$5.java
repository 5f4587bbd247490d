/*
 * Data set observer bound to one JJCitySelectFragment that switches the screen as the observed
 * data changes. On invalidation it shows the search view's no-city view and the empty state; on a
 * change it hides that view and shows the content.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.database.DataSetObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JJCitySelectFragment$5 extends DataSetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJCitySelectFragment fragment;

    /**
     * Keeps a strong reference to the fragment for as long as this observer lives.
     */
    public JJCitySelectFragment$5(JJCitySelectFragment this$0) {
        this.fragment = this$0;
    }

    /**
     * fragment.searchView is dereferenced without a check, so it must be set before either
     * callback can fire.
     */
    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73c58ee465c2cf5a8d8c539b346c3b26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73c58ee465c2cf5a8d8c539b346c3b26", new Class[0], Void.TYPE);
            return;
        }
        super.onInvalidated();
        this.fragment.searchView.setViewNoCityVisibility(true);
        JJCitySelectFragment.showEmptyState(this.fragment, 3);
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c8dbcc6b9cc835a14740867a44860d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c8dbcc6b9cc835a14740867a44860d2", new Class[0], Void.TYPE);
            return;
        }
        super.onChanged();
        this.fragment.searchView.setViewNoCityVisibility(false);
        JJCitySelectFragment.showContentState(this.fragment, 0);
    }
}
