/*
 * Hosts a player view in a black frame with a back button and a photo-gallery button, and reshapes
 * itself when the player enters or leaves full screen. The inflated layout supplies the back
 * button, the player FrameLayout and the photo TextView. stopPlayer reaches the player through the
 * first child of that FrameLayout. setPoiData decides whether the photo button shows and supplies
 * the id it opens. The listener from getOnFullScreenChangeLandscapeOrPortrait, once registered
 * with a player, resizes the frame and hides or restores the buttons on full-screen changes.
 */
package com.meituan.android.travel.widgets.travelmediaplayer.newplayer;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MeituanNewPlayerContainerView extends FrameLayout {
    /**
     * Each method first asks PatchProxy.isSupport whether a replacement is registered under
     * changeQuickRedirect; if so, it runs that through accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last value given to setPoiData; may be null, in which case the photo button ignores taps.
     */
    private PlaybackState poiData;
    private ImageView backButton;
    private FrameLayout playerContainer;
    private TextView checkPhotoButton;

    public MeituanNewPlayerContainerView(@NonNull Context context) {
        // Chains to the three-argument constructor, which does all the setup; the PatchProxy check
        // below runs only after that has finished.
        this(context, null);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8afd8c3ad64f8e6e8d23c0eb7645142d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8afd8c3ad64f8e6e8d23c0eb7645142d", new Class[]{Context.class}, Void.TYPE);
        }


    }

    public MeituanNewPlayerContainerView(@NonNull Context context, AttributeSet attrs) {
        // Also delegates all setup to the three-argument constructor before its own patch check.
        this(context, attrs, 0);

        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "3f18ef88a34e5237aa20a20f44461dbe", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "3f18ef88a34e5237aa20a20f44461dbe", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }


    }

    public MeituanNewPlayerContainerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // If this check or the next one dispatches, the layout is never inflated and the button
        // and container fields stay null.
        super(context, attrs, 0);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "c5557f09f16d5de06ef423f767724134", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "c5557f09f16d5de06ef423f767724134", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // A second patch point can return early, again before any inflation.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ffe269b7b0475dbd40941595a63b305d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ffe269b7b0475dbd40941595a63b305d", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // Inflates into this view itself, so the findViewById lookups below search the
            // children just added and must come after this call.
            inflate(context, R.layout.trip_travel__texture_player_container_view, this);
            setBackgroundColor(getResources().getColor(R.color.trip_travel__mtplayer_black));
            this.backButton = (ImageView) findViewById(R.id.contaier_back);
            // The back button does the same as tapping the frame: both call stopPlayer.
            this.backButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1201202972a40672f99179ae9748a63e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1201202972a40672f99179ae9748a63e", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    stopPlayer();
                }
            });
            this.playerContainer = (FrameLayout) findViewById(R.id.player);
            this.checkPhotoButton = (TextView) findViewById(R.id.check_photo);
            this.checkPhotoButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a41c6bdf8ab1d527ed4cdf9008b096be", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a41c6bdf8ab1d527ed4cdf9008b096be", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens the gallery only for a positive id; with poiData null or poiId 0 or
                    // less the tap is ignored. For poiId 42 the builder targets
                    // travel_poi_tab_gallery with id 42, album position 0 and source poi_detail.
                    if (poiData != null && poiData.poiId > 0) {
                        Intent intent = new UriUtils.Builder("travel_poi_tab_gallery")
                                .appendId(poiData.poiId)
                                .appendParam("poi_album_position", 0)
                                .appendParam("source", "poi_detail")
                                .toIntent();
                        getContext().startActivity(intent);
                    }
                }
            });

            // Taps on the frame itself, outside children that handle their own clicks, also call
            // stopPlayer.
            setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b845fe7014dbf6ce3153ee6e84c9203c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b845fe7014dbf6ce3153ee6e84c9203c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    stopPlayer();
                }
            });
        }


    }


    public void setPoiData(PlaybackState poiData) {

        if (PatchProxy.isSupport(new Object[]{poiData}, this, changeQuickRedirect, false, "54679b1c49aa2c6108202b10951cc14d", 4611686018427387904L, new Class[]{PlaybackState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiData}, this, changeQuickRedirect, false, "54679b1c49aa2c6108202b10951cc14d", new Class[]{PlaybackState.class}, Void.TYPE);
        } else {
            // Stored even when null, replacing any earlier value. Visibility then follows the
            // playing flag: a null state or playing false sets the button to GONE, so it also
            // takes no layout space.
            this.poiData = poiData;
            if (poiData != null && poiData.playing) {
                checkPhotoButton.setVisibility(View.VISIBLE);
            } else {
                checkPhotoButton.setVisibility(View.GONE);
            }
        }


    }

    public final void stopPlayer() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6ad79dfb7f6a83440f42f223570b7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6ad79dfb7f6a83440f42f223570b7e", new Class[0], Void.TYPE);
        } else if (playerContainer.getChildCount() > 0) {
            // Acts only on the first child of the player container and casts it to
            // MeituanNewPlayerView, so that child must be of that type. With an empty container
            // the call does nothing; otherwise its effect is the player's onExitFullScreen.
            MeituanNewPlayerView child0 = (MeituanNewPlayerView) playerContainer.getChildAt(0);
            child0.onExitFullScreen();
        }


    }

    /**
     * Callers add the player view into this container; stopPlayer expects the player as its first
     * child.
     */
    public FrameLayout getPlayerViewContainer() {
        return playerContainer;
    }

    /**
     * Builds a new listener on every call. Its callbacks write to the back button, photo button
     * and container, so they rely on the constructor's setup having run.
     */
    public MeituanNewPlayerView.FullScreenListener getOnFullScreenChangeLandscapeOrPortrait() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "094bb69e5ab334f2fd3744797bff72c7", 4611686018427387904L, new Class[0], MeituanNewPlayerView.FullScreenListener.class)) {
            return (MeituanNewPlayerView.FullScreenListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "094bb69e5ab334f2fd3744797bff72c7", new Class[0], MeituanNewPlayerView.FullScreenListener.class);
        }

        return new MeituanNewPlayerView.FullScreenListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFullScreen() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "717fd8e677bb3db7e8d881c447362859", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "717fd8e677bb3db7e8d881c447362859", new Class[0], Void.TYPE);
                    return;
                }
                // Entering full screen hides both buttons and stretches the container to fill the
                // frame in both directions.
                backButton.setVisibility(View.GONE);
                checkPhotoButton.setVisibility(View.GONE);
                FrameLayout.LayoutParams newLayoutParam = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                playerContainer.setLayoutParams(newLayoutParam);
            }

            @Override
            public final void onSmallScreen() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "989cde41d64f12af9c6b859d311f5296", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "989cde41d64f12af9c6b859d311f5296", new Class[0], Void.TYPE);
                    return;
                }
                // Leaving full screen shows both buttons again, the photo button regardless of
                // what setPoiData last decided. It also returns the container to full width and
                // content height, centered in the black frame.
                backButton.setVisibility(View.VISIBLE);
                checkPhotoButton.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams newLayoutParam = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newLayoutParam.gravity = Gravity.CENTER;
                playerContainer.setLayoutParams(newLayoutParam);
            }
        };
    }
}
