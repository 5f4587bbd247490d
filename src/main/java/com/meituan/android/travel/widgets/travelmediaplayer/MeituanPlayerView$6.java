package com.meituan.android.travel.widgets.travelmediaplayer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanPlayerView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanPlayerView playerView;

    public MeituanPlayerView$6(MeituanPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "920a5cbf11402c1bf2ca3685caee2bd2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "920a5cbf11402c1bf2ca3685caee2bd2", new Class[]{View.class}, Void.TYPE);
        } else if (MeituanPlayerView.getConsoleView(this.playerView) != null) {
            ConsoleView consoleView = MeituanPlayerView.getConsoleView(this.playerView);
            // toggles the console between shown and hidden
            if (PatchProxy.isSupport(new Object[0], consoleView, ConsoleView.changeQuickRedirect, false, "82bb3715ddd55cd8f571001db3de0d9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], consoleView, ConsoleView.changeQuickRedirect, false, "82bb3715ddd55cd8f571001db3de0d9e", new Class[0], Void.TYPE);
            } else if (consoleView.isShowing) {
                consoleView.hide();
                consoleView.stopProgressUpdate();
                consoleView.isShowing = false;
            } else {
                consoleView.show(5000);
                // Progress updates start only while playing. The hide branch always stops them, so
                // a console hidden here does not keep updating.
                if (consoleView.isPlaying) {
                    consoleView.startProgressUpdate();
                }
                consoleView.isShowing = true;
            }
        }
    }
}
