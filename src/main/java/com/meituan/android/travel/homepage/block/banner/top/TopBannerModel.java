/*
 * Holds the TopBannerHolder whose topBanners list TopBannerBlock shows, and a package-private
 * needsRefresh flag that TopBannerBlock.onViewReady reads and clears.
 */
package com.meituan.android.travel.homepage.block.banner.top;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopBannerModel extends ValueHolder<TopBannerHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so a new model triggers no binding in onViewReady until some other code sets
     * it.
     */
    boolean needsRefresh;

    public TopBannerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.needsRefresh = false;
        }
    }
}
