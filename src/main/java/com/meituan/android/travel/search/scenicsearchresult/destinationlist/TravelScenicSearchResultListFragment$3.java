/*
 * Observer for TaskSignal values. On each signal, it collapses the fragment's app bar without
 * animation. It then posts a TravelScenicSearchResultListFragment$3$1 that carries the signal to
 * the app bar's queue, and that Runnable forwards toolbar updates.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchResultListFragment$3 implements DataObserver<TaskSignal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchResultListFragment fragment;

    public TravelScenicSearchResultListFragment$3(TravelScenicSearchResultListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When getAppBar returns null, the signal is dropped rather than held for later, and nothing
     * collapses.
     */
    public final void onChanged(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b641db3e3d4acf1a845cf1490632eed1", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b641db3e3d4acf1a845cf1490632eed1", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (TravelScenicSearchResultListFragment.getAppBar(this.fragment) != null) {
            // Collapse the header at once, then forward the signal after the layout pass.
            TravelScenicSearchResultListFragment.getAppBar(this.fragment).setExpanded(false, false);
            // Every signal is posted, whatever its route. The route filtering happens inside the
            // posted Runnable, so the app bar collapses even for signals that are not toolbar
            // updates.
            TravelScenicSearchResultListFragment.getAppBar(this.fragment).post(new TravelScenicSearchResultListFragment$3$1(this, taskSignal));
        }
    }
}
