/*
 * Gson type token that ScenicSearchCellUnitMapper uses to read a ScenicSearchCellUnit. Because it
 * is a subclass, getType() can report the type at runtime.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;

public final class ScenicSearchCellUnitType extends TypeToken<ScenicSearchCellUnit> {
    public final ScenicSearchCellUnitMapper mapper;

    public ScenicSearchCellUnitType(ScenicSearchCellUnitMapper scenicSearchCellUnitMapper) {
        this.mapper = scenicSearchCellUnitMapper;
    }
}
