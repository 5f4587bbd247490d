/*
 * Clears the title bar after its request fails: the model's fragment, when there is one, gets
 * refreshTitleBar(null) instead of data.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for the title bar request.
 */
public final class TitleBarErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model whose fragment is refreshed. The fragment is looked up on every call, not captured
     * here.
     */
    public final DestinationHomepageModel this$0;

    public TitleBarErrorAction(DestinationHomepageModel travelDestinationHomepageModel) {
        this.this$0 = travelDestinationHomepageModel;
    }

    public final void call(Throwable th) {
        // When a Robust patch is registered for this method, accessDispatch runs it and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "5da5539de527ad18e9649046cadc8958", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "5da5539de527ad18e9649046cadc8958", new Class[]{Throwable.class}, Void.TYPE);
        } else if (DestinationHomepageModel.getFragment(this.this$0) != null) {
            // The Throwable is not passed on. Null is the only value refreshTitleBar receives on
            // failure, and a missing fragment makes the whole call a no-op.
            DestinationHomepageModel.getFragment(this.this$0).refreshTitleBar(null);
        }
    }
}
