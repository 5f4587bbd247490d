/*
 * Ends one module's request on failure: it marks the captured module as finished in the model's
 * moduleLoadStatus under its moduleParam, then passes the Throwable to setModuleResult as that
 * module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for one module request. It reports the captured module as failed.
 */
public final class HotelShelfErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound at construction; its moduleParam is the key written into moduleLoadStatus.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public HotelShelfErrorAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(Throwable th) {
        // When a Robust patch is registered for this method, the patch handles the error and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "02d72aedafb25077a38272cc0025363c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "02d72aedafb25077a38272cc0025363c", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // True marks completion, not success. It is written before setModuleResult runs.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // The error object itself is the result, not null or a wrapper.
        this.this$0.setModuleResult(this.val$moduleInfo, th);
    }
}
