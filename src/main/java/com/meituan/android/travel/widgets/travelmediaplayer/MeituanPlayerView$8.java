package com.meituan.android.travel.widgets.travelmediaplayer;

import com.meituan.android.travel.widgets.travelmediaplayer.controllerview.ControllerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Controller events. onStart goes back. onPlayToggle only ever sets the player playing and never
 * pauses it.
 */
public final class MeituanPlayerView$8 implements ControllerView.ControlListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanPlayerView playerView;

    public MeituanPlayerView$8(MeituanPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6583a5b26477d1e40aacecda46043490", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6583a5b26477d1e40aacecda46043490", new Class[0], Void.TYPE);
            return;
        }
        this.playerView.performBack();
    }

    @Override
    public final void onPlayToggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1101a134878b17db49310fe38f0cfacb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1101a134878b17db49310fe38f0cfacb", new Class[0], Void.TYPE);
        } else if (MeituanPlayerView.getPlayer(this.playerView) != null) {
            // In play state 1 two checks can block the start. A pending tip is checked first, then
            // the mobile-network rule. Each shows its own tip and returns without playing.
            if (MeituanPlayerView.getPlayer(this.playerView).getPlayState() == 1) {
                if (MeituanPlayerView.hasPendingTip(this.playerView)) {
                    MeituanPlayerView.showPendingTip(this.playerView);
                    return;
                } else if (MeituanPlayerView.isStopWhen3G(this.playerView) && MeituanPlayerView.isMobileNetwork(this.playerView)) {
                    MeituanPlayerView.showMobileNetworkTip(this.playerView);
                    return;
                }
            }
            // The player and the started flag are set first, so onPlayStart and updateViews run
            // against the new state.
            MeituanPlayerView.getPlayer(this.playerView).setPlaying(true);
            MeituanPlayerView.setStarted(this.playerView, true);
            this.playerView.onPlayStart();
            this.playerView.updateViews();
        }
    }
}
