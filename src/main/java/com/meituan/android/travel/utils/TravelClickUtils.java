package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Clicks of the floating ads and the recently viewed entry of the homepage.
 */
public final class TravelClickUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelClickUtils() {
    }

    /**
     * Opens the ad's link.
     */
    public static void onAdClick(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            TravelNavigator.openUrl(context, url);
        }
    }

    /**
     * Opens the recently viewed page with the source tag, for the city.
     */
    public static void onClick(Context context, String sourceTag, long cityId) {
        TravelNavigator.openRecentlyViewed(context, sourceTag, cityId);
    }
}
