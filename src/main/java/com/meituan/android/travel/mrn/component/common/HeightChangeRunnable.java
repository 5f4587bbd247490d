/*
 * Wraps a ReactHeightChangeLayout in a Runnable so its height report can be posted to the view's
 * message queue and run after requestLayout returns, instead of inside it.
 */
package com.meituan.android.travel.mrn.component.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A {@link Runnable} class that sends events up to RN
 */
public final class HeightChangeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held strongly until the posted runnable has run.
     */
    private final ReactHeightChangeLayout layout;

    public HeightChangeRunnable(ReactHeightChangeLayout reactHeightChangeLayout) {
        this.layout = reactHeightChangeLayout;
    }

    /**
     * Returns a new runnable per call with no coalescing, so several requestLayout calls in one
     * frame post several height reports and events.
     */
    public static Runnable create(ReactHeightChangeLayout reactHeightChangeLayout) {
        return PatchProxy.isSupport(new Object[]{reactHeightChangeLayout}, null, changeQuickRedirect, true, "b6a715bcf9459d0ce43a393ffd43fe1d", 4611686018427387904L, new Class[]{ReactHeightChangeLayout.class}, Runnable.class) ? (Runnable) PatchProxy.accessDispatch(new Object[]{reactHeightChangeLayout}, null, changeQuickRedirect, true, "b6a715bcf9459d0ce43a393ffd43fe1d", new Class[]{ReactHeightChangeLayout.class}, Runnable.class) : new HeightChangeRunnable(reactHeightChangeLayout);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40569668c4cd8d69f0a24e7e5658fcf9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40569668c4cd8d69f0a24e7e5658fcf9", new Class[0], Void.TYPE);
        } else {
            // Delegates to the static method so the measuring and event logic lives in one place
            // on the layout class.
            ReactHeightChangeLayout.dispatchHeightChange(this.layout);
        }
    }
}
