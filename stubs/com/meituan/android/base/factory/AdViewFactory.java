// Stand-in for the larger app's ad factory: hands out the one AdViewController (the ads host is not rebuilt, so
// it shows no ad).
package com.meituan.android.base.factory;

import android.content.Context;

import com.meituan.adview.AdViewController;

public final class AdViewFactory {

    private static final AdViewController INSTANCE = new AdViewController();

    private AdViewFactory() {
    }

    public static AdViewController get(Context context) {
        return INSTANCE;
    }
}
