/*
 * Error callback that records a module as finished in the model's moduleLoadStatus and passes the
 * throwable to setModuleResult as that module's result. It is typed against
 * DestinationHomepageModel, so any model subclass can use it.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 模块数据请求失败，按moduleName标记已加载并回传错误
 */
public final class ModuleErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    /**
     * The model whose moduleLoadStatus map is written and whose setModuleResult receives the
     * error.
     */
    public final DestinationHomepageModel model;

    public ModuleErrorAction(DestinationHomepageModel model,
                             TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo) {
        this.model = model;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public final void call(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "d6316f0b9a67d454d0bf1521c8170329", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "d6316f0b9a67d454d0bf1521c8170329", new Class[]{Throwable.class}, void.class);
            return;
        }
        // The entry is keyed by moduleName, so it is seen only by lookups that use moduleName as
        // the key.
        model.moduleLoadStatus.put(moduleInfo.moduleName, true);
        model.setModuleResult(moduleInfo, e);
    }
}
