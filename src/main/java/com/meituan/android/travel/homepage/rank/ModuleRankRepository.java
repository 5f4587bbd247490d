package com.meituan.android.travel.homepage.rank;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the homepage module order store, reached through getInstance.
 */
public final class ModuleRankRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ModuleRankRepository instance;
    private SharedPreferences preferences;
    /**
     * Static list shared by every instance and filled once, when the class loads.
     */
    private static List<ModuleRankData.ModuleInfo> moduleInfos;

    static {
        // When a patch claims this block, the dispatch runs instead, so the list below is never
        // built and stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f191b4418468a8af2658523326815c96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f191b4418468a8af2658523326815c96", new Class[0], Void.TYPE);
        } else {
            // The list order is the add order, so moving an add moves that module's position.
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
            // Mode 0 keeps the file private to this app. Renaming the file means data stored under
            // the old name is no longer found.
            this.preferences = context.getSharedPreferences("trip_homepage_module_list", 0);
        }
    }

    /**
     * The first caller's context creates the store; contexts passed in later calls are ignored.
     */
    public static ModuleRankRepository getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "71723976833a1e3f22b2b2590300e461", 4611686018427387904L, new Class[]{Context.class}, ModuleRankRepository.class)) {
            return (ModuleRankRepository) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "71723976833a1e3f22b2b2590300e461", new Class[]{Context.class}, ModuleRankRepository.class);
        }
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
     * onError can receive null when the response held no modules, not only when a throwable was
     * raised.
     */
    public interface ModuleRankCallback {
        void onSuccess(List<ModuleRankData.ModuleInfo> moduleInfos);

        void onError(Throwable e);
    }
}
