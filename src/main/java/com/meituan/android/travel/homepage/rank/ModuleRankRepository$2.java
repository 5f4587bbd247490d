package com.meituan.android.travel.homepage.rank;

import com.meituan.android.travel.homepage.monitor.HomeModuleMonitor;
import com.meituan.android.travel.homepage.rank.ModuleRankRepository.ModuleRankCallback;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Failure handler for the module list request; it classifies the error for monitoring before
 * passing it on.
 */
public final class ModuleRankRepository$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ModuleRankRepository repository;
    public final ModuleRankCallback callback;

    public ModuleRankRepository$2(ModuleRankRepository moduleRankRepository, ModuleRankCallback moduleRankCallback) {
        this.repository = moduleRankRepository;
        this.callback = moduleRankCallback;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "939b12a00f46dd2f95cd98d72f7a48be", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "939b12a00f46dd2f95cd98d72f7a48be", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        String errorMessage = TravelMonitor.errorMessage(th);
        // If the logged rule for this path saw no response, the failure counts as a link problem.
        // Otherwise a response arrived but could not be parsed. The path must match the request's
        // path.
        HomeModuleMonitor.setNetDataStatus(TravelNetLogInterceptor.findRule("api/v1/trip/home/modules").isResponseMissing() ? MonitorTypes.NetDataStatus.LINK_EXCEPTION : MonitorTypes.NetDataStatus.PARSE_EXCEPTION);
        // The error message becomes the page tag for the same report.
        HomeModuleMonitor.setPageTag(errorMessage);
        if (this.callback != null) {
            this.callback.onError(th);
        }
    }
}
