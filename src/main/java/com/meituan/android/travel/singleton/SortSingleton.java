package com.meituan.android.travel.singleton;

import android.content.Context;

import com.meituan.android.travel.trip.filterdialog.TodayFilterDialog;

/**
 * The one TodayFilterDialog of the process (the today filter of the trip list), made on first use
 * with the application context.
 */
public final class SortSingleton {
    private static TodayFilterDialog instance;

    private SortSingleton() {
    }

    public static synchronized TodayFilterDialog getInstance(Context context) {
        if (instance == null) {
            instance = new TodayFilterDialog(context.getApplicationContext());
        }
        return instance;
    }
}
