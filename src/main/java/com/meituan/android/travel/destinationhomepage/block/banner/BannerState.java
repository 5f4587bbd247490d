/*
 * Banner part of the model: the latest TravelBannerData plus a dataLoaded flag, which
 * BannerPresenter sets each time it stores banner data and BannerView checks before showing the
 * gallery text.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelBannerData bannerData;
    /**
     * Package-private; starts false and is set only to true, by BannerPresenter.
     */
    boolean dataLoaded;

    public BannerState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48bbcedcddec5a79b3aaa73952eb3e2a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48bbcedcddec5a79b3aaa73952eb3e2a", new Class[0], Void.TYPE);
        } else {
            this.dataLoaded = false;
        }
    }
}
