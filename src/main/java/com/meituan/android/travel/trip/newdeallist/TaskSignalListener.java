/*
 * Reacts to each task signal for GroupTourDealListWrapperFragment by collapsing its app bar. It
 * then posts a task to the app bar that forwards the data of a "/filter/update_toolbar" signal as
 * a new "/filter/update_tool_bar_status" signal through the fragment's model center. Both the app
 * bar and the model center are fetched through static accessors on every call, and nothing happens
 * while the app bar is null.
 */
package com.meituan.android.travel.trip.newdeallist;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskSignalListener implements DataObserver<TaskSignal> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and only read; the fragment's app bar and model center are looked up through it each
     * time rather than cached.
     */
    public final GroupTourDealListWrapperFragment fragment;

    public TaskSignalListener(GroupTourDealListWrapperFragment groupTourDealListWrapperFragment) {
        this.fragment = groupTourDealListWrapperFragment;
    }

    @Override
    public final void onChanged(final TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "db6e4dad9208ca785bca0303aa56204b", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "db6e4dad9208ca785bca0303aa56204b", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (GroupTourDealListWrapperFragment.getAppBarLayout(this.fragment) != null) {
            // Collapses the bar at once, without animation. The forward is posted, so it runs on a
            // later pass of the main thread's queue, after this call returns.
            GroupTourDealListWrapperFragment.getAppBarLayout(this.fragment).setExpanded(false, false);
            GroupTourDealListWrapperFragment.getAppBarLayout(fragment).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c12b102012fba5328866e5d395e4e329", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c12b102012fba5328866e5d395e4e329", new Class[0], Void.TYPE);
                    } else if (taskSignal != null && TextUtils.equals("/filter/update_toolbar", taskSignal.routePath)) {
                        GroupTourDealListWrapperFragment.getModelCenter(fragment).sendSignal(new TaskSignal("/filter/update_tool_bar_status", taskSignal.data));
                    }
                }
            });
        }
    }
}
