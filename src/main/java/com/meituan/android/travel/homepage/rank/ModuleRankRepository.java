/*
 * Supplies the travel homepage's module ordering: one shared instance holds a private preferences
 * store, and two RxJava actions turn the outcome of a module request into calls on a
 * ModuleRankCallback. The success action treats null or empty module lists as failure. Both
 * actions record a network data status with HomeModuleMonitor before notifying the callback. Most
 * methods first ask PatchProxy whether a patch replaces them and, if so, run the patch instead of
 * the body below.
 */
package com.meituan.android.travel.homepage.rank;

import android.content.Context;
import android.content.SharedPreferences;
import com.meituan.android.travel.homepage.monitor.HomeModuleMonitor;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.utils.TravelCompatUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

public final class ModuleRankRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance and built from the first caller's Context only.
     */
    private static ModuleRankRepository instance;
    private SharedPreferences preferences;
    /**
     * Default module order of ten module types, from top banner to guarantee, filled once when the
     * class loads.
     */
    private static List<ModuleRankData.ModuleInfo> moduleInfos;

    static {
        // When a patch is active it replaces the whole initializer, so moduleInfos stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f191b4418468a8af2658523326815c96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f191b4418468a8af2658523326815c96", new Class[0], Void.TYPE);
        } else {
            moduleInfos = new ArrayList();
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.TOP_BANNER.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.CATEGORY.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.YELLOW_BAR.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.SCENE_MODULE.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.MIDDLE_BANNER.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.LIMIT_AND_TOPIC.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.POPULAR_RANK.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.GUESS_LIKE.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.GUESS_LIKE_EMPTY_TAIL.value));
            moduleInfos.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.GUARANTEE.value));
        }
    }

    public ModuleRankRepository(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f9f13c4535e50dad85f45506b2afeb72", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f9f13c4535e50dad85f45506b2afeb72", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Preferences are opened in private mode under a fixed file name, so every instance
            // reads and writes the same store.
            this.preferences = context.getSharedPreferences("trip_homepage_module_list", Context.MODE_PRIVATE);
        }
    }

    public static ModuleRankRepository getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "71723976833a1e3f22b2b2590300e461", 4611686018427387904L, new Class[]{Context.class}, ModuleRankRepository.class)) {
            return (ModuleRankRepository) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "71723976833a1e3f22b2b2590300e461", new Class[]{Context.class}, ModuleRankRepository.class);
        }
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each building one. Context
        // arguments after the first call have no effect.
        if (instance == null) {
            synchronized (ModuleRankRepository.class) {
                if (instance == null) {
                    instance = new ModuleRankRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Receives either the module list or an error; onError can receive null when the response
     * carried no modules.
     */
    public interface ModuleRankCallback {
        void onSuccess(List<ModuleRankData.ModuleInfo> moduleInfos);

        void onError(Throwable e);
    }

    /**
     * Runs once per emitted ModuleRankData. The callback may be null, in which case only the
     * monitor status is updated.
     */
    public static final class ModulesSuccessAction implements Action1<ModuleRankData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ModuleRankRepository repository;
        public final ModuleRankCallback callback;

        public ModulesSuccessAction(ModuleRankRepository moduleRankRepository, ModuleRankCallback moduleRankCallback) {
            this.repository = moduleRankRepository;
            this.callback = moduleRankCallback;
        }

        @Override
        public final void call(ModuleRankData moduleRankData) {
            if (PatchProxy.isSupport(new Object[]{moduleRankData}, this, changeQuickRedirect, false, "0d0626b404a57709edb83df82c23837b", 4611686018427387904L, new Class[]{ModuleRankData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleRankData}, this, changeQuickRedirect, false, "0d0626b404a57709edb83df82c23837b", new Class[]{ModuleRankData.class}, Void.TYPE);
                return;
            }
            // Null data and an empty module list are both recorded as EMPTY and sent to onError
            // with a null Throwable, so callers must not assume onError always gets a cause.
            if (moduleRankData == null || TravelCompatUtils.isCollectionEmpty(moduleRankData.getModules())) {
                HomeModuleMonitor.setNetDataStatus(MonitorTypes.NetDataStatus.EMPTY);
                if (this.callback != null) {
                    this.callback.onError(null);
                    return;
                }
                return;
            }
            // The status is set before the callback runs, so SUCCESS stays recorded even if the
            // callback throws.
            HomeModuleMonitor.setNetDataStatus(MonitorTypes.NetDataStatus.SUCCESS);
            if (this.callback != null) {
                this.callback.onSuccess(moduleRankData.getModules());
            }
        }
    }

    /**
     * Handles request failures by classifying them for the monitor, then forwarding the Throwable
     * unchanged to the callback.
     */
    public static final class ModulesErrorAction implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ModuleRankRepository repository;
        public final ModuleRankCallback callback;

        public ModulesErrorAction(ModuleRankRepository moduleRankRepository, ModuleRankCallback moduleRankCallback) {
            this.repository = moduleRankRepository;
            this.callback = moduleRankCallback;
        }

        @Override
        public final void call(Throwable th) {
            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "939b12a00f46dd2f95cd98d72f7a48be", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "939b12a00f46dd2f95cd98d72f7a48be", new Class[]{Throwable.class}, Void.TYPE);
                return;
            }
            // The message is derived from th first because it becomes the page tag once the status
            // is set.
            String errorMessage = TravelMonitor.errorMessage(th);
            // If the net log rule for the modules endpoint recorded no response, the failure
            // counts as a link exception; otherwise it is classed as a parse exception.
            HomeModuleMonitor.setNetDataStatus(TravelNetLogInterceptor.findRule("api/v1/trip/home/modules").isResponseMissing() ? MonitorTypes.NetDataStatus.LINK_EXCEPTION : MonitorTypes.NetDataStatus.PARSE_EXCEPTION);
            HomeModuleMonitor.setPageTag(errorMessage);
            if (this.callback != null) {
                this.callback.onError(th);
            }
        }
    }
}
