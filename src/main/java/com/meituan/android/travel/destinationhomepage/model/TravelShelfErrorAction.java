/*
 * Failure handler for the travel shelf module and counterpart of TravelShelfAction. It sets the
 * same moduleParam entry in moduleLoadStatus to true and passes the Throwable to setModuleResult
 * as the module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelShelfErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public TravelShelfErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable throwable) {
        // A PatchProxy redirect, when present, handles the Throwable through accessDispatch, and
        // this body does not run.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "026bf9506621c9a68ab804b14bfba0cf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "026bf9506621c9a68ab804b14bfba0cf", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            // Unlike the success path, which can turn the result into null, this path always
            // delivers the Throwable object itself.
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
