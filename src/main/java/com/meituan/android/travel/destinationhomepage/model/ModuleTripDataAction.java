/*
 * Success callback for a module whose response is SurroundingAreaData. It marks the module loaded
 * under moduleParam and reports the data as its result. It accepts any DestinationHomepageModel,
 * so it is not tied to one model subclass.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 模块数据请求成功，标记已加载并回传结果
 */
public final class ModuleTripDataAction implements Action1<SurroundingAreaData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identifies the module; its moduleParam is the key written to moduleLoadStatus.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * The model holding the status map and the result callback.
     */
    public final DestinationHomepageModel model;

    public ModuleTripDataAction(DestinationHomepageModel model,
                                TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(SurroundingAreaData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7e7756360817a131625404c6e6b0a8aa", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7e7756360817a131625404c6e6b0a8aa", new Class[]{SurroundingAreaData.class}, void.class);
            return;
        }
        // The module is marked loaded under moduleParam before dispatching, so setModuleResult and
        // anything it triggers already see the finished state.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        model.setModuleResult(moduleInfo, data);
    }
}
