/*
 * Listens for the header's video player entering or leaving full screen and passes that state to
 * the owning HeaderImageView through its static notify helpers. Each branch first marks the player
 * to be destroyed on play, then notifies: with the image URLs when entering full screen, and
 * without them when leaving.
 */
package com.meituan.android.travel.poidetail.block.headerimage;

import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TexturePlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderImageView$2 implements TexturePlayerView.OnFullScreenListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView headerImageView;

    public HeaderImageView$2(HeaderImageView headerImageView) {
        this.headerImageView = headerImageView;
    }

    @Override // com.meituan.android.travel.widgets.travelmediaplayer.newplayer.TexturePlayerView.OnFullScreenListener
    public final void onFullScreenChanged(boolean fullScreen) {
        // If PatchProxy reports a replacement for this method, the boolean is packed as byte 1 or
        // 0 and the call goes there instead, so the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(fullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(fullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (fullScreen) {
            this.headerImageView.playerView.setIsDestroyOnPlay(true);
            HeaderImageView.notifyScreenChangeWithUrls(this.headerImageView);
        } else {
            this.headerImageView.playerView.setIsDestroyOnPlay(true);
            HeaderImageView.notifyScreenChange(this.headerImageView);
        }
    }
}
