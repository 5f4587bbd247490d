/*
 * Carries the banner that became visible from the view's visibility tracker to the presenter,
 * which reports it as an exposure.
 */
package com.meituan.android.travel.poidetail.block.banner;

import com.meituan.android.ripperweaver.action.RipperAction;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerViewAction extends RipperAction<BannerBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter reads it directly; it can be null, and the presenter skips
     * reporting in that case.
     */
    BannerBean banner;

    public BannerViewAction(BannerBean banner) {
        // If a patch is registered for this constructor, it runs instead and banner stays null.
        if (PatchProxy.isSupport(new Object[]{banner}, this, changeQuickRedirect, false, "1380d0e66cb9293186ff47f9d28c78ea", 6917529027641081856L, new Class[]{BannerBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{banner}, this, changeQuickRedirect, false, "1380d0e66cb9293186ff47f9d28c78ea", new Class[]{BannerBean.class}, Void.TYPE);
        } else {
            this.banner = banner;
        }
    }
}
