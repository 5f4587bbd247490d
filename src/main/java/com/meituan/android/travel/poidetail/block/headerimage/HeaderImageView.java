/*
 * A FrameLayout header for a place detail page that switches between a swipeable image pager and a
 * single video, using an image tab (indicator) and a video tab (videoController). Image URLs are
 * resized in place by resizeUrls and shown by HeaderImagePagerAdapter, which keeps one
 * ProgressImageView per URL in progressImageCache. onPageSelected and onPageScrollStateChanged map
 * the end pages back to inner pages, and an optional rx timer drives auto-scroll through
 * startAutoScroll. On the video side, playVideo sets up the player on its first call
 * (needsPlayerInit) and later starts, resumes or toggles it. The player's callbacks feed
 * videoState, videoProgress, resumeFlag and videoPlayed, and setVideoControllerState turns them
 * into the controller's label and icon.
 */
package com.meituan.android.travel.poidetail.block.headerimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.HashUtils;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.mtplayer.core.PlayParam;
import com.meituan.android.mtplayer.utils.NetworkUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.header.TravelVideoData;
import com.meituan.android.travel.poi.poialbum.TextViewWithPoint;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.SeekBarTextView;
import com.meituan.android.travel.widgets.progressimageview.ProgressImageView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderImageView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Static redirect hook. Each method first asks PatchProxy.isSupport with it; when a redirect
     * is reported, the call is forwarded to PatchProxy.accessDispatch and the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private HeaderImageClickListener headerImageClickListener;
    private ScreenChangeListener screenChangeListener;
    /**
     * String resource with two integer arguments, filled by updateIndicator with currentPage and
     * imageCount.
     */
    int indicatorFormatRes;
    ViewPager viewPager;
    FrameLayout videoContainer;
    TextView indicator;
    SeekBarTextView videoController;
    TextViewWithPoint mapEntrance;
    /**
     * Marker file under the app cache directory. The map-entrance click handler creates it after
     * the scenic map is opened.
     */
    File cacheFile;
    ImageView placeholderImage;
    LinearLayout tabParent;
    /**
     * Position of the shown image among the real images, counted from 1 once onPageSelected has
     * mapped the end pages. It is also passed to HeaderImageClickListener.
     */
    int currentPage;
    /**
     * Number of real images. When it is zero or less, updateIndicator hides the indicator instead
     * of formatting it.
     */
    int imageCount;
    /**
     * URLs the pager pages through, including the end pages that onPageSelected wraps.
     * canAutoScroll and onAutoScrollNext size the rotation by this list.
     */
    List<String> pageUrls;
    /**
     * URLs handed to HeaderImageClickListener on an image tap, kept separate from pageUrls.
     */
    List<String> imageUrls;
    /**
     * Tick source for auto-scroll. startAutoScroll does nothing while it is null.
     */
    rx.Observable<Long> autoScrollTimer;
    HeaderImageBean headerImageBean;
    long poiId;
    /**
     * Live auto-scroll subscription. It is non-null while subscribed, which stops startAutoScroll
     * from subscribing twice.
     */
    private rx.Subscription autoScrollSubscription;
    /**
     * Gate set from outside through setCanScroll. Auto-scroll ticks are ignored while it is false.
     */
    private boolean canScroll;
    /**
     * True while the image pager is showing. playVideo reads it to tell "coming back from images"
     * apart from "toggling while on video".
     */
    private boolean imageVisible;
    private boolean playing;
    /**
     * Set when the video ends, so that the next buffering callback is swallowed once instead of
     * changing the controller state.
     */
    private boolean resumeFlag;
    /**
     * True once the video has ended at least once. It changes how a buffering-off callback maps to
     * a controller state.
     */
    boolean videoPlayed;
    private boolean videoMode;
    /**
     * Controller state shared by the player callbacks and playVideo: 0 after an end or reset, 1
     * while playing, 2 while paused.
     */
    private int videoState;
    /**
     * Playback percentage from 0 to 100, kept while images show, so that showVideo can restore the
     * controller's progress.
     */
    private int videoProgress;
    /**
     * True until playVideo has built the player's parameters. Before that, the player is never
     * toggled or paused directly.
     */
    private boolean needsPlayerInit;
    /**
     * Read once in the constructor. resizeUrls shrinks the requested image size to 70% when it is
     * true.
     */
    private boolean smallScreen;
    /**
     * Player whose callbacks update this header's controller state. It is handed to
     * ScreenChangeListener together with videoContainer.
     */
    public MeituanNewPlayerView playerView;
    HeaderImagePagerAdapter imageAdapter;
    private Drawable playDrawable;
    private Drawable pauseDrawable;
    private String redPointCachePath;
    private String traceModule;

    /**
     * Created lazily by the adapter. It maps each image URL to one loaded ProgressImageView, so
     * repeated or re-created pages reuse the view instead of loading again.
     */
    private android.support.v4.util.ArrayMap<String, ProgressImageView> progressImageCache;

    public HeaderImageView(@NonNull Context context) {
        super(context);
        // A redirect here returns before any field is set, leaving every field at its Java
        // default.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8948cb914e4b26038b2de96ecf363a88", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8948cb914e4b26038b2de96ecf363a88", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The file lives in the app cache directory, so it can be removed when the cache is
        // cleared.
        redPointCachePath = getContext().getCacheDir().getAbsolutePath() + "/redPointCatch";
        canScroll = false;
        imageVisible = true;
        // playing starts true and needsPlayerInit starts true, so the first playVideo call takes
        // the setup branch rather than a toggle.
        playing = true;
        resumeFlag = false;
        videoPlayed = false;
        videoMode = false;
        videoState = 0;
        videoProgress = 0;
        traceModule = "poiDetailTopImage";
        needsPlayerInit = true;
        indicatorFormatRes = R.string.trip_travel__poi_detail_header_indicator;
        // A redirect at this point leaves the fields set but the layout not inflated, so every
        // view field stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2293b0432e965f1f4e73ee00112ee17", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2293b0432e965f1f4e73ee00112ee17", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        inflate(context, R.layout.trip_travel__view_poi_detail_king_header, this);
        this.viewPager = (ViewPager) findViewById(R.id.poi_detail_header_img_view_pager);
        this.videoContainer = (FrameLayout) findViewById(R.id.poi_detail_header_video_container);
        this.indicator = (TextView) findViewById(R.id.poi_detail_header_view_pager_indicator);
        this.videoController = (SeekBarTextView) findViewById(R.id.poi_detail_header_video_controller);
        this.mapEntrance = (TextViewWithPoint) findViewById(R.id.poi_detail_header_map_entrance);
        this.cacheFile = new File(this.redPointCachePath);
        this.placeholderImage = (ImageView) findViewById(R.id.poi_detail_header_img_placeholder);
        this.tabParent = (LinearLayout) findViewById(R.id.poi_detail_header_tab_parent);
        // The value 1 equals Gravity.CENTER_HORIZONTAL, which centers the tabs horizontally in
        // their row.
        this.tabParent.setGravity(1);
        this.smallScreen = TravelUtils.isSmallScreen();
        // The anonymous player subclass pushes playback events into this header's shared state.
        // Its callbacks read and write videoProgress, resumeFlag and videoPlayed directly.
        this.playerView = new MeituanNewPlayerView(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgressUpdate(int position, int duration) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(duration)}, this, changeQuickRedirect, false, "56194c548d049a39a4051f862a2d464a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(duration)}, this, changeQuickRedirect, false, "56194c548d049a39a4051f862a2d464a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Skipping a zero duration avoids a division by zero before the media length is
                // known. For example, position 30000 and duration 120000 give (30000*100)/120000 =
                // 25.
                if (duration > 0) {
                    HeaderImageView.this.videoProgress = (position * 100) / duration;
                    HeaderImageView.this.videoController.setProgress(HeaderImageView.this.videoProgress);
                }
            }

            @Override
            public final void onVideoStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e341e80b35c4e6b306e286924c25b05", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e341e80b35c4e6b306e286924c25b05", new Class[0], Void.TYPE);
                    return;
                }
                // The superclass handler runs first, then the controller switches to the playing
                // state.
                super.onVideoStart();
                HeaderImageView.this.setVideoControllerState(1);
            }

            @Override
            public final void onVideoEnd() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0453f46c2f2474b6e1937145ff416952", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0453f46c2f2474b6e1937145ff416952", new Class[0], Void.TYPE);
                    return;
                }
                super.onVideoEnd();
                // After an end, the controller returns to state 0. resumeFlag then absorbs the
                // next buffering callback, and videoPlayed switches buffering handling to the
                // after-end rules.
                HeaderImageView.this.setVideoControllerState(0);
                HeaderImageView.this.resumeFlag = true;
                HeaderImageView.this.videoPlayed = true;
            }

            @Override
            public final void onBufferingChanged(boolean z) {
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4f1fb13481a02f8a128758843b68aca", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4f1fb13481a02f8a128758843b68aca", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                super.onBufferingChanged(z);
                // One-shot: the first buffering callback after an end only clears the flag,
                // leaving the controller in state 0.
                if (HeaderImageView.this.resumeFlag) {
                    HeaderImageView.this.resumeFlag = false;
                } else if (HeaderImageView.this.videoPlayed) {
                    if (z) {
                        HeaderImageView.this.setVideoControllerState(1);
                    } else if (HeaderImageView.this.videoProgress > 1) {
                        HeaderImageView.this.setVideoControllerState(2);
                    } else {
                        HeaderImageView.this.setVideoControllerState(0);
                    }
                } else if (z) {
                    HeaderImageView.this.setVideoControllerState(1);
                } else {
                    HeaderImageView.this.setVideoControllerState(2);
                }
            }
        };
        // The adapter starts with an empty urls list, so the pager shows no pages until that list
        // is filled.
        this.imageAdapter = new HeaderImagePagerAdapter(context);
        this.viewPager.setAdapter(this.imageAdapter);
        this.viewPager.addOnPageChangeListener(this);
        // Two pages are kept alive on each side of the current one, which lets the adapter's
        // cached views stay attached while swiping.
        this.viewPager.setOffscreenPageLimit(2);
        this.playDrawable = getResources().getDrawable(R.drawable.trip_travel__ic_poi_detail_play);
        // setCompoundDrawables uses a drawable's bounds as given, so both icons get fixed 10dp
        // square bounds here.
        this.playDrawable.setBounds(0, 0, DimenUtils.dp2px(getContext(), 10.0f), DimenUtils.dp2px(getContext(), 10.0f));
        this.pauseDrawable = getResources().getDrawable(R.drawable.trip_travel__ic_poi_detail_pause);
        this.pauseDrawable.setBounds(0, 0, DimenUtils.dp2px(getContext(), 10.0f), DimenUtils.dp2px(getContext(), 10.0f));
    }

    /**
     * Click handler for the map entrance. It reads getScenicMapInfoBean() without a null check, so
     * it expects a bean for which hasScenicMap returns true.
     */
    public static void lambda$setHeaderImgsInfo$1(HeaderImageView headerImageView, HeaderImageBean headerImageBean, View view) {
        if (PatchProxy.isSupport(new Object[]{headerImageView, headerImageBean, view}, null, changeQuickRedirect, true, "4518bfd6fffc680ed502eff949f788b9", 4611686018427387904L, new Class[]{HeaderImageView.class, HeaderImageBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView, headerImageBean, view}, null, changeQuickRedirect, true, "4518bfd6fffc680ed502eff949f788b9", new Class[]{HeaderImageView.class, HeaderImageBean.class, View.class}, Void.TYPE);
            return;
        }
        String uri = headerImageBean.getScenicMapInfoBean().getUri();
        if (headerImageView.getContext() == null || uri == null) {
            return;
        }
        // A failure to create the marker file is only printed; the map still opens and the red
        // point is still cleared.
        try {
            headerImageView.cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TravelUtils.openUri(headerImageView.getContext(), uri);
        headerImageView.mapEntrance.setRedPoint(false);
        // A redirect here skips only the statistics below, after the map has already been opened.
        if (PatchProxy.isSupport(new Object[0], headerImageView, changeQuickRedirect, false, "bad76b060be7d48bd3a5c56bfdb535fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], headerImageView, changeQuickRedirect, false, "bad76b060be7d48bd3a5c56bfdb535fb", new Class[0], Void.TYPE);
            return;
        }
        // The tag map nests poi_id and source under one key before it is given to the travel
        // statistics channel.
        Map hashMap = new HashMap();
        Map hashMap2 = new HashMap();
        hashMap2.put("poi_id", Long.valueOf(headerImageView.poiId));
        hashMap2.put("source", "poidetail_travel_all_infomap");
        hashMap.put("poidetail_travel_all", hashMap2);
        Statistics.getChannel("travel").updateTag("travel", hashMap);
        BuriedPoint buriedPoint = new BuriedPoint();
        buriedPoint.bid = "b_uawnaoq6";
        buriedPoint.eventName = EventName.CLICK;
        buriedPoint.send();
    }

    /**
     * Click handler for the video tab. It logs the click with the given id, then either starts
     * video or falls back to images.
     */
    public static void lambda$setHeaderImgsInfo$2(HeaderImageView headerImageView, long id, View view) {
        if (PatchProxy.isSupport(new Object[]{headerImageView, new Long(id), view}, null, changeQuickRedirect, true, "82560ea2fa20af35743ec9f27c66a2b2", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView, new Long(id), view}, null, changeQuickRedirect, true, "82560ea2fa20af35743ec9f27c66a2b2", new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_d").channel("travel");
        IcebergTracker.extras(view).setId(id);
        if (PatchProxy.isSupport(new Object[0], headerImageView, changeQuickRedirect, false, "f675e3bee0f8b3d1e28825f7cb0ce55b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], headerImageView, changeQuickRedirect, false, "f675e3bee0f8b3d1e28825f7cb0ce55b", new Class[0], Void.TYPE);
            return;
        }
        headerImageView.videoMode = true;
        // Playback goes ahead when the network is available, or when the player was already set
        // up. For example, being offline before the first play leads to a toast and images, while
        // being offline after the first play still reaches the player.
        if (!NetworkUtils.isNetworkUnavailable(headerImageView.getContext()) || !headerImageView.needsPlayerInit) {
            headerImageView.playerView.setStatusListener(new HeaderImageView$3(headerImageView));
            // On a mobile network whose player setting says stop on 3G, only the tip is shown and
            // playVideo is not called.
            if (!NetworkUtils.isMobileNetwork(headerImageView.getContext()) || !headerImageView.playerView.getIsStopWhen3G()) {
                headerImageView.playVideo();
                return;
            } else {
                headerImageView.playerView.showMobileNetworkTip();
                return;
            }
        }
        // ToastUtils.show needs an Activity, so with any other context the toast is skipped and
        // only the switch to images happens.
        if (headerImageView.getContext() instanceof Activity) {
            ToastUtils.show((Activity) headerImageView.getContext(), headerImageView.getContext().getResources().getString(R.string.trip_travel__mtplayer_player_net_error), false);
        }
        headerImageView.showImages();
    }

    /**
     * Click handler for the image tab. It logs the click with the given id and returns to the
     * pager.
     */
    public static void lambda$setHeaderImgsInfo$3(HeaderImageView headerImageView, long id, View view) {
        if (PatchProxy.isSupport(new Object[]{headerImageView, new Long(id), view}, null, changeQuickRedirect, true, "c337cdd15910d5d2c517b2a417f04d2f", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView, new Long(id), view}, null, changeQuickRedirect, true, "c337cdd15910d5d2c517b2a417f04d2f", new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_b").channel("travel");
        IcebergTracker.extras(view).setId(id);
        headerImageView.showImages();
    }

    /**
     * Enlarges the indicator's touch area so that a tap slightly outside it still reaches it. It
     * needs the indicator to be laid out already, because getHitRect is empty before layout.
     */
    public static void lambda$setHeaderImgsInfo$4(HeaderImageView headerImageView) {
        if (PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "fd7fda247869d8767b0b9c1c2792c8b0", 4611686018427387904L, new Class[]{HeaderImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "fd7fda247869d8767b0b9c1c2792c8b0", new Class[]{HeaderImageView.class}, Void.TYPE);
            return;
        }
        Rect rect = new Rect();
        headerImageView.indicator.getHitRect(rect);
        // getHitRect gives the rectangle in the parent's coordinates, which TouchDelegate expects.
        // The area grows 5dp upward and 19dp downward, with width unchanged.
        rect.top -= DimenUtils.dp2px(headerImageView.getContext(), 5.0f);
        rect.bottom += DimenUtils.dp2px(headerImageView.getContext(), 19.0f);
        TouchDelegate touchDelegate = new TouchDelegate(rect, headerImageView.indicator);
        // A view holds a single TouchDelegate. If the indicator and the video controller share a
        // parent, whichever of these two runnables runs last decides which child gets the enlarged
        // area.
        if (headerImageView.indicator.getParent() instanceof View) {
            ((View) headerImageView.indicator.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Same enlargement as the indicator runnable, applied to the video controller: 5dp above, 19dp
     * below, set on its parent.
     */
    public static void lambda$setHeaderImgsInfo$5(HeaderImageView headerImageView) {
        if (PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "20e6a2f26263436e11bd83c46c7ac633", 4611686018427387904L, new Class[]{HeaderImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "20e6a2f26263436e11bd83c46c7ac633", new Class[]{HeaderImageView.class}, Void.TYPE);
            return;
        }
        Rect rect = new Rect();
        headerImageView.videoController.getHitRect(rect);
        rect.top -= DimenUtils.dp2px(headerImageView.getContext(), 5.0f);
        rect.bottom += DimenUtils.dp2px(headerImageView.getContext(), 19.0f);
        TouchDelegate touchDelegate = new TouchDelegate(rect, headerImageView.videoController);
        if (headerImageView.videoController.getParent() instanceof View) {
            ((View) headerImageView.videoController.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Builds a new pill background on every call: all eight corner radii are 11dp, with a solid
     * fill of black at 0x66 alpha (about 40% opacity) and 10dp of horizontal padding.
     */
    @NonNull
    public ShapeDrawable getShapeDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40258c91528ba5508dcd430032bb27df", 4611686018427387904L, new Class[0], ShapeDrawable.class)) {
            return (ShapeDrawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40258c91528ba5508dcd430032bb27df", new Class[0], ShapeDrawable.class);
        }
        float radius = DimenUtils.dp2px(getContext(), 11.0f);
        int padding = DimenUtils.dp2px(getContext(), 10.0f);
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.parseColor("#66000000"));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.setPadding(padding, 0, padding, 0);
        return shapeDrawable;
    }

    /**
     * True only when the bean, its scenic-map info and that info's URI are all non-null. An empty
     * URI string still counts as present.
     */
    public final boolean hasScenicMap(HeaderImageBean headerImageBean) {
        if (PatchProxy.isSupport(new Object[]{headerImageBean}, this, changeQuickRedirect, false, "8663f8aa95130564ba94629956362de8", 4611686018427387904L, new Class[]{HeaderImageBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{headerImageBean}, this, changeQuickRedirect, false, "8663f8aa95130564ba94629956362de8", new Class[]{HeaderImageBean.class}, Boolean.TYPE)).booleanValue();
        } else if (headerImageBean == null || headerImageBean.getScenicMapInfoBean() == null) {
            return false;
        } else {
            return headerImageBean.getScenicMapInfoBean().getUri() != null;
        }
    }

    /**
     * Rewrites the list in place with URLs sized for the header. The list must be mutable, because
     * it is cleared and refilled.
     */
    public final void resizeUrls(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "845ba87907e377a9b8e9d1a3f3523148", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "845ba87907e377a9b8e9d1a3f3523148", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The target is the full screen width by 178dp of height. On a small screen both shrink to
        // 70%; for example, 1080 by 534 px becomes 756 by 373.
        int width = BaseConfig.width;
        int dp2px = BaseConfig.dp2px(178);
        if (this.smallScreen) {
            int scaledWidth = (int) (width * 0.7f);
            width = scaledWidth;
            dp2px = (int) (dp2px * 0.7f);
        }
        // Results go into a separate list first, because changing the list while the for-each loop
        // walks it would throw ConcurrentModificationException.
        List arrayList = new ArrayList();
        for (String str : list) {
            arrayList.add(TravelUtils.getResizedImageUrl(getContext(), str, width, dp2px));
        }
        list.clear();
        list.addAll(arrayList);
    }

    /**
     * Subscribes to autoScrollTimer at most once. It does nothing while the timer is unset or a
     * subscription is already held.
     */
    public final void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d7a7b0fbb59c7e81319691d9590394", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d7a7b0fbb59c7e81319691d9590394", new Class[0], Void.TYPE);
        } else if (this.autoScrollTimer == null || this.autoScrollSubscription != null) {
        } else {
            this.autoScrollSubscription = this.autoScrollTimer.subscribe(tick -> onAutoScrollNext(this, tick), throwable -> onAutoScrollError(this, throwable));
        }
    }

    /**
     * Handles one timer tick: it moves to the next page with animation only when canAutoScroll
     * allows it.
     */
    public static void onAutoScrollNext(HeaderImageView headerImageView, Long tick) {
        if (PatchProxy.isSupport(new Object[]{headerImageView, tick}, null, changeQuickRedirect, true, "e14ff06237919c19abf11bbade41d8da", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView, tick}, null, changeQuickRedirect, true, "e14ff06237919c19abf11bbade41d8da", new Class[]{HeaderImageView.class, Long.class}, Void.TYPE);
        } else if (headerImageView.canAutoScroll()) {
            // canAutoScroll guarantees more than one page URL, so the modulo never divides by
            // zero. For example, with 5 URLs, currentPage 3 gives 4 and currentPage 4 gives 0.
            int next = (headerImageView.currentPage + 1) % headerImageView.pageUrls.size();
            if (headerImageView.viewPager != null) {
                headerImageView.viewPager.setCurrentItem(next, true);
            }
        }
    }

    /**
     * Error path of the auto-scroll timer. It keeps auto-scroll running after the timer stream
     * fails.
     */
    public static void onAutoScrollError(HeaderImageView headerImageView, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{headerImageView, throwable}, null, changeQuickRedirect, true, "ea4f9782357fe42b1f1290edd431d541", 4611686018427387904L, new Class[]{HeaderImageView.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageView, throwable}, null, changeQuickRedirect, true, "ea4f9782357fe42b1f1290edd431d541", new Class[]{HeaderImageView.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Drop the failed subscription, then subscribe again
        if (PatchProxy.isSupport(new Object[0], headerImageView, changeQuickRedirect, false, "1a0bc4678118164d4c7fc123251f38aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], headerImageView, changeQuickRedirect, false, "1a0bc4678118164d4c7fc123251f38aa", new Class[0], Void.TYPE);
        } else if (headerImageView.autoScrollSubscription != null && !headerImageView.autoScrollSubscription.isUnsubscribed()) {
            // The field is set to null after unsubscribing, because startAutoScroll only
            // subscribes while it is null.
            headerImageView.autoScrollSubscription.unsubscribe();
            headerImageView.autoScrollSubscription = null;
        }
        // This runs even when the inner redirect was taken, since only the unsubscribe step sits
        // in that chain.
        headerImageView.startAutoScroll();
    }

    /**
     * Before the player is set up, activating goes through playVideo and deactivating returns to
     * images. After setup, it only resumes or pauses the existing player.
     */
    private void setVideoActive(boolean active) {
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4807493639576ee49c3f91ba1306daa", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e4807493639576ee49c3f91ba1306daa", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.needsPlayerInit) {
            if (active) {
                playVideo();
            } else {
                showImages();
            }
        } else if (active) {
            if (!this.playerView.getIsPlaying()) {
                this.playerView.togglePlay();
            }
        } else if (this.videoState != 0 && this.playerView.getIsPlaying()) {
            this.playerView.togglePlay();
        }
    }

    /**
     * Tells the listener whether there are images to go back to. The flag is true only when the
     * bean, its image info and a non-empty URL list all exist.
     */
    private void notifyChangeScreenWithImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd36eafbf5000eb2df86e8b26e91641d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd36eafbf5000eb2df86e8b26e91641d", new Class[0], Void.TYPE);
        } else if (this.screenChangeListener != null) {
            if (this.headerImageBean != null && this.headerImageBean.getImgInfo() != null && !TravelUtils.isEmpty(this.headerImageBean.getImgInfo().getUrls())) {
                this.screenChangeListener.onChangeScreen(this.playerView, this.videoContainer, true);
            } else {
                this.screenChangeListener.onChangeScreen(this.playerView, this.videoContainer, false);
            }
        }
    }

    /**
     * Two-argument variant of the screen-change notice, without the has-images flag.
     */
    private void notifyChangeScreen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a1a0f449bc535ef240d62a8def8c0b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a1a0f449bc535ef240d62a8def8c0b2", new Class[0], Void.TYPE);
        } else if (this.screenChangeListener != null) {
            this.screenChangeListener.onChangeScreen(this.playerView, this.videoContainer);
        }
    }

    /**
     * Switches the header to the pager and restores the image-count indicator. videoMode and
     * imageVisible are updated so that a later playVideo knows it is returning from images.
     */
    private void showImages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20fbdbed9180121b16dcd6d31c674e27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20fbdbed9180121b16dcd6d31c674e27", new Class[0], Void.TYPE);
            return;
        }
        this.videoMode = false;
        updateIndicator();
        this.indicator.setSelected(true);
        this.videoController.setSelected(false);
        // Only the controller's progress bar is cleared; videoProgress is kept so that showVideo
        // can restore it.
        this.videoController.setProgress(0);
        this.videoContainer.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.VISIBLE);
        this.imageVisible = true;
        // The player is paused only when it has been set up and is playing right now, so it is
        // never touched before playVideo has configured it.
        if (this.needsPlayerInit || this.playerView == null || !this.playerView.getIsPlaying()) {
            return;
        }
        this.playerView.pause();
    }

    /**
     * Writes "current of total" into the indicator, with currentPage counted from 1. When
     * imageCount is zero or less it hides the indicator, and this method does not show it again.
     */
    void updateIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47bce6bc4bd25440c341eeee6df1794b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47bce6bc4bd25440c341eeee6df1794b", new Class[0], Void.TYPE);
        } else if (this.imageCount > 0) {
            this.indicator.setText(getContext().getResources().getString(this.indicatorFormatRes, Integer.valueOf(this.currentPage), Integer.valueOf(this.imageCount)));
        } else {
            this.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the video container and restored progress while hiding the pager. It changes no player
     * or videoState value.
     */
    private void showVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3188ba0dfde4c36d1ead19a3c89258", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec3188ba0dfde4c36d1ead19a3c89258", new Class[0], Void.TYPE);
            return;
        }
        this.videoController.setSelected(true);
        this.videoController.setProgress(this.videoProgress);
        this.indicator.setSelected(false);
        this.videoContainer.setVisibility(View.VISIBLE);
        this.viewPager.setVisibility(View.GONE);
    }

    /**
     * Shows the video and drives the player through four cases: first setup, returning from
     * images, restarting after an end, or toggling play and pause. It returns right after setting
     * videoMode when the bean has no video.
     */
    private void playVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "229917bab87c46ff112fd4920a1eceba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "229917bab87c46ff112fd4920a1eceba", new Class[0], Void.TYPE);
            return;
        }
        this.videoMode = true;
        if (this.headerImageBean == null || this.headerImageBean.getVideo() == null) {
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "918900d925bc9e0a0d11ff2393c262d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "918900d925bc9e0a0d11ff2393c262d8", new Class[0], Void.TYPE);
        } else {
            // While video shows, the indicator shows only the total image count instead of a page
            // position.
            this.indicator.setText(getContext().getResources().getString(R.string.trip_travel__poi_detail_header_image_count, Integer.valueOf(this.imageCount)));
        }
        showVideo();
        if (this.needsPlayerInit) {
            TravelVideoData video = this.headerImageBean.getVideo();
            if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, false, "d637c76948a6d4615cb74aed26bde53d", 4611686018427387904L, new Class[]{TravelVideoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, false, "d637c76948a6d4615cb74aed26bde53d", new Class[]{TravelVideoData.class}, Void.TYPE);
            } else if (this.videoContainer.getChildCount() > 0 && this.playerView != null) {
                MeituanNewPlayerView meituanNewPlayerView = this.playerView;
                PlayParam playParam;
                if (PatchProxy.isSupport(new Object[]{video, new Byte((byte) 1)}, meituanNewPlayerView, MeituanNewPlayerView.changeQuickRedirect, false, "35d9defc9c8a34220a0dde6b3fdb023e", 4611686018427387904L, new Class[]{TravelVideoData.class, Boolean.TYPE}, PlayParam.class)) {
                    playParam = (PlayParam) PatchProxy.accessDispatch(new Object[]{video, new Byte((byte) 1)}, meituanNewPlayerView, MeituanNewPlayerView.changeQuickRedirect, false, "35d9defc9c8a34220a0dde6b3fdb023e", new Class[]{TravelVideoData.class, Boolean.TYPE}, PlayParam.class);
                } else if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
                    PlayParam playParam2 = new PlayParam(video.videoUrl);
                    playParam2.setVideoType(1);
                    // The cache file name is a hash of the URL, so the same URL always maps to the
                    // same file under the files directory's video folder.
                    String fileName = HashUtils.hash(video.videoUrl);
                    playParam2.setCachePath(meituanNewPlayerView.getContext().getFilesDir().getPath() + "/video/" + fileName);
                    playParam2.setCacheEnabled(true);
                    // The video loops, and the player's own callback is cleared before the new
                    // parameters are stored on its playParam field.
                    playParam2.setLooping(true);
                    meituanNewPlayerView.setPlayerViewCallback(null);
                    meituanNewPlayerView.playParam = playParam2;
                    playParam = meituanNewPlayerView.playParam;
                } else {
                    playParam = null;
                }
                if (playParam != null) {
                    this.playerView.setPlayParam(playParam);
                }
                this.playerView.setPlayerViewCallback(new HeaderImageView$2(this));
            }
            // After setup the state is "playing" (1) and the pager counts as hidden, so later
            // calls take the toggle branches.
            this.needsPlayerInit = false;
            this.playing = true;
            this.videoState = 1;
            this.imageVisible = false;
        } else if (this.imageVisible) {
            // Coming back from images: state 0 starts a fresh run and clears the after-end flags,
            // while any other state only resumes when the player is not already playing.
            if (this.videoState == 0) {
                this.resumeFlag = false;
                this.videoPlayed = false;
                this.playerView.start();
            } else if (!this.playerView.getIsPlaying()) {
                this.playerView.togglePlay();
            }
            this.imageVisible = false;
        } else if (this.videoState == 0) {
            this.resumeFlag = false;
            this.videoPlayed = false;
            this.playerView.start();
        } else {
            // Already on video mid-playback: flip play and pause, then read the player to decide
            // between state 1 (playing) and state 2 (paused).
            this.playerView.togglePlay();
            this.playing = this.playerView.getIsPlaying();
            if (this.playing) {
                this.videoState = 1;
            } else {
                this.videoState = 2;
            }
        }
    }

    /**
     * True only when scrolling is enabled, the pager exists and there are at least two page URLs
     * to rotate through.
     */
    boolean canAutoScroll() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2503043d2da08eccebb688c45965ee22", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2503043d2da08eccebb688c45965ee22", new Class[0], Boolean.TYPE)).booleanValue() : this.canScroll && this.viewPager != null && !TravelUtils.isEmpty(this.pageUrls) && this.pageUrls.size() > 1;
    }

    public void setCanScroll(boolean z) {
        this.canScroll = z;
    }

    /**
     * Stores the new state, then sets the controller's label and icon for it. Any value other than
     * 0, 1 or 2 is stored but leaves the controller unchanged.
     */
    void setVideoControllerState(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e288238e7999ca170d51db37b32895a4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e288238e7999ca170d51db37b32895a4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.videoState = i;
        switch (i) {
            // State 0 also clears the progress bar and shows the play icon with the start label.
            case 0:
                this.videoController.setText("看视频");
                this.videoController.setProgress(0);
                this.videoController.setCompoundDrawablePadding(DimenUtils.dp2px(getContext(), 2.0f));
                this.videoController.setCompoundDrawables(this.playDrawable, null, null, null);
                return;
            // State 1 shows the pause icon while playing.
            case 1:
                this.videoController.setText("暂停");
                this.videoController.setCompoundDrawablePadding(DimenUtils.dp2px(getContext(), 2.0f));
                this.videoController.setCompoundDrawables(this.pauseDrawable, null, null, null);
                return;
            // State 2 shows the play icon with the continue label while paused.
            case 2:
                this.videoController.setText("继续播放");
                this.videoController.setCompoundDrawablePadding(DimenUtils.dp2px(getContext(), 2.0f));
                this.videoController.setCompoundDrawables(this.playDrawable, null, null, null);
                return;
            default:
                return;
        }
    }

    public int getCurVideoState() {
        return this.videoState;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Records the selected page and refreshes the indicator.
     */
    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9793f03da072a869eb967bb0e6041c3b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9793f03da072a869eb967bb0e6041c3b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The first and last pages wrap around to the other end
        int size = this.pageUrls.size() - 1;
        this.currentPage = i;
        if (i == 0) {
            this.currentPage = size - 1;
        } else if (i == size) {
            this.currentPage = 1;
        }
        updateIndicator();
    }

    /**
     * Once scrolling settles, the pager snaps without animation to the mapped page.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e8414a1e7cd3cc6f3a62a9e55b5c408a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e8414a1e7cd3cc6f3a62a9e55b5c408a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (i) {
            // State 0 is ViewPager.SCROLL_STATE_IDLE. After landing on an end page, this jump
            // moves to the matching inner page without a visible scroll.
            case 0:
                this.viewPager.setCurrentItem(this.currentPage, false);
                return;
            default:
                return;
        }
    }

    public void setOnHeaderImageClickListener(HeaderImageClickListener headerImageClickListener) {
        this.headerImageClickListener = headerImageClickListener;
    }

    public void setOnChangeScreenListener(ScreenChangeListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }

    /**
     * Forwards the full-screen orientation listener to the player. A null listener is ignored, and
     * an earlier one stays in place.
     */
    public void setOnFullScreenChangeLandscapeOrPortrait(MeituanNewPlayerView.OnFullScreenChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "9d90a7c74ad63ef8aa0903cc5b1b17be", 4611686018427387904L, new Class[]{MeituanNewPlayerView.OnFullScreenChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "9d90a7c74ad63ef8aa0903cc5b1b17be", new Class[]{MeituanNewPlayerView.OnFullScreenChangeListener.class}, Void.TYPE);
        } else if (listener == null) {
        } else {
            this.playerView.setOnFullScreenChangeLandscapeOrPortrait(listener);
        }
    }

    public MeituanNewPlayerView getMeituanNewPlayerView() {
        return this.playerView;
    }

    /**
     * Receives imageUrls and currentPage when an image page is tapped.
     */
    public interface HeaderImageClickListener {
        void onHeaderImageClick(List<String> list, int i);
    }

    /**
     * Receives the player and the video container when the screen mode changes. The three-argument
     * form also says whether images exist.
     */
    public interface ScreenChangeListener {
        void onChangeScreen(MeituanNewPlayerView meituanNewPlayerView, ViewGroup viewGroup);

        void onChangeScreen(MeituanNewPlayerView meituanNewPlayerView, ViewGroup viewGroup, boolean hasImages);
    }

    /**
     * Pager adapter whose pages are cached ProgressImageViews keyed by URL. Its urls list decides
     * the page count.
     */
    final class HeaderImagePagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<String> urls;
        private Context context;

        public HeaderImagePagerAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{HeaderImageView.this, context}, this, changeQuickRedirect, false, "61cf82b73b05fa8a9e3255fd58003acc", 6917529027641081856L, new Class[]{HeaderImageView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HeaderImageView.this, context}, this, changeQuickRedirect, false, "61cf82b73b05fa8a9e3255fd58003acc", new Class[]{HeaderImageView.class, Context.class}, Void.TYPE);
                return;
            }
            this.urls = new ArrayList();
            this.context = context;
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity check is enough.
         */
        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public final int getCount() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c1be575af896a0d6900922cea3baac3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c1be575af896a0d6900922cea3baac3", new Class[0], Integer.TYPE)).intValue() : this.urls.size();
        }

        /**
         * Returns the cached view for this URL, or creates, wires and loads one on the first
         * request. Pages that share a URL therefore share one view.
         */
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "f221c15a736c3455d0f78a47ee919a3c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "f221c15a736c3455d0f78a47ee919a3c", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            String str = this.urls.get(i);
            ProgressImageView progressImageView = null;
            if (HeaderImageView.this.progressImageCache == null) {
                HeaderImageView.this.progressImageCache = new android.support.v4.util.ArrayMap();
            }
            if (HeaderImageView.this.progressImageCache.containsKey(str)) {
                progressImageView = (ProgressImageView) HeaderImageView.this.progressImageCache.get(str);
            } else {
                ProgressImageView progressImageView2 = new ProgressImageView(this.context);
                progressImageView2.setTraceModule(HeaderImageView.this.traceModule);
                progressImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The tap reports the header's currentPage, not this page's position, so
                        // it depends on onPageSelected having mapped the position first.
                        if (HeaderImageView.this.headerImageClickListener == null) {
                        } else {
                            HeaderImageView.this.headerImageClickListener.onHeaderImageClick(HeaderImageView.this.imageUrls, HeaderImageView.this.currentPage);
                        }
                    }
                });
                progressImageView2.load(str);
                HeaderImageView.this.progressImageCache.put(str, progressImageView2);
                progressImageView = progressImageView2;
            }
            // Removing first keeps addView from failing when the cached view is still a child of
            // this pager, and re-adds it as the last child.
            viewGroup.removeView(progressImageView);
            viewGroup.addView(progressImageView);
            return progressImageView;
        }

        /**
         * Views at the first two and last two positions are never detached; for example, with 6
         * URLs only positions 2 and 3 are removed. Removed views stay in progressImageCache and
         * are reused by instantiateItem.
         */
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "f0ef16db2294c610f7f7bbc6ae6a756c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "f0ef16db2294c610f7f7bbc6ae6a756c", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else if (this.urls.size() - 2 == i || this.urls.size() - 1 == i || i == 0 || i == 1) {
            } else {
                viewGroup.removeView((View) obj);
            }
        }
    }
}
