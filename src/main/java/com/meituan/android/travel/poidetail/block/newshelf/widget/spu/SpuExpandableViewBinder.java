/*
 * Adapts a SpuExpandableView to VisibilityTracker.VisibilityListener: each visibility change is
 * forwarded, with the wrapped view, to the static SpuExpandableView.onVisibilityChanged. create
 * builds the binder. Each method first asks PatchProxy whether a Robust patch replaces its body,
 * and runs its own code only when it does not.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * binder for SpuExpandableView
 */
public final class SpuExpandableViewBinder implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped view, fixed at construction and passed as the first argument on every forwarded
     * callback.
     */
    private final SpuExpandableView view;

    public SpuExpandableViewBinder(SpuExpandableView view) {
        this.view = view;
    }

    public static VisibilityTracker.VisibilityListener create(SpuExpandableView spuExpandableView) {
        // When a patch covers this factory, the listener comes from accessDispatch and no new
        // binder is built.
        return PatchProxy.isSupport(new Object[]{spuExpandableView}, null, changeQuickRedirect, true, "608f2be2ee8c943cfbb175c2773aec7b", 4611686018427387904L, new Class[]{SpuExpandableView.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{spuExpandableView}, null, changeQuickRedirect, true, "608f2be2ee8c943cfbb175c2773aec7b", new Class[]{SpuExpandableView.class}, VisibilityTracker.VisibilityListener.class) : new SpuExpandableViewBinder(spuExpandableView);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "cba7ff9ecaffec9765cd9e45c285464e", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "cba7ff9ecaffec9765cd9e45c285464e", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Delegates to the view class's static handler so the binder itself holds no
            // visibility logic or state.
            SpuExpandableView.onVisibilityChanged(view, state);
        }
    }
}
