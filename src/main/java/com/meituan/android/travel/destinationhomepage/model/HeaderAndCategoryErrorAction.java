/*
 * Handles a failed header-and-category request. It records the module as settled in the model's
 * moduleLoadStatus map, keyed by the module's moduleParam, and then hands the Throwable to
 * setModuleResult as that module's result.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HeaderAndCategoryErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model whose moduleLoadStatus map and setModuleResult are updated. The module info
     * supplies both the map key and the module that setModuleResult reports on.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public HeaderAndCategoryErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable throwable) {
        // When PatchProxy reports support for this method, accessDispatch runs in its place and
        // neither the flag nor the result is touched here.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "32b26356850ce2fd8c1b858306c03a91", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "32b26356850ce2fd8c1b858306c03a91", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // A failed request still marks the module as loaded, and does so before setModuleResult
            // sees the error.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
