package com.meituan.android.travel.poidetail;

import android.app.Activity;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Adds or removes the menu's POI as a favorite off the main thread, then updates the button and
 * shows a toast.
 */
public final class FavoriteTask extends android.os.AsyncTask<Void, Void, FavoriteResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final boolean host;
    public final PoiDetailMenu menu;

    public FavoriteTask(PoiDetailMenu poiDetailMenu, boolean isHost) {
        this.menu = poiDetailMenu;
        this.host = isHost;
    }

    public final FavoriteResult doInBackground(Void... params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "3bc2d3657a43a3c552a77da50a7d5f1d", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
            return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "3bc2d3657a43a3c552a77da50a7d5f1d", new Class[]{Void[].class}, FavoriteResult.class);
        } else if (PoiDetailMenu.isFavorited(this.menu)) {
            FavoriteResult result = PoiDetailMenu.getFavoriteConfig(this.menu).removeFavorites("poi_type", new long[]{PoiDetailMenu.getPoi(this.menu).getId().longValue()});
            // Analytics fire only for a non-null, successful result and only when the context is
            // not a FavoriteHost.
            if (!(result == null || !result.success || this.host)) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailMenu.getContext(this.menu), new int[]{R.string.ga_category_poidetail, R.string.ga_action_unfavorite}));
            }
            return result;
        } else {
            // The POI is turned into a favorite entry by round-tripping it through Gson JSON.
            FavoriteResult result = PoiDetailMenu.getFavoriteConfig(this.menu).addFavorite(FavoriteJsonUtils.fromPoiJson(com.meituan.android.base.GsonHolder.gson.toJson(PoiDetailMenu.getPoi(this.menu))));
            if (!(result == null || !result.success || this.host)) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailMenu.getContext(this.menu), new int[]{R.string.ga_category_poidetail, R.string.ga_action_favorite}));
            }
            return result;
        }
    }

    @Override
    public final void onPostExecute(FavoriteResult result) {
        if (!PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "476419977e7de0b29c2d40ab04b52357", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
            super.onPostExecute(result);
            // A null result returns before the spinner is hidden, so the button keeps showing
            // progress.
            if (result == null) {
                return;
            }
            // The spinner becomes GONE (8) and the image VISIBLE (0).
            MenuItemCompat.getActionView(PoiDetailMenu.getFavorItem(this.menu)).findViewById(R.id.favor_progress).setVisibility(8);
            MenuItemCompat.getActionView(PoiDetailMenu.getFavorItem(this.menu)).findViewById(R.id.favor_image).setVisibility(0);
            if (result.success) {
                // The toast text and the icon both follow the flipped value.
                PoiDetailMenu.setFavorSelected(this.menu, !PoiDetailMenu.isFavorited(this.menu));
                if (PoiDetailMenu.getContext(this.menu) instanceof Activity) {
                    TravelCompatUtils.showToast((Activity) PoiDetailMenu.getContext(this.menu), PoiDetailMenu.isFavorited(this.menu) ? PoiDetailMenu.getContext(this.menu).getResources().getString(R.string.collect_success) : PoiDetailMenu.getContext(this.menu).getResources().getString(R.string.cancel_collect), true);
                }
                PoiDetailMenu.refreshFavorImage(this.menu, PoiDetailMenu.isFavorited(this.menu));
                return;
            }
            // On failure the flag was not flipped, so a true value means removal failed. A
            // non-empty message from the result replaces the default text.
            String charSequence = PoiDetailMenu.isFavorited(this.menu) ? PoiDetailMenu.getContext(this.menu).getText(R.string.trip_travel__favorite_delete_failure).toString() : PoiDetailMenu.getContext(this.menu).getText(R.string.trip_travel__favorite_add_failure).toString();
            if (!TextUtils.isEmpty(result.message)) {
                charSequence = result.message;
            }
            // Toasts are shown only when the context is an Activity.
            if (PoiDetailMenu.getContext(this.menu) instanceof Activity) {
                TravelCompatUtils.showToast((Activity) PoiDetailMenu.getContext(this.menu), charSequence, true);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "476419977e7de0b29c2d40ab04b52357", new Class[]{FavoriteResult.class}, Void.TYPE);
        }
    }
}
