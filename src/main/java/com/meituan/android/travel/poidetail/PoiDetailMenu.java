/*
 * Controls the share and favorite buttons in the action bar of a POI detail page. The constructor
 * stores the context, POI, starting favorite flag and favorite controller, then loads three
 * drawables. onMenuCreated inflates the menu, treats items 0 and 1 as share and favorite, paints
 * both with those drawables and attaches the two listener classes, which call back into
 * shareDetail and toggleFavor. onPageSelected later fades the same drawable objects, and the
 * public static accessors expose the private state and the image refresh to other classes.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.meituan.model.dao.Poi;

public class PoiDetailMenu implements PoiMenuCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Favorite toggles started from a context implementing this are not reported to analytics.
    public interface FavoriteHost {

    }

    /**
     * Current favorite state, set by the constructor and otherwise changed only through
     * setFavorSelected.
     */
    private boolean favorited;
    /**
     * Both items stay null until onMenuCreated runs with a non-null poi, and onPageSelected checks
     * this before doing anything.
     */
    private MenuItem shareItem;
    private MenuItem favorItem;
    /**
     * A single instance serves as the background of both icons, so one alpha change in
     * onPageSelected affects both.
     */
    private Drawable actionBarBackground;
    /**
     * Layered icons whose layer 1 is faded in onPageSelected.
     */
    private LayerDrawable shareDrawable;
    private LayerDrawable favoriteDrawable;
    private Poi poi;
    private Context context;
    private FavoriteController favoriteConfig;

    public static boolean isFavorited(PoiDetailMenu menu) {
        return menu.favorited;
    }

    /**
     * Returns the stored value so a caller can assign and test in one expression.
     */
    public static boolean setFavorSelected(PoiDetailMenu menu, boolean favorited) {
        menu.favorited = favorited;
        return favorited;
    }

    public static Poi getPoi(PoiDetailMenu menu) {
        return menu.poi;
    }

    /**
     * Static bridge to the private setFavorImageSelected, so callers outside the class can refresh
     * the icon.
     */
    public static void refreshFavorImage(PoiDetailMenu menu, boolean selected) {
        menu.setFavorImageSelected(selected);
    }

    public static FavoriteController getFavoriteConfig(PoiDetailMenu menu) {
        return menu.favoriteConfig;
    }

    public static Context getContext(PoiDetailMenu menu) {
        return menu.context;
    }

    public static MenuItem getFavorItem(PoiDetailMenu menu) {
        return menu.favorItem;
    }

    /**
     * The context's resources must hold the three action bar drawables. The share and favorite
     * resources are cast to LayerDrawable, so a resource of another type throws ClassCastException
     * here.
     */
    public PoiDetailMenu(Context context, Poi poi, boolean favorited, FavoriteController favoriteConfig) {
        if (PatchProxy.isSupport(new Object[]{context, poi, Byte.valueOf(favorited ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "fee15e8f1382dabcf4ec004f50d404e8", 6917529027641081856L, new Class[]{Context.class, Poi.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poi, Byte.valueOf(favorited ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "fee15e8f1382dabcf4ec004f50d404e8", new Class[]{Context.class, Poi.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE);
        } else {
            this.context = context;
            this.poi = poi;
            this.favorited = favorited;
            this.favoriteConfig = favoriteConfig;
            actionBarBackground = context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
            shareDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_share_shape);
            favoriteDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_favorite_shape);
        }
    }

    /**
     * Does nothing when poi is null, which leaves both items null. Otherwise item 0 of the
     * inflated menu must be share and item 1 favorite, and each needs an action view containing
     * share_image or favor_image.
     */
    @Override
    public final void onMenuCreated(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "819e2bf474f67cb55deb2286c5a327dc", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "819e2bf474f67cb55deb2286c5a327dc", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else if (poi != null) {
            menuInflater.inflate(R.menu.trip_travel__menu_poi_detail, menu);
            // A second hook check covers only the item setup. When it takes over, the local setup
            // below is skipped, but the favorite image is still synced afterwards.
            if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "5f28c680c5b541e51437302e5197ea38", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "5f28c680c5b541e51437302e5197ea38", new Class[]{Menu.class}, Void.TYPE);
            } else {
                shareItem = menu.getItem(0);
                favorItem = menu.getItem(1);
                ImageView imageView = (ImageView) MenuItemCompat.getActionView(shareItem).findViewById(R.id.share_image);
                ImageView imageView2 = (ImageView) MenuItemCompat.getActionView(favorItem).findViewById(R.id.favor_image);
                imageView.setBackground(actionBarBackground);
                imageView.setImageDrawable(shareDrawable);
                imageView2.setBackground(actionBarBackground);
                imageView2.setImageDrawable(favoriteDrawable);
                // Listeners are attached to the action views, not the menu items, so the views'
                // own taps trigger toggle and share.
                View.OnClickListener favoriteClickListener = FavoriteClickListener.favoriteClickListener(this);
                MenuItemCompat.getActionView(favorItem).setOnClickListener(favoriteClickListener);
                View.OnClickListener shareClickListener = ShareClickListener2.shareClickListener(this);
                MenuItemCompat.getActionView(shareItem).setOnClickListener(shareClickListener);
            }
            // Applies the starting favorite state only after favorItem exists, because before that
            // setFavorImageSelected has no view to reach.
            setFavorImageSelected(favorited);
        }
    }

    /**
     * Requires favorItem to be set. The favorite listener is attached only in onMenuCreated, so
     * this holds for taps that come through it.
     */
    public static void toggleFavor(PoiDetailMenu host, View view) {
        if (PatchProxy.isSupport(new Object[]{host, view}, null, changeQuickRedirect, true, "b7110d47329509d2732bc783c6f76ff4", 4611686018427387904L, new Class[]{PoiDetailMenu.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host, view}, null, changeQuickRedirect, true, "b7110d47329509d2732bc783c6f76ff4", new Class[]{PoiDetailMenu.class, View.class}, Void.TYPE);
        } else if (!PatchProxy.isSupport(new Object[0], host, changeQuickRedirect, false, "20b79dbadca193f12c827d832add36a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            MenuItemCompat.getActionView(host.favorItem).findViewById(R.id.favor_progress).setVisibility(View.VISIBLE);
            // INVISIBLE keeps the image's space in the layout while the progress view is shown.
            MenuItemCompat.getActionView(host.favorItem).findViewById(R.id.favor_image).setVisibility(View.INVISIBLE);
            boolean isHost = host.context instanceof FavoriteHost;
            // The second argument is true when the stored context implements FavoriteHost.
            new FavoriteTask(host, isHost).execute(new Void[0]);
        } else {
            PatchProxy.accessDispatch(new Object[0], host, changeQuickRedirect, false, "20b79dbadca193f12c827d832add36a5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Opens the common share dialog through an implicit intent action, with extra_from set to 4
     * and the stored POI as the share data. It is started from the context given to the
     * constructor.
     */
    public static void shareDetail(PoiDetailMenu host, View view) {
        if (PatchProxy.isSupport(new Object[]{host, view}, null, changeQuickRedirect, true, "94ab1cd6aeab55025310a4315bd49e99", 4611686018427387904L, new Class[]{PoiDetailMenu.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host, view}, null, changeQuickRedirect, true, "94ab1cd6aeab55025310a4315bd49e99", new Class[]{PoiDetailMenu.class, View.class}, Void.TYPE);
        } else if (!PatchProxy.isSupport(new Object[0], host, changeQuickRedirect, false, "d0b820a019f2592f4d4e49c22ec5e1b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
            intent.putExtra("extra_from", 4);
            intent.putExtra("extra_share_data", host.poi);
            host.context.startActivity(intent);
        } else {
            PatchProxy.accessDispatch(new Object[0], host, changeQuickRedirect, false, "d0b820a019f2592f4d4e49c22ec5e1b0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets the selected state of favor_image. Any Throwable raised while reaching the view, such
     * as from a null favorItem before the menu exists, is caught and dropped, so an early call
     * changes nothing.
     */
    private void setFavorImageSelected(boolean selected) {
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb345efb71984d9436e6c9395ff77191", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            try {
                MenuItemCompat.getActionView(favorItem).findViewById(R.id.favor_image).setSelected(selected);
            } catch (Throwable th) {
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb345efb71984d9436e6c9395ff77191", new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * The argument is used as an alpha value. The background gets 255 - position and layer 1 of
     * each icon gets position, so 0 gives a full background with invisible top layers and 255 the
     * reverse. For example, 100 gives background 155 and layers 100.
     */
    @Override
    public final void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fb5b2fc860bca56bb83c05e4fe4269ae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fb5b2fc860bca56bb83c05e4fe4269ae", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (shareItem != null && favorItem != null) {
            actionBarBackground.setAlpha(255 - position);
            shareDrawable.getDrawable(1).setAlpha(position);
            // The favorite layer is mutated before its alpha is set so the change is kept on this
            // drawable's own state, and the result is stored back under layer id 1.
            Drawable mutate = favoriteDrawable.getDrawable(1).mutate();
            mutate.setAlpha(position);
            favoriteDrawable.setDrawableByLayerId(1, mutate);
            ImageView imageView = (ImageView) MenuItemCompat.getActionView(shareItem).findViewById(R.id.share_image);
            ImageView imageView2 = (ImageView) MenuItemCompat.getActionView(favorItem).findViewById(R.id.favor_image);
            // The drawables are reassigned to the views so the new alphas show. This step is
            // skipped when either image is missing from its action view.
            if (imageView != null && imageView2 != null) {
                imageView.setBackground(actionBarBackground);
                imageView.setImageDrawable(shareDrawable);
                imageView2.setBackground(actionBarBackground);
                imageView2.setImageDrawable(favoriteDrawable);
            }
        }
    }
}
