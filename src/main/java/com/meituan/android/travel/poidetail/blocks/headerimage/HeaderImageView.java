/*
 * Shows a place-detail header that switches between a looping image pager and an inline video
 * player, with a row of tab buttons (image count, video, scenic map) under it. setHeaderData
 * builds that tab row, in a server-given order when one is present, and the static helpers act as
 * click and tracking handlers that route taps to showImageMode, playVideo or the map URI. Video
 * goes through playVideo, which checks the network, then startVideoPlayback, which builds a cached
 * PlayParam on first use and later resumes or toggles the player. The player's callbacks call
 * setVideoControllerState to relabel the video button. firstPlay, pendingStart, pausedByUser,
 * playbackStarted and videoState are shared across all these paths, so the order in which they are
 * updated matters. Most methods first ask PatchProxy whether to dispatch the call elsewhere and,
 * if it does, skip their own body.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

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
import android.view.Gravity;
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
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.SeekBarTextView;
import com.meituan.android.travel.widgets.progressimageview.ProgressImageView;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Header Image block 封面图和视频 view 显示
 **/
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class HeaderImageView extends FrameLayout implements ViewPager.OnPageChangeListener {

    // Redirect target passed to every PatchProxy.isSupport check in the outer class; the static
    // helpers pass this same field, so one field governs both the instance and static paths.
    public static ChangeQuickRedirect changeQuickRedirect;

    // 视频按钮状态
    private static final int VIDEO_STATE_STOP = 0;

    // Set by the player's onPlayStart and by the first startVideoPlayback; setVideoControllerState
    // then shows the pause label and icon.
    private static final int VIDEO_STATE_PLAYING = 1;

    // Chosen when playback stops after a restart with videoProgress above 1, so the button offers
    // to continue rather than start over.
    private static final int VIDEO_STATE_PAUSED = 2;

    // startVideoPlayback does nothing beyond setting videoShowing while this or its video is null;
    // notifyScreenChange reads its image list to decide hasImages.
    HeaderImageBean headerBean;
    // Sent as poi_id in the statistics tag for map clicks.
    long poiId;

    // Path under the app cache directory; it must be set before initView, which turns it into
    // redPointFile.
    private String redPointPath;

    // Marker file that onScenicMapClick creates when the scenic map is opened, together with
    // clearing the map button's red point.
    File redPointFile;

    // Visible only in video mode; startVideoPlayback configures the player only when this already
    // holds a child, and both screen-change notifications hand it to the listener.
    FrameLayout videoContainer;

    // Hidden in video mode and shown again by showImageMode; its adapter and page listener are
    // attached in initView.
    ViewPager imagePager;

    // When true, processImageUrls requests images at 70 percent of the normal width and height.
    private boolean isNarrowScreen;

    ImageView placeholderImage;

    HeaderImageAdapter adapter;

    // Optional; both notify helpers skip the call when it is null.
    private ScreenChangeListener screenChangeListener;

    // Replaced by a new instance on every setHeaderData call, so setTouchAreaForTab has to run
    // after that call.
    TextView countText; // 图片个数 text

    // setVideoControllerState sets its label and icon, and setProgress drives its progress
    // display.
    SeekBarTextView videoButton; // 视频快进 text

    // Replaced on every setHeaderData call; onScenicMapClick clears its red point after opening
    // the map.
    TextViewWithPoint mapButton; // 全景导览

    // Format string taking two ints, the current page and then the total; updateIndicatorText
    // fills it.
    int indicatorResId; // text count for image or video

    // Called from each pager image's click handler with referenceImageUrls and currentPage.
    private ImageClickListener clickListener;

    // Parent of all tab buttons, so it is also the view that holds the enlarged TouchDelegate.
    LinearLayout tabContainer;

    // Cover shown over the video area while showCover is true; startVideoPlayback hides it for
    // good once a video exists.
    ImageView videoCover;

    ImageView videoPlayIcon;

    // Bounds are set to a 10dp square in initView; setCompoundDrawables uses the bounds already on
    // the drawable, so buttons must not be built before that.
    private Drawable pauseIcon;

    private Drawable playIcon;

    // Anonymous subclass created in initView whose overrides feed player events into
    // setVideoControllerState and the state flags.
    public MeituanNewPlayerView playerView;

    // The list handed to ImageClickListener; the pager positions come from pageUrls instead.
    List<String> referenceImageUrls;

    // Pager list whose first and last entries onPageSelected treats as wrap-around copies, so real
    // images sit at positions 1 to size-2.
    List<String> pageUrls;

    // Created lazily and keyed by URL, so two equal URLs share one view; instantiateItem removes
    // and re-adds that view rather than creating a second one.
    private android.support.v4.util.ArrayMap<String, ProgressImageView> viewCache;

    // Total shown in the count tab; zero makes updateIndicatorText hide countText.
    int imageCount; // 图片个数

    // After onPageSelected this holds a real page position, because padding positions 0 and last
    // are mapped inward; autoScrollNext and the image click handler read it.
    int currentPage; // 当前选中图片

    // Tick source for auto-scroll; startAutoScroll does nothing while it is null.
    rx.Observable<Long> tickObservable;

    // Non-null means auto-scroll is subscribed; startAutoScroll checks this so it never subscribes
    // twice, and onAutoScrollError clears it before resubscribing.
    private rx.Subscription timerSubscription;

    // Off by default; setCanScroll must turn it on before ticks move the pager.
    private boolean canScroll;

    public MeituanNewPlayerView getMeituanNewPlayerView() {
        return playerView;
    }

    // Set again by showImageMode so the next startVideoPlayback after the first takes the resume
    // branch; cleared once that branch runs.
    private boolean pendingStart;

    // One-shot flag: the next onPlayingChanged consumes it and leaves the button state as it was.
    private boolean pausedByUser;

    // Set by restartPlayback; while true, onPlayingChanged(false) picks PAUSED or STOP from
    // videoProgress instead of PAUSED outright.
    boolean playbackStarted;

    // Set true on any attempt to play and false by showImageMode; read by the isVideoShowing
    // helper.
    private boolean videoShowing;

    // When true, togglePlayback(false) before the first play leaves the view in video mode instead
    // of returning to images.
    boolean manuallyStopped;

    // Starts true so showVideoMode reveals the cover and play icon; startVideoPlayback clears it
    // once a video exists.
    boolean showCover;

    // One of the three VIDEO_STATE values; written by setVideoControllerState and by
    // startVideoPlayback directly.
    private int videoState; // 视频的状态

    // Fed to the video button's progress display; showVideoMode restores it when returning to
    // video.
    private int videoProgress;    //视频的进度

    // Cleared by the first startVideoPlayback that finds a video; until then an offline playVideo
    // falls back to images and togglePlayback(true) calls startVideoPlayback.
    private boolean firstPlay; // 第一次播放视频

    // Passed to each ProgressImageView the adapter creates.
    private String traceModule; // 追踪 模块名称

    // 点击
    public void setOnHeaderImageClickListener(ImageClickListener listener) {
        clickListener = listener;
    }

    // 大小屏幕切换时 监听
    public void setOnChangeScreenListener(ScreenChangeListener listener) {
        this.screenChangeListener = listener;
    }

    // Starts true; the last branch of startVideoPlayback records whether the player is playing
    // after it is toggled.
    private boolean wasPlaying;

    public HeaderImageView(@NonNull Context context) {
        super(context);
        // When PatchProxy takes the call, none of the defaults below are set and initView does not
        // run.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "05cf37eaa6f9961df99a73667c3a1baf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "05cf37eaa6f9961df99a73667c3a1baf", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Must come before initView, which builds redPointFile from this path.
            redPointPath = getContext().getCacheDir().getAbsolutePath() + "/redPointCatch";
            showCover = true;
            canScroll = false;
            pendingStart = true;
            wasPlaying = true;
            pausedByUser = false;
            playbackStarted = false;
            videoShowing = false;
            manuallyStopped = false;
            // 0 is VIDEO_STATE_STOP, so the first state change from the player decides the first
            // label.
            videoState = 0;
            videoProgress = 0;
            traceModule = "poiDetailTopImage";

            firstPlay = true;
            // Used by updateIndicatorText once the user is back in image mode; startVideoPlayback
            // shows the total-only string instead.
            indicatorResId = R.string.trip_travel__poi_detail_header_indicator;
            initView(context);
        }
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c9bb20a2f5603d13bb3c5be5f76bc7bf", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c9bb20a2f5603d13bb3c5be5f76bc7bf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflates the header layout into this FrameLayout; every findViewById below depends on
        // it.
        inflate(context, R.layout.trip_travel__view_poi_detail_king_header, this);
        imagePager = (ViewPager) findViewById(R.id.poi_detail_header_img_view_pager);
        videoContainer = (FrameLayout) findViewById(R.id.poi_detail_header_video_container);
        videoCover = (ImageView) findViewById(R.id.poi_detail_header_video_default_image);
        videoPlayIcon = (ImageView) findViewById(R.id.poi_detail_header_video_play);

        redPointFile = new File(redPointPath);

        placeholderImage = (ImageView) findViewById(R.id.poi_detail_header_img_placeholder);
        tabContainer = (LinearLayout) findViewById(R.id.poi_detail_header_tab_parent);
        tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Read once here, so image sizes in processImageUrls don't follow later changes to this
        // setting.
        isNarrowScreen = CollectionUtils2.useSmallImage();
        // Overrides write the outer view's flags and call setVideoControllerState directly, so
        // player events change the button with no extra listener.
        playerView = new MeituanNewPlayerView(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVideoSizeChanged(int videoWidth, int videoHeight) {
                if (PatchProxy.isSupport(new Object[]{videoWidth, videoHeight}, this, changeQuickRedirect, false, "73c80cb9fd62e181902188f9ec5a5507", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{videoWidth, videoHeight}, this, changeQuickRedirect, false, "73c80cb9fd62e181902188f9ec5a5507", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (videoHeight > 0) {
                    videoProgress = videoWidth * 100 / videoHeight;
                    videoButton.setProgress(videoProgress);
                }
            }

            @Override
            public final void onPlayStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fed569cf48ace072dfc891f6418b673", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fed569cf48ace072dfc891f6418b673", new Class[0], Void.TYPE);
                } else {
                    super.onPlayStart();
                    // Calls the superclass first so the player finishes its own start handling
                    // before the label switches to pause.
                    setVideoControllerState(VIDEO_STATE_PLAYING);
                }
            }

            @Override
            public final void restartPlayback() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec37c2e856267655b085040cfa3ba8de", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec37c2e856267655b085040cfa3ba8de", new Class[0], Void.TYPE);
                } else {
                    // pausedByUser makes the onPlayingChanged that follows keep the STOP label,
                    // and playbackStarted makes later stops choose PAUSED or STOP from progress.
                    super.restartPlayback();
                    setVideoControllerState(VIDEO_STATE_STOP);
                    pausedByUser = true;
                    playbackStarted = true;
                }
            }

            @Override
            public final void onPlayingChanged(boolean isPlaying) {
                if (PatchProxy.isSupport(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9fa4bbf0cd506fab06d258b12ef3b3e8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9fa4bbf0cd506fab06d258b12ef3b3e8", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Three cases in order: a pending pausedByUser is consumed with no label change;
                // after a restart, a stop with videoProgress 5 shows PAUSED while 0 or 1 shows
                // STOP; before any restart, playing shows PLAYING and anything else PAUSED.
                super.onPlayingChanged(isPlaying);
                if (pausedByUser) {
                    pausedByUser = false;
                } else if (playbackStarted) {
                    if (isPlaying) {
                        setVideoControllerState(VIDEO_STATE_PLAYING);
                    } else {
                        setVideoControllerState(videoProgress > 1 ? VIDEO_STATE_PAUSED : VIDEO_STATE_STOP);
                    }
                } else {
                    setVideoControllerState(isPlaying ? VIDEO_STATE_PLAYING : VIDEO_STATE_PAUSED);
                }
            }
        };

        // Adapter starts with an empty list, so the pager shows no pages until its imageUrls is
        // filled.
        adapter = new HeaderImageAdapter(context);
        imagePager.setAdapter(adapter);
        imagePager.addOnPageChangeListener(this);
        // Keeps two pages on each side attached; with destroyItem keeping the edge pages, the
        // wrap-around jump on idle finds those views already in place.
        imagePager.setOffscreenPageLimit(2);

        // Both icons are sized here because setCompoundDrawables, used by getVideoButton and
        // setVideoControllerState, draws with the bounds set on the drawable.
        playIcon = getResources().getDrawable(R.drawable.trip_travel__ic_poi_detail_play);
        playIcon.setBounds(0, 0, DisplayUtils.dp2px(getContext(), 10), DisplayUtils.dp2px(getContext(), 10));
        pauseIcon = getResources().getDrawable(R.drawable.trip_travel__ic_poi_detail_pause);
        pauseIcon.setBounds(0, 0, DisplayUtils.dp2px(getContext(), 10), DisplayUtils.dp2px(getContext(), 10));
    }

    // 处理HeaderView 上tab支持order下发
    public final void setHeaderData(HeaderImageBean headerImageBean) {
        if (PatchProxy.isSupport(new Object[]{headerImageBean}, this, changeQuickRedirect, false, "7929f4f3047aa6d7ee89704b6da2fbc8", 4611686018427387904L, new Class[]{HeaderImageBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerImageBean}, this, changeQuickRedirect, false, "7929f4f3047aa6d7ee89704b6da2fbc8", new Class[]{HeaderImageBean.class}, Void.TYPE);
            return;
        }
        // Clearing first keeps repeated calls from stacking a second set of tabs next to the old
        // one.
        tabContainer.removeAllViews();
        tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // New button instances on each call; the fields now point at them and the old buttons are
        // detached with the removed views.
        countText = getImageCountText();
        videoButton = getVideoButton();

        mapButton = getMapButton();

        // Orders set which tabs appear and in what sequence; unknown entries are skipped, and a
        // repeated entry would make addView reject a view that already has a parent.
        if (headerImageBean != null && headerImageBean.getOrders() != null
                && headerImageBean.getOrders().size() > 0) {
            // 从服务端获取 tab顺序
            for (int i = 0; i < headerImageBean.getOrders().size(); i++) {
                String imageType = headerImageBean.getOrders().get(i);
                switch (imageType) {
                    case "image":
                        tabContainer.addView(countText);
                        break;
                    case "video":
                        tabContainer.addView(videoButton);
                        break;
                    case "map":
                        tabContainer.addView(mapButton);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Without orders all three tabs go in as image, video, map; each still starts GONE
            // until it is made visible.
            tabContainer.addView(countText);
            tabContainer.addView(videoButton);
            tabContainer.addView(mapButton);
        }
    }

    public static void onScenicMapClick(HeaderImageView view, HeaderImageBean bean, View mapButton) {
        if (PatchProxy.isSupport(new Object[]{view, bean, mapButton}, null, changeQuickRedirect, true, "33587fc208976054795ea4c2149d9f3e", 4611686018427387904L, new Class[]{HeaderImageView.class, HeaderImageBean.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bean, mapButton}, null, changeQuickRedirect, true, "33587fc208976054795ea4c2149d9f3e", new Class[]{HeaderImageView.class, HeaderImageBean.class, View.class}, Void.TYPE);
            return;
        }
        // The URI is read before the null check, so this path needs a bean that has scenic map
        // info.
        String url = bean.getScenicMapInfoBean().getUri();
        if (view.getContext() != null && url != null) {
            // 隐藏小红点
            try {
                // createNewFile returns false when the marker already exists, and an IOException
                // is only printed, so the map still opens either way.
                view.redPointFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            CollectionUtils2.openUri(view.getContext(), url);
            // Clears the red point on the button directly, while the file above records that the
            // map was opened.
            view.mapButton.setRedPoint(false);

            // MGE_CLICK
            if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "ce8b767186d50f97bcb522aa72086c20", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "ce8b767186d50f97bcb522aa72086c20", new Class[0], Void.TYPE);
            } else {
                // The channel tag is updated before the click event is sent, so the event carries
                // the POI id and source.
                Map<String, Object> pageMap = new HashMap<>();
                Map<String, Object> poi = new HashMap<>();
                poi.put("poi_id", view.poiId);
                poi.put("source", "poidetail_travel_all_infomap");
                pageMap.put("poidetail_travel_all", poi);
                Statistics.getChannel("travel").updateTag("travel", pageMap);
                MgeEventBuilder mge = new MgeEventBuilder();
                mge.valBid = "b_uawnaoq6";
                mge.eventName = EventName.CLICK;
                mge.send();
            }
        }

    }

    public static void onVideoCardClick(HeaderImageView view, long poiId, View videoButton) {
        if (PatchProxy.isSupport(new Object[]{view, new Long(poiId), videoButton}, null, changeQuickRedirect, true, "5d5486b8e410004a3b8a18de680c7f9e", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(poiId), videoButton}, null, changeQuickRedirect, true, "5d5486b8e410004a3b8a18de680c7f9e", new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        // Tags the clicked view with its event id and POI id before starting video.
        IcebergTracker.clickEvent(videoButton).bid("c_1wl91yc_1226_d").channel("travel");
        IcebergTracker.extras(videoButton).setPoiId(poiId);

        view.playVideo();
    }

    // Same body as onVideoCardClick: tags the view and calls playVideo.
    public static void onVideoCardTrack(HeaderImageView view, long poiId, View videoButton) {
        if (PatchProxy.isSupport(new Object[]{view, new Long(poiId), videoButton}, null, changeQuickRedirect, true, "14a68d9ed1379d808a83012314204fa7", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(poiId), videoButton}, null, changeQuickRedirect, true, "14a68d9ed1379d808a83012314204fa7", new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(videoButton).bid("c_1wl91yc_1226_d").channel("travel");
        IcebergTracker.extras(videoButton).setPoiId(poiId);

        view.playVideo();
    }

    public static void onImageTabClick(HeaderImageView view, long poiId, View view1) {
        if (PatchProxy.isSupport(new Object[]{view, new Long(poiId), view1}, null, changeQuickRedirect, true, "e8ca2db1598257c31153df0e89ce75af", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(poiId), view1}, null, changeQuickRedirect, true, "e8ca2db1598257c31153df0e89ce75af", new Class[]{HeaderImageView.class, Long.TYPE, View.class}, Void.TYPE);
            return;
        }
        // Tags the tap with its own event id and POI id, then switches back to the image pager.
        IcebergTracker.clickEvent(view1).bid("c_1wl91yc_1226_b").channel("travel");
        IcebergTracker.extras(view1).setPoiId(poiId);
        view.showImageMode();
    }

    // 上下扩展图片和视频切换按钮的区域
    public static void setTouchAreaForTab(final HeaderImageView view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "d7743435a1b0c77d29c96ee2c621c4e7", 4611686018427387904L, new Class[]{HeaderImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "d7743435a1b0c77d29c96ee2c621c4e7", new Class[]{HeaderImageView.class}, Void.TYPE);
            return;
        }
        // getHitRect gives the rect in the parent's coordinates, which is what the parent's
        // TouchDelegate needs; it must run after layout, since before it the rect is empty at the
        // origin.
        final Rect textRect = new Rect();
        view.countText.getHitRect(textRect);
        textRect.top -= DisplayUtils.dp2px(view.getContext(), 5);
        // Grows the touch area 5dp up and 19dp down; e.g. a tab spanning 10 to 32 px at density 2
        // becomes 0 to 70 px.
        textRect.bottom += DisplayUtils.dp2px(view.getContext(), 19);

        final TouchDelegate delegate = new TouchDelegate(textRect, view.countText);
        // A view holds one TouchDelegate, and both tab helpers set it on the same tabContainer, so
        // only the helper called last keeps its enlarged area.
        if (view.countText.getParent() instanceof View) {
            ((View) view.countText.getParent()).setTouchDelegate(delegate);
        }
    }

    public static void setTouchAreaForVideoTab(final HeaderImageView view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "6471f9ec2ce2ab2a7f032b584ff0b7d9", 4611686018427387904L, new Class[]{HeaderImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "6471f9ec2ce2ab2a7f032b584ff0b7d9", new Class[]{HeaderImageView.class}, Void.TYPE);
            return;
        }
        // Same layout rule as setTouchAreaForTab: run after layout so the hit rect is real.
        final Rect textRect = new Rect();
        view.videoButton.getHitRect(textRect);
        textRect.top -= DisplayUtils.dp2px(view.getContext(), 5);
        textRect.bottom += DisplayUtils.dp2px(view.getContext(), 19);

        // Replaces any delegate that setTouchAreaForTab put on the shared parent.
        final TouchDelegate delegate = new TouchDelegate(textRect, view.videoButton);
        if (view.videoButton.getParent() instanceof View) {
            ((View) view.videoButton.getParent()).setTouchDelegate(delegate);
        }
    }

    // 自定义drawable 圆角矩形
    @NonNull
    public ShapeDrawable getShapeDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62497eaf731c3b446821c7a21df263cd", 4611686018427387904L, new Class[0], ShapeDrawable.class)) {
            return (ShapeDrawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62497eaf731c3b446821c7a21df263cd", new Class[0], ShapeDrawable.class);
        }
        // units (11dp) is every corner radius; corner (10dp) is used only as left and right
        // padding.
        final float units = DisplayUtils.dp2px(getContext(), 11);
        final float corner = DisplayUtils.dp2px(getContext(), 10);
        // RoundRectShape takes x and y radii for each of the four corners, hence eight equal
        // values.
        float[] radii = new float[]{units, units, units, units, units, units, units, units};
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable rect = new ShapeDrawable(shape);
        // Semi-transparent black fill behind white text.
        rect.getPaint().setColor(Color.parseColor("#66000000"));
        rect.getPaint().setStyle(Paint.Style.FILL);
        rect.setPadding((int) corner, 0, (int) corner, 0);

        return rect;
    }

    // 全景导览 button
    private TextViewWithPoint getMapButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f72e7d10b54d0e5982d1bd965239ec30", 4611686018427387904L, new Class[0], TextViewWithPoint.class)) {
            return (TextViewWithPoint) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f72e7d10b54d0e5982d1bd965239ec30", new Class[0], TextViewWithPoint.class);
        }
        // Height comes from setTextViewHeight rather than the layout params, which stay
        // wrap_content.
        TextViewWithPoint map = new TextViewWithPoint(getContext());
        // 向textview 水平创建layout param 距离 上下宽度
        LinearLayout.LayoutParams mapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mapParams.setMargins(CollectionUtils2.dp2px(4), 0, CollectionUtils2.dp2px(4), 0);
        map.setTextViewHeight(DisplayUtils.dp2px(getContext(), 22));
        map.setLayoutParams(mapParams);
        map.setBackGround(getResources().getDrawable(R.drawable.trip_travel__bg_poi_header_button));
        map.setGravity(Gravity.CENTER);
        map.setTextSize(10);
        // Starts GONE; setHeaderData adds it to the row, but it stays hidden until made visible.
        map.setVisibility(GONE);

        return map;
    }

    // 所有图片个数 button
    private TextView getImageCountText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13854b8b8b8f91ebb3635d2087c167e4", 4611686018427387904L, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13854b8b8b8f91ebb3635d2087c167e4", new Class[0], TextView.class);
        }
        TextView countView = new TextView(getContext());
        // Fixed 22dp height matching the other tabs, with 4dp side margins so neighbouring tabs
        // don't touch.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CollectionUtils2.dp2px(22));
        layoutParams.setMargins(CollectionUtils2.dp2px(4), 0, CollectionUtils2.dp2px(4), 0);
        countView.setLayoutParams(layoutParams);
        // 圆角矩形 背景
        countView.setBackground(getResources().getDrawable(R.drawable.trip_travel__bg_poi_header_button));
        countView.setGravity(Gravity.CENTER_VERTICAL);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(10);
        // Starts GONE; updateIndicatorText also hides it when imageCount is 0.
        countView.setVisibility(GONE);

        return countView;
    }

    // 播放视频 button
    private SeekBarTextView getVideoButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab4150865ecb1f6a1e8063822f0751ae", 4611686018427387904L, new Class[0], SeekBarTextView.class)) {
            return (SeekBarTextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab4150865ecb1f6a1e8063822f0751ae", new Class[0], SeekBarTextView.class);
        }
        SeekBarTextView button = new SeekBarTextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CollectionUtils2.dp2px(22));
        layoutParams.setMargins(CollectionUtils2.dp2px(4), 0, CollectionUtils2.dp2px(4), 0);
        button.setLayoutParams(layoutParams);
        button.setBackground(getResources().getDrawable(R.drawable.trip_travel__bg_poi_header_button));
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setTextColor(Color.WHITE);
        button.setTextSize(10);
        button.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 2));
        // Uses playIcon, whose bounds initView set, so the icon draws at 10dp; the label arrives
        // later through setVideoControllerState.
        button.setCompoundDrawables(playIcon, null, null, null);
        button.setVisibility(GONE);

        return button;
    }

    // These static accessors let outside handlers read and drive package fields without holding
    // other references.
    public static boolean isVideoShowing(HeaderImageView view) {
        return view.videoShowing;
    }

    public static HeaderImageBean getHeaderBean(HeaderImageView view) {
        return view.headerBean;
    }

    public static void invokeShowImages(HeaderImageView view) {
        view.showImageMode();
    }

    public static void invokeShowVideo(HeaderImageView view) {
        view.showVideoMode();
    }

    public static ImageClickListener getClickListener(HeaderImageView view) {
        return view.clickListener;
    }

    public static long getPoiId(HeaderImageView view) {
        return view.poiId;
    }

    public static List<String> getImageUrls(HeaderImageView view) {
        return view.referenceImageUrls;
    }

    public static int getCurrentPage(HeaderImageView view) {
        return view.currentPage;
    }

    // Hands the player and its container to the listener; nothing happens without a listener.
    public static void notifyFullScreenChange(HeaderImageView view) {
        if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "b0968da699edbe2dfca65b03d83cc856", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "b0968da699edbe2dfca65b03d83cc856", new Class[0], Void.TYPE);
        } else {
            if (view.screenChangeListener != null) {
                view.screenChangeListener.onScreenChange(view.playerView, view.videoContainer);
            }
        }
    }

    public static void notifyScreenChange(HeaderImageView view) {
        if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "8035fe3afcd1b6709a246840cfe75844", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "8035fe3afcd1b6709a246840cfe75844", new Class[0], Void.TYPE);
        } else {
            if (view.screenChangeListener != null) {
                // hasImages is true only when the bean, its image info and a non-empty URL list
                // all exist.
                if (view.headerBean != null && view.headerBean.getImgInfo() != null && !CollectionUtils2.isEmpty(view.headerBean.getImgInfo().getUrls())) {
                    view.screenChangeListener.onScreenChangeState(view.playerView, view.videoContainer, true);
                } else {
                    view.screenChangeListener.onScreenChangeState(view.playerView, view.videoContainer, false);
                }
            }
        }
    }

    // Before the first play, true starts playback and false returns to images unless
    // manuallyStopped; afterwards onEnterFullScreen runs only when the request differs from the
    // player state: true while not playing, false while playing and not STOP.
    public static void togglePlayback(final HeaderImageView view, boolean desiredState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(desiredState ? (byte) 1 : (byte) 0)}, view, changeQuickRedirect, false, "c8ae061605947d0ba8069b5e18268e40", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(desiredState ? (byte) 1 : (byte) 0)}, view, changeQuickRedirect, false, "c8ae061605947d0ba8069b5e18268e40", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (view.firstPlay) {
            // 第一次播放
            if (desiredState) {
                view.startVideoPlayback();
            } else if (!view.manuallyStopped) {
                // 停止到封面图
                view.showImageMode();
            }
        } else if (desiredState) {
            if (!view.playerView.getIsPlaying()) {
                view.playerView.onEnterFullScreen();
            }
        } else if (view.videoState != VIDEO_STATE_STOP && view.playerView.getIsPlaying()) {
            view.playerView.onEnterFullScreen();
        }
    }

    // Called from the tick subscription's error path with this view as target.
    public static void onAutoScrollError(HeaderImageView view, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{view, throwable}, null, changeQuickRedirect, true, "33e383389f69fb04e649fb9967f9f9dd", 4611686018427387904L, new Class[]{HeaderImageView.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, throwable}, null, changeQuickRedirect, true, "33e383389f69fb04e649fb9967f9f9dd", new Class[]{HeaderImageView.class, Throwable.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[0], view, changeQuickRedirect, false, "596ccfd6d0ec80e8f083c007be42fdaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, changeQuickRedirect, false, "596ccfd6d0ec80e8f083c007be42fdaf", new Class[0], Void.TYPE);
            } else {
                // The failed subscription is dropped and nulled first, because startAutoScroll
                // subscribes only when timerSubscription is null.
                if (view.timerSubscription != null && !view.timerSubscription.isUnsubscribed()) {
                    view.timerSubscription.unsubscribe();
                    view.timerSubscription = null;
                }
            }
            view.startAutoScroll();
        }
    }

    public static void autoScrollNext(HeaderImageView view, Long index) {
        if (PatchProxy.isSupport(new Object[]{view, index}, null, changeQuickRedirect, true, "e1560820a5d50bcf92207c84bea372d9", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, index}, null, changeQuickRedirect, true, "e1560820a5d50bcf92207c84bea372d9", new Class[]{HeaderImageView.class, Long.class}, Void.TYPE);
        } else {
            if (view.canAutoScroll()) {
                // The tick value is ignored; the next page wraps by modulo, e.g. with 5 entries
                // currentPage 3 gives 4, which onPageSelected maps to 1 and the idle jump then
                // settles on.
                int pageIndex = (view.currentPage + 1) % view.pageUrls.size();
                if (view.imagePager != null) {
                    view.imagePager.setCurrentItem(pageIndex, true);
                }
            }
        }
    }

    //自动滚动
    public final void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a242bcdc6eada08102a9e846a6b3732", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a242bcdc6eada08102a9e846a6b3732", new Class[0], Void.TYPE);
        } else {
            if (tickObservable != null && timerSubscription == null) {
                // Both callbacks route back through the static helpers, so errors resubscribe via
                // onAutoScrollError.
                timerSubscription = tickObservable.subscribe(value -> autoScrollNext(this, value), throwable -> onAutoScrollError(this, throwable));
            }
        }
    }

    boolean canAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0f59cda02606f8389e0c65570077535", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0f59cda02606f8389e0c65570077535", new Class[0], Boolean.TYPE);
        } else {
            // Needs at least two pager entries and canScroll on, so a single image never
            // auto-scrolls.
            return canScroll && imagePager != null && !CollectionUtils2.isEmpty(pageUrls) && pageUrls.size() > 1;

        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public final boolean hasScenicMap(HeaderImageBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "9ea125405068e9bc7cbd659432a1d071", 4611686018427387904L, new Class[]{HeaderImageBean.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "9ea125405068e9bc7cbd659432a1d071", new Class[]{HeaderImageBean.class}, Boolean.TYPE);
        }
        // True only when bean, its map info and the URI are all non-null; the same URI is what
        // onScenicMapClick opens.
        return bean != null && bean.getScenicMapInfoBean() != null && bean.getScenicMapInfoBean().getUri() != null;
    }

    public final void processImageUrls(List<String> urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "dab44f24f6fda593b88dcff850f94b77", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "dab44f24f6fda593b88dcff850f94b77", new Class[]{List.class}, Void.TYPE);
        } else {
            // Full screen width by 196dp; on narrow screens 0.7 is applied and cast down, e.g.
            // width 1080 becomes 756.
            int width = BaseConfig.width;
            int height = BaseConfig.dp2px(196);
            if (isNarrowScreen) {
                width = (int) (width * 0.7f);
                height = (int) (height * 0.7f);
            }

            // Resized copies are built first and swapped in afterwards, so the loop never changes
            // the list it is iterating; the caller's list is changed in place and must be mutable.
            List<String> temp = new ArrayList<>();
            for (String url : urls) {
                temp.add(CollectionUtils2.getResizedImageUrl(getContext(), url, width, height));
            }
            urls.clear();
            urls.addAll(temp);

        }
    }

    // 显示封面图
    void showImageMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f75fb1523705ba883e7e003f05afb86c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f75fb1523705ba883e7e003f05afb86c", new Class[0], Void.TYPE);
        } else {
            // Cleared before the indicator update so the helpers report image mode at once.
            videoShowing = false;
            updateIndicatorText();
            countText.setSelected(true);
            videoButton.setSelected(false);
            // Resets the progress display only; videoProgress is kept for the next showVideoMode.
            videoButton.setProgress(0);
            videoContainer.setVisibility(GONE);
            videoCover.setVisibility(GONE);
            videoPlayIcon.setVisibility(GONE);
            imagePager.setVisibility(VISIBLE);
            // Makes the next startVideoPlayback after the first take the resume branch.
            pendingStart = true;
            // Pauses only after a first play, since before that startVideoPlayback has not
            // configured the player.
            if (!firstPlay && playerView != null && playerView.getIsPlaying()) {
                playerView.onPause();
            }
        }
    }

    void setVideoControllerState(int state) {

        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "e2e12abe3bc108d314f6b7d553582bac", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "e2e12abe3bc108d314f6b7d553582bac", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stored before the switch, so a value outside the three cases still changes videoState
        // but leaves the label alone.
        videoState = state;
        switch (state) {
            case VIDEO_STATE_STOP:
                videoButton.setText("看视频");
                // Only STOP resets the progress display; PLAYING and PAUSED keep it.
                videoButton.setProgress(0);
                videoButton.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 2));
                videoButton.setCompoundDrawables(playIcon, null, null, null);
                break;
            case VIDEO_STATE_PLAYING:
                videoButton.setText("暂停");
                videoButton.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 2));
                videoButton.setCompoundDrawables(pauseIcon, null, null, null);
                break;
            case VIDEO_STATE_PAUSED:
                videoButton.setText("继续播放");
                videoButton.setCompoundDrawablePadding(DisplayUtils.dp2px(getContext(), 2));
                videoButton.setCompoundDrawables(playIcon, null, null, null);
                break;

        }

    }

    // 显示视频区域
    void showVideoMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d6599d7dfbb7ed0dad061fe9600e3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d6599d7dfbb7ed0dad061fe9600e3e", new Class[0], Void.TYPE);
        } else {
            // Does not touch videoShowing; playVideo and startVideoPlayback set it.
            videoButton.setSelected(true);
            videoButton.setProgress(videoProgress);
            countText.setSelected(false);
            videoContainer.setVisibility(View.VISIBLE);
            // The cover shows only until startVideoPlayback clears showCover.
            if (showCover) {
                videoCover.setVisibility(View.VISIBLE);
                videoPlayIcon.setVisibility(View.VISIBLE);
            }

            imagePager.setVisibility(GONE);
        }
    }

    void playVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71edb73442cb0ea8be7258b7263fda3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71edb73442cb0ea8be7258b7263fda3e", new Class[0], Void.TYPE);
        } else {
            // Set before the network check; if the offline fallback runs, showImageMode sets it
            // back to false.
            videoShowing = true;
            //没当前网
            if (NetworkUtils.isNetworkUnavailable(getContext())) {
                // Offline only blocks the first play; after that the call goes on to the player.
                if (firstPlay) {
                    if (getContext() instanceof Activity) {
                        TravelCompatUtils.showToast((Activity) getContext(), getContext().getResources().getString(R.string.trip_travel__mtplayer_player_net_error), false);
                    }
                    showImageMode();
                    return;
                }
            }
            // A new status listener on every call, replacing the previous one.
            playerView.setStatusListener(new HeaderVideoPlayClickListener(this));
            if (NetworkUtils.isMobileNetwork(getContext())) {
                // On mobile data with stop-on-3G enabled, the player runs its own network check
                // and playback is not started here.
                if (playerView.getIsStopWhen3G()) {
                    playerView.checkMobileNetwork();
                    return;
                }
            }

            startVideoPlayback();
        }


    }


    // 开始做视频播放
    private void startVideoPlayback() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae0caa8add6fe982aea39e52239b09dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae0caa8add6fe982aea39e52239b09dd", new Class[0], Void.TYPE);
        } else {
            // Set even when there is no video, in which case nothing else changes.
            videoShowing = true;
            if (headerBean != null && headerBean.getVideo() != null) {
                // Cleared so that later showVideoMode calls don't bring back the cover.
                showCover = false;
                videoCover.setVisibility(GONE);
                videoPlayIcon.setVisibility(GONE);
                // Writes the total-only count text before switching views; showImageMode later
                // replaces it with page and total.
                updateCountText();
                showVideoMode();

                if (firstPlay) {

                    // 第一次播放时设置播放参数
                    TravelVideoData video = headerBean.getVideo();
                    if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, false, "11511e64929db5cfea78aef920e8c504", 4611686018427387904L, new Class[]{TravelVideoData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, false, "11511e64929db5cfea78aef920e8c504", new Class[]{TravelVideoData.class}, Void.TYPE);
                    } else if (videoContainer.getChildCount() > 0 && playerView != null) {

                        MeituanNewPlayerView player = playerView;
                        PlayParam playParam;
                        // Nested PatchProxy check on the player's own redirect field, used to
                        // build the PlayParam.
                        if (PatchProxy.isSupport(new Object[]{video, new Byte((byte) 1)}, player, MeituanNewPlayerView.changeQuickRedirect, false, "35d9defc9c8a34220a0dde6b3fdb023e", 4611686018427387904L, new Class[]{TravelVideoData.class, Boolean.TYPE}, PlayParam.class)) {
                            playParam = (PlayParam) PatchProxy.accessDispatch(new Object[]{video, new Byte((byte) 1)}, player, MeituanNewPlayerView.changeQuickRedirect, false, "35d9defc9c8a34220a0dde6b3fdb023e", new Class[]{TravelVideoData.class, Boolean.TYPE}, PlayParam.class);
                        } else if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
                            // 视频缓存到 files/video 目录
                            PlayParam newParam = new PlayParam(video.videoUrl);
                            newParam.setVideoType(1);
                            // The cache file name is a hash of the URL, so the same video maps to
                            // the same file under files/video.
                            String fileName = HashUtils.hash(video.videoUrl);
                            newParam.setCachePath(player.getContext().getFilesDir().getPath() + "/video/" + fileName);
                            newParam.setCacheEnabled(true);
                            newParam.setAutoPlay(true);
                            // The old callback is cleared here and replaced below, after the new
                            // parameters are in place.
                            player.setPlayerViewCallback(null);
                            player.playParam = newParam;
                            playParam = player.playParam;
                        } else {
                            playParam = null;
                        }

                        if (playParam != null) {
                            playerView.setPlayParam(playParam);
                        }

                        playerView.setPlayerViewCallback(new HeaderVideoPlaybackCallback(this));
                    }


                    // These flags change even when the player was not configured above, so later
                    // calls take the resume branches.
                    wasPlaying = true;
                    firstPlay = false;
                    videoState = VIDEO_STATE_PLAYING;
                    pendingStart = false;
                } else if (pendingStart) {
                    //已经进入播放状态
                    if (videoState == VIDEO_STATE_STOP) {
                        pausedByUser = false;
                        playbackStarted = false;
                        playerView.resumePlayback();

                    } else {
                        // From PLAYING or PAUSED, onEnterFullScreen runs only if the player is not
                        // already playing.
                        if (!playerView.getIsPlaying()) {
                            playerView.onEnterFullScreen();
                        }
                    }
                    pendingStart = false;
                } else {
                    if (videoState == VIDEO_STATE_STOP) {
                        pausedByUser = false;
                        playbackStarted = false;
                        playerView.resumePlayback();

                    } else {
                        // Here onEnterFullScreen is called whatever the playing state, and
                        // videoState is then read back from the player.
                        playerView.onEnterFullScreen();
                        wasPlaying = playerView.getIsPlaying();
                        if (wasPlaying) {
                            videoState = VIDEO_STATE_PLAYING;
                        } else {
                            videoState = VIDEO_STATE_PAUSED;
                        }
                    }
                }
            }
        }
    }

    // 更新 top 按钮显示
    void updateCountText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a390acfce97fc50003db632414c9b3fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a390acfce97fc50003db632414c9b3fe", new Class[0], Void.TYPE);
        } else {
            // Total-only text, e.g. imageCount 8 fills the one int slot with 8.
            countText.setText(getContext().getResources().getString(R.string.trip_travel__poi_detail_header_image_count, imageCount));
        }
    }

    void updateIndicatorText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "558a4173fff6d56ab46a5f3465fb0d05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "558a4173fff6d56ab46a5f3465fb0d05", new Class[0], Void.TYPE);
        } else {
            // 显示当前页数 和总数量
            if (imageCount > 0) {
                // currentPage is already a real page, e.g. currentPage 2 and imageCount 3 fill the
                // two int slots with 2 and 3.
                countText.setText(getContext().getResources().getString(indicatorResId, currentPage, imageCount));
            } else {
                // Once hidden here it stays GONE; this method never makes it visible again.
                countText.setVisibility(GONE);
            }
        }
    }

    public int getCurVideoState() {
        return videoState;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 首尾两页用于循环滑动，选中时换算为对应的真实页
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "8eaa929caa91f6c5a59656517b6b9898", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "8eaa929caa91f6c5a59656517b6b9898", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {

            // Needs pageUrls set; with 5 entries, lastPosition is 4, position 0 maps to 3,
            // position 4 maps to 1, and 2 stays 2.
            currentPage = position;
            int lastPosition = pageUrls.size() - 1;
            if (position == 0) {
                currentPage = lastPosition - 1;
            } else if (position == lastPosition) {
                currentPage = 1;
            }
            updateIndicatorText();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "bb030440a250ae9b837f7d3d02cecc6a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "bb030440a250ae9b837f7d3d02cecc6a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // On idle the pager jumps without animation to the mapped page, so landing on
                    // a padding copy moves to its real twin; on a real page the jump does nothing.
                    imagePager.setCurrentItem(currentPage, false);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    }

    // Both methods receive the player and the container that holds it, so the host can move the
    // player between layouts.
    public interface ScreenChangeListener {
        void onScreenChange(MeituanNewPlayerView playerView, ViewGroup container);

        /**
         * hasImages is worked out by notifyScreenChange from the bean's image URL list.
         */
        void onScreenChangeState(MeituanNewPlayerView playerView, ViewGroup container, boolean hasImages);
    }

    //点击子view
    public interface ImageClickListener {
        /**
         * Gets referenceImageUrls and currentPage, not the adapter's own list or position.
         */
        void onImageClick(List<String> imageUrls, int position);

    }

    public void setOnFullScreenChangeLandscapeOrPortrait(MeituanNewPlayerView.FullScreenListener fullScreenListener) {
        if (PatchProxy.isSupport(new Object[]{fullScreenListener}, this, changeQuickRedirect, false, "227113a177d9f0bb36f094951109baac", 4611686018427387904L, new Class[]{MeituanNewPlayerView.FullScreenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullScreenListener}, this, changeQuickRedirect, false, "227113a177d9f0bb36f094951109baac", new Class[]{MeituanNewPlayerView.FullScreenListener.class}, Void.TYPE);
        } else if (fullScreenListener != null) {
            // A null listener is ignored, so this cannot clear one already set.
            playerView.setOnFullScreenChangeLandscapeOrPortrait(fullScreenListener);
        }
    }

    // Pages are ProgressImageView instances cached per URL in the outer viewCache, and its own
    // imageUrls list decides the page count.
    final class HeaderImageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        List<String> imageUrls;
        /**
         * Explicit reference to the enclosing view.
         */
        final HeaderImageView headerImageView = HeaderImageView.this;


        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5f0955f026ee55bd47912ff6d0fd7c5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5f0955f026ee55bd47912ff6d0fd7c5", new Class[0], Integer.TYPE);
            } else {
                // Counts the adapter's own list.
                return imageUrls.size();
            }
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the view and its key are the same
            // object.
            return view == object;
        }

        // 不能回收填充数据的view
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {

            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "3156151aeb343cc83694fe752093ddef", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "3156151aeb343cc83694fe752093ddef", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            } else {
                View view;
                // Views are cached by URL and reused; destroyItem leaves some attached, so
                // removeView before addView keeps the container from getting a view that already
                // has a parent.
                String s = imageUrls.get(position);
                if (viewCache == null) {
                    viewCache = new android.support.v4.util.ArrayMap<>();
                }

                if (viewCache.containsKey(s)) {
                    view = viewCache.get(s);
                } else {
                    ProgressImageView progressImageView = new ProgressImageView(context);

                    progressImageView.setTraceModule(traceModule);
                    progressImageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads currentPage at tap time, which is the selected page, and skips
                            // the call when no listener is set.
                            if (clickListener != null) {
                                clickListener.onImageClick(referenceImageUrls, currentPage);
                            }
                        }
                    });
                    // Each URL loads once, when its view is first created; later visits reuse the
                    // cached view.
                    progressImageView.loadImage(s);
                    viewCache.put(s, progressImageView);
                    view = progressImageView;
                }

                container.removeView(view);
                container.addView(view);
                return view;
            }


        }

        // 首尾两页及第二页、倒数第二页不移除，用于循环滑动
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "b66486f94f23ea18e7f20242b0f60752", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "b66486f94f23ea18e7f20242b0f60752", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);

            } else {
                // Keeps positions 0, 1, size-2 and size-1 attached; e.g. with 6 entries, 0, 1, 4
                // and 5 stay and only 2 and 3 are removed.
                if (imageUrls.size() - 2 == position || imageUrls.size() - 1 == position || position == 0 || position == 1) {
                } else {
                    container.removeView((View) object);
                }
            }
        }

        HeaderImageAdapter(Context ctx) {
            if (PatchProxy.isSupport(new Object[]{HeaderImageView.this, ctx}, this, changeQuickRedirect, false, "806e30a16cf8356362f7ccf63af401f6", 6917529027641081856L, new Class[]{HeaderImageView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HeaderImageView.this, ctx}, this, changeQuickRedirect, false, "806e30a16cf8356362f7ccf63af401f6", new Class[]{HeaderImageView.class, Context.class}, Void.TYPE);
            } else {
                // Starts empty, so getCount is 0 until the list is filled.
                imageUrls = new ArrayList<>();
                context = ctx;
            }
        }
    }
}
