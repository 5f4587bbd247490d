/*
 * Gson type token for List<TripListCategory>; each instance keeps the CategoryListParser passed to
 * its constructor.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;

import java.util.List;

public final class CategoryListTypeToken extends TypeToken<List<TripListCategory>> {
    private final CategoryListParser parser;

    public CategoryListTypeToken(CategoryListParser parser) {
        this.parser = parser;
    }
}
