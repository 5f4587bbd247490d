package com.meituan.android.travel.singleton;

import android.app.Activity;

import com.meituan.android.travel.trip.filterdialog.CategorySelectorAdapter;

/**
 * Hands out the process's one category list, the same that CategorySingleton gives, so the
 * toolbar and the category dialog share it.
 */
public final class CategoryAdapterProvider {

    private CategoryAdapterProvider() {
    }

    public static CategorySelectorAdapter get(Activity activity) {
        return CategorySingleton.getInstance(activity);
    }
}
