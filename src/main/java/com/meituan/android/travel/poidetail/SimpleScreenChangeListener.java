package com.meituan.android.travel.poidetail;

import android.view.ViewGroup;

import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;

/**
 * A header screen-change listener that only wants to know whether the header video went back to
 * portrait (out of full screen) or into full screen.
 */
public abstract class SimpleScreenChangeListener implements HeaderImageView.ScreenChangeListener {

    public abstract void onScreenChange(boolean isPortrait);

    @Override
    public void onScreenChange(MeituanNewPlayerView playerView, ViewGroup container) {
        onScreenChange(playerView == null || !playerView.isFullScreen);
    }

    @Override
    public void onScreenChangeState(MeituanNewPlayerView playerView, ViewGroup container, boolean hasImages) {
        onScreenChange(playerView == null || !playerView.isFullScreen);
    }
}
