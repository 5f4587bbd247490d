package com.meituan.android.travel.widgets.travelmediaplayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanPlayerView$7 implements PlayerTopView.ClickBackListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanPlayerView playerView;

    public MeituanPlayerView$7(MeituanPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0ac285a691ff6ef308b02e1721d9f33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0ac285a691ff6ef308b02e1721d9f33", new Class[0], Void.TYPE);
            return;
        }
        // Back on the top bar runs performBack, the same action the controller's onStart triggers.
        this.playerView.performBack();
        if (MeituanPlayerView.getBackCallback(this.playerView) != null) {
            MeituanPlayerView.getBackCallback(this.playerView);
        }
    }
}
