package com.meituan.android.travel.homepage.rank;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * The homepage module order for a city, as api/v1/trip/home/modules answers it: the modules in
 * the order they are shown. A module may hold sub modules (PLAY_AROUND, GO_DISTANCE), shown
 * together in one list block under its image.
 */
@Keep
public class ModuleRankData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ModuleInfo> modules;

    public List<ModuleInfo> getModules() {
        return modules;
    }

    /**
     * One module of the page. Blocks are cached by moduleParam when it is set, else by moduleName.
     */
    @Keep
    public static class ModuleInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String moduleName;
        private String moduleParam;
        private String imgStr;
        private List<ModuleInfo> moduleInfos;

        public ModuleInfo(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleParam() {
            return moduleParam;
        }

        public String getImgStr() {
            return imgStr;
        }

        public List<ModuleInfo> getModuleInfos() {
            return moduleInfos;
        }

        @Override
        public String toString() {
            return moduleName;
        }
    }

    /**
     * The module names the server sends; they are compared ignoring case.
     */
    public enum ModuleType {
        TOP_BANNER("TopBanner"),
        CATEGORY("Category"),
        YELLOW_BAR("YellowBar"),
        SCENE_MODULE("SceneModule"),
        MIDDLE_BANNER("MiddleBanner"),
        LIMIT_AND_TOPIC("LimitAndTopic"),
        POPULAR_RANK("PopularRank"),
        POPULAR_RANK_93("PopularRank93"),
        POI_LIST_93("PoiList93"),
        NEAR_DEST_RECOMMEND_SINGLE("NearDestRecommendSingle"),
        PLAY_AROUND("PlayAround"),
        GO_DISTANCE("GoDistance"),
        EXPLOSIVE_DEAL("ExplosiveDeal"),
        DEST_RECOMMEND("DestRecommend"),
        HOT_CITY("HotCity"),
        GUESS_LIKE("GuessLike"),
        GUESS_LIKE_EMPTY_TAIL("GuessLikeEmptyTail"),
        GUARANTEE("Guarantee"),
        BOTTOM_DIVIDER("BottomDivider");

        public final String value;

        ModuleType(String value) {
            this.value = value;
        }
    }
}
