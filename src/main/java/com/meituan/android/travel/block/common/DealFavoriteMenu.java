/*
 * Builds a deal page's action-bar menu with a favorite item, a share item and a more item.
 * inflateMenu wires the views, runs the host's callback hooks and installs the favorite click
 * handler. That handler shows a spinner and starts a FavoriteToggleTask, which reads and writes
 * this object's package-visible deal, isFavorite, favoriteItem, poi and context fields.
 * handleMenuItem turns a share selection into a share-dialog intent. Each method first asks
 * PatchProxy.isSupport; when it reports a redirect, the call goes to accessDispatch and the rest
 * of the body is skipped.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteService;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;

/**
 * 团购详情页的收藏和分享菜单
 */

public final class DealFavoriteMenu {
    /**
     * Optional host hooks, null-checked before each use; assign it before inflateMenu, or
     * onPrepare, onBind and onRefresh are not called.
     */
    public DealMenuCallback callback;
    /**
     * Optional; FavoriteToggleTask also favorites this POI after a successful deal add, when the
     * deal's category contains "20".
     */
    public Poi poi;
    Context context;
    FavoriteService favoriteService;
    Deal deal;
    /**
     * Deal's current favorite state; the task uses it to choose add or remove, and inverts it only
     * on a successful result.
     */
    boolean isFavorite;
    /**
     * Null until inflateMenu runs; the task later uses its action view to hide the spinner and
     * show the icon again.
     */
    MenuItem favoriteItem;
    private String moreDealDesc;
    private Drawable moreDrawable;
    private DealOptionsMenuActionProvider optionsMenuProvider;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealFavoriteMenu(Context context, Deal deal, boolean isFavorite, FavoriteService favoriteService) {
        // If redirected, the constructor returns with every field unset, so the strings and
        // drawable below are not loaded.
        if (PatchProxy.isSupport(new Object[]{context, deal, Byte.valueOf(isFavorite ? (byte) 1 : (byte) 0), favoriteService}, this, changeQuickRedirect, false, "9a75e3927146252c0d238e6620bd4c71", 6917529027641081856L, new Class[]{Context.class, Deal.class, Boolean.TYPE, FavoriteService.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, deal, Byte.valueOf(isFavorite ? (byte) 1 : (byte) 0), favoriteService}, this, changeQuickRedirect, false, "9a75e3927146252c0d238e6620bd4c71", new Class[]{Context.class, Deal.class, Boolean.TYPE, FavoriteService.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.deal = deal;
        this.isFavorite = isFavorite;
        this.favoriteService = favoriteService;
        // Loaded once here, so each inflateMenu call can hand them to the options provider.
        this.moreDealDesc = context.getResources().getString(R.string.trip_travel__actionbar_more_deal_desc);
        this.moreDrawable = context.getResources().getDrawable(R.drawable.trip_travel__actionbar_more_white);
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "9b9911dd9cd287d11c7ca3a4db6f1bc9", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "9b9911dd9cd287d11c7ca3a4db6f1bc9", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        // Without a deal nothing is inflated, so favoriteItem stays null and no click handler is
        // installed.
        if (this.deal != null) {
            menuInflater.inflate(R.menu.trip_travel__menu_deal_detail, menu);
            // The item is taken by position, so the menu resource must keep the favorite entry at
            // index 1.
            this.favoriteItem = menu.getItem(1);
            MenuItem findItem = menu.findItem(R.id.commonmenu_more);
            // The cast requires the more item to declare a DealOptionsMenuActionProvider; any
            // other provider throws ClassCastException here.
            this.optionsMenuProvider = (DealOptionsMenuActionProvider) MenuItemCompat.getActionProvider(findItem);
            this.optionsMenuProvider.setMoreOption(this.moreDealDesc, this.moreDrawable);
            ImageView imageView = (ImageView) MenuItemCompat.getActionView(findItem).findViewById(R.id.commonmenu_more_btn);
            // Gives the provider a back-reference to this menu.
            this.optionsMenuProvider.menuHandler = this;
            if (PatchProxy.isSupport(new Object[]{imageView}, this, changeQuickRedirect, false, "4ad6796898e8073193d8d15d24916fd6", 4611686018427387904L, new Class[]{ImageView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageView}, this, changeQuickRedirect, false, "4ad6796898e8073193d8d15d24916fd6", new Class[]{ImageView.class}, Void.TYPE);
            } else {
                // Adds a 10 dp left margin to the more button. Any exception, for example a
                // ClassCastException when the params are not LinearLayout.LayoutParams, is
                // swallowed so the menu still builds.
                try {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(this.context, 10.0f);
                    imageView.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
            }
            // Shows the state from the constructor, or the state last set by a toggle task.
            setFavoriteSelected(this.isFavorite);
            // Hooks run in a fixed order: prepare, then bind, then refresh.
            if (this.callback != null) {
                this.callback.onPrepare();
                this.callback.onBind();
                this.callback.onRefresh();
            }
            MenuItemCompat.getActionView(this.favoriteItem).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0bcffd18c68b855675871504fdb78eb4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0bcffd18c68b855675871504fdb78eb4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // onFavoriteClick is called even when the redirect check below then skips the
                    // spinner and the task.
                    if (DealFavoriteMenu.this.callback != null) {
                        DealFavoriteMenu.this.callback.onFavoriteClick();
                    }
                    DealFavoriteMenu dealFavoriteMenu = DealFavoriteMenu.this;
                    if (PatchProxy.isSupport(new Object[0], dealFavoriteMenu, DealFavoriteMenu.changeQuickRedirect, false, "af64d31ea6ebf7572cef6441ae06da98", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], dealFavoriteMenu, DealFavoriteMenu.changeQuickRedirect, false, "af64d31ea6ebf7572cef6441ae06da98", new Class[0], Void.TYPE);
                        return;
                    }
                    // Turns the spinner on and makes the icon INVISIBLE, so the action view
                    // keeps its size. FavoriteToggleTask restores both.
                    MenuItemCompat.getActionView(dealFavoriteMenu.favoriteItem).findViewById(R.id.progress).setVisibility(View.VISIBLE);
                    MenuItemCompat.getActionView(dealFavoriteMenu.favoriteItem).findViewById(R.id.image).setVisibility(View.INVISIBLE);
                    // Each click starts a new task; the task shows the icon again only when it
                    // receives a non-null result.
                    new FavoriteToggleTask(dealFavoriteMenu).execute(new Void[0]);
                }
            });
        }
    }

