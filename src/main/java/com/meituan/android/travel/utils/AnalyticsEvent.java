package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * One statistics event: its name, bid, cid, val, act and lab, written to the channel named by
 * channel.
 */
public class AnalyticsEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String channel = "travel";

    public EventName eventName = EventName.CLICK;
    public String bid;
    public String cid;
    public String val;
    public String act;
    public String lab;
}
