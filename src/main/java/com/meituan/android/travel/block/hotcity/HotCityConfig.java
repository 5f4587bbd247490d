package com.meituan.android.travel.block.hotcity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Settings of the hot destination requests: the page that asks, sent as the request's fromType.
 */
public final class HotCityConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The page a hot destination list is asked for. */
    public enum PageType {
        TRAVEL_HOME_PAGE("travel_homepage"),
        DESTINATION_HOME_PAGE("destination_homepage");

        /** The fromType value of the request. */
        public final String type;

        PageType(String type) {
            this.type = type;
        }
    }

    private HotCityConfig() {
    }
}
