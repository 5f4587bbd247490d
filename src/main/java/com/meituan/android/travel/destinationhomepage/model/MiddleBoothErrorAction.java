/*
 * Ends one module's request after an error. It writes true under the moduleParam of the
 * ModuleInfoData captured at construction into the model's shared moduleLoadStatus map, then
 * passes the Throwable to the model's setModuleResult.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback for one module. A failed request still ends the module's loading.
 */
public final class MiddleBoothErrorAction implements rx.functions.Action1<Throwable> {
    /**
     * Static hook read by PatchProxy.isSupport on every call; when it reports support, the
     * dispatched patch replaces the whole body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public MiddleBoothErrorAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "80c2d573f7e19e3cba851858aab09800", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "80c2d573f7e19e3cba851858aab09800", new Class[]{Throwable.class}, Void.TYPE);
            // Without this return, a patched call would also write the flag and report the error a
            // second time.
            return;
        }
        // Because the mark is written first, setModuleResult already sees the module as loaded.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        // The Throwable itself is the result, so setModuleResult gets an error object rather than
        // null for this module.
        this.this$0.setModuleResult(this.moduleInfo, th);
    }
}
