package com.meituan.android.travel.utils;

import android.content.Context;

import com.meituan.android.base.ICityController;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The city and position of the list pages.
 */
public final class TravelLocationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelLocationUtils() {
    }

    public static long getCityId(Context context) {
        return CollectionUtils2.getCityId(context);
    }

    public static long getLocateCityId(Context context) {
        return CollectionUtils2.getLocateCityId(context);
    }

    public static String getMyPos() {
        return CollectionUtils2.getMyPos();
    }

    /**
     * The district chosen within the city; -1 for none. The city controller keeps a city, never a
     * district, so none is chosen.
     */
    public static long getDistrictId(ICityController controller) {
        return -1L;
    }
}
