/*
 * Error callback for the food shelf module. Unlike the buoy error callback, it records the module
 * in moduleLoadStatus, then passes the Throwable to setModuleResult as the module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FoodShelfErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public FoodShelfErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    /**
     * Runs for a failed request of its module; the moduleInfo captured at construction decides
     * which moduleLoadStatus key is set and which module receives the failure.
     */
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "41f576dfab3aa831b0388ce6fde9f9ab", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // A patch redirect takes the call, so neither the status nor the failure is written.
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "41f576dfab3aa831b0388ce6fde9f9ab", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The module is marked loaded on failure too, and before setModuleResult runs, so a
            // failed request still counts as finished.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
