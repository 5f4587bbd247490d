/*
 * Backs the JS favorite toggle. doInBackground reads the current state, then removes or adds the
 * item through the shared favorite config, and onSuccess turns that result into the promise's
 * outcome. The wasFavorite field carries the state read in the background over to onSuccess, so
 * the value resolved is its inverse. Callers must set deal or poi before the task runs, because
 * doInBackground reads them only then.
 */
package com.meituan.android.travel.mrn.task;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.meituan.android.singleton.FavoriteConfigSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.favorite.rx.config.FavoriteConfig;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.model.Favorite;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;

/**
 * Flips the favorite state of one item off the main thread: a favorite item is removed, any other
 * is added (with the deal or poi data when one was set). The promise resolves with the new state,
 * or is rejected when the change fails.
 */
public class FavoriteToggleTask extends BackgroundTask<FavoriteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Deal deal;
    public Poi poi;
    private final String type;
    private final long id;
    private final Promise promise;
    private final FavoriteConfig favoriteConfig;
    /**
     * Written in doInBackground and read in onSuccess; it decides whether true or false is
     * resolved.
     */
    private boolean wasFavorite;

    public FavoriteToggleTask(Context context, String type, long id, Promise promise) {
        this.type = type;
        this.id = id;
        this.promise = promise;
        this.favoriteConfig = FavoriteConfigSingleton.getInstance();
    }

    @Override
    public FavoriteResult doInBackground() throws Exception {
        this.wasFavorite = this.favoriteConfig.isFavorite(this.id, this.type, false);
        if (this.wasFavorite) {
            return this.favoriteConfig.removeFavorites(this.type, new long[]{this.id});
        }
        Favorite favorite = null;
        // A type starting with "deal" uses the deal, and one starting with "poi" uses the poi. The
        // Gson round trip turns the model into the JSON the favorite utils parse. A null type or a
        // missing model leaves favorite null.
        if (this.type != null && this.type.startsWith("deal") && this.deal != null) {
            favorite = FavoriteJsonUtils.fromDealJson(new Gson().toJson(this.deal));
        } else if (this.type != null && this.type.startsWith("poi") && this.poi != null) {
            favorite = FavoriteJsonUtils.fromPoiJson(new Gson().toJson(this.poi));
        }
        if (favorite == null) {
            // Without model data, only the id and type are sent.
            return this.favoriteConfig.addFavorite(this.id, this.type);
        }
        // The id given to the task replaces any id the JSON conversion produced.
        favorite.id = this.id;
        return this.favoriteConfig.addFavorite(favorite);
    }

    @Override
    public void onSuccess(Object result) {
        FavoriteResult favoriteResult = (FavoriteResult) result;
        // A null result and a result with success false both reject with code "favorite_failed".
        // The message is null when the result is null.
        if (favoriteResult != null && favoriteResult.success) {
            // Example: an item that was a favorite is removed, so false is resolved.
            this.promise.resolve(!this.wasFavorite);
        } else {
            this.promise.reject("favorite_failed", favoriteResult != null ? favoriteResult.message : null);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        this.promise.reject(exception);
    }
}
