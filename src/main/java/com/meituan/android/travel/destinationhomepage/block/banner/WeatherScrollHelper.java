package com.meituan.android.travel.destinationhomepage.block.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns the list's scroll into the banner's fade scale, 0 (opaque) to max (gone), over the
 * banner's height. The banner reads the value through BannerBlock.ScrollListener.onScroll.
 */
public final class WeatherScrollHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The scale value for the last update; max once the banner has scrolled away. */
    public int bottom;
    private int max;
    private int height;

    public final void init(int max, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(max), new Integer(height)}, this, changeQuickRedirect, false, "2c6e0a4d8f1b3c5e7a9d1f3b5e7a9c1e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(max), new Integer(height)}, this, changeQuickRedirect, false, "2c6e0a4d8f1b3c5e7a9d1f3b5e7a9c1e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.max = max;
        this.height = height;
        this.bottom = 0;
    }

    /**
     * Returns true while the banner, the list's first row, is on screen; bottom then holds the
     * scrolled share of its height on the 0..max scale. For example, max 20, height 300 and
     * scrollY 150 give 10.
     */
    public final boolean update(RecyclerView recyclerView, int scrollY) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(scrollY)}, this, changeQuickRedirect, false, "3d7f1b5e9a2c4d6f8b0e2a4c6f8b0d2f", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(scrollY)}, this, changeQuickRedirect, false, "3d7f1b5e9a2c4d6f8b0e2a4c6f8b0d2f", new Class[]{RecyclerView.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean firstRowShown = true;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            firstRowShown = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() <= 0;
        }
        if (!firstRowShown || this.height <= 0 || scrollY >= this.height) {
            this.bottom = this.max;
            return firstRowShown && this.height > 0;
        }
        this.bottom = (this.max * Math.max(0, scrollY)) / this.height;
        return true;
    }
}
