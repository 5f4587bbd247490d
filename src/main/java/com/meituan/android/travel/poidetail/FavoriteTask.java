/*
 * Runs one favorite add-or-remove request off the UI thread, then updates the favorite button on
 * the UI thread. The constructor fixes one of two modes: a non-null menu sends both phases to the
 * ForMenu methods, and otherwise the action bar's static accessors are used. In both modes the
 * owner's favorited flag decides between add and remove. That flag stays unchanged until the
 * post-execute step flips it on success, so the failure text can still tell which request failed.
 * setFavorIconState shows the progress spinner before execute, and the post-execute step hides it
 * again for any non-null result.
 */
package com.meituan.android.travel.poidetail;

import android.app.Activity;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Adds or removes the favorite depending on the state when the task started. On success it flips
 * the flag, shows a toast and refreshes the icon. It serves the POI's action bar or its menu,
 * whichever it was made with.
 */
public final class FavoriteTask extends android.os.AsyncTask<Void, Void, FavoriteResult> {
    /**
     * Hot-patch hook checked at the top of each method, as in the listener classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in action-bar mode; it is null in menu mode.
     */
    final PoiDetailActionBar actionBar;
    /**
     * True when the bar's context implements Favoritable. A successful request then skips the
     * analytics event in doInBackground.
     */
    final boolean fromFavoritable;
    /**
     * Menu-mode counterpart of fromFavoritable: when true, a successful request sends no analytics
     * event.
     */
    public final boolean host;
    /**
     * Non-null selects menu mode for both phases of the task.
     */
    public final PoiDetailMenu menu;

    public FavoriteTask(PoiDetailActionBar actionBar, boolean fromFavoritable) {
        this.actionBar = actionBar;
        this.fromFavoritable = fromFavoritable;
        this.menu = null;
        this.host = false;
    }

    public FavoriteTask(PoiDetailMenu poiDetailMenu, boolean isHost) {
        this.menu = poiDetailMenu;
        this.host = isHost;
        this.actionBar = null;
        this.fromFavoritable = false;
    }

