/*
 * Success callback for the LimitAndTopic operation request started in
 * DestinationModuleModel.loadModule. It marks that module loaded and reports the OperationDataBean
 * as its result. Together with OperationErrorAction, it closes the pending state that loadModule
 * opens.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 运营数据请求成功
 */
public final class OperationDataAction implements Action1<OperationDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * Typed as DestinationModuleModel because loadModule in that class is the only place shown
     * that creates this action.
     */
    public final DestinationModuleModel model;

    public OperationDataAction(DestinationModuleModel model,
                               TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(OperationDataBean data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "57faab2d08d7e880182dc9db0b7ebe81", 4611686018427387904L, new Class[]{OperationDataBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "57faab2d08d7e880182dc9db0b7ebe81", new Class[]{OperationDataBean.class}, void.class);
            return;
        }
        // This true ends the pending state set by the false that loadModule writes under the same
        // moduleParam key before the request.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        // Both branches pass data through unchanged, so a null response reaches setModuleResult as
        // null.
        if (data != null) {
            model.setModuleResult(moduleInfo, data);
        } else model.setModuleResult(moduleInfo, null);
    }
}
