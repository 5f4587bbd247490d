// Stand-in for the host app's favorites service (not rebuilt here): the items the user keeps, by type and
// id, for this run of the app. Types are named "deal" or "deal_type", "poi" or "poi_type". Nothing
// is kept until a caller adds it.
package com.sankuai.android.favorite.rx.config;

import com.sankuai.android.favorite.rx.model.Favorite;

import java.util.LinkedHashMap;
import java.util.Map;

public class FavoriteService {
    /** type:id to the item kept, shared by every instance. */
    private static final Map<String, Favorite> FAVORITES = new LinkedHashMap<>();

    private static String key(String type, long id) {
        String kind = type == null ? "" : type.endsWith("_type") ? type.substring(0, type.length() - 5) : type;
        return kind + ":" + id;
    }

    /** Whether the item is kept; for an unknown type, defaultValue. */
    public boolean isFavorite(long id, String type, boolean defaultValue) {
        if (type == null) return defaultValue;
        synchronized (FAVORITES) {
            return FAVORITES.containsKey(key(type, id));
        }
    }

    public FavoriteResult addFavorite(Favorite favorite) {
        if (favorite == null || favorite.type == null) return new FavoriteResult(false, null);
        synchronized (FAVORITES) {
            FAVORITES.put(key(favorite.type, favorite.id), favorite);
        }
        return new FavoriteResult(true, null);
    }

    public FavoriteResult addFavorite(long id, String type) {
        Favorite favorite = new Favorite();
        favorite.id = id;
        favorite.type = type;
        return addFavorite(favorite);
    }

    /** Removes the items of type with these ids; succeeds when every one was kept. */
    public FavoriteResult removeFavorites(String type, long[] ids) {
        boolean all = ids != null;
        synchronized (FAVORITES) {
            if (ids != null) {
                for (long id : ids) all &= FAVORITES.remove(key(type, id)) != null;
            }
        }
        return new FavoriteResult(all, null);
    }
}
