/*
 * Manages the deal detail page's action bar items (favourite, share, and a more item with a common
 * action provider) and the icons drawn on them. onMenuCreated inflates the menu, binds the three
 * items by position, dresses their image views with a shared background and layer drawables, and
 * attaches FavorClickListener and ShareClickListener, which call the static onFavorClick and
 * onShareClick. Favourite toggling runs in FavorTask, which reads and writes this object's flag,
 * toast and favourite item through package-private accessors. onPageSelected changes the alpha of
 * those same drawables and has an effect only after onMenuCreated has bound the items.
 */
package com.meituan.android.travel.grouptour.dealdetail;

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
import android.widget.Toast;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.commonmenu.CommonMenuActionProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.poidetail.PoiMenuCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.meituan.model.dao.Deal;

public class GroupDealOptionsMenu implements PoiMenuCallback {

    /**
     * Static redirect hook read by every PatchProxy check in this class, including the one in the
     * constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MenuItem
     */
    private MenuItem favorItem;
    /**
     * Assigned in onMenuCreated from menu position 1; it stays null until then, which
     * onPageSelected checks for.
     */
    private MenuItem shareItem;
    /**
     * Position 2 of the inflated menu; its action view holds the commonmenu_more_btn image.
     */
    private MenuItem moreItem;
    /**
     * Full opacity; onPageSelected subtracts the position from it to get the background alpha.
     */
    private static final long IMAGE_ALPHA_MAX = 255;

    /**
     * 菜单状态
     */
    private boolean favorite;

    /**
     * Used for resources, toasts and starting the share activity.
     */
    private Context context;

    /**
     * 数据
     */
    private FavoriteController favoriteConfig;
    /**
     * Package-private and read directly by the static click handlers, which do nothing while it is
     * null.
     */
    GroupTourDealDetailBean dealDetailBean;

    /**
     * 图片
     */
    private Drawable actionBarBackground;
    /**
     * Layer 1 of each of these layer drawables is the layer whose alpha onPageSelected changes.
     */
    private LayerDrawable shareDrawable;
    private LayerDrawable favorDrawable;
    private LayerDrawable reportDrawable;
    private LayerDrawable moreDrawable;

    /**
     * Only assigned when the inflated menu contains the commonmenu_more item.
     */
    private CommonMenuActionProvider actionProvider;
    private String pageName;
    /**
     * The last failure toast created by FavorTask, which stores it here and shows it through
     * getToast.
     */
    private Toast toast;

