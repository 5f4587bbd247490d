/*
 * Writes click analytics events for a review area to the statistics channel named "travel". The
 * channel is fetched once in the static initializer and both report methods write through it. Each
 * report method ignores a moduleId of zero or below, picks a fixed event by the type code, and
 * attaches moduleId as a string under a custom key. Each method first asks PatchProxy whether a
 * replacement is installed, and runs that instead of its own body when it is.
 */
package com.meituan.android.travel.widgets.feed.report;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * The one Channel is kept in a static field for the life of the class; the annotation keeps lint
 * from flagging that field.
 */
@SuppressLint("StaticFieldLeak")
public final class ReviewClickReporter {
    /**
     * Hook that PatchProxy.isSupport reads at the top of each method and constructor here to
     * decide whether to divert to a replacement body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Channel channel;

    static {
        // Even class initialization can be diverted; in that case channel is not assigned by this
        // block.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d1596798c16550c70ef1b6a883fd6056", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d1596798c16550c70ef1b6a883fd6056", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Instances carry no state; the reporting methods are static and can be called without one.
     */
    public ReviewClickReporter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5d55400a490b062d7aceeec478d8704", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5d55400a490b062d7aceeec478d8704", new Class[0], Void.TYPE);
        }
    }

    /**
     * Type 0 records a click keyed by "poiid" and type 1 a click keyed by "dealid"; any other
     * type, or a moduleId of 0 or less, writes nothing. Example: reportCommentAreaClick(1, 42)
     * writes the event with val_bid "0102100762" and custom map {dealid=42}.
     */
    public static void reportCommentAreaClick(int type, long moduleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Long(moduleId)}, null, changeQuickRedirect, true, "ada7a349bf1dcda4b08564750fe4d878", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Long(moduleId)}, null, changeQuickRedirect, true, "ada7a349bf1dcda4b08564750fe4d878", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (moduleId > 0) {
            if (type == 0) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102100760";
                eventInfo.val_cid = "新版poi详情页-旅游";
                eventInfo.val_act = "点击下方评价区域";
                // moduleId is stored as its decimal string, so 42 becomes "42".
                Map hashMap = new HashMap();
                hashMap.put("poiid", String.valueOf(moduleId));
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.custom = hashMap;
                eventInfo.val_val = businessInfo;
                channel.writeEvent(eventInfo);
            } else if (type == 1) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102100762";
                eventInfo.val_cid = "团购详情";
                eventInfo.val_act = "点击下方评价区域-旅游";
                Map hashMap = new HashMap();
                hashMap.put("dealid", String.valueOf(moduleId));
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.custom = hashMap;
                eventInfo.val_val = businessInfo;
                channel.writeEvent(eventInfo);
            }
        }
    }

    /**
     * Same flow as reportCommentAreaClick, with its own event strings and one more case. Type 0
     * keys moduleId as "poiid", while types 1 and 2 both key it as "dealid" but differ in val_bid,
     * val_cid and val_act. Example: reportCommentItemClick(2, 7) writes val_bid "0102100764" with
     * {dealid=7}, while type 3 or moduleId -1 writes nothing.
     */
    public static void reportCommentItemClick(int type, long moduleId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Long(moduleId)}, null, changeQuickRedirect, true, "45da4b0a8f4bc0479c19ebae676e0670", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Long(moduleId)}, null, changeQuickRedirect, true, "45da4b0a8f4bc0479c19ebae676e0670", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (moduleId > 0) {
            if (type == 0) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102100766";
                eventInfo.val_cid = "新版poi详情页-旅游";
                eventInfo.val_act = "点击上方评价条";
                Map hashMap = new HashMap();
                hashMap.put("poiid", String.valueOf(moduleId));
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.custom = hashMap;
                eventInfo.val_val = businessInfo;
                channel.writeEvent(eventInfo);
            } else if (type == 1) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102100763";
                eventInfo.val_cid = "团购详情";
                eventInfo.val_act = "点击上方评价条-旅游";
                Map hashMap = new HashMap();
                hashMap.put("dealid", String.valueOf(moduleId));
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.custom = hashMap;
                eventInfo.val_val = businessInfo;
                channel.writeEvent(eventInfo);
            } else if (type == 2) {
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "0102100764";
                eventInfo.val_cid = "弱化DEAL详情页-旅游";
                eventInfo.val_act = "点击评价";
                Map hashMap = new HashMap();
                hashMap.put("dealid", String.valueOf(moduleId));
                BusinessInfo businessInfo = new BusinessInfo();
                businessInfo.custom = hashMap;
                eventInfo.val_val = businessInfo;
                channel.writeEvent(eventInfo);
            }
        }
    }
}
