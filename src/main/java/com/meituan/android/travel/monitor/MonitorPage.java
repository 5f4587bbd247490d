package com.meituan.android.travel.monitor;

/**
 * The monitored pages; name is the page name reports carry.
 */
public enum MonitorPage {
    TripHomepage("周边游首页"),
    PoiDetail("POI详情页"),
    PoiList("POI列表页"),
    TripDealList("团购列表页"),
    BuyOrder("提交订单页");

    public final String name;

    MonitorPage(String name) {
        this.name = name;
    }
}
