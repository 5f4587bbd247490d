/*
 * Declares the holiday endpoint that CalendarListCommonActivity uses. The activity gets an
 * IReserveRetrofitRequest from RetrofitFactory and calls getTravelCalendarHolidayData with
 * comma-joined years. Those years fill the {time} segment of v1/holiday/year/{time}, and the call
 * emits the list of CalendarHoliday.
 */
package com.meituan.android.travel.reserve;

import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;

import java.util.List;

import rx.Observable;

public final class TravelReserveRetrofitRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    interface IReserveRetrofitRequest {
        @DataConvert
        @GET("v1/holiday/year/{time}")
        Observable<List<TravelCalendarHoliday.CalendarHoliday>> getTravelCalendarHolidayData(@Path("time") String str);
    }

    public TravelReserveRetrofitRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4b41c67c1cecd915b05a29aafc37452", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4b41c67c1cecd915b05a29aafc37452", new Class[0], Void.TYPE);
        }
    }
}
