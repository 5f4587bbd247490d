/*
 * Delivers one module's hot-recommend response to the model's setModuleResult. A non-null response
 * first sets the module's moduleParam entry in moduleLoadStatus to true. A null response is passed
 * on as null and writes no entry, so that module's flag stays as it was. This differs from the
 * success callbacks that flag the module whatever they receive.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.block.hotrecommendblock.TripHomepageHotRecommendData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for the hot recommend module.
 */
public final class RichButtonAction implements rx.functions.Action1<TripHomepageHotRecommendData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies both the moduleLoadStatus key and the module that setModuleResult reports on.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public RichButtonAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TripHomepageHotRecommendData tripHomepageHotRecommendData) {
        if (PatchProxy.isSupport(new Object[]{tripHomepageHotRecommendData}, this, changeQuickRedirect, false, "84526dafe143aeb1f75681f508109ade", 4611686018427387904L, new Class[]{TripHomepageHotRecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripHomepageHotRecommendData}, this, changeQuickRedirect, false, "84526dafe143aeb1f75681f508109ade", new Class[]{TripHomepageHotRecommendData.class}, Void.TYPE);
        } else if (tripHomepageHotRecommendData != null) {
            // The entry is written before delivery, so setModuleResult already sees this module as
            // loaded.
            this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.this$0.setModuleResult(this.moduleInfo, tripHomepageHotRecommendData);
        } else {
            // The cast gives the null literal the static type Object for this call, and this
            // branch leaves moduleLoadStatus untouched.
            this.this$0.setModuleResult(this.moduleInfo, (Object) null);
        }
    }
}
