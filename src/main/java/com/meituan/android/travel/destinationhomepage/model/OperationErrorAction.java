/*
 * Error callback for the LimitAndTopic operation request. It marks the module finished and reports
 * the throwable as its result, so the false status written by loadModule does not stay in place
 * after a failure.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 运营数据请求失败
 */
public final class OperationErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * The model that started the request and owns its pending status.
     */
    public final DestinationModuleModel model;

    public OperationErrorAction(DestinationModuleModel model,
                                TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2f2ea59b9dd3582997757ce03b78c235", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2f2ea59b9dd3582997757ce03b78c235", new Class[]{Throwable.class}, void.class);
            return;
        }
        // The status turns true on failure as well, under the same moduleParam key loadModule set
        // to false.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        model.setModuleResult(moduleInfo, e);
    }
}
