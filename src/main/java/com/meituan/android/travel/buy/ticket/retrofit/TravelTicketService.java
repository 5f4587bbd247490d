/*
 * Declares the HTTP endpoints of the ticket purchase flow. One group loads what the order page
 * shows: config, promotions, levels, calendar tips, refund tips, price stock, booking
 * requirements, seating areas, booking extensions, unpaid orders and deal changes. A second group
 * serves submission: purchase-limit checks, default insurance, order and booking submission, and
 * package products. Every method takes the caller's request headers as a map and returns an RxJava
 * Observable. Callers subscribe to get the parsed result.
 */
package com.meituan.android.travel.buy.ticket.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.buy.book.retrofit.bean.BookOrderRequestData;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.stageseating.data.StageSeatingMapData;
import com.meituan.android.travel.buy.ticket.block.calendartip.DealBuyTips;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.retrofit.response.DataResponse;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

/**
 * Methods marked with DataConvert declare a typed bean such as DealBuyTips or RefundTip as their
 * result; most others hand back a raw JsonElement that the caller must parse itself, and
 * getBookExtendBaseData wraps its bean in DataResponse instead. Paths in GET and POST are
 * relative, except submitTicketOrderData and submitBookOrder, whose full endpoint comes from the
 * caller through the Url parameter. The strings in Query are the wire names, so "userid" stays
 * lowercase while "dealId" is camelCase. dealId is a long in most calls but a String in
 * getDealBuyTip and getStageSeatingMapData. The book_require v4 and v5 calls take identical
 * parameters and differ only in path.
 */
public interface TravelTicketService {

    /*-------------------------------------------------下单流程的接口-------------------------------------------------*/
    /**
     * 获取下单流程的配置信息
     */
    @GET(value = "trade/ticket/api/config")
    Observable<JsonElement> getShowOrderData(@HeaderMap Map<String, String> headerMap);

    /**
     * 下单优惠点的数据
     */
    @POST(value = "trade/ticket/user/promotion/query/v3")
    Observable<JsonElement> getPromotionData(@HeaderMap Map<String, String> headerMap, @Query("userid") String userId, @Query("token") String token,
            @Query("source") String source, @Query("client") String client, @Body PromotionRequestData promotionRequestData);

    /**
     * 预下单等级的数据
     */
    @GET(value = "trade/ticket/pre_order/level/get/v4")
    Observable<JsonElement> getOrderLevelData(@HeaderMap Map<String, String> headerMap, @Query("dealId") long dealId, @Query("travelDate") String travelDate,
            @Query("levelRefId") String levelRefId, @Query("rawSeats") String rawSeats, @Query("quantity") int quantity);

    /**
     * 获取购买日历tip数据
     */
    @DataConvert
    @GET(value = "trade/ticket/order/dealbuy/query/tags/v1")
    Observable<DealBuyTips> getDealBuyTip(@HeaderMap Map<String, String> headerMap, @Query("dealId") String dealId, @Query("travelDate") String travelDate);

    /**
     * 获取退改签tip数据
     */
    @DataConvert
    @POST("trade/ticket/api/refund_tips/query/v1")
    Observable<RefundTip> getRefundTip(@HeaderMap Map<String, String> headerMap, @Body Map<String, Object> params);

    /**
     * 获取日历价格库存数据
     */
    @GET(value = "trade/ticket/api/price_stock/query/v6")
    Observable<JsonElement> getCalendarPriceStockRequireData(@HeaderMap Map<String, String> headerMap, @Query("token") String token, @Query("dealId") long dealId,
            @Query("poiId") long poiId);

    /**
     * 获取下单流程中需要展示的数据中，新版
     */
    @GET(value = "trade/ticket/api/book_require/query/v5")
    Observable<JsonElement> getOrderBookRequireNewData(@HeaderMap Map<String, String> headerMap, @Query("token") String token, @Query("source") String source,
            @Query("client") String client, @Query("version") String version, @Query("dealId") long dealId);

    /**
     * 获取老版本的下单流程中需要展示的数据
     */
    @GET(value = "trade/ticket/api/book_require/query/v4")
    Observable<JsonElement> getOrderBookRequireData(@HeaderMap Map<String, String> headerMap, @Query("token") String token, @Query("source") String source,
            @Query("client") String client, @Query("version") String version, @Query("dealId") long dealId);

