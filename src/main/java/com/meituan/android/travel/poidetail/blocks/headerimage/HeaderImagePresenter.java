/*
 * Connects the header image block to whiteboard data, navigation and the fragment lifecycle.
 * setBlock registers three subscriptions: header bean data goes through HeaderBeanCallback into
 * the block's model, destination homepage state events go to onEvent, and a Boolean under the
 * player's key pauses the header video when false. onEvent also handles ImageSwitchTask by setting
 * the simple POI-detail flag and opening an album page for the whiteboard's poiId.
 * onLifecycleEvent passes fragment pause, resume and destroy on to the header video player. The
 * subscribed callbacks can only fire after setBlock has run.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.event.DestinationHomepageStateEvent;
import com.meituan.android.travel.poidetail.event.PoiDetailSimpleEvent;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Action1;

public class HeaderImagePresenter extends BasePresenter<HeaderImageBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderImagePresenter(Context context, HeaderImageBlock headerImageBlock) {
        super(context, headerImageBlock);
        // Java requires the super call first, so the patch check can only come after it. As in
        // each method here, PatchProxy.isSupport reports whether a Robust patch replaces this
        // code, and accessDispatch then runs the patch instead.
        if (PatchProxy.isSupport(new Object[]{context, headerImageBlock}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, HeaderImageBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, headerImageBlock}, this, changeQuickRedirect, false, "", new Class[]{Context.class, HeaderImageBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // If a patch handles setBlock, the early return skips super.setBlock and every
        // subscription below, so the patch must do that wiring itself.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // HeaderImageBean values go through HeaderBeanCallback to onHeaderImageLoaded, which
        // stores them in the block's model.
        subscribeType(HeaderImageBean.class, HeaderBeanCallback.create(this));
        // Destination homepage state events are routed into onEvent, which decides whether they
        // are consumed by leaving full-screen video.
        subscribeType(DestinationHomepageStateEvent.class, new Action1<DestinationHomepageStateEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(DestinationHomepageStateEvent obj) {
                DestinationHomepageStateEvent destinationHomepageStateEvent = obj;
                if (PatchProxy.isSupport(new Object[]{destinationHomepageStateEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DestinationHomepageStateEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{destinationHomepageStateEvent}, this, changeQuickRedirect, false, "", new Class[]{DestinationHomepageStateEvent.class}, Void.TYPE);
                    return;
                }
                HeaderImagePresenter.this.onEvent(destinationHomepageStateEvent);
            }
        });
        // Booleans published under the player view's event key: false pauses the header player if
        // the block's HeaderImageView and its player both exist; true does nothing.
        subscribeKey(Event.getKey(MeituanNewPlayerView.class), Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Boolean obj) {
                // Unboxing this value below throws NullPointerException if null was published, so
                // only non-null Booleans are expected.
                Boolean bool = obj;
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "", new Class[]{Boolean.class}, Void.TYPE);
                } else if (!bool.booleanValue()) {
                    HeaderImageBlock view = HeaderImagePresenter.this.getView();
                    // This check uses HeaderImageBlock's own redirect, letting a patch on the
                    // block replace the pause step that follows.
                    if (PatchProxy.isSupport(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (!(view.headerImageView == null || view.headerImageView.playerView == null)) {
                        view.headerImageView.playerView.onPause();
                    }
                }
            }
        });
    }

    /**
     * Static so HeaderBeanCallback can call it with the presenter it captured. The bean is stored
     * first; a null bean also resets the model status to an empty string, so no status from
     * earlier data remains.
     */
    public static void onHeaderImageLoaded(HeaderImagePresenter headerImagePresenter, HeaderImageBean headerImageBean) {
        if (PatchProxy.isSupport(new Object[]{headerImagePresenter, headerImageBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{HeaderImagePresenter.class, HeaderImageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImagePresenter, headerImageBean}, null, changeQuickRedirect, true, "", new Class[]{HeaderImagePresenter.class, HeaderImageBean.class}, Void.TYPE);
            return;
        }
        // getView() must already return the block and its model must be a HeaderImageModel, or
        // this line throws.
        HeaderImageModel headerImageModel = (HeaderImageModel) headerImagePresenter.getView().getModel();
        headerImageModel.setData(headerImageBean);
        if (headerImageBean == null) {
            headerImageModel.status = "";
        }
    }

    @Override
    public final void onEvent(Object obj) {
        // Result for a DestinationHomepageStateEvent: it stays false unless a full-screen player
        // is found and told to leave full screen, or a patch on the block reports true.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ImageSwitchTask) {
            // Sets the PoiDetailSimpleEvent key to true on the whiteboard before the album page
            // URL is opened.
            resolveWhiteBoard().putValue(Event.getKey(PoiDetailSimpleEvent.class), Boolean.valueOf(true));
            // If getValue returns null because no poiId is stored, String.valueOf yields the text
            // "null", and that is what gets appended to the URL.
            String str = String.valueOf(this.whiteBoard.getValue("poiId", Long.class));
            // Opens the album-list page through TravelCompatUtils.openUrl, with the poiId string
            // appended as the last query parameter.
            TravelCompatUtils.openUrl(getContext(), "travelapp://www.travelapp.example/mrn?mrn_component=albumlist&mrn_biz=hotel&mrn_entry=travelmrn&poiId=" + str);
        } else if (obj instanceof DestinationHomepageStateEvent) {
            DestinationHomepageStateEvent destinationHomepageStateEvent = (DestinationHomepageStateEvent) obj;
            HeaderImageBlock view = getView();
            // A patch registered on HeaderImageBlock may supply the answer instead, and its
            // Boolean result becomes z.
            if (PatchProxy.isSupport(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                z = ((Boolean) PatchProxy.accessDispatch(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
            } else if (view.headerImageView != null && view.headerImageView.getMeituanNewPlayerView() != null) {
                MeituanNewPlayerView meituanNewPlayerView = view.headerImageView.getMeituanNewPlayerView();
                // Leave full screen first; the event is then marked as handled.
                if (meituanNewPlayerView.isFullScreen) {
                    // Screen mode 1 toggles out of full screen and mode 2 calls onExitFullScreen;
                    // any other mode calls neither, yet z is still set to true below.
                    if (meituanNewPlayerView.getScreenMode() == 1) {
                        meituanNewPlayerView.toggleFullScreen();
                    } else if (meituanNewPlayerView.getScreenMode() == 2) {
                        meituanNewPlayerView.onExitFullScreen();
                    }
                    z = true;
                }
            }
            // The event object is updated in place, then the same flag is written to the
            // whiteboard under the event's key; for example, with no player view both carry false.
            destinationHomepageStateEvent.enabled = z;
            this.whiteBoard.putValue(Event.getKey(DestinationHomepageStateEvent.class), Boolean.valueOf(((DestinationHomepageStateEvent) obj).enabled));
        }
    }

    /**
     * Forwards fragment PAUSE, RESUME and DESTROY to the header video player; other events and a
     * null block are ignored, and each step is skipped when HeaderImageView or its player is
     * missing.
     */
    @Override
    public final void onLifecycleEvent(FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "", new Class[]{FragmentEvent.class}, Void.TYPE);
        } else if (getView() != null) {
            // On PAUSE only a player that reports it is playing is acted on; an idle player is
            // left alone.
            if (bVar == FragmentEvent.PAUSE) {
                HeaderImageBlock view = getView();
                if (PatchProxy.isSupport(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view, HeaderImageBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                } else if (view.headerImageView != null) {
                    HeaderImageView headerImageView = view.headerImageView;
                    // Here the redirect is HeaderImageView's, so a patch on either the block or
                    // the view can replace this step.
                    if (PatchProxy.isSupport(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        return;
                    } else if (headerImageView.playerView != null && headerImageView.playerView.getIsPlaying()) {
                        headerImageView.playerView.onEnterFullScreen();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (bVar == FragmentEvent.RESUME) {
                HeaderImageBlock view2 = getView();
                if (PatchProxy.isSupport(new Object[0], view2, HeaderImageBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view2, HeaderImageBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                } else if (view2.headerImageView != null) {
                    HeaderImageView headerImageView2 = view2.headerImageView;
                    if (PatchProxy.isSupport(new Object[0], headerImageView2, HeaderImageView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], headerImageView2, HeaderImageView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        return;
                    } else if (headerImageView2.playerView != null) {
                        // On RESUME the player is resumed first and paused again if playback had
                        // already started or it reports playing, so in those cases it comes back
                        // paused.
                        headerImageView2.playerView.onResume();
                        if (headerImageView2.playbackStarted || headerImageView2.playerView.getIsPlaying()) {
                            headerImageView2.playerView.onPause();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (bVar == FragmentEvent.DESTROY) {
                // On DESTROY the player's onDestroy is called; the playerView reference itself
                // stays set.
                HeaderImageBlock view3 = getView();
                if (PatchProxy.isSupport(new Object[0], view3, HeaderImageBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view3, HeaderImageBlock.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                } else if (view3.headerImageView != null) {
                    HeaderImageView headerImageView3 = view3.headerImageView;
                    if (PatchProxy.isSupport(new Object[0], headerImageView3, HeaderImageView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], headerImageView3, HeaderImageView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (headerImageView3.playerView != null) {
                        headerImageView3.playerView.onDestroy();
                    }
                }
            }
        }
    }
}
