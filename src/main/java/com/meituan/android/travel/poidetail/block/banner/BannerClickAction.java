/*
 * Carries the banner the user tapped from the banner view's click listener to the presenter, which
 * opens the banner's redirect link and reports the click.
 */
package com.meituan.android.travel.poidetail.block.banner;

import com.meituan.android.ripperweaver.action.RipperAction;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerClickAction extends RipperAction<BannerBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the presenter in this package reads it directly; it can be null, and the
     * presenter checks for that first.
     */
    BannerBean banner;

    public BannerClickAction(BannerBean banner) {
        // If PatchProxy reports a patch for this constructor, the patch runs instead and banner is
        // left null.
        if (PatchProxy.isSupport(new Object[]{banner}, this, changeQuickRedirect, false, "7fe7591862492450d991fe4772db10c9", 6917529027641081856L, new Class[]{BannerBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{banner}, this, changeQuickRedirect, false, "7fe7591862492450d991fe4772db10c9", new Class[]{BannerBean.class}, Void.TYPE);
        } else {
            this.banner = banner;
        }
    }
}
