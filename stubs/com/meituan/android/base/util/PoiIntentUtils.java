// Stand-in for the larger app's place intents: the detail screen of a place, by its show type
// ("travel" opens travel/poi, "hotel" hotel/poi, any other poi), with its id.
package com.meituan.android.base.util;

import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.meituan.model.dao.Poi;

public final class PoiIntentUtils {

    private PoiIntentUtils() {
    }

    static String pathFor(String showType) {
        if (TextUtils.equals(showType, "travel")) {
            return "travel/poi";
        }
        if (TextUtils.equals(showType, "hotel")) {
            return "hotel/poi";
        }
        return "poi";
    }

    public static final class Detail {

        private Detail() {
        }

        public static Intent buildIntent(Poi poi, String showType) {
            UriUtils.Builder builder = new UriUtils.Builder(pathFor(showType));
            if (poi != null && poi.getId() != null) {
                builder.appendId(poi.getId());
            }
            return builder.toIntent();
        }
    }
}
