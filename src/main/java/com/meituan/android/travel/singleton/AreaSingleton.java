package com.meituan.android.travel.singleton;

import android.content.Context;

import com.meituan.android.travel.trip.filterdialog.SortFilterDialog;

/**
 * The one SortFilterDialog of the process (the sort choices of the trip list), made on first use
 * with the application context.
 */
public final class AreaSingleton {
    private static SortFilterDialog instance;

    private AreaSingleton() {
    }

    public static synchronized SortFilterDialog getInstance(Context context) {
        if (instance == null) {
            instance = new SortFilterDialog(context.getApplicationContext());
        }
        return instance;
    }
}
