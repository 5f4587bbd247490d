/*
 * Routes taps on the header player to DestHeaderBlock.onPlayerTap. updatePlayer installs it
 * through create when the model has no playable video URL, so a tap sends the video link to the
 * presenter instead of starting playback.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayerTapListener implements MeituanPlayerView.PlayerViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block handed to onPlayerTap on every tap.
     */
    private final DestHeaderBlock block;

    public PlayerTapListener(DestHeaderBlock block) {
        this.block = block;
    }

    /**
     * Factory used by updatePlayer; an installed redirect may return a different listener,
     * otherwise a new instance wraps the block.
     */
    public static MeituanPlayerView.PlayerViewListener create(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DestHeaderBlock.class}, MeituanPlayerView.PlayerViewListener.class)) {
            return (MeituanPlayerView.PlayerViewListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "", new Class[]{DestHeaderBlock.class}, MeituanPlayerView.PlayerViewListener.class);
        }
        return new PlayerTapListener(block);
    }

    @Override
    public final void onVideoViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            DestHeaderBlock.onPlayerTap(this.block);
        }
    }
}
