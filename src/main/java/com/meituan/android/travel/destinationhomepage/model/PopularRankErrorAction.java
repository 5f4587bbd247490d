/*
 * Failure handler for the popular-rank module. It sets the module's moduleParam entry in
 * moduleLoadStatus to true and gives the Throwable to setModuleResult as the module's result. It
 * mirrors PopularRankAction, except that no data is delivered.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PopularRankErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public PopularRankErrorAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(Throwable th) {
        // If PatchProxy reports a redirect, accessDispatch handles the error, and the early return
        // leaves the status map unchanged.
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "e9ef62676df3160a8b6888c4bf449823", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "e9ef62676df3160a8b6888c4bf449823", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Set to true on failure as well, and set before setModuleResult runs, so the entry already
        // reads as finished inside that call.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // The Throwable goes to the model unchanged, and nothing here logs it or retries the
        // request.
        this.this$0.setModuleResult(this.val$moduleInfo, th);
    }
}
