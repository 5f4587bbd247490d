/*
 * Supplies JJListResponse as a Type for ListResponseMapper's Gson call, taken from this subclass's
 * generic argument.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;

public final class ListResponseTypeToken extends TypeToken<JJListResponse> {
    public final ListResponseMapper mapper;

    public ListResponseTypeToken(ListResponseMapper listResponseMapper) {
        this.mapper = listResponseMapper;
    }
}
