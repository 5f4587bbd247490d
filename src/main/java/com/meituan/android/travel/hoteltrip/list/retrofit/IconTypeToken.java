/*
 * Wraps the plain IconData type in a TypeToken, so IconMapper passes a Type to Gson the same way
 * the list mappers do.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.hoteltrip.list.bean.IconData;

public final class IconTypeToken extends TypeToken<IconData> {
    public final IconMapper mapper;

    public IconTypeToken(IconMapper iconMapper) {
        this.mapper = iconMapper;
    }
}
