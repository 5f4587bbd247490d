package com.meituan.android.travel.singleton;

import android.content.Context;

import com.meituan.android.travel.trip.filterdialog.AreaFilterDialog;

/**
 * The one AreaFilterDialog of the process (the area choices of the trip list), made on first use
 * with the application context.
 */
public final class FilterSingleton {
    private static AreaFilterDialog instance;

    private FilterSingleton() {
    }

    public static synchronized AreaFilterDialog getInstance(Context context) {
        if (instance == null) {
            instance = new AreaFilterDialog(context.getApplicationContext());
        }
        return instance;
    }
}
