/*
 * Writes click events for the travel channel's city switch page to the statistics Channel named
 * travel. The Channel is looked up once in the static initializer and shared by all four log
 * methods, so the lookup is done before any of them runs. Each log method builds a fresh EventInfo
 * with its own bid, the same cid text and an action text of its own, then hands it to writeEvent.
 */
package com.meituan.android.travel.city.utils;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Suppresses the lint warning about keeping the Channel in a static field.
 */
@SuppressLint({"StaticFieldLeak"})
public final class CityChannelStats {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Assigned only in the static initializer below, then held for the life of the class and
    // shared by every log method.
    private static Channel channel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0df46641004ae27cd8c328fc2e5876cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0df46641004ae27cd8c328fc2e5876cf", new Class[0], Void.TYPE);
        } else {
            // Runs when the class is first initialized, so the lookup happens once per class load.
            channel = Statistics.getChannel("travel");
        }
    }

    public CityChannelStats() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "951111819b7f1742338697784b031d4e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "951111819b7f1742338697784b031d4e", new Class[0], Void.TYPE);
        }
    }

    // A new EventInfo is built on each call, so events never share mutable fields.
    public static void logChannelSearchClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3948ed04a47a8d18238334ed88e62457", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3948ed04a47a8d18238334ed88e62457", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102100885";
        eventInfo.val_cid = "周边游频道切换城市页";
        eventInfo.val_act = "点击切换频道内搜索";
        channel.writeEvent(eventInfo);
    }

    // Uses the same cid as the other three methods; only bid and act differ.
    public static void logDistrictSelectClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d3b44438c4c8e7bc8da8eedb5c7eb1c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d3b44438c4c8e7bc8da8eedb5c7eb1c6", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102100886";
        eventInfo.val_cid = "周边游频道切换城市页";
        eventInfo.val_act = "点击切换频道内选择区县";
        channel.writeEvent(eventInfo);
    }

    // Built the same way as the others, with its own bid and action text.
    public static void logRecentBrowseClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bc149796dd9526ae09cac1302d4c4432", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bc149796dd9526ae09cac1302d4c4432", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102100887";
        eventInfo.val_cid = "周边游频道切换城市页";
        eventInfo.val_act = "点击切换频道内最近浏览";
        channel.writeEvent(eventInfo);
    }

    // Again differs from the other three methods only in bid and action text.
    public static void logHotCityClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "92f4fa90551a0cfa22c514d11221eb26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "92f4fa90551a0cfa22c514d11221eb26", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102100888";
        eventInfo.val_cid = "周边游频道切换城市页";
        eventInfo.val_act = "点击切换频道内热门城市";
        channel.writeEvent(eventInfo);
    }
}
