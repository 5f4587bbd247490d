/*
 * Failure handler for a schedule module. It sets the module's moduleParam entry in
 * moduleLoadStatus to true and passes the Throwable to setModuleResult as that module's result, so
 * a failed request does not leave the module pending.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelScheduleErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public TravelScheduleErrorAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(Throwable th) {
        // When PatchProxy reports a redirect, accessDispatch handles the Throwable, and the early
        // return leaves moduleLoadStatus untouched.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "d35326e081cb2ca04788d517d028de5b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "d35326e081cb2ca04788d517d028de5b", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Failure also sets the entry to true, before setModuleResult is called, so a failed module
        // counts as settled rather than pending.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // The error object, not null, is the result, so setModuleResult receives the Throwable for
        // this module exactly as it arrived.
        this.this$0.setModuleResult(this.val$moduleInfo, th);
    }
}
