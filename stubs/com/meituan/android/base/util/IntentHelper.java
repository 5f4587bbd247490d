// Stand-in for the larger app's intent helper: the place intents (see PoiIntentUtils).
package com.meituan.android.base.util;

import android.content.Intent;

import com.sankuai.meituan.model.dao.Poi;

public final class IntentHelper {

    public static final PoiIntents poiIntents = new PoiIntents();

    private IntentHelper() {
    }

    public static final class PoiIntents {

        public Intent buildPoiIntent(Poi poi, String showType) {
            return PoiIntentUtils.Detail.buildIntent(poi, showType);
        }
    }
}
