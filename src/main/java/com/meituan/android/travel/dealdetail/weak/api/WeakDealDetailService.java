/*
 * Declares the HTTP calls behind the weak deal detail page as an interface, each a GET whose
 * parameters become query-string values and whose result arrives as an rx Observable. Instances
 * come from WeakDealDetailServiceProvider.getService().
 */
package com.meituan.android.travel.dealdetail.weak.api;

import com.meituan.android.travel.buy.ticket.block.spu.SpuInfo;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface WeakDealDetailService {
    @GET(value="v1/deal/weak")
    @DataConvert(statusKey="code")
    Observable<WeakDeal> getWeakDealDetail(@Query(value="dealId") long dealId, @Query(value="poiId") long poiId, @Query(value="stid") String stid, @Query(value="vSpuId") long vSpuId, @Query(value="spuId") long spuId, @Query(value="date") String date, @Query(value="amount") int amount, @Query(value="tagList") String tagList);

    /**
     * Takes the same eight query parameters as the v1 call plus vSpuStrategy, and returns
     * WeakDealV2 instead of WeakDeal.
     */
    @GET(value="v2/deal/weak")
    @DataConvert(statusKey="code")
    Observable<WeakDealV2> getWeakDealDetailV2(@Query(value="dealId") long dealId, @Query(value="poiId") long poiId, @Query(value="stid") String stid, @Query(value="vSpuId") long vSpuId, @Query(value="spuId") long spuId, @Query(value="date") String date, @Query(value="amount") int amount, @Query(value="tagList") String tagList, @Query(value="vSpuStrategy") String vSpuStrategy);

    /**
     * Needs only the poi id, the two SPU ids and the strategy; unlike the deal calls it sends no
     * deal id, stid, date, amount or tag list.
     */
    @GET(value="v1/spu/dispatch/trade/content")
    @DataConvert(statusKey="code")
    Observable<SpuInfo> getSpuInfo(@Query(value="poiId") long poiId, @Query(value="vSpuId") long vSpuId, @Query(value="spuId") long spuId, @Query(value="vSpuStrategy") String vSpuStrategy);
}
