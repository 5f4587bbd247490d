package com.meituan.android.travel.utils;

/**
 * The pull-to-refresh look of the lists, by the key each list names.
 */
public final class TravelRefreshUtils {

    private TravelRefreshUtils() {
    }

    public static RefreshConfig getConfig(String key) {
        return new RefreshConfig(key);
    }

    /**
     * The look of one list's pull-to-refresh header, named by its key.
     */
    public static final class RefreshConfig {
        public final String key;

        public RefreshConfig(String key) {
            this.key = key;
        }
    }
}
