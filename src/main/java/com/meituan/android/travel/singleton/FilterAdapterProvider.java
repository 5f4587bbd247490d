package com.meituan.android.travel.singleton;

import android.app.Activity;

import com.meituan.android.base.ui.filter.FilterAdapter;
import com.meituan.android.travel.ui.adapter.TravelFilterAdapter;

/**
 * Hands a screen's toolbar the adapter of its filter list.
 */
public final class FilterAdapterProvider {

    private FilterAdapterProvider() {
    }

    public static FilterAdapter get(Activity activity) {
        return new TravelFilterAdapter(activity);
    }
}
