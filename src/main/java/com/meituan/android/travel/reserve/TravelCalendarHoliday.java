/*
 * Describes the holiday endpoint's response. Each CalendarHoliday pairs a year with HolidayItem
 * entries that carry a day and a message. Both classes are marked @NoProguard and keep public
 * no-argument constructors.
 */
package com.meituan.android.travel.reserve;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

public final class TravelCalendarHoliday {

    @NoProguard
    public static class CalendarHoliday {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holiday entries for one year. HolidayLoadedCallback passes the outer list of these
         * objects to CalendarHolidayUtils.loadHolidays.
         */
        public List<HolidayItem> list;
        private String year;

        public CalendarHoliday() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d942e9259f291cbbcc81001003ad8f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d942e9259f291cbbcc81001003ad8f2", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class HolidayItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The day and message are kept as plain strings, exactly as received.
         */
        public String day;
        public String message;

        public HolidayItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ede83786b3560e574b1355a4b58d8fb5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ede83786b3560e574b1355a4b58d8fb5", new Class[0], Void.TYPE);
            }
        }
    }
}
