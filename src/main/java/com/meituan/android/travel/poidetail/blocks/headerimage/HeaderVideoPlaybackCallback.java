/*
 * Reacts to a playback change in the header player. Both branches set the player to destroy on
 * play. A true flag then calls notifyScreenChange on the header view, and a false flag calls
 * notifyFullScreenChange.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TexturePlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderVideoPlaybackCallback implements TexturePlayerView.PlayerViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView headerImageView;

    public HeaderVideoPlaybackCallback(HeaderImageView headerImageView) {
        this.headerImageView = headerImageView;
    }

    @Override
    public final void onPlaybackChanged(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // The flag is set in both branches, so it ends up on whichever way playback changed.
            headerImageView.playerView.setIsDestroyOnPlay(true);
            HeaderImageView.notifyScreenChange(headerImageView);
        } else {
            headerImageView.playerView.setIsDestroyOnPlay(true);
            HeaderImageView.notifyFullScreenChange(headerImageView);
        }
    }
}