    /**
     * Called on the worker thread. Removal sends only the POI id under the "poi_type" type, while
     * adding serializes the whole Poi to JSON and converts it with FavoriteJsonUtils. The result,
     * possibly null, goes to onPostExecute unchanged.
     */
    public final FavoriteResult doInBackground(Void... params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "a04057a4550c2e01658bf68334aff1e0", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
            return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "a04057a4550c2e01658bf68334aff1e0", new Class[]{Void[].class}, FavoriteResult.class);
        }
        // Menu mode branches off here, so the action-bar fields, which are null in that mode, are
        // never touched.
        if (this.menu != null) {
            return doInBackgroundForMenu(params);
        }
        FavoriteResult result;
        // The flag still holds the state from before this request, so true means the user is
        // removing the favorite.
        if (PoiDetailActionBar.isFavorited(this.actionBar)) {
            result = PoiDetailActionBar.getFavoriteService(this.actionBar).removeFavorites("poi_type", new long[]{PoiDetailActionBar.getPoi(this.actionBar).getId().longValue()});
            // The analytics event needs a non-null, successful result and a context that does not
            // report statistics itself.
            if (result != null && result.success && !this.fromFavoritable) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailActionBar.getContext(this.actionBar), new int[]{R.string.ga_category_poidetail, R.string.ga_action_unfavorite}));
            }
        } else {
            result = PoiDetailActionBar.getFavoriteService(this.actionBar).addFavorite(FavoriteJsonUtils.fromPoiJson(JsonUtils.toJson(PoiDetailActionBar.getPoi(this.actionBar))));
            if (result != null && result.success && !this.fromFavoritable) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailActionBar.getContext(this.actionBar), new int[]{R.string.ga_category_poidetail, R.string.ga_action_favorite}));
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread with whatever doInBackground returned.
     */
    @Override
    public final void onPostExecute(FavoriteResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7b83735f3a7ab4ce78fea70a6c318596", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7b83735f3a7ab4ce78fea70a6c318596", new Class[]{FavoriteResult.class}, Void.TYPE);
            return;
        }
        if (this.menu != null) {
            onPostExecuteForMenu(result);
            return;
        }
        super.onPostExecute(result);
        // Every step below needs a non-null result. With null the method returns without touching
        // the views.
        if (result != null) {
            MenuItemCompat.getActionView(PoiDetailActionBar.getFavorMenuItem(this.actionBar)).findViewById(R.id.favor_progress).setVisibility(View.GONE);
            MenuItemCompat.getActionView(PoiDetailActionBar.getFavorMenuItem(this.actionBar)).findViewById(R.id.favor_image).setVisibility(View.VISIBLE);
            // Inside this branch success is true, so the XOR below always flips the flag: true ^
            // true gives false after a removal, and false ^ true gives true after an add.
            if (result.success) {
                // A successful request toggles the favorite state
                PoiDetailActionBar.setFavorited(this.actionBar, PoiDetailActionBar.isFavorited(this.actionBar) ^ result.success);
                // The toast reads the already flipped flag, so a new favorite shows the
                // collect-success text and a removal shows the cancel text. Contexts that are not
                // an Activity get no toast.
                if (PoiDetailActionBar.getContext(this.actionBar) instanceof Activity) {
                    TravelCompatUtils.showToast((Activity) PoiDetailActionBar.getContext(this.actionBar), (PoiDetailActionBar.isFavorited(this.actionBar) ? PoiDetailActionBar.getContext(this.actionBar).getResources().getString(R.string.collect_success) : PoiDetailActionBar.getContext(this.actionBar).getResources().getString(R.string.cancel_collect)), true);
                }
                PoiDetailActionBar.refreshFavorIcon(this.actionBar, PoiDetailActionBar.isFavorited(this.actionBar));
                return;
            }
            // On failure the flag was not flipped. A favorited POI therefore means the removal
            // failed and gets the delete-failure text; otherwise the add-failure text is used.
            String errorText;
            if (PoiDetailActionBar.isFavorited(this.actionBar)) {
                errorText = PoiDetailActionBar.getContext(this.actionBar).getText(R.string.trip_travel__favorite_delete_failure).toString();
            } else {
                errorText = PoiDetailActionBar.getContext(this.actionBar).getText(R.string.trip_travel__favorite_add_failure).toString();
            }
            // A non-empty server message replaces the default text; a null or empty message keeps
            // it.
            if (!TextUtils.isEmpty(result.message)) {
                errorText = result.message;
            }
            if (PoiDetailActionBar.getContext(this.actionBar) instanceof Activity) {
                TravelCompatUtils.showToast((Activity) PoiDetailActionBar.getContext(this.actionBar), errorText, true);
            }
        }
    }

    /**
     * Menu-mode twin of the action-bar background work. It uses the menu's favorite config and
     * Gson for the POI JSON, and skips analytics when host is true or the result is null or
     * failed.
     */
    private FavoriteResult doInBackgroundForMenu(Void... params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "3bc2d3657a43a3c552a77da50a7d5f1d", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
            return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "3bc2d3657a43a3c552a77da50a7d5f1d", new Class[]{Void[].class}, FavoriteResult.class);
        } else if (PoiDetailMenu.isFavorited(this.menu)) {
            FavoriteResult result = PoiDetailMenu.getFavoriteConfig(this.menu).removeFavorites("poi_type", new long[]{PoiDetailMenu.getPoi(this.menu).getId().longValue()});
            if (!(result == null || !result.success || this.host)) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailMenu.getContext(this.menu), new int[]{R.string.ga_category_poidetail, R.string.ga_action_unfavorite}));
            }
            return result;
        } else {
            FavoriteResult result = PoiDetailMenu.getFavoriteConfig(this.menu).addFavorite(FavoriteJsonUtils.fromPoiJson(com.meituan.android.base.GsonHolder.gson.toJson(PoiDetailMenu.getPoi(this.menu))));
            if (!(result == null || !result.success || this.host)) {
                AnalyseUtils.mge(AnalyseUtils.getStrings(PoiDetailMenu.getContext(this.menu), new int[]{R.string.ga_category_poidetail, R.string.ga_action_favorite}));
            }
            return result;
        }
    }

    /**
     * Menu-mode UI step. A null result returns before any view changes. On success the menu's
     * favorited flag is negated through setFavorSelected, the toast is chosen from the new state,
     * and the image is refreshed.
     */
    private void onPostExecuteForMenu(FavoriteResult result) {
        if (!PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "476419977e7de0b29c2d40ab04b52357", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            // The spinner becomes GONE and the image VISIBLE.
            MenuItemCompat.getActionView(PoiDetailMenu.getFavorItem(this.menu)).findViewById(R.id.favor_progress).setVisibility(View.GONE);
            MenuItemCompat.getActionView(PoiDetailMenu.getFavorItem(this.menu)).findViewById(R.id.favor_image).setVisibility(View.VISIBLE);
            if (result.success) {
                PoiDetailMenu.setFavorSelected(this.menu, !PoiDetailMenu.isFavorited(this.menu));
                if (PoiDetailMenu.getContext(this.menu) instanceof Activity) {
                    TravelCompatUtils.showToast((Activity) PoiDetailMenu.getContext(this.menu), PoiDetailMenu.isFavorited(this.menu) ? PoiDetailMenu.getContext(this.menu).getResources().getString(R.string.collect_success) : PoiDetailMenu.getContext(this.menu).getResources().getString(R.string.cancel_collect), true);
                }
                PoiDetailMenu.refreshFavorImage(this.menu, PoiDetailMenu.isFavorited(this.menu));
                return;
            }
            // The failure text is picked from the unchanged flag, as in onPostExecute, and is
            // replaced by a non-empty result.message.
            String charSequence = PoiDetailMenu.isFavorited(this.menu) ? PoiDetailMenu.getContext(this.menu).getText(R.string.trip_travel__favorite_delete_failure).toString() : PoiDetailMenu.getContext(this.menu).getText(R.string.trip_travel__favorite_add_failure).toString();
            if (!TextUtils.isEmpty(result.message)) {
                charSequence = result.message;
            }
            if (PoiDetailMenu.getContext(this.menu) instanceof Activity) {
                TravelCompatUtils.showToast((Activity) PoiDetailMenu.getContext(this.menu), charSequence, true);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "476419977e7de0b29c2d40ab04b52357", new Class[]{FavoriteResult.class}, Void.TYPE);
        }
    }
}
