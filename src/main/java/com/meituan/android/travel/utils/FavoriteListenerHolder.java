package com.meituan.android.travel.utils;

import android.app.Activity;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.meituan.android.singleton.FavoriteControllerProvider;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.favorite.rx.config.FavoriteResult;

/**
 * The favourite button of a deal page's action bar: keeps the deal under "deal_type" in the
 * favourites, draws the icon for the deal's state and the bar's theme, and tells the listener when
 * the deal was added.
 */
public class FavoriteListenerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MenuItem favorItem;
    public FavoriteListener favorListener;
    private final Activity activity;
    private final FavoriteController favoriteController;
    private long dealId;
    // 0 for the transparent bar over the header, 1 for the opaque bar.
    private int themeMode;

    public interface FavoriteListener {
        void onFavorite();
    }

    public FavoriteListenerHolder(Activity activity) {
        this.activity = activity;
        this.favoriteController = FavoriteControllerProvider.getInstance();
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
        updateIcon();
    }

    public void setThemeMode(int themeMode) {
        this.themeMode = themeMode;
        updateIcon();
    }

    public boolean isFavorite() {
        return this.favoriteController.isFavorite(this.dealId, "deal_type", false);
    }

    /**
     * Adds the deal when it is not kept, removes it otherwise; the toast tells the result and the
     * listener hears of a successful add.
     */
    public void toggleFavorite() {
        boolean wasFavorite = isFavorite();
        FavoriteResult result = wasFavorite
                ? this.favoriteController.removeFavorites("deal_type", new long[]{this.dealId})
                : this.favoriteController.addFavorite(this.dealId, "deal_type");
        boolean success = result != null && result.success;
        int textRes;
        if (wasFavorite) {
            textRes = success ? R.string.cancel_collect : R.string.trip_travel__favorite_delete_failure;
        } else {
            textRes = success ? R.string.collect_success : R.string.trip_travel__favorite_add_failure;
        }
        Toast.makeText(this.activity, textRes, Toast.LENGTH_SHORT).show();
        updateIcon();
        if (success && !wasFavorite && this.favorListener != null) {
            this.favorListener.onFavorite();
        }
    }

    private void updateIcon() {
        View actionView = this.favorItem != null ? MenuItemCompat.getActionView(this.favorItem) : null;
        ImageView image = actionView != null ? (ImageView) actionView.findViewById(R.id.favor_image) : null;
        if (image != null) {
            image.setImageResource(this.themeMode == 0 ? R.drawable.trip_travel__ic_favorite_packup_selector : R.drawable.trip_travel__ic_favorite_selector);
            image.setSelected(isFavorite());
        }
    }
}
