/*
 * Failure handler for a list module. It sets the module's moduleParam entry in moduleLoadStatus to
 * true and passes the Throwable to setModuleResult. A success response for the same module can
 * reach setModuleResult as null when empty, while a failure reaches it as the error object.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelNoteErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public TravelNoteErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        // A PatchProxy redirect, when installed, takes the call through accessDispatch, and the
        // return skips the body.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "474d57822f9a55144b949fa59493db9b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "474d57822f9a55144b949fa59493db9b", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The mark is written before setModuleResult runs, so any read of moduleLoadStatus during
        // that call already sees this module.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        // The Throwable itself is the module's result, so a failed request is delivered as an
        // error and not as null.
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
