/*
 * Builds and drives the POI detail page's action bar: a favorite button, a share button, and a
 * more menu that holds an error-report entry. The constructor loads the layered icon drawables
 * once. onMenuCreated inflates the menu and binds those drawables and the click listeners to it.
 * Clicks arrive through small listener classes that call the static handlers here, and
 * FavoriteTask reads and writes the favorited flag and menu item through the static accessors.
 * onPageSelected fades the shared icon background against the icons' foreground layers, and it
 * does nothing until onMenuCreated has stored the three menu items.
 */
package com.meituan.android.travel.poidetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.commonmenu.CommonMenuActionProvider;
import com.meituan.android.commonmenu.module.MenuItemConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.common.ReportPoiErrorFragment;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.share.PoiShareBeans;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteService;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.ShareLauncher;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.meituan.model.dao.Poi;

public class PoiDetailActionBar implements PoiMenuCallback {
    /**
     * Hot-patch hook. When PatchProxy.isSupport reports a patch for a method below, accessDispatch
     * runs it instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonMenuActionProvider actionProvider;
    private Activity activity;
    /**
     * One background instance is shared by every icon. An alpha change in onPageSelected therefore
     * affects all views that use it at once.
     */
    private Drawable iconBackground;
    private Context context;
    private Poi poi;
    private TravelPoi travelPoi;
    private FavoriteService favoriteService;
    /**
     * Layer lists whose layer at index 1 gets its alpha from onPageSelected.
     */
    private LayerDrawable shareDrawable;
    private LayerDrawable favoriteDrawable;
    private LayerDrawable reportDrawable;
    private LayerDrawable moreDrawable;
    /**
     * Current favorite state. FavoriteTask reads it to choose add or remove and flips it after a
     * successful request.
     */
    private boolean favorited;
    /**
     * Stored by onMenuCreated; it is null before that.
     */
    private MenuItem favorMenuItem;
    /**
     * Loaded text used both as the more menu's description and as the key when the report item is
     * added to the action provider.
     */
    private String moreDesc;
    private MenuItem shareMenuItem;
    private MenuItem moreMenuItem;

