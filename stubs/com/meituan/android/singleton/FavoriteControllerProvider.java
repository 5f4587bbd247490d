// Stand-in for the larger app's singleton access: hands out the one FavoriteController (the favorites
// stand-in; every favorites object shares the same items).
package com.meituan.android.singleton;

import com.sankuai.android.favorite.rx.config.FavoriteController;

public final class FavoriteControllerProvider {

    private static final FavoriteController INSTANCE = new FavoriteController();

    private FavoriteControllerProvider() {
    }

    public static FavoriteController getInstance() {
        return INSTANCE;
    }
}
