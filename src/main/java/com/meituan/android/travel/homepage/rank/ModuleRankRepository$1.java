package com.meituan.android.travel.homepage.rank;

import com.meituan.android.travel.homepage.monitor.HomeModuleMonitor;
import com.meituan.android.travel.homepage.rank.ModuleRankRepository.ModuleRankCallback;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the module list request; it turns an empty answer into an error.
 */
public final class ModuleRankRepository$1 implements Action1<ModuleRankData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ModuleRankRepository repository;
    public final ModuleRankCallback callback;

    public ModuleRankRepository$1(ModuleRankRepository moduleRankRepository, ModuleRankCallback moduleRankCallback) {
        this.repository = moduleRankRepository;
        this.callback = moduleRankCallback;
    }

    @Override
    public final void call(ModuleRankData moduleRankData) {
        if (PatchProxy.isSupport(new Object[]{moduleRankData}, this, changeQuickRedirect, false, "0d0626b404a57709edb83df82c23837b", 4611686018427387904L, new Class[]{ModuleRankData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleRankData}, this, changeQuickRedirect, false, "0d0626b404a57709edb83df82c23837b", new Class[]{ModuleRankData.class}, Void.TYPE);
            return;
        }
        // A null response and an empty module list are treated alike: the status is set to EMPTY,
        // then onError(null) is called.
        if (moduleRankData == null || TravelCompatUtils.isCollectionEmpty(moduleRankData.getModules())) {
            // The status is recorded before the callback check, so it is set even when no callback
            // was given.
            HomeModuleMonitor.setNetDataStatus(MonitorTypes.NetDataStatus.EMPTY);
            if (this.callback != null) {
                this.callback.onError(null);
                return;
            }
            return;
        }
        HomeModuleMonitor.setNetDataStatus(MonitorTypes.NetDataStatus.SUCCESS);
        // With no callback, the result is simply dropped.
        if (this.callback != null) {
            this.callback.onSuccess(moduleRankData.getModules());
        }
    }
}
