/*
 * Success handler for the popular-rank module. Each TravelPopularRankViewData value, the type
 * PopularRankMapper returns, sets the module's moduleParam entry in moduleLoadStatus to true and
 * then goes to setModuleResult unchecked. A null from the mapper therefore reaches the model as
 * null.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.bean.TravelPopularRankViewData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PopularRankAction implements Action1<TravelPopularRankViewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Module descriptor: its moduleParam is the status key, and setModuleResult receives it along
     * with the data.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    /**
     * The model whose moduleLoadStatus map and setModuleResult method this handler writes to.
     */
    public final DestinationHomepageModel this$0;

    public PopularRankAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(TravelPopularRankViewData travelPopularRankViewData) {
        // When a PatchProxy redirect exists for this method, accessDispatch runs instead, and the
        // return skips both marking and delivery.
        if (PatchProxy.isSupport(new Object[]{travelPopularRankViewData}, this, changeQuickRedirect, false, "907349018bdc0526299b4707702118ac", 4611686018427387904L, new Class[]{TravelPopularRankViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPopularRankViewData}, this, changeQuickRedirect, false, "907349018bdc0526299b4707702118ac", new Class[]{TravelPopularRankViewData.class}, Void.TYPE);
            return;
        }
        // Marked done before setModuleResult, so the entry is already true while the data is handed
        // over.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, travelPopularRankViewData);
    }
}
