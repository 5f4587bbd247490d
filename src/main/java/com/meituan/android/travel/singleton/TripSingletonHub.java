package com.meituan.android.travel.singleton;

import com.meituan.android.travel.trip.list.TripCategoryHolder;

/**
 * The one TripCategoryHolder of the process, so every trip list sees the same selected category.
 */
public final class TripSingletonHub {
    private static TripCategoryHolder categoryHolder;

    private TripSingletonHub() {
    }

    public static synchronized TripCategoryHolder getCategoryHolder() {
        if (categoryHolder == null) {
            categoryHolder = new TripCategoryHolder();
        }
        return categoryHolder;
    }
}
