/*
 * Wraps a TravelAdConfig in a BaseAction, so banner ad settings can be carried as an action
 * object. The config is kept in the public adConfig field, and the constructor defers to a Robust
 * patch when one applies.
 */
package com.meituan.android.travel.homepage.block.banner.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelAdBannerAction extends BaseAction<TravelAdConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelAdConfig adConfig;

    public TravelAdBannerAction(TravelAdConfig adConfig) {
        if (!PatchProxy.isSupport(new Object[]{adConfig}, this, changeQuickRedirect, false, "d7c866d5ad3841bc08ab3e7d41a4fd00", 6917529027641081856L, new Class[]{TravelAdConfig.class}, Void.TYPE)) {
            // On the patch path this assignment is skipped, and adConfig stays null unless the
            // patch sets it.
            this.adConfig = adConfig;
        } else {
            PatchProxy.accessDispatch(new Object[]{adConfig}, this, changeQuickRedirect, false, "d7c866d5ad3841bc08ab3e7d41a4fd00", new Class[]{TravelAdConfig.class}, Void.TYPE);
        }
    }
}
