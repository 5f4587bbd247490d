/*
 * A string-keyed map holding a poi id and a booth resource id, each kept both as a final field and
 * as a map entry under "poi_id" and "boothResourceId".
 */
package com.meituan.android.travel.poidetail.blocks.fatherson;

import java.util.HashMap;

public final class FatherSonBoothLabel extends HashMap<String, Object> {
    public final String boothResourceId;
    public final String poiId;

    public FatherSonBoothLabel(String poiId, String boothResourceId) {
        this.poiId = poiId;
        this.boothResourceId = boothResourceId;
        put("poi_id", poiId);
        put("boothResourceId", boothResourceId);
    }
}
