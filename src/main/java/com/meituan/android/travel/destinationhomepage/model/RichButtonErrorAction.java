/*
 * Forwards a request failure for the ModuleInfoData captured at construction to the model's
 * setModuleResult. It is built with the model and that module. Its only effect on the model is the
 * setModuleResult call with the Throwable, and it writes nothing to moduleLoadStatus.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback that forwards the Throwable. Unlike the moduleParam error callbacks, it leaves
 * moduleLoadStatus unchanged.
 */
public final class RichButtonErrorAction implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The module that setModuleResult receives alongside the error.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public RichButtonErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        // A registered patch takes the call and this body is skipped.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a86fc07a39fa024fc99f843939b95442", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a86fc07a39fa024fc99f843939b95442", new Class[]{Throwable.class}, Void.TYPE);
            // Ends the call here so a patched dispatch is not followed by a second report.
            return;
        }
        // The Throwable itself is passed as the result, so the model gets an error object rather
        // than null.
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
