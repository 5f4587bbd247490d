/*
 * Success callback for the homepage header banner module, made for one module from the model and
 * that module's info. It records the module's moduleParam in moduleLoadStatus, then hands the
 * banner data to setModuleResult.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for a banner module. Unlike the list and grid callbacks, it does no emptiness
 * check, so a null or empty banner reaches setModuleResult unchanged.
 */
public final class HeaderAction implements rx.functions.Action1<TravelBannerData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public HeaderAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelBannerData travelBannerData) {
        // When a patch redirect supports the call, it runs instead and the early return skips both
        // writes below.
        if (PatchProxy.isSupport(new Object[]{travelBannerData}, this, changeQuickRedirect, false, "a3cf8ec07c0fb22a2518cf6693215e75", 4611686018427387904L, new Class[]{TravelBannerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelBannerData}, this, changeQuickRedirect, false, "a3cf8ec07c0fb22a2518cf6693215e75", new Class[]{TravelBannerData.class}, Void.TYPE);
            return;
        }
        // This is written before setModuleResult, so the module counts as loaded while its result
        // is set, in the same order as the category and food shelf callbacks.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.moduleInfo, travelBannerData);
    }
}
