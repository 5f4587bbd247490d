/*
 * Holds the booking rules for the chosen deal: whether it is calendar-based, whether visitor and
 * contact details are required, the advance-purchase time limits and a direct-commit address.
 * initialize sets all five at once after construction; the constructor leaves them false or null.
 * isNeedAheadWarning builds on getLastTimeDuration, which converts the frontier's lastTime into
 * seconds and subtracts the seconds already elapsed in the current day. A missing frontierTime
 * keeps the warning off, and a date that cannot be formatted or parsed gives Long.MAX_VALUE.
 */
package com.meituan.android.travel.buy.ticket.controller.order.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;

@Keep
public class OrderDealConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否为日历类型
     */
    private boolean calendarType;

    /**
     * 是否需要出行人信息
     */
    private boolean requiredVisitors;

    /**
     * 是否需要联系人信息
     */
    private boolean requiredContacts;

    /**
     * 提前可预定时间
     */
    private BookRequireResponseData.AdvanceBuyTime frontierTime;
    /**
     * 直接下单地址
     */
    private String directlyCommitUrl;


    public OrderDealConfigData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2befd0252933fed6727534e76b435a0",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e2befd0252933fed6727534e76b435a0", new Class[0], void.class);
        } else {
            calendarType = false;
            requiredVisitors = false;
            requiredContacts = false;
            frontierTime = null;
            directlyCommitUrl = null;
        }
    }

    /**
     * Overwrites every config field in one call. Nothing checks the values, so a null frontierTime
     * turns off both time methods below.
     */
    public void initialize(boolean calendarType, boolean requiredVisitors, boolean requiredContacts,
                           BookRequireResponseData.AdvanceBuyTime frontierTime, String directlyCommitUrl) {
        // The boolean arguments are boxed as bytes 1 or 0 for the patch check, while the Class
        // array still declares boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0),
                        new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0),
                        frontierTime, directlyCommitUrl}, this, changeQuickRedirect, false, "6c823849475e6cc5b2fae4ae1da64be4",
                4611686018427387904L,
                new Class[]{boolean.class, boolean.class, boolean.class, BookRequireResponseData.AdvanceBuyTime.class,
                        String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(calendarType ? (byte) 1 : (byte) 0),
                            new Byte(requiredVisitors ? (byte) 1 : (byte) 0), new Byte(requiredContacts ? (byte) 1 : (byte) 0),
                            frontierTime, directlyCommitUrl}, this, changeQuickRedirect, false,
                    "6c823849475e6cc5b2fae4ae1da64be4",
                    new Class[]{boolean.class, boolean.class, boolean.class,
                            BookRequireResponseData.AdvanceBuyTime.class, String.class}, void.class);
            return;
        }
        this.calendarType = calendarType;
        this.requiredVisitors = requiredVisitors;
        this.requiredContacts = requiredContacts;
        this.frontierTime = frontierTime;
        this.directlyCommitUrl = directlyCommitUrl;
    }

    public boolean isCalendarType() {
        return calendarType;
    }

    public boolean isRequiredVisitors() {
        return requiredVisitors;
    }

    public boolean isRequiredContacts() {
        return requiredContacts;
    }

    /**
     * Private, so from outside the time limits are reachable only through the two time methods
     * below.
     */
    private BookRequireResponseData.AdvanceBuyTime getFrontierTime() {
        return frontierTime;
    }

    public String getDirectlyCommitUrl() {
        return directlyCommitUrl;
    }

    //剩余可购买时间是否已进入提醒时间内
    public boolean isNeedAheadWarning(long nowTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(nowTime)}, this, changeQuickRedirect, false,
                "307c3bebb9ec8ba1edb4e8feaf50f2f1", 4611686018427387904L, new Class[]{long.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Long(nowTime)}, this, changeQuickRedirect, false,
                    "307c3bebb9ec8ba1edb4e8feaf50f2f1", new Class[]{long.class}, boolean.class);
        }
        // warningTime is compared in minutes times 60 against a duration in seconds, so
        // warningTime 30 gives a threshold of 1800 s. A deadline that has already passed gives a
        // negative duration, which also returns true.
        return getFrontierTime() != null && (getLastTimeDuration(nowTime) <= getFrontierTime().warningTime * 60L);
    }

    //距离当天最晚可购买时间的剩余秒数
    public long getLastTimeDuration(long nowTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(nowTime)}, this, changeQuickRedirect, false,
                "c9046f6f47602029009deba9e856016a", 4611686018427387904L, new Class[]{long.class}, long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Long(nowTime)}, this, changeQuickRedirect, false,
                    "c9046f6f47602029009deba9e856016a", new Class[]{long.class}, long.class);
        }
        if (getFrontierTime() == null) {
            return Long.MAX_VALUE;
        } else {
            long nowClock;
            try {
                // Milliseconds since the day start: nowTime minus the millis that DateUtils parses
                // back from nowTime's own yyyy-MM-dd string.
                nowClock = nowTime - DateUtils.parseToMillis(DateUtils.formatInChina(nowTime, 8, new SimpleDateFormat("yyyy-MM-dd")));
            } catch (Exception e) {
                // Any exception from formatting or parsing makes the remaining time unbounded
                // instead of failing the caller.
                return Long.MAX_VALUE;
            }
            // Converted to seconds to match lastTime. A lastTime of 1050 gives 17*3600 + 30*60 =
            // 63000 s; at 57600 s elapsed, 5400 s remain, so a 30-minute warning is not yet due.
            nowClock = nowClock / 1000L;

            // lastTime 按分钟计，换算为秒后减去当天已过的秒数
            return (getFrontierTime().lastTime / 60L) * 60L * 60L + (getFrontierTime().lastTime % 60L) * 60L - nowClock;
        }
    }

}