    /**
     * Returns true only for the share item, which marks the selection as handled; any other item
     * returns false so the caller can handle it.
     */
    public final boolean handleMenuItem(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "8ac3b8de9eece84e49f1f7889ebb97c4", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "8ac3b8de9eece84e49f1f7889ebb97c4", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (R.id.share == menuItem.getItemId()) {
            if (this.callback != null) {
                this.callback.onShare();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "febbacae0d8404c8e4188a9e168c8fb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "febbacae0d8404c8e4188a9e168c8fb1", new Class[0], Void.TYPE);
            } else {
                // The share data is the whole deal; extra_from is fixed at 2.
                Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
                intent.putExtra("extra_from", 2);
                intent.putExtra("extra_share_data", this.deal);
                this.context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the selected state of the favorite icon. Any Throwable is swallowed, so a call made
     * before inflateMenu has set favoriteItem changes nothing visible.
     */
    public final void setFavoriteSelected(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6292759961caff86f4f30440d1689ace", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6292759961caff86f4f30440d1689ace", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            MenuItemCompat.getActionView(this.favoriteItem).findViewById(R.id.image).setSelected(z);
        } catch (Throwable th) {
        }
    }

    /**
     * inflateMenu calls onPrepare, onBind and onRefresh. A favorite click calls onFavoriteClick
     * before the toggle starts. handleMenuItem calls onShare before it launches the share dialog.
     */
    public interface DealMenuCallback {
        void onBind();

        void onDetach();

        void onPrepare();

        void onRefresh();

        void onFavoriteClick();

        void onShare();

        /** The more button of the options menu was tapped. */
        default void onMoreClicked() {
        }
    }
}
