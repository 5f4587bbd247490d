package com.meituan.android.travel.singleton;

import android.content.Context;

import com.meituan.android.travel.ui.adapter.ToolBarAdapter;

/**
 * The one ToolBarAdapter of the process (the adapter of the trip list toolbar), made on first use
 * with the application context.
 */
public final class AdapterSingleton {
    private static ToolBarAdapter instance;

    private AdapterSingleton() {
    }

    public static synchronized ToolBarAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new ToolBarAdapter(context.getApplicationContext());
        }
        return instance;
    }
}
