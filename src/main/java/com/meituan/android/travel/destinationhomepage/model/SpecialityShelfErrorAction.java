/*
 * Ends one module's request after an error. The moduleParam of the ModuleInfoData captured at
 * construction is set to true in the model's shared moduleLoadStatus map, and then the Throwable
 * goes to setModuleResult. Success callbacks such as SpecialityShelfAction write the same true
 * value, so a true entry tells that the request settled, not how.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler for one module request, keeping its module from construction.
 */
public final class SpecialityShelfErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the map key through its moduleParam and the module passed to setModuleResult.
     */
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    /**
     * The model whose moduleLoadStatus map and setModuleResult this handler uses.
     */
    public final DestinationHomepageModel this$0;

    public SpecialityShelfErrorAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "5a9e4ae52679e1fe45727d373f764110", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "5a9e4ae52679e1fe45727d373f764110", new Class[]{Throwable.class}, Void.TYPE);
            // Needed so a patched call does not also run the flag write and the report below.
            return;
        }
        // Failure sets the same flag as success, before setModuleResult runs, so the entry records
        // completion only.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // The error object itself is the result handed over, not null.
        this.this$0.setModuleResult(this.val$moduleInfo, th);
    }
}