    /**
     * 获取场馆座位区域数据
     */
    @DataConvert
    @GET(value = "trade/ticket/deal/book_extend/area/get/v4")
    Observable<StageSeatingMapData> getStageSeatingMapData(@HeaderMap Map<String, String> headerMap, @Query("dealId") String dealId, @Query("travelDate") String travelDate,
            @Query("levelIds") String levelIds);

    /**
     * 获取基础数据
     */
    @GET(value = "trade/ticket/deal/book_extend/base/get/v4")
    Observable<DataResponse<BookExt>> getBookExtendBaseData(@HeaderMap Map<String, String> headerMap, @Query("dealId") long dealId);

    /**
     * 获取详细信息数据
     */
    @DataConvert
    @GET(value = "trade/ticket/deal/book_extend/detail/get/v4")
    Observable<LevelStock> getBookExtendDetailData(@HeaderMap Map<String, String> headerMap, @Query("dealId") long dealId, @Query("travelDate") String travelDate);

    /**
     * 查询订单提交后的支付状态
     */
    @POST(value = "trade/ticket/user/order/commit/paystatus/query/v1")
    Observable<JsonElement> getTicketOrderSubmitStatus(@HeaderMap Map<String, String> headerMap, @Query("userid") String userId, @Query("token") String token,
            @Query("orderId") long orderId, @Query("confirmType") int confirmType, @Query("packageQuery") boolean packageQuery, @Body Object emptyBody);

    /**
     * 查询未支付订单
     */
    @GET(value = "trade/ticket/user/unpay/query")
    @DataConvert
    Observable<UnpayOrder> getUnpayOrder(@HeaderMap Map<String, String> headerMap, @Query("userid") String userId, @Query("dealId") long dealId, @Query("token") String token);

    /**
     * 查询deal变更信息
     */
    @GET(value = "trade/ticket/order/api/deal_modify_info/query/v1")
    @DataConvert
    Observable<DealModifyInfo> getDealModifyInfo(@HeaderMap Map<String, String> headerMap, @Query("fromDealId") String fromDealId, @Query("toDealId") String toDealId,
            @Query("date") String date);

    /*-------------------------------------------------提交订单购买模块的接口-------------------------------------------------*/

    /**
     * 校验游客购买限制
     */
    @DataConvert
    @POST(value = "trade/ticket/user/purchase_limit/validate")
    Observable<VisitorContactsBuyLimitResponseData> getVisitorContactsLimitInfo(@HeaderMap Map<String, String> headerMap, @Query("userid") String userId,
            @Query("token") String token, @Query("source") String source, @Query("client") String client,
            @Body VisitorContactsBuyLimitRequestData visitorContactsBuyLimitRequestData);

    /**
     * 获取默认保险产品接口
     */
    @GET(value = "trade/ticket/insurance/product/default")
    Observable<JsonElement> getOrderInsuranceProductData(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> params);

    /**
     * 提交订单接口
     */
    @POST
    Observable<JsonElement> submitTicketOrderData(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("userid") String userId,
            @Query("token") String token, @Query("dataTrack") String dataTrack, @Body SubmitOrderRequestData requestData);

    /**
     * 获取预订表单数据
     */
    @GET(value = "trade/ticket/order/book/form/v1")
    Observable<JsonElement> getBookForm(@HeaderMap Map<String, String> headerMap, @Query("token") String token, @Query("version") String version,
            @Query("dealId") long dealId, @Query("orderId") long orderId);

    /**
     * 提交预订订单接口
     */
    @POST
    Observable<JsonElement> submitBookOrder(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("userid") String userId, @Query("token") String token,
            @Body BookOrderRequestData requestData);

    /**
     * 获取套餐产品列表
     */
    @GET(value = "trade/ticket/api/package/query")
    Observable<JsonElement> getPackageProductListData(@HeaderMap Map<String, String> headerMap, @Query("dealId") long dealId, @Query("uuid") String uuid,
            @Query("ci") String ci);
}
