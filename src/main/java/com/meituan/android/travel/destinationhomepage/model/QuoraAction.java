/*
 * Success handler for the module whose response is DetailQaResponse.DetailQaData. It sets the
 * module's moduleParam entry in moduleLoadStatus to true and forwards the data to setModuleResult
 * as it is. Unlike the strategy and shelf handlers, it does no null or emptiness check.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class QuoraAction implements Action1<DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData val$moduleInfo;
    public final DestinationHomepageModel this$0;

    public QuoraAction(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = destinationHomepageModel;
        this.val$moduleInfo = moduleInfoData;
    }

    @Override
    public void call(DetailQaResponse.DetailQaData detailQaData) {
        // A PatchProxy redirect, when present, takes the call through accessDispatch, and the
        // return skips the body.
        if (PatchProxy.isSupport(new Object[]{detailQaData}, this, changeQuickRedirect, false, "01788393d7a8803b4bc191bf712ef234", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailQaData}, this, changeQuickRedirect, false, "01788393d7a8803b4bc191bf712ef234", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
            return;
        }
        // The flag goes up before setModuleResult, so the module already counts as finished when
        // its data is delivered.
        this.this$0.moduleLoadStatus.put(this.val$moduleInfo.moduleParam, true);
        // A null detailQaData reaches setModuleResult as null, and an empty one reaches it as it
        // is.
        this.this$0.setModuleResult(this.val$moduleInfo, detailQaData);
    }
}
