/*
 * Sends links tapped in the scenic intro content to the app router, which opens each link string
 * with the description activity that created this listener as its context.
 */
package com.meituan.android.travel.poidetail.desc;

import com.meituan.android.hplus.travelscenicintro.LinkListener;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DescLinkListener implements LinkListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDescActivity activity;

    public DescLinkListener(TravelPoiDescActivity travelPoiDescActivity) {
        this.activity = travelPoiDescActivity;
    }

    @Override // com.meituan.android.hplus.travelscenicintro.LinkListener
    public final void onLinkClick(String str) {
        // When PatchProxy accepts the call, accessDispatch gets the same argument and the local
        // routing below is skipped.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "07a7c58c299df3319377dc343ff5dd2b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "07a7c58c299df3319377dc343ff5dd2b", new Class[]{String.class}, Void.TYPE);
        } else {
            TravelRouter.open(this.activity, str);
        }
    }
}
