/*
 * Passes a map module response to the model. The module's moduleParam entry in moduleLoadStatus is
 * set to true, and then the data is given to setModuleResult for that module.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.TravelDeatinationMapModuleData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the map module. The response is passed on without any check, so null can
 * reach setModuleResult.
 */
public final class MapSearchAction implements Action1<TravelDeatinationMapModuleData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model whose moduleLoadStatus map and setModuleResult are updated. moduleInfo gives both
     * the map key and the module reported on.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public MapSearchAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelDeatinationMapModuleData data) {
        // When PatchProxy supports this call, accessDispatch runs instead and the model is not
        // updated here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "46f98ed65a7061535a4c0256ab1bbfad", 4611686018427387904L, new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "46f98ed65a7061535a4c0256ab1bbfad", new Class[]{TravelDeatinationMapModuleData.class}, Void.TYPE);
        } else {
            // Setting the flag first means the module already reads as loaded when setModuleResult
            // receives the data.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, data);
        }
    }
}
