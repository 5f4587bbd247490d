/*
 * Success callback for a module whose response is TripNewRankGroupData. It marks the module loaded
 * under moduleParam and reports the data to the model. It is typed against
 * DestinationHomepageModel, so it is not tied to one model subclass.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.bean.TripNewRankGroupData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 榜单数据请求成功
 */
public final class ModuleRankGroupAction implements Action1<TripNewRankGroupData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The module the ranking data belongs to; its moduleParam is the status key.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * Receives both the status update and the result.
     */
    public final DestinationHomepageModel model;

    public ModuleRankGroupAction(DestinationHomepageModel model,
                                 TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(TripNewRankGroupData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f08bdef1fc0c568c8031ac24972c44be", 4611686018427387904L, new Class[]{TripNewRankGroupData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f08bdef1fc0c568c8031ac24972c44be", new Class[]{TripNewRankGroupData.class}, void.class);
            return;
        }
        // The module is marked loaded under moduleParam before dispatching, so setModuleResult and
        // anything it triggers already see the finished state.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        model.setModuleResult(moduleInfo, data);
    }
}
