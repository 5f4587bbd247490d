/*
 * Wraps a TravelScenicSearchResultListFragment$1 in a Runnable so its refresh can be posted or
 * scheduled like any other task. When run, it hands the held instance to the static
 * TravelScenicSearchResultListFragment$1.refresh.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultRefreshTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelScenicSearchResultListFragment$1 task;

    public ResultRefreshTask(TravelScenicSearchResultListFragment$1 task) {
        this.task = task;
    }

    /**
     * Static factory that returns a new wrapper on each call; when PatchProxy reports a redirect
     * for this method, the Runnable comes from accessDispatch instead.
     */
    public static Runnable create(TravelScenicSearchResultListFragment$1 task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "40c73a822ea5d37a48310f8b9f51192d", 4611686018427387904L, new Class[]{TravelScenicSearchResultListFragment$1.class}, Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "40c73a822ea5d37a48310f8b9f51192d", new Class[]{TravelScenicSearchResultListFragment$1.class}, Runnable.class);
        }
        return new ResultRefreshTask(task);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4efb4ca428d840c71b152c0e988e549c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4efb4ca428d840c71b152c0e988e549c", new Class[0], Void.TYPE);
        } else {
            // The held instance is passed unchanged, so refresh runs on whichever thread executes
            // this Runnable.
            TravelScenicSearchResultListFragment$1.refresh(this.task);
        }
    }
}
