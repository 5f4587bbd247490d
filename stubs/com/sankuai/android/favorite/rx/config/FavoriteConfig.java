// Stand-in for the host app's favorites under the name FavoriteConfig: the same items as FavoriteService.
package com.sankuai.android.favorite.rx.config;

public class FavoriteConfig extends FavoriteController {
}
