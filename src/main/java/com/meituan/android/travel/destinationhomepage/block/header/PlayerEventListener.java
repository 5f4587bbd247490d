/*
 * Connects the player view's listener interface to DestHeaderBlock: a click on the video view
 * becomes DestHeaderBlock.onPlayerStopped for the block captured at construction. Instances come
 * from create or the public constructor. A Robust patch installed for create or onVideoViewClicked
 * takes over that method's body through PatchProxy.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayerEventListener implements MeituanPlayerView.PlayerViewListener {

    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    /**
     * This block receives onPlayerStopped on every click. It is assigned once in the constructor
     * and never changed.
     */
    private final DestHeaderBlock block;

    public static MeituanPlayerView.PlayerViewListener create(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "2dc40de937ed752ce861d94235fed27b", 4611686018427387904L, new Class[]{DestHeaderBlock.class}, MeituanPlayerView.PlayerViewListener.class)) {
            return (MeituanPlayerView.PlayerViewListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "2dc40de937ed752ce861d94235fed27b", new Class[]{DestHeaderBlock.class}, MeituanPlayerView.PlayerViewListener.class);
        } else {
            return new PlayerEventListener(block);
        }
    }

    public PlayerEventListener(DestHeaderBlock block) {
        this.block = block;
    }

    @Override
    public final void onVideoViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08163109ab16b4ea46c9cc5b53cf90c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08163109ab16b4ea46c9cc5b53cf90c5", new Class[0], Void.TYPE);
            return;
        }
        // Here a tap on the video view is handled as a stop call, not as a play toggle. What
        // stopping involves is decided by DestHeaderBlock.
        DestHeaderBlock.onPlayerStopped(block);
    }
}
