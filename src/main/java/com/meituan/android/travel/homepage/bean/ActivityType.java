package com.meituan.android.travel.homepage.bean;

/**
 * The page a shared block is shown on; blocks track and jump per page.
 */
public enum ActivityType {
    TRIP_HOMEPAGE,
    DESTINATION_HOMEPAGE
}
