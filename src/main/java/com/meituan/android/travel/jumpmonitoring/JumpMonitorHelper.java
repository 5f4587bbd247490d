package com.meituan.android.travel.jumpmonitoring;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * Entry points of the jump monitor for the page modules: a module names itself with a JumpInfo,
 * a click records it, and JumpMonitor reports the jumps that never reached a page.
 */
public final class JumpMonitorHelper {

    /**
     * The homepage modules whose jumps are monitored. Every one of them starts on the homepage;
     * none is bound to one target page, so any page that opens for the jump counts as reached.
     */
    public enum JumpInfo {
        FloatBlock, BottomNavigation, Weather, GuessLike, Scene, Operation, PopularRank, PoiList,
        NearDest, TopBanner, Category, MiddleBanner, Guarantee, HotCity, ExplosiveDeal, DestRecommend;

        private static final String SOURCE = "TripHomepageActivity";

        /** The title of the entry last tapped in the module, and whether its jumps are followed. */
        public String title;
        public boolean monitorEnabled;

        public String getSourceName() {
            return SOURCE;
        }

        public String getTargetName() {
            return null;
        }

        public boolean matchesSource(String pageName) {
            return TextUtils.equals(getSourceName(), pageName);
        }

        /**
         * With no fixed target, any page reached matches; a jump that reached no page does not.
         */
        public boolean matchesTarget(String pageName) {
            String target = getTargetName();
            return target == null ? !TextUtils.isEmpty(pageName) : target.equals(pageName);
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("module", name());
            json.addProperty("source", getSourceName());
            json.addProperty("target", getTargetName());
            return json;
        }
    }

    private JumpMonitorHelper() {
    }

    public static void setClickJumpMonitor(JumpInfo jumpInfo, Object... info) {
        JumpMonitor.setClickJumpMonitor(jumpInfo, info.length == 0 ? new Object[]{null} : info);
    }

    public static void startMonitor(Context context, JumpInfo jumpInfo) {
        JumpMonitor.setClickJumpMonitor(jumpInfo, context == null ? null : context.getClass().getSimpleName());
    }

    /**
     * Name a page is known by in the reports: the simple name of its class.
     */
    public static String getPageName(Class<?> pageClass) {
        return pageClass == null ? null : pageClass.getSimpleName();
    }
}
