/*
 * Failure callback for the official strategy module. It writes true for the module's moduleParam
 * into moduleLoadStatus and hands the Throwable to setModuleResult in place of data.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OfficialStrategyErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model owns the moduleLoadStatus map and setModuleResult. moduleInfo gives the key and
     * the module reported on, and both fields are fixed at construction.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OfficialStrategyErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable throwable) {
        // Under PatchProxy support, accessDispatch runs instead and the model is not updated here.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "08b897f559c1cfec144f4a55269a49b3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "08b897f559c1cfec144f4a55269a49b3", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The module is marked loaded even when the request failed, and before setModuleResult
            // sees the error.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
