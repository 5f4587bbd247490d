package com.meituan.android.travel.utils;

/**
 * Hands a list the look of its pull-to-refresh header, by key.
 */
public final class PullRefreshHelper {

    private PullRefreshHelper() {
    }

    public static TravelRefreshUtils.RefreshConfig create(String key) {
        return TravelRefreshUtils.getConfig(key);
    }
}
