/*
 * Adds or removes a DealFavoriteMenu's deal as a favorite off the main thread, then updates that
 * menu on the main thread. doInBackground uses the menu's isFavorite flag to choose remove or add.
 * After a successful add it may also favorite the menu's poi and broadcast a change. onPostExecute
 * hides the spinner, logs an analytics event, inverts isFavorite and toasts on success; on failure
 * it toasts a message instead. Within this task, isFavorite changes only in onPostExecute, so both
 * steps see the same old state.
 */
package com.meituan.android.travel.block.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.base.CategoryAdapter;
import com.meituan.android.base.GsonProvider2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.model.CollectionUtils;

/**
 * 后台添加或取消团购收藏，完成后刷新菜单状态
 */
public final class FavoriteToggleTask extends android.os.AsyncTask<Void, Void, FavoriteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the deal, poi, service, context and favorite item, and the object whose isFavorite
     * flag is inverted on success.
     */
    public final DealFavoriteMenu menu;

    public FavoriteToggleTask(DealFavoriteMenu dealFavoriteMenu) {
        this.menu = dealFavoriteMenu;
    }

    @Override
    public final FavoriteResult doInBackground(Void... params) {
        FavoriteResult result;
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "624c1e602d2f5acff352bfe5dd236e35", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
            return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "624c1e602d2f5acff352bfe5dd236e35", new Class[]{Void[].class}, FavoriteResult.class);
        }
        // A remove passes the single deal id under "deal_type". An add sends the deal serialized
        // to JSON and converted by FavoriteJsonUtils.
        if (this.menu.isFavorite) {
            // The deal and its id must be non-null; the id is unboxed with longValue().
            result = this.menu.favoriteService.removeFavorites("deal_type", new long[]{this.menu.deal.getId().longValue()});
        } else {
            result = this.menu.favoriteService.addFavorite(FavoriteJsonUtils.fromDealJson(new Gson().toJson(this.menu.deal)));
            // The POI step runs only when a poi is set and the deal add succeeded. The nested
            // check is true when the deal's category contains "20", and false when the deal is
            // null.
            if (this.menu.poi != null && result != null && result.success) {
                DealFavoriteMenu dealFavoriteMenu = this.menu;
                if (PatchProxy.isSupport(new Object[0], dealFavoriteMenu, DealFavoriteMenu.changeQuickRedirect, false, "d7fdef47d647fa686f91cb25deff4659", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], dealFavoriteMenu, DealFavoriteMenu.changeQuickRedirect, false, "d7fdef47d647fa686f91cb25deff4659", new Class[0], Boolean.TYPE)).booleanValue() : dealFavoriteMenu.deal == null ? false : CategoryAdapter.containsCategory(dealFavoriteMenu.deal.getCategory(), "20")) {
                    // The result of the POI add is ignored. The broadcast carries poi.isFavorite()
                    // read from the poi object, not from this result.
                    this.menu.favoriteService.addFavorite(FavoriteJsonUtils.fromPoiJson(GsonProvider2.JsonUtils.toJson(this.menu.poi)));
                    DealFavoriteMenu dealFavoriteMenu2 = this.menu;
                    boolean poiFavorite = this.menu.poi.isFavorite();
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(poiFavorite ? (byte) 1 : (byte) 0)}, dealFavoriteMenu2, DealFavoriteMenu.changeQuickRedirect, false, "44687c029b7426fb2fc177700554fd0b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(poiFavorite ? (byte) 1 : (byte) 0)}, dealFavoriteMenu2, DealFavoriteMenu.changeQuickRedirect, false, "44687c029b7426fb2fc177700554fd0b", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        Intent intent = new Intent("action.favorchange");
                        intent.putExtra("extra.name.isfavorite", poiFavorite);
                        dealFavoriteMenu2.context.sendBroadcast(intent);
                    }
                }
            }
        }
        // Null when the service returned null; onPostExecute then does nothing.
        return result;
    }

    @Override
    public final void onPostExecute(FavoriteResult result) {
        int failureResId;
        String toastText;
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0dec365d6ae15204ce1dc3c17029cde0", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0dec365d6ae15204ce1dc3c17029cde0", new Class[]{FavoriteResult.class}, Void.TYPE);
            return;
        }
        super.onPostExecute(result);
        // With a null result the method returns before the views are restored, so the spinner
        // stays visible and the icon invisible.
        if (result == null) {
            return;
        }
        // Sets the spinner to GONE and the icon to VISIBLE, for success and failure alike.
        MenuItemCompat.getActionView(this.menu.favoriteItem).findViewById(R.id.progress).setVisibility(View.GONE);
        MenuItemCompat.getActionView(this.menu.favoriteItem).findViewById(R.id.image).setVisibility(View.VISIBLE);
        // result is non-null here, so only success selects this branch.
        if (result == null || result.success) {
            // The label depends on the old state: removing logs off, adding logs on. A fourth
            // label applies only when the bargain price is above 0. For example, price 0 logs
            // three strings; price 5 with no parsed discounts logs the "not in progress" label.
            if (this.menu.deal.getBargainPrice() > 0.0f) {
                if (CollectionUtils.isEmpty(DealDiscountHelper.parseDiscounts(this.menu.deal.getDiscounts()))) {
                    AnalyseUtils.gaEvent(AnalyseUtils.getStrings(this.menu.context, new int[]{R.string.ga_category_dealdetail, R.string.ga_action_favorite, this.menu.isFavorite ? R.string.ga_label_off : R.string.ga_label_on, R.string.ga_label_bargain_not_in_progress}));
                } else {
                    AnalyseUtils.gaEvent(AnalyseUtils.getStrings(this.menu.context, new int[]{R.string.ga_category_dealdetail, R.string.ga_action_favorite, this.menu.isFavorite ? R.string.ga_label_off : R.string.ga_label_on, R.string.ga_label_bargain_in_progress}));
                }
            } else {
                AnalyseUtils.gaEvent(AnalyseUtils.getStrings(this.menu.context, new int[]{R.string.ga_category_dealdetail, R.string.ga_action_favorite, this.menu.isFavorite ? R.string.ga_label_off : R.string.ga_label_on}));
            }
            // The flag is inverted after logging, so the label above describes the action that was
            // taken.
            this.menu.isFavorite = !this.menu.isFavorite;
            // A toast needs an Activity, so other contexts get no message. The text follows the
            // new state.
            if (this.menu.context instanceof Activity) {
                Context context = this.menu.context;
                if (this.menu.isFavorite) {
                    toastText = this.menu.context.getResources().getString(R.string.collect_success);
                } else {
                    toastText = this.menu.context.getResources().getString(R.string.cancel_collect);
                }
                TravelCompatUtils.showToast((Activity) context, toastText, true);
            }
            this.menu.setFavoriteSelected(this.menu.isFavorite);
            return;
        }
        // On failure isFavorite is left unchanged, and the old state picks the delete-failure or
        // add-failure text.
        DealFavoriteMenu dealFavoriteMenu = this.menu;
        if (dealFavoriteMenu.isFavorite) {
            failureResId = R.string.trip_travel__favorite_delete_failure;
        } else {
            failureResId = R.string.trip_travel__favorite_add_failure;
        }
        String defaultMessage = dealFavoriteMenu.context.getText(failureResId).toString();
        // The server's message wins unless it is empty; for example, message "" or null falls back
        // to the resource text.
        String message = TextUtils.isEmpty(result.message) ? defaultMessage : result.message;
        if (this.menu.context instanceof Activity) {
            TravelCompatUtils.showToast((Activity) this.menu.context, message, true);
        }
    }
}
