// Stand-in for the larger app's singleton access: hands out the one FavoriteConfig (the favorites
// stand-in; every favorites object shares the same items).
package com.meituan.android.singleton;

import com.sankuai.android.favorite.rx.config.FavoriteConfig;

public final class FavoriteConfigHolder {

    private static final FavoriteConfig INSTANCE = new FavoriteConfig();

    private FavoriteConfigHolder() {
    }

    public static FavoriteConfig getInstance() {
        return INSTANCE;
    }
}
