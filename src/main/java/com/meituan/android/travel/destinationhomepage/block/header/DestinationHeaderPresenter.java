/*
 * Drives the destination homepage header. It turns header-and-category data posted under a
 * caller-supplied key into a HeaderData model on the block's HeaderVideoBlock, forwards clicks and
 * page-state events, and ties the header's video player to the fragment lifecycle. Nothing reaches
 * the presenter until setBlock has run, since it registers all three subscriptions. The data and
 * city-id subscriptions both write into the same HeaderVideoBlock model, and state events are
 * routed into onEvent. playingAtPause is the only state kept between lifecycle callbacks: PAUSE
 * writes it and RESUME reads it to decide whether to restart playback.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.block.header.action.EmptyAction;
import com.meituan.android.travel.destinationhomepage.block.header.action.LinkAction;
import com.meituan.android.travel.destinationhomepage.block.header.action.TextAction;
import com.meituan.android.travel.destinationhomepage.block.promise.PromiseEvent;
import com.meituan.android.travel.destinationhomepage.event.DestinationHomepageStateEvent;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHeaderAndCategoryData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Action1;

public final class DestinationHeaderPresenter extends BasePresenter<DestHeaderBlock> {
    /**
     * Checked at the top of each method here: when PatchProxy.isSupport finds a replacement
     * through this field, accessDispatch runs it and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the header-and-category data is subscribed in setBlock; set once by the
     * constructor.
     */
    private String eventKey;
    /**
     * Whether the player was playing when the last PAUSE arrived. It is false until the first
     * PAUSE, so a RESUME before any PAUSE starts nothing. RESUME does not clear it, so it holds
     * until the next PAUSE overwrites it.
     */
    private boolean playingAtPause;

    /**
     * str becomes eventKey; it has to match the key the header data is posted under, or the data
     * subscription in setBlock never fires.
     */
    public DestinationHeaderPresenter(Context context, DestHeaderBlock viewHolder, String str) {
        super(context, viewHolder);
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, str}, this, changeQuickRedirect, false, "ba0fffa045d64c1832a390e37d787bce", 6917529027641081856L, new Class[]{Context.class, DestHeaderBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, str}, this, changeQuickRedirect, false, "ba0fffa045d64c1832a390e37d787bce", new Class[]{Context.class, DestHeaderBlock.class, String.class}, Void.TYPE);
            return;
        }
        this.eventKey = str;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "fe0d0d7ab0f58883742db2d165b93341", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "fe0d0d7ab0f58883742db2d165b93341", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey(this.eventKey, TravelDestinationHeaderAndCategoryData.class, new Action1<TravelDestinationHeaderAndCategoryData>() {
            // Each anonymous subscriber has its own redirect field, so its call body can be
            // replaced apart from the presenter's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelDestinationHeaderAndCategoryData travelDestinationHeaderAndCategoryData) {
                if (PatchProxy.isSupport(new Object[]{travelDestinationHeaderAndCategoryData}, this, changeQuickRedirect, false, "9ac515bacf92ec894dcbd3163b1d9bf2", 4611686018427387904L, new Class[]{TravelDestinationHeaderAndCategoryData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationHeaderAndCategoryData}, this, changeQuickRedirect, false, "9ac515bacf92ec894dcbd3163b1d9bf2", new Class[]{TravelDestinationHeaderAndCategoryData.class}, Void.TYPE);
                    return;
                }
                // A fresh HeaderData is built for every emission, so nothing from an earlier
                // payload carries over; fields a branch leaves unset keep their defaults.
                HeaderData headerData = new HeaderData();
                Context context = DestinationHeaderPresenter.this.getContext();
                // This gate uses HeaderData's redirect field: when it dispatches, the replacement
                // fills headerData and the mapping below is skipped, but setData is still called
                // with the result.
                if (PatchProxy.isSupport(new Object[]{travelDestinationHeaderAndCategoryData, context}, headerData, HeaderData.changeQuickRedirect, false, "cc1348a466b0b03b81e987ce86717d77", 4611686018427387904L, new Class[]{TravelDestinationHeaderAndCategoryData.class, Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationHeaderAndCategoryData, context}, headerData, HeaderData.changeQuickRedirect, false, "cc1348a466b0b03b81e987ce86717d77", new Class[]{TravelDestinationHeaderAndCategoryData.class, Context.class}, Void.TYPE);
                } else if (travelDestinationHeaderAndCategoryData != null) {
                    // 0 and 8 are Android's View.VISIBLE and View.GONE. The header is shown
                    // whenever data is non-null, and each part below is hidden when its text or
                    // built URL is empty.
                    headerData.visibility = 0;
                    headerData.title = travelDestinationHeaderAndCategoryData.title;
                    if (!TextUtils.isEmpty(headerData.title)) {
                        headerData.titleVisibility = 0;
                    } else {
                        headerData.titleVisibility = 8;
                    }
                    headerData.subtitle = travelDestinationHeaderAndCategoryData.subTitle;
                    if (!TextUtils.isEmpty(headerData.subtitle)) {
                        headerData.subtitleVisibility = 0;
                    } else {
                        headerData.subtitleVisibility = 8;
                    }
                    // One square size serves the icon and the weather icon further down. At
                    // density 2.0, 32 dp is 64 px, passed as both width and height to the image
                    // URL builder.
                    int dpToPx = DisplayUtils.dpToPx(context, 32.0f);
                    ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(travelDestinationHeaderAndCategoryData.icon);
                    builder.width = dpToPx;
                    builder.height = dpToPx;
                    // imageVisibility is decided from the built URL, not from the raw icon field,
                    // so the image is hidden only when buildUrl yields null or an empty string.
                    headerData.imageUrl = builder.buildUrl();
                    if (!TextUtils.isEmpty(headerData.imageUrl)) {
                        headerData.imageVisibility = 0;
                    } else {
                        headerData.imageVisibility = 8;
                    }
                    headerData.backgroundUrl = travelDestinationHeaderAndCategoryData.bgColor;
                    headerData.bannerUrl = travelDestinationHeaderAndCategoryData.bgStartColor;
                    headerData.actionUrl = travelDestinationHeaderAndCategoryData.bgEndColor;
                    // video is non-null on every non-null payload; when the payload has no video,
                    // its fields keep their defaults instead of the whole object being null.
                    headerData.video = new TravelVideoData();
                    if (travelDestinationHeaderAndCategoryData.video != null) {
                        headerData.video.videoUrl = travelDestinationHeaderAndCategoryData.video.videoUrl;
                        headerData.video.videoSize = travelDestinationHeaderAndCategoryData.video.videoSize;
                        headerData.video.imageUrl = travelDestinationHeaderAndCategoryData.getVideoBgImageUrl();
                    }
                    // The photo fields are filled from the payload's weather data: the weather
                    // icon at the 32 dp size, type as description and temperature as caption.
                    // Without weather data, both the image and the caption are set to GONE.
                    headerData.photo = new HeaderData.PhotoInfo();
                    TravelDestinationHeaderAndCategoryData.WeatherData weatherData = travelDestinationHeaderAndCategoryData.weather;
                    if (weatherData != null) {
                        HeaderData.PhotoInfo photoInfo = headerData.photo;
                        ImageUrlUtils2.ImageUrlBuilder builder2 = new ImageUrlUtils2.ImageUrlBuilder(weatherData.icon);
                        builder2.width = dpToPx;
                        builder2.height = dpToPx;
                        photoInfo.url = builder2.buildUrl();
                        headerData.photo.captionVisibility = 0;
                        headerData.photo.description = weatherData.type;
                        headerData.photo.caption = weatherData.temperature;
                        headerData.photo.urlVisibility = 0;
                    } else {
                        headerData.photo.urlVisibility = 8;
                        headerData.photo.captionVisibility = 8;
                    }
                    // The weather fields are filled from the payload's photoInfo: text, uri as
                    // link, and an image URL. Without photoInfo, both text and icon are GONE.
                    headerData.weather = new HeaderData.WeatherInfo();
                    TravelDestinationHeaderAndCategoryData.PhotoInfoData photoInfoData = travelDestinationHeaderAndCategoryData.photoInfo;
                    if (photoInfoData != null) {
                        headerData.weather.textVisibility = 0;
                        headerData.weather.iconVisibility = 0;
                        headerData.weather.text = photoInfoData.text;
                        headerData.weather.link = photoInfoData.uri;
                        // dpToPx is reassigned to 11 dp only after the 32 dp builders above have
                        // read it; at density 2.0 this icon is 22 px square.
                        dpToPx = DisplayUtils.dpToPx(context, 11.0f);
                        HeaderData.WeatherInfo weatherInfo = headerData.weather;
                        ImageUrlUtils2.ImageUrlBuilder builder3 = new ImageUrlUtils2.ImageUrlBuilder(photoInfoData.imageUrl);
                        builder3.width = dpToPx;
                        builder3.height = dpToPx;
                        weatherInfo.iconUrl = builder3.buildUrl();
                    } else {
                        headerData.weather.textVisibility = 8;
                        headerData.weather.iconVisibility = 8;
                    }
                    // Plain assignment, so the model and the payload share the same categories
                    // list object.
                    headerData.categories = travelDestinationHeaderAndCategoryData.cateInfos;
                } else {
                    // For null data only visibility is set to GONE. The otherwise empty HeaderData
                    // is still passed to the model's setData, which is how the header gets hidden.
                    headerData.visibility = 8;
                }
                ((HeaderVideoBlock) DestinationHeaderPresenter.this.getView().getModel()).setData(headerData);
            }
        });
        // The Long posted under this key is written into the model's playbackPosition; a null
        // value is ignored and leaves the previous position in place.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "509691ae96b614273e9c55af6bceab8e", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "509691ae96b614273e9c55af6bceab8e", new Class[]{Long.class}, Void.TYPE);
                } else if (l != null) {
                    final HeaderVideoBlock headerVideoBlock = (HeaderVideoBlock) DestinationHeaderPresenter.this.getView().getModel();
                    long longValue = l.longValue();
                    // HeaderVideoBlock's own redirect gate: when it dispatches, the assignment
                    // below is skipped.
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, headerVideoBlock, HeaderVideoBlock.changeQuickRedirect, false, "d012e9f49190b5916eb1a0393038f930", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, headerVideoBlock, HeaderVideoBlock.changeQuickRedirect, false, "d012e9f49190b5916eb1a0393038f930", new Class[]{Long.TYPE}, Void.TYPE);
                        return;
                    }
                    headerVideoBlock.playbackPosition = longValue;
                }
            }
        });
        // State events are subscribed by type rather than by key, and go through onEvent so they
        // share its instanceof dispatch with the click actions.
        subscribeType(DestinationHomepageStateEvent.class, new Action1<DestinationHomepageStateEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(DestinationHomepageStateEvent destinationHomepageStateEvent) {
                if (PatchProxy.isSupport(new Object[]{destinationHomepageStateEvent}, this, changeQuickRedirect, false, "cac833dd8419e519f67f25ca50c53f24", 4611686018427387904L, new Class[]{DestinationHomepageStateEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{destinationHomepageStateEvent}, this, changeQuickRedirect, false, "cac833dd8419e519f67f25ca50c53f24", new Class[]{DestinationHomepageStateEvent.class}, Void.TYPE);
                    return;
                }
                DestinationHeaderPresenter.this.onEvent(destinationHomepageStateEvent);
            }
        });
    }

    /**
     * Branches on the runtime type of obj and ignores objects of any other type. TextAction and
     * LinkAction both open their string as a URL and do nothing when it is null or empty.
     */
    @Override
    public final void onEvent(Object obj) {
        // Starts false, so a state event that cannot start the video reports enabled = false.
        boolean handled = false;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bfca9b7ddcf89cac9d261b6cf0507c75", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bfca9b7ddcf89cac9d261b6cf0507c75", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof TextAction) {
            String str = ((TextAction) obj).text;
            if (!TextUtils.isEmpty(str)) {
                CollectionUtils2.openUrl(getContext(), str);
            }
        } else if (obj instanceof LinkAction) {
            String str2 = ((LinkAction) obj).link;
            if (!TextUtils.isEmpty(str2)) {
                CollectionUtils2.openUrl(getContext(), str2);
            }
        } else if (obj instanceof EmptyAction) {
            // EmptyAction carries no data: it posts a null payload under PromiseEvent's key,
            // leaving that key's subscribers to respond.
            postKeyedEvent(Event.getKey(PromiseEvent.class), null);
        } else if (obj instanceof DestinationHomepageStateEvent) {
            DestinationHomepageStateEvent destinationHomepageStateEvent = (DestinationHomepageStateEvent) obj;
            DestHeaderBlock view = getView();
            if (PatchProxy.isSupport(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "061159aa3b3bd9d0f589dd26fb7f4fad", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                handled = (Boolean) PatchProxy.accessDispatch(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "061159aa3b3bd9d0f589dd26fb7f4fad", new Class[0], Boolean.TYPE);
            } else if (view.viewHolder != null && view.viewHolder.player != null && view.viewHolder.player.playable) {
                view.viewHolder.player.start();
                handled = true;
            }
            // The event object itself is changed, so whoever holds it after posting can read
            // whether the header took over playback.
            destinationHomepageStateEvent.enabled = handled;
        }
    }

    @Override
    public final void onLifecycleEvent(FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "c33f31717f1fe37454a976c8b1610f3f", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "c33f31717f1fe37454a976c8b1610f3f", new Class[]{FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base class sees every lifecycle event first. PAUSE, DESTROY and RESUME then act on
        // the header's player, and other events end at default.
        super.onLifecycleEvent(lifecycleEvent);
        DestHeaderBlock view;
        switch (lifecycleEvent) {
            case PAUSE:
                view = getView();
                // If DestHeaderBlock's pause handling is dispatched, the method returns and
                // playingAtPause is not updated for this PAUSE.
                if (PatchProxy.isSupport(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "c19932b3249fbc17b3cd451f1e838ce7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "c19932b3249fbc17b3cd451f1e838ce7", new Class[0], Void.TYPE);
                    return;
                } else if (view.viewHolder != null && view.viewHolder.player != null) {
                    MeituanPlayerView meituanPlayerView = view.viewHolder.player;
                    boolean showing;
                    // showing is true only when the player has an overlay and that overlay reports
                    // isShowing.
                    if (PatchProxy.isSupport(new Object[0], meituanPlayerView, MeituanPlayerView.changeQuickRedirect, false, "2544ed35ab21f28260ddd52a0e1b5c3e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                        showing = ((Boolean) PatchProxy.accessDispatch(new Object[0], meituanPlayerView, MeituanPlayerView.changeQuickRedirect, false, "2544ed35ab21f28260ddd52a0e1b5c3e", new Class[0], Boolean.TYPE)).booleanValue();
                    } else if (meituanPlayerView.overlay != null) {
                        showing = meituanPlayerView.overlay.isShowing();
                    } else {
                        showing = false;
                    }
                    // When the overlay is already showing, controller input is turned off, and the
                    // overlay is forced to alpha 1.0 and shown again before the player is
                    // released.
                    if (showing) {
                        MeituanPlayerView meituanPlayerView2 = view.viewHolder.player;
                        if (PatchProxy.isSupport(new Object[0], meituanPlayerView2, MeituanPlayerView.changeQuickRedirect, false, "6fd4feb13901c987f362911ea4d650da", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], meituanPlayerView2, MeituanPlayerView.changeQuickRedirect, false, "6fd4feb13901c987f362911ea4d650da", new Class[0], Void.TYPE);
                        } else {
                            if (meituanPlayerView2.controller != null) {
                                meituanPlayerView2.controller.setControlsEnabled(false);
                            }
                            if (meituanPlayerView2.overlay != null) {
                                meituanPlayerView2.overlay.setAlpha(1.0f);
                                meituanPlayerView2.overlay.show();
                            }
                        }
                    }
                    // Read before release() so it records whether playback was running at the
                    // moment of pausing; RESUME uses this to decide whether to call start().
                    this.playingAtPause = view.viewHolder.player.isPlaying();
                    view.viewHolder.player.release();
                    return;
                } else {
                    return;
                }
            case DESTROY:
                view = getView();
                if (PatchProxy.isSupport(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "3ebf572ad70e0fb3979b91d2dd942030", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view, DestHeaderBlock.changeQuickRedirect, false, "3ebf572ad70e0fb3979b91d2dd942030", new Class[0], Void.TYPE);
                    return;
                } else if (view.viewHolder != null && view.viewHolder.player != null) {
                    // On DESTROY the player is reset whether or not it was playing; playingAtPause
                    // is neither checked nor changed.
                    view.viewHolder.player.reset();
                    return;
                } else {
                    return;
                }
            case RESUME:
                DestHeaderBlock view2 = getView();
                if (PatchProxy.isSupport(new Object[0], view2, DestHeaderBlock.changeQuickRedirect, false, "88ac8432975ca560003aa4e6eec7356f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], view2, DestHeaderBlock.changeQuickRedirect, false, "88ac8432975ca560003aa4e6eec7356f", new Class[0], Void.TYPE);
                    // With no view holder or player, or if nothing was playing at the last PAUSE,
                    // RESUME leaves the player alone.
                    return;
                } else if (view2.viewHolder != null && view2.viewHolder.player != null && this.playingAtPause) {
                    // start() is used for this event, so a video that was playing at PAUSE plays
                    // again when the fragment returns.
                    view2.viewHolder.player.start();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
