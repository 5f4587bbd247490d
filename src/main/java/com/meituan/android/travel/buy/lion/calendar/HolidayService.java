/*
 * Retrofit interface for the holiday endpoint: POSTs a HolidayReqBody as the request body and
 * emits the parsed HolidayBean.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface HolidayService {
    @POST("campaigns/meta/holidays")
    Observable<HolidayBean> getHolidayResult(@Body HolidayReqBody holidayReqBody);
}
