/*
 * An RxJava `Action1` that ignores whatever value it gets and asks the held fragment to run
 * `refreshData`. Each emission from the stream it is subscribed to therefore triggers one reload
 * of the deal data.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupTourDealRefreshAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourDealDetailFragment fragment;

    public GroupTourDealRefreshAction(GroupTourDealDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    /**
     * The value's content and type play no part, so any emission, null included, leads to exactly
     * one `refreshData` call.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "77d6708455102f0e8d508329009c47e3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "77d6708455102f0e8d508329009c47e3", new Class[]{Object.class}, Void.TYPE);
        } else {
            this.fragment.refreshData();
        }
    }
}
