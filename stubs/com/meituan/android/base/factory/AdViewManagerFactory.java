// Stand-in for the larger app's ad factory: hands out the one AdViewManager (the ads host is not rebuilt, so
// it shows no ad).
package com.meituan.android.base.factory;

import android.content.Context;

import com.meituan.adview.AdViewManager;

public final class AdViewManagerFactory {

    private static final AdViewManager INSTANCE = new AdViewManager();

    private AdViewManagerFactory() {
    }

    public static AdViewManager getInstance(Context context) {
        return INSTANCE;
    }
}
