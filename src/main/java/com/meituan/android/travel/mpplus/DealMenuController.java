/*
 * Drives the favorite, share and more buttons of an action bar menu for one deal. The constructor
 * stores the deal, the starting favorite flag and the FavoriteController, and preloads the
 * more-button artwork. onMenuCreated then inflates the menu, wires the three action views and
 * applies the stored flag. A tap on the heart goes through MenuClickListener to toggleFavorite,
 * which hides the heart behind a progress view and runs FavoriteTask; its onPostExecute flips the
 * shared favorited flag, logs an analytics event, shows a toast and reselects the heart.
 * onPageSelected and setFavorSelected need onMenuCreated to have filled the view and drawable
 * fields first.
 */
package com.meituan.android.travel.mpplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.meituan.android.commonmenu.CommonMenuActionProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.DealDiscountHelper;
import com.meituan.android.travel.poidetail.PoiMenuCallback;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.favorite.rx.util.FavoriteJsonUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.CollectionUtils;

public class DealMenuController implements PoiMenuCallback {
    /**
     * When set, each method first asks PatchProxy.isSupport whether this redirect handles the
     * call; if it does, accessDispatch runs the redirected body with the same arguments and the
     * local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Deal deal;
    private ImageView favorImage;
    private Drawable favorBackground;
    private LayerDrawable favorDrawable;
    private View favorProgress;
    private FavoriteController favoriteConfig;
    /**
     * Current favorite state: FavoriteTask reads it to choose between add and remove, and flips it
     * after a successful call.
     */
    private boolean favorited;
    private CommonMenuActionProvider moreProvider;
    private MenuItem moreItem;
    /**
     * The more-button layers, background and description are loaded once in the constructor, while
     * the favorite and share drawables are created in onMenuCreated.
     */
    private LayerDrawable moreDrawable;
    private Drawable moreBackground;
    private String moreDesc;
    private ImageView shareImage;
    private Drawable shareBackground;
    private LayerDrawable shareDrawable;

