/*
 * Change-tracking holder for a BannerModel. The constructor stores the model through setData, and
 * the inherited changed flag is raised by BannerPresenter and consumed by BannerView.onViewCreated
 * to decide whether to rebind.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerRipper extends ChangeTrackingModel<BannerModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BannerRipper(BannerModel bannerModel) {
        if (PatchProxy.isSupport(new Object[]{bannerModel}, this, changeQuickRedirect, false, "82012d9020c0fdca15959473cb3bf0dc", 6917529027641081856L, new Class[]{BannerModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bannerModel}, this, changeQuickRedirect, false, "82012d9020c0fdca15959473cb3bf0dc", new Class[]{BannerModel.class}, Void.TYPE);
        } else {
            setData(bannerModel);
        }
    }
}
