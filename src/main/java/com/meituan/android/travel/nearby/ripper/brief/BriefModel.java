/*
 * Holds the loaded brief data through ValueHolder, plus a loaded flag that starts false.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;

public class BriefModel extends ValueHolder<TravelPoiDetailRecommendBriefNewData> {
    public boolean loaded = false;
}
