/*
 * Error callback for the module this action was built with. It records the module's moduleParam as
 * true in the model's moduleLoadStatus map and hands the Throwable to setModuleResult as that
 * module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NearDestErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the moduleLoadStatus key and the module that setModuleResult reports on; this$0 is
     * the model that receives both calls.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public NearDestErrorAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(Throwable th) {
        // When PatchProxy supports the call, accessDispatch replaces the body, and the early
        // return leaves the model unchanged.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "fb7cdfe0c27f9ed3bfeef80e0e012680", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "fb7cdfe0c27f9ed3bfeef80e0e012680", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The flag is set on failure as on success, and before setModuleResult, so it marks the
        // request as settled.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        this.this$0.setModuleResult(this.val$moduleInfo, th);
    }
}
