/*
 * Request body sent to the holiday endpoint: a biz code plus one QueryParam per requested period.
 * Each QueryParam names a year and a timeUnit, which its constants define as 0 for year, 1 for
 * month and 2 for day. YearQueryMapper fills only year and timeUnit and leaves months and days
 * null. @Keep preserves the field names through shrinking.
 */
package com.meituan.android.travel.buy.lion.calendar;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class HolidayReqBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int biz;
    /**
     * Filled by HolidayReqBodyMapper with the list that toList collects, in the same order as the
     * years were given.
     */
    public List<QueryParam> query;

    @Keep
    public static class QueryParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int UNIT_DAY = 2;
        public static final int UNIT_MONTH = 1;
        public static final int UNIT_YEAR = 0;
        public List<String> days;
        public List<Integer> months;
        public int timeUnit;
        public int year;
    }

    public HolidayReqBody() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "380bd4fb23281dc5c143ee88fb8f3790", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "380bd4fb23281dc5c143ee88fb8f3790", new Class[0], Void.TYPE);
        }
    }

    public int getBiz() {
        return this.biz;
    }

    public void setBiz(int i) {
        this.biz = i;
    }

    public List<QueryParam> getQuery() {
        return this.query;
    }

    public void setQuery(List<QueryParam> list) {
        this.query = list;
    }
}
