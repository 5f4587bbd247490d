package com.meituan.android.travel.utils;

import com.meituan.android.travel.trip.category.bean.TravelIndexCategories;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the category answer of the travel index into the list the category toolbar shows.
 */
public final class CategoryUtils {

    private CategoryUtils() {
    }

    /**
     * The homepage categories, then those of the more page; either list may be missing.
     */
    public static List<TripCategoryWithTempInfo> convert(TravelIndexCategories categories) {
        List<TripCategoryWithTempInfo> result = new ArrayList<>();
        if (categories != null) {
            if (categories.homepage != null) {
                result.addAll(categories.homepage);
            }
            if (categories.morepage != null) {
                result.addAll(categories.morepage);
            }
        }
        return result;
    }
}
