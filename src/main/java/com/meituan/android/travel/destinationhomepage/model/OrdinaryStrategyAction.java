/*
 * Handles a successful strategy-module response. It records the module as loaded in the model's
 * moduleLoadStatus under moduleParam, then passes the result to setModuleResult, with a null
 * response or an empty cells collection turned into null. OrdinaryStrategyErrorAction does the
 * same marking on failure.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import rx.functions.Action1;

public final class OrdinaryStrategyAction implements Action1<TravelStrategyData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OrdinaryStrategyAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    /**
     * When PatchProxy reports a redirect for this method, accessDispatch takes the call, and
     * neither moduleLoadStatus nor setModuleResult is touched.
     */
    public final void call(TravelStrategyData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f66767117e7a7a67e29340999da193a2", 4611686018427387904L, new Class[]{TravelStrategyData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f66767117e7a7a67e29340999da193a2", new Class[]{TravelStrategyData.class}, Void.TYPE);
        } else {
            // The flag is set before the emptiness check, so a response with no cells still marks
            // the module as loaded.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            // Strategy data without cells is passed on as no data
            TravelStrategyData validData = data == null || TravelCompatUtils.isCollectionEmpty((Collection) data.cells) ? null : data;
            this.model.setModuleResult(this.moduleInfo, validData);
        }
    }
}