    /**
     * Loads the background and four layer drawables once; the same instances are later attached to
     * views and have their alpha changed. The resources must be layer lists, or the casts throw
     * ClassCastException.
     */
    public GroupDealOptionsMenu(Context context, boolean favorite, FavoriteController favoriteConfig) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(favorite ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "b99d3b718b3aa7f370b346578c545230", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(favorite ? (byte) 1 : (byte) 0), favoriteConfig}, this, changeQuickRedirect, false, "b99d3b718b3aa7f370b346578c545230", new Class[]{Context.class, Boolean.TYPE, FavoriteController.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.favorite = favorite;
        this.favoriteConfig = favoriteConfig;
        actionBarBackground = context.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
        shareDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_share_shape);
        favorDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_new_favorite_shape);
        reportDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_report_shape);
        moreDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__actionbar_deal_detail_more_shape);
        pageName = context.getResources().getString(R.string.trip_travel__group_deal_page_name);
    }

    /**
     * These package-private accessors are how FavorTask reads and updates the shared menu state.
     */
    boolean isFavorite() {
        return favorite;
    }

    void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    GroupTourDealDetailBean getDealDetailBean() {
        return dealDetailBean;
    }

    FavoriteController getFavoriteConfig() {
        return favoriteConfig;
    }

    Context getContext() {
        return context;
    }

    MenuItem getFavorItem() {
        return favorItem;
    }

    Toast getToast() {
        return toast;
    }

    void setToast(Toast toast) {
        this.toast = toast;
    }

    /**
     * FavorTask calls this after a successful toggle to reselect the favourite image.
     */
    void refreshFavorState(boolean favorite) {
        updateFavorImage(favorite);
    }

    @Override
    public final void onMenuCreated(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "60a1288b29057b5874c453087aaa9949", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "60a1288b29057b5874c453087aaa9949", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else {
            // The inflated menu must list favourite, share and more in that order, because the
            // items are then taken by index 0, 1 and 2.
            menuInflater.inflate(R.menu.trip_travel__menu_poi_detail_new, menu);
            // A second PatchProxy check guards only the item binding step; the inflate above and
            // updateFavorImage below run either way.
            if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "9eea9309a8bb1bb45e021b05356770e8", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "9eea9309a8bb1bb45e021b05356770e8", new Class[]{Menu.class}, Void.TYPE);
            } else {
                favorItem = menu.getItem(0);
                shareItem = menu.getItem(1);
                moreItem = menu.getItem(2);
                ImageView imageViewShare = (ImageView) MenuItemCompat.getActionView(shareItem).findViewById(R.id.share_image);
                ImageView imageViewFavor = (ImageView) MenuItemCompat.getActionView(favorItem).findViewById(R.id.favor_image);
                // Found inside the more item's action view by the commonmenu_more_btn id.
                ImageView imageViewReport = (ImageView) MenuItemCompat.getActionView(moreItem).findViewById(R.id.commonmenu_more_btn);
                if (imageViewReport != null) {
                    imageViewReport.setScaleType(ImageView.ScaleType.CENTER);
                }
                if (imageViewShare != null) {
                    // All three image views share one background Drawable, so an alpha change on
                    // it shows on every button.
                    imageViewShare.setBackground(actionBarBackground);
                    imageViewShare.setImageDrawable(shareDrawable);
                }
                if (imageViewFavor != null) {
                    imageViewFavor.setBackground(actionBarBackground);
                    imageViewFavor.setImageDrawable(favorDrawable);
                }
                if (imageViewReport != null) {
                    imageViewReport.setBackground(actionBarBackground);
                    imageViewReport.setImageDrawable(moreDrawable);
                }

                // Listeners are attached only here, so the click handlers can rely on favorItem
                // already being assigned.
                if (MenuItemCompat.getActionView(favorItem) != null) {
                    MenuItemCompat.getActionView(favorItem).setOnClickListener(FavorClickListener.create(this));
                }
                if (MenuItemCompat.getActionView(shareItem) != null) {
                    MenuItemCompat.getActionView(shareItem).setOnClickListener(ShareClickListener.create(this));
                }

                // Looked up by id rather than by index; when it is absent, no page name is set.
                MenuItem more = menu.findItem(R.id.commonmenu_more);
                if (more != null) {
                    actionProvider = (CommonMenuActionProvider) MenuItemCompat.getActionProvider(more);
                    actionProvider.setPageName(pageName);
                }
            }
            // Applies the initial favorite flag from the constructor to the newly created
            // favourite image.
            updateFavorImage(favorite);
        }
    }

    /**
     * Shows the progress view and hides the image while FavorTask runs, and the task's
     * onPostExecute restores them. INVISIBLE keeps the image's layout space, so the button keeps
     * its size. Nothing happens without deal data.
     */
    public static void onFavorClick(GroupDealOptionsMenu menu, View view) {
        if (PatchProxy.isSupport(new Object[]{menu, view}, null, changeQuickRedirect, true, "6b526c542cd566305e75104f3c9ddc70", 4611686018427387904L, new Class[]{GroupDealOptionsMenu.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, view}, null, changeQuickRedirect, true, "6b526c542cd566305e75104f3c9ddc70", new Class[]{GroupDealOptionsMenu.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], menu, changeQuickRedirect, false, "7a85fd416a3d7dba1be026a4394ba716", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], menu, changeQuickRedirect, false, "7a85fd416a3d7dba1be026a4394ba716", new Class[0], Void.TYPE);
        } else if (menu.dealDetailBean != null) {
            MenuItemCompat.getActionView(menu.favorItem).findViewById(R.id.favor_progress).setVisibility(View.VISIBLE);
            MenuItemCompat.getActionView(menu.favorItem).findViewById(R.id.favor_image).setVisibility(View.INVISIBLE);
            // An AsyncTask instance can run only once, so each click creates its own task.
            new FavorTask(menu).execute();
        }
    }

    /**
     * Opens the common share dialog through an implicit intent carrying a Deal built from the deal
     * detail bean. The Deal gets the id, a fixed slogan, the price, value and title, and the first
     * image URL when the image list is non-empty. Nothing happens while the bean is null.
     */
    public static void onShareClick(GroupDealOptionsMenu menu, View view) {
        if (PatchProxy.isSupport(new Object[]{menu, view}, null, changeQuickRedirect, true, "b06ff0e2c6f26799651c0d4906625c38", 4611686018427387904L, new Class[]{GroupDealOptionsMenu.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, view}, null, changeQuickRedirect, true, "b06ff0e2c6f26799651c0d4906625c38", new Class[]{GroupDealOptionsMenu.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], menu, changeQuickRedirect, false, "ec0c6c6014967505322273a900bb0b30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], menu, changeQuickRedirect, false, "ec0c6c6014967505322273a900bb0b30", new Class[0], Void.TYPE);
        } else if (menu.dealDetailBean != null) {
            Intent sharedIntent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
            int from = 2;
            sharedIntent.putExtra("extra_from", from);
            Deal deal = new Deal();
            deal.setId(menu.dealDetailBean.getId());
            if (menu.dealDetailBean != null) {
                deal.setSlogan("快来抢购吧！");
                deal.setPrice(menu.dealDetailBean.getPrice());
                deal.setValue(menu.dealDetailBean.getValue());
                deal.setTitle(menu.dealDetailBean.getTitle());
                if (!ListUtils.isEmpty(menu.dealDetailBean.getImgurl())) {
                    deal.setImageUrl(menu.dealDetailBean.getImgurl().get(0));
                }
            }
            // putExtra only accepts the Deal because it matches one of the Intent overloads, so
            // Deal must be Serializable or Parcelable.
            sharedIntent.putExtra("extra_share_data", deal);
            menu.context.startActivity(sharedIntent);
        }
    }

    /**
     * Sets the favourite image's selected state to the given flag; any Throwable from the lookup
     * or the call is swallowed, leaving the image unchanged.
     */
    private void updateFavorImage(boolean favorite) {
        if (PatchProxy.isSupport(new Object[]{new Byte(favorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7173487629ebc0869064e95e551fab4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(favorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7173487629ebc0869064e95e551fab4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            View favorItem = MenuItemCompat.getActionView(this.favorItem).findViewById(R.id.favor_image);
            favorItem.setSelected(favorite);
        } catch (Throwable throwable) {
            return;
        }
    }

    /**
     * The position argument is used directly as an alpha value: the background alpha is 255 minus
     * position and the icons' layer 1 alpha is position, so the two always sum to 255. Example: 0
     * gives an opaque background with transparent icon layers, 255 gives the reverse, and 100
     * gives 155 and 100.
     */
    @Override
    public final void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "6609fc1c750be00b7de485e3fe9d8aeb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "6609fc1c750be00b7de485e3fe9d8aeb", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns until onMenuCreated has bound all three items.
        if (shareItem == null || favorItem == null || moreItem == null) {
            return;
        }
        actionBarBackground.setAlpha((int) (IMAGE_ALPHA_MAX - position));
        // mutate gives this drawable its own state, so the alpha change does not spread to other
        // drawables loaded from the same resource.
        shareDrawable.getDrawable(1).mutate().setAlpha(position);
        Drawable favorIcon = favorDrawable.getDrawable(1).mutate();
        favorIcon.setAlpha(position);
        favorDrawable.setDrawableByLayerId(1, favorIcon);
        reportDrawable.getDrawable(1).mutate().setAlpha(position);
        moreDrawable.getDrawable(1).mutate().setAlpha(position);

        // Re-applies the shared background and icons to whichever image views exist.
        ImageView shareView = (ImageView) MenuItemCompat.getActionView(shareItem).findViewById(R.id.share_image);
        ImageView favorView = (ImageView) MenuItemCompat.getActionView(favorItem).findViewById(R.id.favor_image);
        ImageView moreView = (ImageView) MenuItemCompat.getActionView(moreItem).findViewById(R.id.commonmenu_more_btn);

        if (shareView != null) {
            shareView.setBackground(actionBarBackground);
            shareView.setImageDrawable(shareDrawable);
        }
        if (favorView != null) {
            favorView.setBackground(actionBarBackground);
            favorView.setImageDrawable(favorDrawable);
        }
        if (moreView != null) {
            moreView.setBackground(actionBarBackground);
            moreView.setImageDrawable(moreDrawable);
        }
    }
}