    public DealMenuController(Context context, Deal deal, boolean favorited, FavoriteController favoriteConfig) {
        // The boolean reaches the redirect boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{context, deal, new Byte(favorited ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "b2fc27d67400f9a1f71c7e0e96dfd5f8", 6917529027641081856L, new Class[]{Context.class, Deal.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deal, new Byte(favorited ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "b2fc27d67400f9a1f71c7e0e96dfd5f8", new Class[]{Context.class, Deal.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.deal = deal;
        this.favorited = favorited;
        this.favoriteConfig = favoriteConfig;
        // The cast needs the more shape resource to be a layer list, because onPageSelected fades
        // its layer at index 1.
        this.moreDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_deal_detail_more_shape);
        this.moreBackground = context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
        this.moreDesc = context.getResources().getString(R.string.trip_travel__actionbar_more_deal_desc);
    }

    @Override
    public final void onMenuCreated(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "481a70f3ae7714d4be6be85ee4e856a1", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "481a70f3ae7714d4be6be85ee4e856a1", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else if (this.deal != null) {
            menuInflater.inflate(R.menu.trip_travel__menu_poi_detail_new, menu);
            // Positions come from the menu resource: index 0 is the favorite item, 1 the share
            // item and 2 the more item.
            MenuItem item = menu.getItem(0);
            this.favorImage = (ImageView) MenuItemCompat.getActionView(item).findViewById(R.id.favor_image);
            this.favorProgress = MenuItemCompat.getActionView(item).findViewById(R.id.favor_progress);
            // mutate gives this background its own state, so the alpha set in onPageSelected
            // changes only this icon and not other drawables loaded from the same resource.
            this.favorBackground = this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background).mutate();
            this.favorDrawable = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_new_favorite_shape);
            this.favorImage.setBackground(this.favorBackground);
            this.favorImage.setImageDrawable(this.favorDrawable);
            this.favorImage.setOnClickListener(MenuClickListener.createClickListener(this));
            // Shows the flag passed to the constructor as the heart's selected state.
            setFavorSelected(this.favorited);
            this.shareImage = (ImageView) MenuItemCompat.getActionView(menu.getItem(1)).findViewById(R.id.share_image);
            this.shareBackground = this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background).mutate();
            this.shareDrawable = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_share_shape);
            this.shareImage.setBackground(this.shareBackground);
            this.shareImage.setImageDrawable(this.shareDrawable);
            this.shareImage.setOnClickListener(DealDetailClickListener.create(this));
            item = menu.getItem(2);
            this.moreItem = item;
            ImageView imageView = (ImageView) MenuItemCompat.getActionView(item).findViewById(R.id.commonmenu_more_btn);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            if (imageView != null) {
                imageView.setBackground(this.moreBackground);
                imageView.setImageDrawable(this.moreDrawable);
            }
            // The action provider is looked up by id rather than by position, and it gets the
            // description loaded in the constructor.
            this.moreProvider = (CommonMenuActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.commonmenu_more));
            this.moreProvider.setMenuDescription(this.moreDesc);
        }
    }

    /**
     * Shows the progress view and hides the heart while the task runs.
     * onPostExecute restores both only for a non-null result.
     */
    public static void toggleFavorite(DealMenuController dealMenuController, View view) {
        // The first check lets a redirect take the static call; the second lets one take it on the
        // controller instance with no arguments.
        if (PatchProxy.isSupport(new Object[]{dealMenuController, view}, null, changeQuickRedirect, true, "b55ab124199a10526106ececbf86b661", 4611686018427387904L, new Class[]{DealMenuController.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealMenuController, view}, null, changeQuickRedirect, true, "b55ab124199a10526106ececbf86b661", new Class[]{DealMenuController.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], dealMenuController, changeQuickRedirect, false, "ecb346c0a3de47b18dbbf2c2fad3a233", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dealMenuController, changeQuickRedirect, false, "ecb346c0a3de47b18dbbf2c2fad3a233", new Class[0], Void.TYPE);
        } else {
            dealMenuController.favorProgress.setVisibility(View.VISIBLE);
            dealMenuController.favorImage.setVisibility(View.INVISIBLE);
            new FavoriteTask(dealMenuController).execute(new Void[0]);
        }
    }

    /** Adds the deal to or removes it from the favorites in the background, then updates the menu. */
    public static final class FavoriteTask extends android.os.AsyncTask<Void, Void, FavoriteResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The controller whose deal, flag and views the task reads and updates once it finishes.
         */
        public final DealMenuController controller;

        public FavoriteTask(DealMenuController controller) {
            this.controller = controller;
        }

        /**
         * doInBackground runs off the main thread, so it only calls the FavoriteController and
         * touches no views.
         */
        public final FavoriteResult doInBackground(Void... voids) {
            if (PatchProxy.isSupport(new Object[]{voids}, this, changeQuickRedirect, false, "91e84e0418c92b5defa9fb4c69b6ac80", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
                return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{voids}, this, changeQuickRedirect, false, "91e84e0418c92b5defa9fb4c69b6ac80", new Class[]{Void[].class}, FavoriteResult.class);
            }
            // When already favorited, removes the deal by id under "deal_type". Otherwise it adds
            // the deal after serializing it with Gson and reading the JSON with FavoriteJsonUtils.
            return isFavorited(controller) ? getFavoriteConfig(controller).removeFavorites("deal_type", new long[]{getDeal(controller).getId().longValue()}) : getFavoriteConfig(controller).addFavorite(FavoriteJsonUtils.fromDealJson(new Gson().toJson(getDeal(controller))));
        }

        @Override
        public final void onPostExecute(FavoriteResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "704469f8e2d464a21100deb82b074dde", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "704469f8e2d464a21100deb82b074dde", new Class[]{FavoriteResult.class}, Void.TYPE);
                return;
            }
            // onPostExecute runs on the main thread, so the views below can be changed here.
            super.onPostExecute(result);
            if (result != null) {
                getFavorProgress(controller).setVisibility(View.GONE);
                getFavorImage(controller).setVisibility(View.VISIBLE);
                String message;
                // result is non-null at this point, so only result.success picks this branch.
                if (result == null || result.success) {
                    String[] strings;
                    int[] labelIds;
                    Context context;
                    // Analytics labels are category, action, then on or off, with off chosen when
                    // the deal was favorited before the call, meaning a removal; a bargain price
                    // above zero adds a fourth label telling whether parseDiscounts found any
                    // campaign discount.
                    if (getDeal(controller).getBargainPrice() > 0.0F) {
                        // An empty discount list logs the bargain as not in progress; a non-empty
                        // one as in progress.
                        if (CollectionUtils.isEmpty(DealDiscountHelper.parseDiscounts(getDeal(controller).getCampaigns()))) {
                            context = getContext(controller);
                            labelIds = new int[4];
                            labelIds[0] = R.string.ga_category_dealdetail;
                            labelIds[1] = R.string.ga_action_favorite;
                            labelIds[2] = isFavorited(controller) ? R.string.ga_label_off : R.string.ga_label_on;
                            labelIds[3] = R.string.ga_label_bargain_not_in_progress;
                            strings = AnalyseUtils.getStrings(context, labelIds);
                        } else {
                            context = getContext(controller);
                            labelIds = new int[4];
                            labelIds[0] = R.string.ga_category_dealdetail;
                            labelIds[1] = R.string.ga_action_favorite;
                            labelIds[2] = isFavorited(controller) ? R.string.ga_label_off : R.string.ga_label_on;
                            labelIds[3] = R.string.ga_label_bargain_in_progress;
                            strings = AnalyseUtils.getStrings(context, labelIds);
                        }
                    } else {
                        context = getContext(controller);
                        labelIds = new int[3];
                        labelIds[0] = R.string.ga_category_dealdetail;
                        labelIds[1] = R.string.ga_action_favorite;
                        labelIds[2] = isFavorited(controller) ? R.string.ga_label_off : R.string.ga_label_on;
                        strings = AnalyseUtils.getStrings(context, labelIds);
                    }
                    AnalyseUtils.gaEvent(strings);
                    // XOR with success flips the flag: false ^ true gives true after an add, true
                    // ^ true gives false after a removal. The labels above were built before this
                    // line, so they describe the old state.
                    setFavorited(controller, isFavorited(controller) ^ result.success);
                    // Toasts need an Activity; with any other context only the toast is skipped
                    // and the flag and heart still update.
                    if (getContext(controller) instanceof Activity) {
                        // Reads the flag after the flip: collect_success when it is now favorited,
                        // cancel_collect when it is not.
                        TravelCompatUtils.showToast((Activity) getContext(controller), isFavorited(controller) ? getContext(controller).getResources().getString(R.string.collect_success) : getContext(controller).getResources().getString(R.string.cancel_collect), true);
                    }
                    controller.setFavorSelected(isFavorited(controller));
                    // Returning here leaves the code below to handle only an unsuccessful result.
                    return;
                }
                // On failure the flag is not changed, so true means a removal failed and false
                // means an add failed.
                String failureMessage = isFavorited(controller) ? getContext(controller).getText(R.string.trip_travel__favorite_delete_failure).toString() : getContext(controller).getText(R.string.trip_travel__favorite_add_failure).toString();
                // result.message, when non-empty, is shown instead of the local failure text.
                if (TextUtils.isEmpty(result.message)) {
                    message = failureMessage;
                } else {
                    message = result.message;
                }
                if (getContext(controller) instanceof Activity) {
                    TravelCompatUtils.showToast((Activity) getContext(controller), message, true);
                }
            }
        }
    }

    /**
     * Opens the share dialog through an implicit intent action, passing the whole Deal under
     * extra_share_data and the int 2 under extra_from, and starts it from the stored context.
     */
    public static void shareDeal(DealMenuController dealMenuController, View view) {
        if (PatchProxy.isSupport(new Object[]{dealMenuController, view}, null, changeQuickRedirect, true, "964f6db0be84afeb264f3d40cc49775a", 4611686018427387904L, new Class[]{DealMenuController.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealMenuController, view}, null, changeQuickRedirect, true, "964f6db0be84afeb264f3d40cc49775a", new Class[]{DealMenuController.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], dealMenuController, changeQuickRedirect, false, "d72c430e21e4224428ecbfb34a9d9013", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dealMenuController, changeQuickRedirect, false, "d72c430e21e4224428ecbfb34a9d9013", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
            intent.putExtra("extra_from", 2);
            intent.putExtra("extra_share_data", dealMenuController.deal);
            dealMenuController.context.startActivity(intent);
        }
    }

    /** Fades the icon backgrounds out and the icons in as the given alpha grows. */
    @Override
    public final void onPageSelected(int alpha) {
        if (PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, "f8c0ff5a5a0c51d788b14016b02837db", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, "f8c0ff5a5a0c51d788b14016b02837db", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Expects alpha in 0..255. At 0 the backgrounds are opaque and the icon layers hidden; at
        // 128 the backgrounds get 127 and the icons 128; at 255 only the icons show.
        this.shareBackground.setAlpha(255 - alpha);
        // Layer 1 of each LayerDrawable is the part that fades in; mutate keeps its alpha from
        // reaching other drawables built from the same resource.
        Drawable mutate = this.shareDrawable.getDrawable(1).mutate();
        mutate.setAlpha(alpha);
        this.favorBackground.setAlpha(255 - alpha);
        mutate = this.favorDrawable.getDrawable(1).mutate();
        mutate.setAlpha(alpha);
        this.moreBackground.setAlpha(255 - alpha);
        mutate = this.moreDrawable.getDrawable(1).mutate();
        mutate.setAlpha(alpha);
    }

    /**
     * Marks the heart view selected or unselected; favorImage must already be set by
     * onMenuCreated.
     */
    public final void setFavorSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "abb3b66699dea1c0dabcf349a6b523e3", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "abb3b66699dea1c0dabcf349a6b523e3", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.favorImage.setSelected(selected);
        }
    }

    /**
     * FavoriteTask reads and writes the controller's state through these static accessors.
     */
    public static Deal getDeal(DealMenuController dealMenuController) {
        return dealMenuController.deal;
    }

    public static FavoriteController getFavoriteConfig(DealMenuController dealMenuController) {
        return dealMenuController.favoriteConfig;
    }

    public static View getFavorProgress(DealMenuController dealMenuController) {
        return dealMenuController.favorProgress;
    }

    public static ImageView getFavorImage(DealMenuController dealMenuController) {
        return dealMenuController.favorImage;
    }

    public static boolean isFavorited(DealMenuController dealMenuController) {
        return dealMenuController.favorited;
    }

    /**
     * Stores the flag and returns the same value.
     */
    public static boolean setFavorited(DealMenuController dealMenuController, boolean favorited) {
        dealMenuController.favorited = favorited;
        return favorited;
    }

    public static Context getContext(DealMenuController dealMenuController) {
        return dealMenuController.context;
    }
}
