package com.meituan.android.travel.widgets.travelmediaplayer;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeituanPlayerView$5 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MeituanPlayerView playerView;

    public MeituanPlayerView$5(MeituanPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "7bb04988ee347949375dcb7ab1abed6e", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "7bb04988ee347949375dcb7ab1abed6e", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Only ACTION_UP (action 1) is forwarded to the gesture detector. The listener always
        // returns false, which leaves the event to the view's own handling.
        switch (event.getAction()) {
            case 1:
                MeituanPlayerView.getGestureDetector(this.playerView).onTouchEvent(event);
                return false;
            default:
                return false;
        }
    }
}