    /**
     * The static accessors below give FavoriteTask and the listener classes access to private
     * state; each one just reads or writes one field.
     */
    public static boolean isFavorited(PoiDetailActionBar bar) {
        return bar.favorited;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setFavorited(PoiDetailActionBar bar, boolean favorited) {
        bar.favorited = favorited;
        return favorited;
    }

    public static Poi getPoi(PoiDetailActionBar bar) {
        return bar.poi;
    }

    public static void refreshFavorIcon(PoiDetailActionBar bar, boolean selected) {
        bar.setFavorIconSelected(selected);
    }

    public static FavoriteService getFavoriteService(PoiDetailActionBar bar) {
        return bar.favoriteService;
    }

    public static Context getContext(PoiDetailActionBar bar) {
        return bar.context;
    }

    public static MenuItem getFavorMenuItem(PoiDetailActionBar bar) {
        return bar.favorMenuItem;
    }

    /**
     * Boolean flags are boxed as Byte for PatchProxy. The four shape drawables are cast to
     * LayerDrawable, so those resources must be layer lists or the constructor throws
     * ClassCastException. Both POI forms are kept: travelPoi for sharing, and the converted Poi
     * for favorites, reports and the null checks.
     */
    public PoiDetailActionBar(Activity activity, Context context, TravelPoi poi, boolean favorited, FavoriteService favoriteService) {
        if (PatchProxy.isSupport(new Object[]{activity, context, poi, new Byte(favorited ? (byte) 1 : (byte) 0), favoriteService}, this, changeQuickRedirect, false, "00f8a4313b245b4c7069d91751d74923", 6917529027641081856L, new Class[]{Activity.class, Context.class, TravelPoi.class, Boolean.TYPE, FavoriteService.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, poi, new Byte(favorited ? (byte) 1 : (byte) 0), favoriteService}, this, changeQuickRedirect, false, "00f8a4313b245b4c7069d91751d74923", new Class[]{Activity.class, Context.class, TravelPoi.class, Boolean.TYPE, FavoriteService.class}, Void.TYPE);
        } else {
            this.activity = activity;
            this.context = context;
            this.travelPoi = poi;
            this.poi = TravelUtils.toPoi(poi);
            this.favorited = favorited;
            this.favoriteService = favoriteService;
            this.iconBackground = context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
            this.shareDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_share_shape);
            this.favoriteDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_new_favorite_shape);
            this.reportDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_report_shape);
            this.moreDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_deal_detail_more_shape);
            this.moreDesc = context.getResources().getString(R.string.trip_travel__actionbar_more_poi_desc);
        }
    }

    /**
     * Any Throwable raised while reaching the favorite image, such as a missing action view, is
     * caught and ignored, and the icon is left unchanged.
     */
    private void setFavorIconSelected(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e206cbe2dbb158da61b73b17516e24b4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e206cbe2dbb158da61b73b17516e24b4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            MenuItemCompat.getActionView(this.favorMenuItem).findViewById(R.id.favor_image).setSelected(b);
        } catch (Throwable e) {
        }
    }

    /**
     * Does nothing without a Poi. The nested PatchProxy checks guard the item setup and the
     * report-item setup separately, so either one can be replaced on its own.
     */
    @Override
    public final void onMenuCreated(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "d36978fe916e0c3a458678f2bfde9b0d", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "d36978fe916e0c3a458678f2bfde9b0d", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        if (this.poi != null) {
            inflater.inflate(R.menu.trip_travel__menu_poi_detail_new, menu);
            if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "ad2b68db93feb28de6c5cbdbe3e2c569", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "ad2b68db93feb28de6c5cbdbe3e2c569", new Class[]{Menu.class}, Void.TYPE);
            } else {
                // The positions come from the inflated menu resource. Index 0 must be favorite, 1
                // share and 2 more, because each action view is then searched for that button's
                // image id.
                this.favorMenuItem = menu.getItem(0);
                this.shareMenuItem = menu.getItem(1);
                this.moreMenuItem = menu.getItem(2);
                ImageView shareImageView = (ImageView) MenuItemCompat.getActionView(this.shareMenuItem).findViewById(R.id.share_image);
                ImageView favImageView = (ImageView) MenuItemCompat.getActionView(this.favorMenuItem).findViewById(R.id.favor_image);
                ImageView moreImageView = (ImageView) MenuItemCompat.getActionView(this.moreMenuItem).findViewById(R.id.commonmenu_more_btn);
                // Each image view may be absent. Only the views that are found get the shared
                // background and their shape.
                if (shareImageView != null) {
                    shareImageView.setBackground(this.iconBackground);
                    shareImageView.setImageDrawable(this.shareDrawable);
                }
                if (favImageView != null) {
                    favImageView.setBackground(this.iconBackground);
                    favImageView.setImageDrawable(this.favoriteDrawable);
                }
                if (moreImageView != null) {
                    // Only the more icon is centered; the other icons keep the scale type from
                    // their layout.
                    moreImageView.setScaleType(ImageView.ScaleType.CENTER);
                    moreImageView.setBackground(this.iconBackground);
                    moreImageView.setImageDrawable(this.moreDrawable);
                }
                if (MenuItemCompat.getActionView(this.favorMenuItem) != null) {
                    MenuItemCompat.getActionView(this.favorMenuItem).setOnClickListener(FavorClickListener.create(this));
                }
                if (MenuItemCompat.getActionView(this.shareMenuItem) != null) {
                    MenuItemCompat.getActionView(this.shareMenuItem).setOnClickListener(ShareClickListener.create(this));
                }
                // The action provider is assigned only when the more item exists in the menu.
                MenuItem action = menu.findItem(R.id.commonmenu_more);
                if (action != null) {
                    this.actionProvider = (CommonMenuActionProvider) MenuItemCompat.getActionProvider(action);
                    this.actionProvider.setMenuDescription(this.moreDesc);
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e85ee1c0ec0d06919b01f0420e765af3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e85ee1c0ec0d06919b01f0420e765af3", new Class[0], Void.TYPE);
                } else {
                    // The report entry reuses reportDrawable and iconBackground, so it fades
                    // together with the other icons. Its listener calls showErrorReport.
                    MenuItemConfig config = new MenuItemConfig();
                    config.icon = this.reportDrawable;
                    config.title = this.context.getResources().getString(R.string.trip_travel__poi__detail_error_report);
                    config.clickListener = new ReportMenuListener(this);
                    this.actionProvider.addMenuItem(this.moreDesc, config);
                    this.actionProvider.updateMenuItemIcons(this.moreDesc, config, this.reportDrawable, this.iconBackground);
                }
            }
            // Once the views exist, the favorite icon is synced to the state passed to the
            // constructor.
            setFavorIconSelected(this.favorited);
        }
    }

    /**
     * Click path for the favorite button, and a no-op without a Poi. Otherwise the spinner
     * replaces the icon until FavoriteTask's post-execute step swaps them back. The task runs with
     * fromFavoritable set to true when the context implements Favoritable, and a click event is
     * tracked.
     */
    public static void setFavorIconState(PoiDetailActionBar detail, View parent) {
        if (PatchProxy.isSupport(new Object[]{detail, parent}, null, changeQuickRedirect, true, "7bf148a5cbc5a97e65deef1871be60b7", 4611686018427387904L, new Class[]{PoiDetailActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail, parent}, null, changeQuickRedirect, true, "7bf148a5cbc5a97e65deef1871be60b7", new Class[]{PoiDetailActionBar.class, View.class}, Void.TYPE);
            return;
        }
        // A second patch check covers the body, this time tested against the bar instance.
        if (PatchProxy.isSupport(new Object[0], detail, changeQuickRedirect, false, "90a70d088ae4c6ce947cc0c6ddcabaee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], detail, changeQuickRedirect, false, "90a70d088ae4c6ce947cc0c6ddcabaee", new Class[0], Void.TYPE);
        } else if (detail.poi != null) {
            MenuItemCompat.getActionView(detail.favorMenuItem).findViewById(R.id.favor_progress).setVisibility(View.VISIBLE);
            MenuItemCompat.getActionView(detail.favorMenuItem).findViewById(R.id.favor_image).setVisibility(View.INVISIBLE);
            new FavoriteTask(detail, detail.context instanceof Favoritable).execute(new Void[0]);
            PoiDetailTracker.sendPoiInfoClick("b_MKtDW", "poiinfo_collect");
        }
    }

    /**
     * Opens the share screen for the POI; it is a no-op without a Poi.
     */
    public static void onShareClick(PoiDetailActionBar detail, View parent) {
        if (PatchProxy.isSupport(new Object[]{detail, parent}, null, changeQuickRedirect, true, "c01fe105ee0b2c2c6e7f435e46a2078f", 4611686018427387904L, new Class[]{PoiDetailActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail, parent}, null, changeQuickRedirect, true, "c01fe105ee0b2c2c6e7f435e46a2078f", new Class[]{PoiDetailActionBar.class, View.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], detail, changeQuickRedirect, false, "a06f315a58fb24b68dd2ebb28b7933d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], detail, changeQuickRedirect, false, "a06f315a58fb24b68dd2ebb28b7933d4", new Class[0], Void.TYPE);
        } else if (detail.poi != null) {
            // The share beans are built from the context and from both POI forms.
            SparseArray<ShareBaseBean> shareBeans = PoiShareBeans.buildShareBeans(detail.context, detail.poi, detail.travelPoi);
            Intent intent = new Intent(detail.activity, ShareActivity.class);
            Bundle bundle = new Bundle();
            // The sparse array is wrapped in a Bundle, and that bundle is put in the intent under
            // the same key used inside it. showBottom is set to true for the share screen.
            bundle.putSparseParcelableArray("extra_share_data", shareBeans);
            intent.putExtra("extra_share_data", bundle);
            intent.putExtra("showBottom", true);
            ShareLauncher.launch(detail.activity, intent);
            PoiDetailTracker.sendPoiInfoClick("b_7MyYv", "poiinfo_share");
        }
    }

    /**
     * Only the body has a patch check here, tested against the bar instance.
     */
    public static void showErrorReport(PoiDetailActionBar detail) {
        if (PatchProxy.isSupport(new Object[0], detail, changeQuickRedirect, false, "6c84966bdb1909b247ba9360b963dc89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], detail, changeQuickRedirect, false, "6c84966bdb1909b247ba9360b963dc89", new Class[0], Void.TYPE);
        } else {
            FragmentTransaction transaction;
            // The report fragment is added only when the context is a FragmentActivity and a Poi
            // exists; otherwise nothing is shown.
            if (!(detail.context == null || !(detail.context instanceof FragmentActivity))) {
                transaction = ((FragmentActivity) detail.context).getSupportFragmentManager().beginTransaction();
                if (!(detail.poi == null || transaction == null)) {
                    ReportPoiErrorFragment fragment = ReportPoiErrorFragment.newInstance(detail.poi);
                    // A static call turns on the fragment's statistics before the commit.
                    ReportPoiErrorFragment.enableStats(true);
                    transaction.add(fragment, "poi_error").commit();
                }
            }
            // The click is tracked even when no fragment was shown.
            PoiDetailTracker.sendPoiInfoClick("b_bjuxc", "poiinfo_error");
        }
    }

    /**
     * Treats position as an alpha value from 0 to 255. The shared background gets 255 - position
     * while layer 1 of every icon gets position, so at 0 the background is opaque and the
     * foreground layer transparent, and at 255 the reverse.
     */
    @Override
    public final void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1862cf915363a83dc16dbad4279f5481", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1862cf915363a83dc16dbad4279f5481", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.shareMenuItem == null || this.favorMenuItem == null || this.moreMenuItem == null) {
            return;
        }
        this.iconBackground.setAlpha(255 - position);
        // mutate() gives each layer its own state, so the alpha change does not reach other
        // drawables loaded from the same resource.
        this.shareDrawable.getDrawable(1).mutate().setAlpha(position);
        Drawable favoriteLayer = this.favoriteDrawable.getDrawable(1).mutate();
        favoriteLayer.setAlpha(position);
        this.favoriteDrawable.setDrawableByLayerId(1, favoriteLayer);
        this.reportDrawable.getDrawable(1).mutate().setAlpha(position);
        this.moreDrawable.getDrawable(1).mutate().setAlpha(position);
        // The same drawables are assigned again to each image view that is found, exactly as in
        // onMenuCreated.
        ImageView shareImageView = (ImageView) MenuItemCompat.getActionView(this.shareMenuItem).findViewById(R.id.share_image);
        ImageView favImageView = (ImageView) MenuItemCompat.getActionView(this.favorMenuItem).findViewById(R.id.favor_image);
        ImageView moreImageView = (ImageView) MenuItemCompat.getActionView(this.moreMenuItem).findViewById(R.id.commonmenu_more_btn);
        if (shareImageView != null) {
            shareImageView.setBackground(this.iconBackground);
            shareImageView.setImageDrawable(this.shareDrawable);
        }
        if (favImageView != null) {
            favImageView.setBackground(this.iconBackground);
            favImageView.setImageDrawable(this.favoriteDrawable);
        }
        if (moreImageView != null) {
            moreImageView.setBackground(this.iconBackground);
            moreImageView.setImageDrawable(this.moreDrawable);
        }
    }

    // Marker for contexts that handle favorite statistics themselves
    public interface Favoritable {}
}
