package com.meituan.android.travel.singleton;

import android.content.Context;

import com.meituan.android.travel.trip.filterdialog.CategorySelectorAdapter;

/**
 * The one CategorySelectorAdapter of the process (the category list the toolbar fills and the
 * category dialog shows), made on first use with the application context.
 */
public final class CategorySingleton {
    private static CategorySelectorAdapter instance;

    private CategorySingleton() {
    }

    public static synchronized CategorySelectorAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new CategorySelectorAdapter(context.getApplicationContext());
        }
        return instance;
    }
}
