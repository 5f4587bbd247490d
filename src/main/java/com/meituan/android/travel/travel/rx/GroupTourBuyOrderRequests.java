/*
 * Runs the trade API calls of the group tour order form and turns their JSON answers into beans.
 * getData takes the "data" member and getMessage takes the error text, either from the top level
 * or from an "error" object. Each unwrap method parses data when there is some, and otherwise
 * builds an empty bean; it then sets isSuccess and errorMessage from whether data was found.
 * unwrapBookRequire adds two deserializers so that items and groups are read as the subclass their
 * "type" names. getPromotion fails the stream when data is missing, and unwrapHolidays returns
 * null instead.
 */
package com.meituan.android.travel.travel.rx;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderBookRequireData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionRequestData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.android.travel.model.request.tour.TourRequestHeaders;
import com.meituan.android.travel.reserve.TravelCalendarHoliday;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The requests of the group tour order form and how their answers are read. Every answer is
 * {"data": ...} on success, else it carries the error's "message" (at its top or under "error");
 * the unwrapped beans say which through isSuccess and errorMessage.
 */
public final class GroupTourBuyOrderRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only static helpers and is never instantiated.
     */
    private GroupTourBuyOrderRequests() {
    }

    /**
     * The service of the trade API; its calls name their full path.
     */
    public static GroupTourBuyOrderService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(GroupTourBuyOrderService.class);
    }

    /**
     * A null array gives an empty map. When two headers share a name, the later value wins because
     * put overwrites the earlier one.
     */
    public static Map<String, String> buildHeaders(Header[] headers) {
        Map<String, String> map = new HashMap<>();
        if (headers != null) {
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }
        return map;
    }

    /**
     * A missing member, a JSON null such as {"data":null}, or an answer that is not an object all
     * give null, and every caller reads null as failure.
     */
    private static JsonElement getData(JsonElement json) {
        if (json != null && json.isJsonObject()) {
            JsonElement data = json.getAsJsonObject().get("data");
            if (data != null && !data.isJsonNull()) {
                return data;
            }
        }
        return null;
    }

    private static String getMessage(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // With {"error":{"message":"x"}} the lookup moves into the error object and returns "x". A
        // top-level "message" is used only when "error" is absent or is not an object.
        JsonElement error = object.get("error");
        if (error != null && error.isJsonObject()) {
            object = error.getAsJsonObject();
        }
        JsonElement message = object.get("message");
        // The primitive check keeps getAsString from throwing when "message" is an object or an
        // array; such values give null.
        return message != null && message.isJsonPrimitive() ? message.getAsString() : null;
    }

    public static PackageTourDeal unwrapDeal(JsonElement json) {
        JsonElement data = getData(json);
        // On failure this returns a new empty bean rather than null, so callers always get an
        // object and check isSuccess.
        PackageTourDeal deal = data != null ? TravelGsonHelper.getGson().fromJson(data, PackageTourDeal.class) : new PackageTourDeal();
        deal.isSuccess = data != null;
        // errorMessage can still be null when the failed answer carries no message.
        deal.errorMessage = data != null ? null : getMessage(json);
        return deal;
    }

    public static TravelGroupTourCalendarPriceStockData unwrapPriceStock(JsonElement json) {
        JsonElement data = getData(json);
        // Follows the same success and failure pattern as unwrapDeal.
        TravelGroupTourCalendarPriceStockData priceStock = data != null ? TravelGsonHelper.getGson().fromJson(data, TravelGroupTourCalendarPriceStockData.class) : new TravelGroupTourCalendarPriceStockData();
        priceStock.isSuccess = data != null;
        priceStock.errorMessage = data != null ? null : getMessage(json);
        return priceStock;
    }

    /**
     * Items are read as the subclass their "type" names (text, checkBox, span, range,
     * object:array), groups of type range as RangeGroupEntity.
     */
    public static TravelGroupTourBuyOrderBookRequireData unwrapBookRequire(JsonElement json) {
        JsonElement data = getData(json);
        TravelGroupTourBuyOrderBookRequireData bookRequire;
        if (data != null) {
            // The lambdas parse with plain, which has none of the adapters registered below. This
            // keeps a lambda from calling itself again for the base type it is handling.
            Gson plain = TravelGsonHelper.getGson();
            JsonDeserializer<TravelGroupTourBuyOrderBookRequireData.ItemsEntity> items = (element, type, context) -> {
                // A missing "type", or a type that matches none of the constants, leaves itemClass
                // as the base ItemsEntity class. For example, null fails every equals check and
                // falls through.
                String itemType = element.isJsonObject() && element.getAsJsonObject().has("type") ? element.getAsJsonObject().get("type").getAsString() : null;
                Class<? extends TravelGroupTourBuyOrderBookRequireData.ItemsEntity> itemClass = TravelGroupTourBuyOrderBookRequireData.ItemsEntity.class;
                if (TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.KEY_TYPE_TEXT.equals(itemType)) {
                    itemClass = TravelGroupTourBuyOrderBookRequireData.TextItemsEntity.class;
                } else if (TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.KEY_TYPE_CHECKBOX.equals(itemType)) {
                    itemClass = TravelGroupTourBuyOrderBookRequireData.CheckBoxItemsEntity.class;
                } else if (TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity.KEY_TYPE_SPAN.equals(itemType)) {
                    itemClass = TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity.class;
                } else if (TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity.KEY_TYPE_RANGE.equals(itemType)) {
                    itemClass = TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity.class;
                } else if (TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity.KEY_TYPE_OBJECT_ARRAY.equals(itemType)) {
                    itemClass = TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity.class;
                }
                return plain.fromJson(element, itemClass);
            };
            JsonDeserializer<TravelGroupTourBuyOrderBookRequireData.GroupEntity> groups = (element, type, context) -> {
                // The && checks short-circuit, so an element that is not an object, or that has no
                // "type", is read as the plain GroupEntity.
                boolean range = element.isJsonObject() && element.getAsJsonObject().has("type")
                        && TravelGroupTourBuyOrderBookRequireData.RangeGroupEntity.KEY_TYPE_RANGE.equals(element.getAsJsonObject().get("type").getAsString());
                return plain.fromJson(element, range ? TravelGroupTourBuyOrderBookRequireData.RangeGroupEntity.class : TravelGroupTourBuyOrderBookRequireData.GroupEntity.class);
            };
            // newBuilder starts from plain's settings and adds the two adapters. The top-level
            // parse therefore picks the subclass for every ItemsEntity and GroupEntity it meets.
            bookRequire = plain.newBuilder()
                    .registerTypeAdapter(TravelGroupTourBuyOrderBookRequireData.ItemsEntity.class, items)
                    .registerTypeAdapter(TravelGroupTourBuyOrderBookRequireData.GroupEntity.class, groups)
                    .create().fromJson(data, TravelGroupTourBuyOrderBookRequireData.class);
        } else {
            bookRequire = new TravelGroupTourBuyOrderBookRequireData();
        }
        bookRequire.isSuccess = data != null;
        bookRequire.errorMessage = data != null ? null : getMessage(json);
        return bookRequire;
    }

    /**
     * The promotions for the counts and date of the request; an answer without data fails.
     */
    public static Observable<TravelGroupTourBuyOrderPromotionResponseData> getPromotion(String userId, String token, TravelGroupTourBuyOrderPromotionRequestData data) {
        // One path string feeds both the request and TourRequestHeaders.buildHeaders, so the
        // headers are built for the same path that is posted to.
        String path = "/meilv/trade/promotion/v1/query";
        return getService().postPromotionData(path, buildHeaders(TourRequestHeaders.buildHeaders("POST", path)), userId, token, data)
                .map(json -> {
                    JsonElement promotion = getData(json);
                    if (promotion == null) {
                        throw new IllegalStateException(getMessage(json));
                    }
                    return TravelGsonHelper.getGson().fromJson(promotion, TravelGroupTourBuyOrderPromotionResponseData.class);
                });
    }

    public static List<TravelCalendarHoliday.CalendarHoliday> unwrapHolidays(JsonElement json) {
        JsonElement data = getData(json);
        // Data that is an object rather than an array also gives null. Otherwise each element is
        // parsed into a CalendarHoliday through the TypeToken's list type.
        if (data == null || !data.isJsonArray()) {
            return null;
        }
        return TravelGsonHelper.getGson().fromJson(data, new TypeToken<List<TravelCalendarHoliday.CalendarHoliday>>() {
        }.getType());
    }
}
