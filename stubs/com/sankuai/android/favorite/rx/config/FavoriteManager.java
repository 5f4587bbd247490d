// Stand-in for the host app's favorites under the name FavoriteManager: the same items as FavoriteService.
package com.sankuai.android.favorite.rx.config;

public class FavoriteManager extends FavoriteController {
}
