/*
 * Passes each open request on to TravelNavigator, with several method names leading to the same
 * call. openDealList instead builds a trip/list link from a ListParams and launches it through
 * HybridLauncher.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.base.hybrid.HybridLauncher;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Opens the pages of the travel channel, as TravelNavigator does.
 */
public final class TravelRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelRouter() {
    }

    /**
     * The deal list of a category in a city, opened from page activity, with the source and the
     * stid suffix of the entry it was opened from.
     */
    public static class ListParams {
        public Context activity;
        public String cateName;
        public String cityName;
        public String source;
        public String stidSuffix;
        /**
         * cateId and cityId are package-private, written through setCateId and setCityId, and
         * default to 0.
         */
        long cateId;
        long cityId;

        public final void setCateId(long cateId) {
            this.cateId = cateId;
        }

        public final void setCityId(long cityId) {
            this.cityId = cityId;
        }
    }

    public static void open(Context context, String url) {
        TravelNavigator.openUrl(context, url);
    }

    public static void openUrl(Context context, String url) {
        TravelNavigator.openUrl(context, url);
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        TravelNavigator.openUrlWithTitle(context, url, title);
    }

    public static void openWebPage(Context context, String url, String title) {
        TravelNavigator.openUrlWithTitle(context, url, title);
    }

    public static void openDealDetail(Context context, long dealId, String channel, String stid) {
        TravelNavigator.openDeal(context, dealId, channel, stid);
    }

    public static void startDealDetail(Context context, long dealId, String channel, String stid) {
        TravelNavigator.openDeal(context, dealId, channel, stid);
    }

    public static void openPlace(Context context, Place place, String sourceTag) {
        TravelNavigator.openDestination(context, place, sourceTag);
    }

    public static void startActivity(Context context, Intent intent) {
        TravelNavigator.startIntentWithChannel(context, intent);
    }

    /**
     * Opens the trip deal list of the category in the city.
     */
    public static void openDealList(ListParams params) {
        UriUtils.Builder builder = new UriUtils.Builder("trip/list");
        // cateId, cateName and ste are always appended, even when 0 or null.
        builder.appendParam("cateId", params.cateId).appendParam("cateName", params.cateName).appendParam("ste", params.source);
        // City id and name are added only for a positive id, so a name without an id is dropped:
        // cityId 0 with cityName set gives no city parameters.
        if (params.cityId > 0) {
            builder.appendParam("cityId", params.cityId);
            if (params.cityName != null && !params.cityName.isEmpty()) {
                builder.appendParam("cityName", params.cityName);
            }
        }
        // The stid suffix becomes the stid parameter only when it is non-empty.
        if (params.stidSuffix != null && !params.stidSuffix.isEmpty()) {
            builder.appendParam("stid", params.stidSuffix);
        }
        // Launches with params.activity as the context, so that field must be set before calling.
        HybridLauncher.launch(params.activity, builder.toIntent());
    }
}
