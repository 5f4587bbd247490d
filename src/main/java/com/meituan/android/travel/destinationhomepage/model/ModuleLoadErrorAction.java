/*
 * Error callback that marks a module finished under its moduleParam and reports the throwable as
 * that module's result, so a failed module is not left pending. It works with any
 * DestinationHomepageModel.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 模块数据请求失败
 */
public final class ModuleLoadErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * The model whose status map and result callback this failure updates.
     */
    public final DestinationHomepageModel model;

    public ModuleLoadErrorAction(DestinationHomepageModel model,
                                 TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "76eb8c53e8f41d58c2f55b89432d4822", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "76eb8c53e8f41d58c2f55b89432d4822", new Class[]{Throwable.class}, void.class);
            return;
        }
        // Marking a module done on failure uses the same moduleParam key the success actions
        // write.
        model.moduleLoadStatus.put(moduleInfo.moduleParam, true);
        model.setModuleResult(moduleInfo, e);
    }
}
