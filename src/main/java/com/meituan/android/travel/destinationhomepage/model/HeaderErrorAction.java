/*
 * Settles one module when its request fails: it writes true into the model's moduleLoadStatus
 * under moduleParam, then passes the Throwable on to setModuleResult.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for one module. The Throwable is passed on as the result, so setModuleResult
 * must accept an error object in place of data.
 */
public final class HeaderErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    /**
     * this$0 is the owning model. Its moduleLoadStatus map is also written by the other module
     * callbacks in this package.
     */
    public final DestinationHomepageModel this$0;

    public HeaderErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        // Because of the early return after accessDispatch, the model is left unchanged whenever
        // the patched path handles the call.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "81ea05bea7211287aa501bc1c2a83e53", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "81ea05bea7211287aa501bc1c2a83e53", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
