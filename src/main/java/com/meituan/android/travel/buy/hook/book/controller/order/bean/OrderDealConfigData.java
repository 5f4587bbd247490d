/*
 * Carries the booking rules for one deal: whether a calendar, visitors or contact details are
 * needed, the latest purchase time of the day, and a URL for direct commit.
 * getFrontierRemainingTime turns that latest time into the seconds left on the UTC+8 calendar day
 * that contains the given instant.
 */
package com.meituan.android.travel.buy.hook.book.controller.order.bean;

import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;

public class OrderDealConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean calendarType;
    public boolean requiredVisitors;
    public boolean requiredContacts;
    public BookRequireResponseData.AdvanceBuyTime frontierTime;
    public String directlyCommitUrl;

    public OrderDealConfigData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d43594ce96f9fc614e0cfe6b734d52c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d43594ce96f9fc614e0cfe6b734d52c", new Class[0], Void.TYPE);
        } else {
            calendarType = false;
            requiredVisitors = false;
            requiredContacts = false;
            frontierTime = null;
            directlyCommitUrl =  null;
        }
    }

    /**
     * currentTime is in milliseconds, and the result is in seconds and turns negative once today's
     * cutoff has passed. Long.MAX_VALUE means no cutoff applies, either because frontierTime is
     * unset or because the day start could not be worked out.
     */
    public final long getFrontierRemainingTime(final long currentTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(currentTime)}, this, changeQuickRedirect, false, "ad7da5a330d1ad07986946fb6878a6eb", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Long(currentTime)}, this, changeQuickRedirect, false, "ad7da5a330d1ad07986946fb6878a6eb", new Class[]{Long.TYPE}, Long.TYPE);
        }
        if (frontierTime == null) {
            return Long.MAX_VALUE;
        }

        // start of the current day (UTC+8) in millis
        long time00Today;
        // Formatting to a date string and parsing it back drops the time of day, which gives the
        // day's first millisecond. Any failure here is treated as no limit.
        try {
            SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
            String timeToday = DateUtils.formatInChina(currentTime, 8, mformat);
            time00Today = DateUtils.parseToMillis(timeToday);
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }

        // seconds already passed today
        long timePastToday = (currentTime - time00Today) / 1000l;

        // seconds left before the frontier time of the current day
        long remainingTime = 0l;
        // lastTime is read as minutes after midnight. With 630, physicalHour is 630 / 60 = 10
        // times 3600 = 36000 and physicalMinute is 30 * 60 = 1800, so a caller at 09:00 (32400 s
        // past midnight) gets 37800 - 32400 = 5400 seconds.
        long physicalHour = frontierTime.lastTime / 60l * 60l * 60l;
        long physicalMinute = (frontierTime.lastTime % 60l) * 60l;
        remainingTime = physicalHour + physicalMinute - timePastToday;
        return remainingTime;
    }
}
