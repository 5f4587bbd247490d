/*
 * Runnable that FatherReviewListViewLayer posts to its TabHost after building the tabs. When it
 * runs, it calls updateTabDivider, so the selected tab's underline takes that tab's measured
 * width. It keeps a strong reference to the layer until the posted task has run.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollToCurrentTabTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FatherReviewListViewLayer layer;

    public ScrollToCurrentTabTask(FatherReviewListViewLayer layer) {
        this.layer = layer;
    }

    /**
     * Returns a new task on each call; nothing is cached.
     */
    public static Runnable create(FatherReviewListViewLayer layer) {
        if (PatchProxy.isSupport(new Object[]{layer}, null, changeQuickRedirect, true, "8145a9e85dba30c903c44d43d4ea23b9", 4611686018427387904L, new Class[]{FatherReviewListViewLayer.class}, Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{layer}, null, changeQuickRedirect, true, "8145a9e85dba30c903c44d43d4ea23b9", new Class[]{FatherReviewListViewLayer.class}, Runnable.class);
        }
        return new ScrollToCurrentTabTask(layer);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "784fa574f5dc01efbd6a2de374a567cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "784fa574f5dc01efbd6a2de374a567cb", new Class[0], Void.TYPE);
        } else {
            // Runs on the UI thread because it was posted through a View.
            FatherReviewListViewLayer.updateTabDivider(layer);
        }
    }
}
