/*
 * A key-value label for one poi entry: the constructor stores the payload's index under "position"
 * and the poi id under "poi_id", and keeps both inputs as final fields.
 */
package com.meituan.android.travel.poidetail.blocks.fatherson;

import java.util.HashMap;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;

public final class FatherSonPoiLabel extends HashMap<String, Object> {
    public final FatherSonPoiAction.ActionPayload actionPayload;
    public final long poiId;

    public FatherSonPoiLabel(FatherSonPoiAction.ActionPayload actionPayload, long poiId) {
        this.actionPayload = actionPayload;
        this.poiId = poiId;
        // The payload is dereferenced here, so it must be non-null; the long id is boxed before
        // being stored as a map value.
        put("position", actionPayload.index);
        put("poi_id", Long.valueOf(poiId));
    }
}
