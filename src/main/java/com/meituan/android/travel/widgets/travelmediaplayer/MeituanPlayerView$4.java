package com.meituan.android.travel.widgets.travelmediaplayer;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanPlayerView$4 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanPlayerView playerView;

    public MeituanPlayerView$4(MeituanPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "41bb028049491474b592aec66582d7b5", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "41bb028049491474b592aec66582d7b5", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Action 1 is MotionEvent.ACTION_UP, so a tap is reported once per gesture, on release.
        // Returning false leaves the event unconsumed, so other touch handling still receives it.
        switch (event.getAction()) {
            case 1:
                if (MeituanPlayerView.getPlayerViewCallback(this.playerView) != null) {
                    MeituanPlayerView.getPlayerViewCallback(this.playerView).onTapped();
                }
                return false;
            default:
                return false;
        }
    }
}
