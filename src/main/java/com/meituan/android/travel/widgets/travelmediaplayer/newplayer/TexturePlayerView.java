package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base for player views. Subclasses must accept a PlayerViewCallback.
 */
public abstract class TexturePlayerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void setPlayerViewCallback(PlayerViewCallback playerViewCallback);

    public TexturePlayerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "848704298357889a18965513534b1d7c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "848704298357889a18965513534b1d7c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Reports the full-screen flag whenever it changes.
     */
    public interface PlayerViewCallback {
        void onPlaybackChanged(boolean z);

        /** The back button was tapped in small mode. */
        default void onClickBack() {
        }

        /** The full-screen button was tapped in small mode. */
        default void onClickFullScreen() {
        }
    }
}
