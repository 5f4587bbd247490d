package com.meituan.android.travel.model;

import com.sankuai.model.NoProguard;

/**
 * A filter tag of the POI list, as the server sends it: a deal list tag that also carries the
 * query filter it sets (key and value).
 */
@NoProguard
public class PoiFilterConfigCell extends DealFilterConfigCell {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
