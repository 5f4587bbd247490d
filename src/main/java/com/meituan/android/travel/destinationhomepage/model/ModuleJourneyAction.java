/*
 * Success callback for a module whose response is DestinationJourneyData. It marks the module
 * loaded and hands the data to the model as that module's result. It is typed against
 * DestinationHomepageModel, so any model subclass can subscribe with it.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.block.journey.DestinationJourneyData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 行程数据请求成功
 */
public final class ModuleJourneyAction implements Action1<DestinationJourneyData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identifies which module the data belongs to; its moduleParam is the status key.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * The model that owns moduleLoadStatus and receives the result.
     */
    public final DestinationHomepageModel model;

    public ModuleJourneyAction(DestinationHomepageModel model,
                               TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(final DestinationJourneyData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "762f43d255bc7efb1348e533617aa563", 4611686018427387904L, new Class[]{DestinationJourneyData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "762f43d255bc7efb1348e533617aa563", new Class[]{DestinationJourneyData.class}, void.class);
            return;
        }
        // The module is marked loaded under moduleParam before dispatching, so setModuleResult and
        // anything it triggers already see the finished state.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        model.setModuleResult(moduleInfo, data);
    }
}
