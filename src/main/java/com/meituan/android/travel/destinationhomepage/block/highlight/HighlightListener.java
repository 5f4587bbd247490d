/*
 * Adapter that passes VisibilityTracker callbacks to HighlightViewBlock.onVisibilityChanged for
 * one fixed view block. HighlightViewBlock calls createListener when it builds its tracker in
 * createContentView. The listener holds the block and hands it to the static handler together with
 * each state.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HighlightListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block that every visibility change is forwarded to. It is fixed at construction.
     */
    private final HighlightViewBlock highlightBlock;

    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "00ff027472d9775e3d15c95854cda3fe", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "00ff027472d9775e3d15c95854cda3fe", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Every state is forwarded unchanged. The check for the Show state and for non-empty
            // cells happens in the static method.
            HighlightViewBlock.onVisibilityChanged(this.highlightBlock, visibilityState);
        }
    }

    /**
     * Unless a patch supplies the result, each call returns a new listener, so every
     * createContentView call gets a fresh one.
     */
    public static VisibilityTracker.VisibilityListener createListener(HighlightViewBlock highlightViewBlock) {
        return PatchProxy.isSupport(new Object[]{highlightViewBlock}, null, changeQuickRedirect, true, "57798ca2abd265f7ff055ba43b760f50", 4611686018427387904L, new Class[]{HighlightViewBlock.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{highlightViewBlock}, null, changeQuickRedirect, true, "57798ca2abd265f7ff055ba43b760f50", new Class[]{HighlightViewBlock.class}, VisibilityTracker.VisibilityListener.class) : new HighlightListener(highlightViewBlock);
    }

    public HighlightListener(HighlightViewBlock highlightViewBlock) {
        this.highlightBlock = highlightViewBlock;
    }
}
