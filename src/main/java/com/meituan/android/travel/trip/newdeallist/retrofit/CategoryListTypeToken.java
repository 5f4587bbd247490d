/*
 * Gson type token that CategoryListMapper creates on each call. Subclassing TypeToken keeps
 * List<TripListCategory> in the class's generic superclass, so the "data" array is parsed into
 * TripListCategory objects instead of untyped maps.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

import java.util.List;

// Captures the generic type List<TripListCategory> for Gson.
public final class CategoryListTypeToken extends TypeToken<List<TripListCategory>> {
    /**
     * Set by the constructor. The captured type comes from the generic superclass, not from this
     * field.
     */
    public final CategoryListMapper outer;

    public CategoryListTypeToken(CategoryListMapper categoryListMapper) {
        this.outer = categoryListMapper;
    }
}
