package com.meituan.android.travel.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The click listener of a deal page's favourite button: each tap toggles the holder's deal.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FavoriteListenerHolder holder;

    private FavoriteClickListener(FavoriteListenerHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(FavoriteListenerHolder holder) {
        return new FavoriteClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        this.holder.toggleFavorite();
    }
}
