// Stand-in for the larger app's singleton access: hands out the one FavoriteManager (the favorites
// stand-in; every favorites object shares the same items).
package com.meituan.android.singleton;

import com.sankuai.android.favorite.rx.config.FavoriteManager;

public final class FavoriteManagerSingleton {

    private static final FavoriteManager INSTANCE = new FavoriteManager();

    private FavoriteManagerSingleton() {
    }

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }
}
