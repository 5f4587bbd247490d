package com.meituan.android.travel.ui.adapter;

import android.content.Context;

/**
 * The trip list toolbar's adapter; it keeps the application context the toolbar's tabs are built
 * with.
 */
public class ToolBarAdapter {
    private final Context context;

    public ToolBarAdapter(Context context) {
        this.context = context;
    }
}
