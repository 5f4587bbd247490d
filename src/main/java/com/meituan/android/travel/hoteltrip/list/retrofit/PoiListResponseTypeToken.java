/*
 * Supplies JJListResponse as a Type for PoiListResponseMapper's Gson call, read from this
 * subclass's generic argument.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;

public final class PoiListResponseTypeToken extends TypeToken<JJListResponse> {
    public final PoiListResponseMapper mapper;

    public PoiListResponseTypeToken(PoiListResponseMapper poiListResponseMapper) {
        this.mapper = poiListResponseMapper;
    }
}
