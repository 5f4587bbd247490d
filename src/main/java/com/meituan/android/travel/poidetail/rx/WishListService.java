/*
 * Declares one form-encoded POST to v1/trip/poi/wish: each entry of the caller's map becomes a
 * form field, and the reply arrives unparsed as a Gson JsonElement.
 */
package com.meituan.android.travel.poidetail.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

public interface WishListService {
    @FormUrlEncoded
    @POST("v1/trip/poi/wish")
    rx.Observable<JsonElement> getWishList(@FieldMap Map<String, Object> fields);
}
