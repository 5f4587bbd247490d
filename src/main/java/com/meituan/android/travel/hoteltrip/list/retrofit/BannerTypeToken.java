/*
 * Captures List<JJBanner> as a generic type for Gson, since a Class literal would lose the element
 * type.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BannerTypeToken extends TypeToken<List<JJBanner>> {
    public final BannerMapper mapper;

    public BannerTypeToken(BannerMapper bannerMapper) {
        this.mapper = bannerMapper;
    }
}
