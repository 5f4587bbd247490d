/*
 * Abstract FrameLayout base for player views: a subclass must accept a PlayerViewCallback, a
 * StatusView.StatusListener and the stop-on-mobile-network flag. Its constructors only pass
 * through to FrameLayout and the redirect check, so all setup belongs to subclasses. The nested
 * PlayerViewCallback carries network-availability changes and taps, and PlayerViewListener carries
 * full-screen and playback events.
 */
package com.meituan.android.travel.widgets.travelmediaplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class IPlayerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IPlayerView(Context context) {
        super(context);
        // super must run first, as Java requires, and nothing follows the redirect check, so a
        // dispatch here adds to the FrameLayout setup rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aff37336281a67d16bcefaa128c17078", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aff37336281a67d16bcefaa128c17078", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public IPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "23d2821472a22406d797029e196967c4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "23d2821472a22406d797029e196967c4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @SuppressLint("NewApi")
    public IPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dd54f905a750b15297f3682de54cd162", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dd54f905a750b15297f3682de54cd162", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Implementations keep the callback to report network and tap events; PlayerTopView takes the
     * same callback type through its own setter.
     */
    public abstract void setPlayerViewCallback(PlayerViewCallback playerViewCallback);

    public abstract void setStatusListener(StatusView.StatusListener statusListener);

    /**
     * MeituanPlayerView.ControllerListener reads this flag. When it is set and the network is mobile, a play toggle
     * shows a tip instead of starting playback.
     */
    public abstract void setIsStopWhen3G(boolean isStopWhen3G);

    /**
     * Implemented by the player's owner, which receives network availability as a single boolean
     * and taps with no detail about where they landed.
     */
    public interface PlayerViewCallback {
        void onNetworkStateChanged(boolean isAvailable);

        void onTapped();
    }

    /**
     * Told when the player fills the screen or goes back into its page, and when playback starts
     * and completes.
     */
    public interface PlayerViewListener {
        void onFullScreenChanged(boolean fullScreen);

        void onPlayStart();

        void onPlayComplete();
    }
}
