/*
 * Adds page monitoring to the paged pull-to-refresh list base. After the parent has set up the
 * view, a TravelMonitor is built from the subclass's MonitorPage and a long obtained from
 * CollectionUtils2.getTimestamp for the current context. Subclasses supply the page through
 * getMonitorConfig and read the result from the protected monitor field.
 */
package com.meituan.android.travel.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TravelPullToRefreshPagedListFragment<D extends PagedData, I, T> extends PullToRefreshPagedListFragment<D, I, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean initialized;
    /**
     * Null until onViewCreated runs, and replaced with a new monitor each time the view is created
     * again. Code that uses it must run after the view exists.
     */
    protected TravelMonitor monitor;

    public TravelPullToRefreshPagedListFragment()
    {
        // When patched, the constructor returns before initialized is set, so the flag keeps its
        // default of false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07cf9ef68f0696bac93103000144ad9f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07cf9ef68f0696bac93103000144ad9f", new Class[0], Void.TYPE);
            return;
        }
        this.initialized = true;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e949232211d526302be3259d6c7dcea7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e949232211d526302be3259d6c7dcea7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The parent's view setup runs first, and the monitor is built only after it returns.
        super.onViewCreated(view, savedInstanceState);
        // the monitor's long argument may be supplied by a patch
        this.monitor = TravelMonitor.create(getContext(), getMonitorConfig(),
                PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eea263a2412f6d23a0e5a49bddeb50e0", 4611686018427387904L, new Class[0], Long.TYPE)
                        ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eea263a2412f6d23a0e5a49bddeb50e0", new Class[0], Long.TYPE)).longValue()
                        : CollectionUtils2.getTimestamp(getContext()));
    }

    /**
     * Asked once per onViewCreated, and its result is handed straight to TravelMonitor.create.
     */
    public abstract MonitorPage getMonitorConfig();
}
