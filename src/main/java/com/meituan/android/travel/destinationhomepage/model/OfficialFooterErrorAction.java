/*
 * Failure callback for the official footer module. It marks the module loaded in moduleLoadStatus
 * under moduleParam and gives the Throwable to setModuleResult as the result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OfficialFooterErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OfficialFooterErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable throwable) {
        // If PatchProxy supports the call, accessDispatch runs in its place and the model is left
        // untouched.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b14a070de18faecd2096a81c38342d33", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b14a070de18faecd2096a81c38342d33", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The failure is recorded as loaded too, and before setModuleResult, so the module
            // reads as settled when the error arrives.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
