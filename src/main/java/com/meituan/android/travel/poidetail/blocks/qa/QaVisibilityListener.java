/*
 * Adapts VisibilityTracker callbacks to QaBlockView. QaBlockView.createView obtains one through
 * create and passes it to the tracker for qaView. Each state change is forwarded to the static
 * QaBlockView.onVisibilityChanged, which reacts only to Show.
 */
package com.meituan.android.travel.poidetail.blocks.qa;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QaVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the resulting actions; it is set once, at construction.
     */
    private final QaBlockView block;

    public QaVisibilityListener(QaBlockView qaBlockView) {
        this.block = qaBlockView;
    }

    /**
     * Factory used by QaBlockView.createView; unless the call is redirected, it returns a new
     * listener on each call.
     */
    public static VisibilityTracker.VisibilityListener create(QaBlockView qaBlockView) {
        return PatchProxy.isSupport(new Object[]{qaBlockView}, null, changeQuickRedirect, true, "72254d0799355a1995f46741516588c1", 4611686018427387904L, new Class[]{QaBlockView.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{qaBlockView}, null, changeQuickRedirect, true, "72254d0799355a1995f46741516588c1", new Class[]{QaBlockView.class}, VisibilityTracker.VisibilityListener.class) : new QaVisibilityListener(qaBlockView);
    }

    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "c5d310f5b704f07a5a36d63a12a395d9", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "c5d310f5b704f07a5a36d63a12a395d9", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            QaBlockView.onVisibilityChanged(this.block, visibilityState);
        }
    }
}
