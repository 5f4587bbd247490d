/*
 * Same shape as the booth label: the poi id and booth resource id are stored as final fields and
 * copied into the map under "poi_id" and "boothResourceId" on construction.
 */
package com.meituan.android.travel.poidetail.blocks.fatherson;

import java.util.HashMap;

public final class FatherSonRecordLabel extends HashMap<String, Object> {
    public final String boothResourceId;
    public final String poiId;

    public FatherSonRecordLabel(String poiId, String boothResourceId) {
        this.poiId = poiId;
        this.boothResourceId = boothResourceId;
        put("poi_id", poiId);
        put("boothResourceId", boothResourceId);
    }
}
