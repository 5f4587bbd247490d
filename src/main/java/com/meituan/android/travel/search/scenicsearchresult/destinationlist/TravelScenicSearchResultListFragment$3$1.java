/*
 * Runnable that TravelScenicSearchResultListFragment$3 posts after it collapses the app bar. When
 * run, it re-dispatches a "/filter/update_toolbar" signal as
 * "/filter/update_toolbar_after_collapse" through the fragment's signal dispatcher. Any other
 * route, and a null signal, is ignored.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.text.TextUtils;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchResultListFragment$3$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchResultListFragment$3 outer;
    public final TaskSignal signal;

    public TravelScenicSearchResultListFragment$3$1(TravelScenicSearchResultListFragment$3 outer, TaskSignal signal) {
        this.outer = outer;
        this.signal = signal;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f67cca0b6562b086486cbc2fbf8e423", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f67cca0b6562b086486cbc2fbf8e423", new Class[0], Void.TYPE);
        } else if (this.signal != null && TextUtils.equals("/filter/update_toolbar", this.signal.routePath)) {
            // Only the route changes; the same signal.data value is handed to the new TaskSignal,
            // so receivers of the second route get the original payload.
            TravelScenicSearchResultListFragment.getSignalDispatcher(this.outer.fragment).dispatch(new TaskSignal("/filter/update_toolbar_after_collapse", this.signal.data));
        }
    }
}
