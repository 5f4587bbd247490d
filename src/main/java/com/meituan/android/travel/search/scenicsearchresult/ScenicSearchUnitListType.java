/*
 * Gson type token for List<ScenicSearchUnit>, used by ScenicSearchResponseMapper to read
 * "searchUnits". Subclassing keeps the generic element type available at runtime.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchUnit;

import java.util.List;

public final class ScenicSearchUnitListType extends TypeToken<List<ScenicSearchUnit>> {
    public final ScenicSearchResponseMapper mapper;

    public ScenicSearchUnitListType(ScenicSearchResponseMapper scenicSearchResponseMapper) {
        this.mapper = scenicSearchResponseMapper;
    }
}
