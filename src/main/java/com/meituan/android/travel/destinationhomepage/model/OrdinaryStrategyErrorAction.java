/*
 * Failure counterpart of OrdinaryStrategyAction for the strategy module. It sets the module's
 * moduleParam entry in moduleLoadStatus to true and gives setModuleResult the Throwable itself, so
 * the model receives the error object in place of data.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrdinaryStrategyErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OrdinaryStrategyErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    /**
     * With a PatchProxy redirect installed, accessDispatch takes the call, and the module is
     * neither marked nor given a result.
     */
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ded3ac714a0287ea054d1c5d0b20bbcb", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ded3ac714a0287ea054d1c5d0b20bbcb", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The module counts as loaded even after a failure, and is flagged before
            // setModuleResult receives the error.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            // setModuleResult gets data from OrdinaryStrategyAction and a Throwable from here,
            // both for the same moduleInfo.
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
