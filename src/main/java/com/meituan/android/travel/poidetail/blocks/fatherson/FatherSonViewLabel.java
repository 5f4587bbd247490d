/*
 * A map holding a single "poi_id" entry, with the same id also kept as a final field.
 */
package com.meituan.android.travel.poidetail.blocks.fatherson;

import java.util.HashMap;

public final class FatherSonViewLabel extends HashMap<String, Object> {
    public final String poiId;

    public FatherSonViewLabel(String poiId) {
        this.poiId = poiId;
        put("poi_id", poiId);
    }
}
