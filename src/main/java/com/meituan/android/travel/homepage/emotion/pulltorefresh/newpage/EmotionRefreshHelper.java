/*
 * Holds the EmotionPullToRefreshRecyclerView that EmotionRefreshCallback updates. The field is
 * package-private, so the callback in this package reads it directly.
 */
package com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmotionRefreshHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    EmotionPullToRefreshRecyclerView recyclerView;

    public EmotionRefreshHelper(EmotionPullToRefreshRecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "0c1f070113853ed788aadf70a719c72f", 6917529027641081856L, new Class[]{EmotionPullToRefreshRecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "0c1f070113853ed788aadf70a719c72f", new Class[]{EmotionPullToRefreshRecyclerView.class}, Void.TYPE);
        } else {
            // The list is stored once here, and every callback built on this helper updates that
            // same list.
            this.recyclerView = recyclerView;
        }
    }
}
