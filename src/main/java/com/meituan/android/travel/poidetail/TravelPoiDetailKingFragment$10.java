/*
 * Moves the header video player between its inline parent and a full-screen container.
 * onScreenChangeState saves the inline heights and a PoiData state, then moves the player into the
 * container found as the first child of videoPlayerContainer. It also hides the action bar and the
 * inter-module host and sets system UI flag 4. onScreenChange reverses each step and restores the
 * saved heights. Both methods act only when videoPlayerContainer has a child.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageBlock;
import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerContainerView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.PlaybackState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelPoiDetailKingFragment$10 implements HeaderImageView.ScreenChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public TravelPoiDetailKingFragment$10(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void onScreenChange(MeituanNewPlayerView meituanNewPlayerView, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{meituanNewPlayerView, viewGroup}, this, changeQuickRedirect, false, "01f62e4686476118c1ac09b0c7bc9d63", 4611686018427387904L, new Class[]{MeituanNewPlayerView.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{meituanNewPlayerView, viewGroup}, this, changeQuickRedirect, false, "01f62e4686476118c1ac09b0c7bc9d63", new Class[]{MeituanNewPlayerView.class, ViewGroup.class}, Void.TYPE);
        } else if (this.fragment.videoPlayerContainer.getChildCount() > 0) {
            // The container is cached on first use from videoPlayerContainer's first child, cast
            // to MeituanNewPlayerContainerView, and is not looked up again afterwards.
            if (TravelPoiDetailKingFragment.getVideoContainer(this.fragment) == null) {
                TravelPoiDetailKingFragment.setVideoContainer(this.fragment, (MeituanNewPlayerContainerView) this.fragment.videoPlayerContainer.getChildAt(0));
            }
            // getScrollOffset holds the player height and getDisplayMode the parent height, both
            // stored by onScreenChangeState, so the inline sizes come back.
            meituanNewPlayerView.getLayoutParams().height = TravelPoiDetailKingFragment.getScrollOffset(this.fragment);
            viewGroup.getLayoutParams().height = TravelPoiDetailKingFragment.getDisplayMode(this.fragment);
            // The player is detached from the container before it is added to the inline parent,
            // since a view that has a parent cannot be added again. The parent is emptied so the
            // player becomes its only child.
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getPlayerViewContainer().removeAllViews();
            viewGroup.removeAllViews();
            viewGroup.addView(meituanNewPlayerView);
            // Both the container and its parent are hidden.
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).setVisibility(View.GONE);
            ((View) TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getParent()).setVisibility(View.GONE);
            // The action bar and the optional host, which onScreenChangeState hides, are shown
            // again; a null host is skipped.
            this.fragment.getActionBar().show();
            if (TravelPoiDetailKingFragment.getInterModuleHost(this.fragment) != null) {
                TravelPoiDetailKingFragment.getInterModuleHost(this.fragment).setVisibility(View.VISIBLE);
            }
            // Value 0 clears the full-screen flag set on entry.
            TravelPoiDetailKingFragment.getRootView(this.fragment).setSystemUiVisibility(0);
        }
    }

    @Override
    public final void onScreenChangeState(MeituanNewPlayerView meituanNewPlayerView, ViewGroup viewGroup, boolean z) {
        if (PatchProxy.isSupport(new Object[]{meituanNewPlayerView, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1d9b70f54de420c55ef8cf295e52332", 4611686018427387904L, new Class[]{MeituanNewPlayerView.class, ViewGroup.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{meituanNewPlayerView, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1d9b70f54de420c55ef8cf295e52332", new Class[]{MeituanNewPlayerView.class, ViewGroup.class, Boolean.TYPE}, Void.TYPE);
        } else if (this.fragment.videoPlayerContainer.getChildCount() > 0) {
            if (TravelPoiDetailKingFragment.getVideoContainer(this.fragment) == null) {
                TravelPoiDetailKingFragment.setVideoContainer(this.fragment, (MeituanNewPlayerContainerView) this.fragment.videoPlayerContainer.getChildAt(0));
            }
            // The inline heights are saved before the player moves, so onScreenChange can restore
            // them.
            TravelPoiDetailKingFragment.setScrollOffset(this.fragment, meituanNewPlayerView.getHeight());
            TravelPoiDetailKingFragment.setDisplayMode(this.fragment, viewGroup.getHeight());
            // One PlaybackState is made lazily and reused on later entries, so its fields are
            // overwritten each time.
            if (TravelPoiDetailKingFragment.getMediaPlayer(this.fragment) == null) {
                TravelPoiDetailKingFragment.setMediaPlayer(this.fragment, new PlaybackState());
            }
            TravelPoiDetailKingFragment.getMediaPlayer(this.fragment).playing = z;
            // positionMillis takes the Long stored in blockModel under poiId. The state is then
            // handed to the container through setPoiData.
            TravelPoiDetailKingFragment.getMediaPlayer(this.fragment).positionMillis = (Long) this.fragment.blockModel.getValue("poiId", Long.class);
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).setPoiData(TravelPoiDetailKingFragment.getMediaPlayer(this.fragment));
            // As on exit, both parents are emptied before the player goes into the container's
            // player slot.
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getPlayerViewContainer().removeAllViews();
            viewGroup.removeAllViews();
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getPlayerViewContainer().addView(meituanNewPlayerView);
            // This reverses what onScreenChange hides.
            TravelPoiDetailKingFragment.getVideoContainer(this.fragment).setVisibility(View.VISIBLE);
            ((View) TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getParent()).setVisibility(View.VISIBLE);
            // Hiding the action bar and the host and setting flag 4,
            // View.SYSTEM_UI_FLAG_FULLSCREEN, gives the container the screen.
            this.fragment.getActionBar().hide();
            if (TravelPoiDetailKingFragment.getInterModuleHost(this.fragment) != null) {
                TravelPoiDetailKingFragment.getInterModuleHost(this.fragment).setVisibility(View.GONE);
            }
            TravelPoiDetailKingFragment.getRootView(this.fragment).setSystemUiVisibility(4);
            // The container's full-screen listener is handed to the header block only while its
            // playerStateListener is null, so later entries keep the first listener.
            if (TravelPoiDetailKingFragment.getWeaver(this.fragment).headerImageBlock.playerStateListener == null) {
                HeaderImageBlock headerImageBlock = TravelPoiDetailKingFragment.getWeaver(this.fragment).headerImageBlock;
                MeituanNewPlayerView.OnFullScreenChangeListener onFullScreenChangeLandscapeOrPortrait = TravelPoiDetailKingFragment.getVideoContainer(this.fragment).getOnFullScreenChangeLandscapeOrPortrait();
                // When a patch is installed it takes over this setter. Otherwise the listener is
                // stored on the block and passed to its headerImageView.
                if (PatchProxy.isSupport(new Object[]{onFullScreenChangeLandscapeOrPortrait}, headerImageBlock, HeaderImageBlock.changeQuickRedirect, false, "5880cfe4912438db5582585746e18177", 4611686018427387904L, new Class[]{MeituanNewPlayerView.OnFullScreenChangeListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{onFullScreenChangeLandscapeOrPortrait}, headerImageBlock, HeaderImageBlock.changeQuickRedirect, false, "5880cfe4912438db5582585746e18177", new Class[]{MeituanNewPlayerView.OnFullScreenChangeListener.class}, Void.TYPE);
                } else {
                    headerImageBlock.playerStateListener = onFullScreenChangeLandscapeOrPortrait;
                    headerImageBlock.headerImageView.setOnFullScreenChangeLandscapeOrPortrait(onFullScreenChangeLandscapeOrPortrait);
                }
            }
        }
    }
}
