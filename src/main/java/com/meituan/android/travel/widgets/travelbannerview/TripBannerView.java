/*
 * Shows a row of ad configs as a swipeable banner in a ViewPager, with a strip of dots, timed
 * auto-advance and reporting of shown and clicked items. Callers fill adConfigs and pagerAdapter,
 * add the strip from createIndicator and set the listeners. BannerPagerAdapter turns raw pager
 * positions into config indexes. Each page change updates currentIndex, the dots and
 * blockCallback, then re-posts autoScrollTask on the pager. That task advances one page, which
 * fires onPageSelected again and keeps the loop going. Touches on a page and visibility changes
 * from ExposureTracker pause the loop or restart it.
 */
package com.meituan.android.travel.widgets.travelbannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.emotion.animation.TripAnimationTopBannerView;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.android.travel.utils.ExposureTracker.DisplayState;
import com.meituan.android.travel.utils.ExposureTracker.VisibilityListener;
import com.meituan.android.travel.utils.ImageUrlHelper;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.WidgetUtils;

import java.util.List;

/**
 * Each method that opens with PatchProxy.isSupport hands the call to PatchProxy.accessDispatch
 * when that check returns true and skips its own body. The comments below describe the body that
 * runs otherwise.
 */
public class TripBannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by BannerPagerAdapter: 0 gives one page per config and 1 gives the list repeated. With
     * two or more configs, any other value makes getCount return 0.
     */
    private int changeStyle;
    /**
     * Raw ViewPager position, not reduced by the list size, so under style 1 it can reach
     * size*100-1. Readers take it modulo the size before indexing adConfigs.
     */
    public int currentIndex;
    private int defaultImageRes;
    private View.OnClickListener itemClickListener;
    private String spTag;
    private View.OnTouchListener itemTouchListener;
    /**
     * Gates both the posting of autoScrollTask and its removal when the banner is hidden. When
     * false, neither happens.
     */
    public boolean autoScrollEnabled;
    private ShapeDrawable unselectedDot;
    private boolean indicatorCentered;
    private BannerBlockCallback blockCallback;
    private ShapeDrawable selectedDot;
    private boolean topBanner;
    /**
     * Set on touch-down and cleared on touch-up, page selection or idle scroll state. While true,
     * autoScrollTask returns without moving.
     */
    private boolean userTouching;
    private Runnable autoScrollTask;
    /**
     * autoScrollTask reads this adapter's count. While it is null, the task does nothing.
     */
    public BannerPagerAdapter pagerAdapter;
    public boolean autoPlay;
    private boolean showIndicator;
    private ViewGroup indicatorLayout;
    private TripAnimationTopBannerView animationTopBannerView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Delay in milliseconds passed to postDelayed. A long field starts at zero, so unless a caller
     * sets it the task is posted with no delay.
     */
    public long autoScrollInterval;
    private OnBuriedListener buriedListener;
    private int dotSize;
    private VisibilityListener visibilityListener;
    private boolean motorModuleBanner;
    /**
     * Uptime of the last touch-down, used to tell a short tap from a long hold.
     */
    private long lastTouchTime;
    private int indicatorMargin;
    private AbsListView listView;
    private ExposureTracker visibilityWatcher;
    public ViewPager viewPager;
    private boolean dragEnabled;
    /**
     * Configs shown by the adapter, one dot each. onPageSelected reads its size without a null
     * check.
     */
    public List<TravelAdConfig> adConfigs;

    /**
     * Removing before posting keeps at most one pending task on the pager. Repeated calls restart
     * the countdown instead of stacking tasks that would advance several pages per interval.
     */
    private void scheduleAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        if (this.autoScrollEnabled) {
            this.viewPager.removeCallbacks(this.autoScrollTask);
            this.viewPager.postDelayed(this.autoScrollTask, this.autoScrollInterval);
        }
    }

    /**
     * Reports the config under currentIndex to blockCallback.onItemShown. Empty or null configs
     * report nothing.
     */
    private void dispatchBlockCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (this.adConfigs != null && this.adConfigs.size() > 0) {
            int size = this.adConfigs.size();
            // The double modulo keeps the index in range even for a negative value: with size 3,
            // -1 gives ((-1)+3)%3 = 2, and 7 gives 1.
            int i = ((this.currentIndex % size) + size) % size;
            if (this.blockCallback != null) {
                this.blockCallback.onItemShown(this.adConfigs.get(i), i);
            }
        }
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Runs for every settled page, whether from a swipe or from autoScrollTask. It stores the raw
     * position, lights the dot for the wrapped index and reports the item. Rescheduling here is
     * what keeps auto-scroll running.
     */
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.userTouching = false;
        this.currentIndex = i;
        int size = this.adConfigs.size();
        int i2 = ((i % size) + size) % size;
        scheduleAutoScroll();
        setIndicator(i2);
        dispatchBlockCallback();
    }

    /**
     * State 0 is ViewPager.SCROLL_STATE_IDLE. Once a drag or fling ends, touching is cleared and
     * the countdown restarts.
     */
    public void onPageScrollStateChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            this.userTouching = false;
            scheduleAutoScroll();
        }
    }

    public void setAnimationTopBannerView(TripAnimationTopBannerView tripAnimationTopBannerView) {
        this.animationTopBannerView = tripAnimationTopBannerView;
    }

    public void setSpTag(String spTag) {
        this.spTag = spTag;
    }

    /**
     * Maps the pager's current item to a config index, or returns -1 when there is no pager or no
     * config. Clicks use this, so a click always resolves to the page currently showing.
     */
    private int getCurPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.viewPager == null || this.adConfigs == null || this.adConfigs.size() <= 0) {
            return -1;
        }
        int currentItem = this.viewPager.getCurrentItem();
        int size = this.adConfigs.size();
        int i = ((currentItem % size) + size) % size;
        if (i < 0 || i >= this.adConfigs.size()) {
            return -1;
        }
        return i;
    }

    /**
     * Gives the dot at index i the selected drawable and every other dot the unselected one. An
     * index past the last dot leaves all dots unselected. indicatorLayout is assigned only in
     * createIndicator, so that method must have run first.
     */
    public void setIndicator(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i2 = 0; i2 < this.indicatorLayout.getChildCount(); i2++) {
            if (i2 == i) {
                this.indicatorLayout.getChildAt(i2).setBackgroundDrawable(this.selectedDot);
            } else {
                this.indicatorLayout.getChildAt(i2).setBackgroundDrawable(this.unselectedDot);
            }
        }
    }

    /**
     * Builds one empty ImageView dot per list entry and stores the strip in indicatorLayout. The
     * strip is returned but not added here. Its dots have no drawable until setIndicator runs. Set
     * showIndicator, indicatorCentered and indicatorMargin before calling, because they are read
     * only here.
     */
    public View createIndicator(List<TravelAdConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "", new Class[]{List.class}, View.class);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        // FrameLayout gravity: 81 is Gravity.BOTTOM|CENTER_HORIZONTAL and 85 is
        // Gravity.BOTTOM|RIGHT.
        int i = this.indicatorCentered ? 81 : 85;
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, i);
        // indicatorMargin is in dp. A value of zero or less leaves the bottom margin unset.
        if (this.indicatorMargin > 0) {
            layoutParams.bottomMargin = WidgetUtils.dp2px(getContext(), this.indicatorMargin);
        }
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i2 = 0; i2 < list.size(); i2++) {
            ImageView imageView = new ImageView(getContext());
            android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(this.dotSize, this.dotSize);
            // Each dot gets half its size of space on either side and a full dot size of space
            // below it.
            layoutParams2.setMargins(this.dotSize / 2, 0, this.dotSize / 2, this.dotSize);
            linearLayout.addView(imageView, layoutParams2);
        }
        this.indicatorLayout = linearLayout;
        // The strip is still built and stored when hidden, so setIndicator keeps working on it.
        if (!this.showIndicator) {
            this.indicatorLayout.setVisibility(View.GONE);
        }
        return linearLayout;
    }

    public void setIsShowIndicator(boolean z) {
        this.showIndicator = z;
    }

    public void setIndicatorPositionCenter(boolean z) {
        this.indicatorCentered = z;
    }

    public void setIndicatorMargin(int i) {
        this.indicatorMargin = i;
    }

    public void setDefautImageRes(int i) {
        this.defaultImageRes = i;
    }

    public void setChangeStyle(int i) {
        this.changeStyle = i;
    }

    public void setBlockInterfaces(BannerBlockCallback bannerBlockCallback) {
        this.blockCallback = bannerBlockCallback;
    }

    public void setOnViewBuriedListener(OnBuriedListener onBuriedListener) {
        this.buriedListener = onBuriedListener;
    }

    /**
     * Sets defaults, builds the pager, the dot drawables, the listeners and the exposure tracker.
     * The list argument is not kept: listView is set to null.
     */
    public TripBannerView(Context context, ViewGroup.LayoutParams layoutParams, AbsListView absListView) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, layoutParams, null}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, ViewGroup.LayoutParams.class, AbsListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, layoutParams, null}, this, changeQuickRedirect, false, "", new Class[]{Context.class, ViewGroup.LayoutParams.class, AbsListView.class}, Void.TYPE);
            return;
        }
        // Defaults: auto-scroll on, dragging on, dots shown at the bottom right, and the
        // top-banner and motor-module modes off.
        this.autoScrollEnabled = true;
        this.userTouching = false;
        this.dragEnabled = true;
        this.showIndicator = true;
        this.indicatorCentered = false;
        this.lastTouchTime = SystemClock.uptimeMillis();
        this.topBanner = false;
        this.motorModuleBanner = false;
        // Shared by every page. It looks up the config from the pager's current item rather than
        // from the clicked view.
        this.itemClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                int position = TripBannerView.this.getCurPosition();
                if (position >= 0 && position < TripBannerView.this.adConfigs.size()) {
                    TravelAdConfig travelAdConfig = TripBannerView.this.adConfigs.get(position);
                    if (travelAdConfig != null) {
                        // Overwrites the tag set in instantiateItem with the config that
                        // getCurPosition resolved.
                        view.setTag(travelAdConfig);
                        if (TripBannerView.this.blockCallback != null) {
                            TripBannerView.this.blockCallback.onClick(travelAdConfig, position);
                            // The click is reported only when blockCallback is set. buriedListener
                            // is called independently with the config's goto URL.
                            IcebergTracker.reportClick(view, "");
                        }
                        if (TripBannerView.this.buriedListener != null) {
                            TripBannerView.this.buriedListener.onBuried("", travelAdConfig.getGotoUrl());
                        }
                    }
                }
            }
        };
        // Shared by every page. It pauses auto-scroll while a finger is down and restarts it on
        // release.
        this.itemTouchListener = new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                switch (motionEvent.getAction()) {
                    // Action 0 is MotionEvent.ACTION_DOWN. Returning false lets the page go on to
                    // handle the press and click as normal.
                    case 0:
                        TripBannerView.this.userTouching = true;
                        TripBannerView.this.lastTouchTime = SystemClock.uptimeMillis();
                        return false;
                    // Action 1 is MotionEvent.ACTION_UP.
                    case 1:
                        TripBannerView.this.userTouching = false;
                        // After a hold longer than 250 ms, the listener restarts auto-scroll and
                        // returns true, which consumes the up event, so the page's click listener
                        // does not fire. A shorter tap falls through and returns false, and it
                        // counts as a click.
                        if (SystemClock.uptimeMillis() - TripBannerView.this.lastTouchTime > 250L) {
                            TripBannerView.this.scheduleAutoScroll();
                            return true;
                        }
                        break;
                }
                return false;
            }
        };
        // Pauses auto-scroll when the tracker reports Hide. Any other state restarts the countdown
        // and reports the current item again as shown.
        this.visibilityListener = new VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDisplayStateChanged(DisplayState displayState) {
                if (PatchProxy.isSupport(new Object[]{displayState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DisplayState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{displayState}, this, changeQuickRedirect, false, "", new Class[]{DisplayState.class}, Void.TYPE);
                } else if (displayState == DisplayState.Hide) {
                    // Without a redirect, a hidden banner only drops the pending task, and only
                    // when auto-scroll is enabled. userTouching and currentIndex are left as they
                    // are.
                    if (PatchProxy.isSupport(new Object[0], TripBannerView.this, TripBannerView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], TripBannerView.this, TripBannerView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (TripBannerView.this.autoScrollEnabled) {
                        TripBannerView.this.viewPager.removeCallbacks(TripBannerView.this.autoScrollTask);
                    }
                } else {
                    TripBannerView.this.scheduleAutoScroll();
                    TripBannerView.this.dispatchBlockCallback();
                }
            }
        };
        this.listView = null;
        this.layoutParams = layoutParams;
        // Falls back to full width and wrapped height when no layout params are given.
        if (this.layoutParams == null) {
            this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.viewPager = new CustomViewPager(getContext());
        this.viewPager.setLayoutParams(this.layoutParams);
        // This view listens to its own pager, so page changes drive onPageSelected and
        // onPageScrollStateChanged.
        this.viewPager.addOnPageChangeListener(this);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.selectedDot = new ShapeDrawable(new OvalShape());
            this.selectedDot.getPaint().setColor(WidgetUtils.parseColor("", Color.alpha(0)));
            this.selectedDot.getPaint().setStyle(Paint.Style.FILL);
            this.unselectedDot = new ShapeDrawable(new OvalShape());
            this.unselectedDot.getPaint().setColor(WidgetUtils.parseColor("", Color.alpha(0)));
            this.unselectedDot.getPaint().setStyle(Paint.Style.FILL);
            // dotSize is 7dp in pixels. It sets each dot's width and height and, through
            // createIndicator, its margins.
            this.dotSize = WidgetUtils.dp2px(getContext(), 7.0f);
        }
        this.visibilityWatcher = new ExposureTracker(this, this.visibilityListener, 0.01f);
        // One step of the loop: advance one page and let onPageSelected post the next step. When
        // skipped because of touching, it is not re-posted here; touch-up or the idle scroll state
        // posts it again.
        this.autoScrollTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    return;
                }
                if (TripBannerView.this.viewPager != null && !TripBannerView.this.userTouching && TripBannerView.this.pagerAdapter != null && TripBannerView.this.pagerAdapter.getCount() > 0) {
                    // The step wraps at the adapter's count. For example, with 3 configs in style
                    // 1 the count is 300, so 299 goes to 0 and jumps back to the first page. In
                    // style 0 the count is 3, so 2 goes to 0.
                    TripBannerView.this.currentIndex = (TripBannerView.this.currentIndex + 1) % TripBannerView.this.pagerAdapter.getCount();
                    if (TripBannerView.this.viewPager != null) {
                        TripBannerView.this.viewPager.setCurrentItem(TripBannerView.this.currentIndex, true);
                    }
                }
            }
        };
    }

    public void setTopBanner(boolean z) {
        this.topBanner = z;
    }

    public void setMotorModuleBanner(boolean z) {
        this.motorModuleBanner = z;
    }

    public interface OnBuriedListener {
        void onBuried(String key, String url);
    }

    /**
     * Uses the outer view's adConfigs, changeStyle and listeners directly, so those fields must be
     * set before the pager asks for pages.
     */
    public final class BannerPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BannerPagerAdapter() {
            if (PatchProxy.isSupport(new Object[]{TripBannerView.this}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{TripBannerView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripBannerView.this}, this, changeQuickRedirect, false, "", new Class[]{TripBannerView.class}, Void.TYPE);
            }
        }

        /**
         * Maps the raw position to a config, picks an image URL, inflates the page, binds tracking
         * and listeners, and adds the page to the container. The page view itself is returned as
         * the key that isViewFromObject compares.
         */
        public final Object instantiateItem(ViewGroup container, int position) {
            View itemView;
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                itemView = (View) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            } else {
                int realPosition;
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    realPosition = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                } else {
                    int realCount;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                        realCount = ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
                    } else {
                        int count = getCount();
                        // style 1 repeats the list 100 times, style 0 shows it once
                        realCount = count == 1 ? 1 : (changeStyle == 1 ? count / 100 : count);
                    }
                    // For example, with 3 configs in style 1 the count is 300 and realCount is 3,
                    // so position 157 gives realPosition 1. That value also becomes the tracked
                    // index.
                    realPosition = position % realCount;
                }
                int size = adConfigs.size();
                TravelAdConfig config;
                // A single config is always page 0. Otherwise the second modulo keeps the index
                // inside the list.
                if (size == 1) {
                    config = adConfigs.get(0);
                } else {
                    config = adConfigs.get(realPosition % size);
                }
                String imageUrl = config.getImageUrl();
                if (motorModuleBanner) {
                    imageUrl = config.getImageUrl(0);
                }
                // This branch is checked after the motor-module one and reassigns imageUrl on
                // every path, so a top banner's URL always wins.
                if (topBanner) {
                    String originUrl = config.getImageUrl();
                    if (PatchProxy.isSupport(new Object[]{originUrl, new Integer(0), new Integer(72), new Integer(1125), new Integer(465)}, null, ImageUrlHelper.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class)) {
                        imageUrl = (String) PatchProxy.accessDispatch(new Object[]{originUrl, new Integer(0), new Integer(72), new Integer(1125), new Integer(465)}, null, ImageUrlHelper.changeQuickRedirect, true, "", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, String.class);
                    } else if (TextUtils.isEmpty(originUrl)) {
                        // An empty source URL yields an empty URL, which makes the page fall back
                        // to defaultImageRes below.
                        imageUrl = "";
                    } else {
                        imageUrl = ImageUrlHelper.normalizeUrl((originUrl.contains("") ? originUrl.replace("", "") : originUrl)
                                + String.format("", Integer.valueOf(0), Integer.valueOf(72), Integer.valueOf(1125), Integer.valueOf(465)));
                    }
                }
                // Inflated without a parent. The page is attached by container.addView further
                // down.
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__travelblock_slide_banner, null);
                if (!TextUtils.isEmpty(spTag)) {
                    IcebergTracker.bindTag(itemView, spTag);
                }
                ImageView imageView = (ImageView) itemView.findViewById(R.id.slider_img);
                // The callback loads the image only when a URL exists. Without a callback or a
                // URL, the page shows defaultImageRes and onImageBound is not called.
                if (blockCallback != null && !TextUtils.isEmpty(imageUrl)) {
                    blockCallback.loadImage(imageUrl, defaultImageRes, imageView, true, true);
                    blockCallback.onImageBound(imageView, config);
                } else {
                    imageView.setImageResource(defaultImageRes);
                }
                // Only raw position 0 hosts the animated top banner. Its image view is handed over
                // first, and the frame is emptied before the banner is re-added.
                if (position == 0 && animationTopBannerView != null) {
                    animationTopBannerView.setOriginTopBannerView(imageView);
                    final FrameLayout animationFrame = (FrameLayout) itemView.findViewById(R.id.animationFrame);
                    animationFrame.removeAllViews();
                    // The add is posted to the frame's message queue, so it runs after this page
                    // has been added to the container.
                    animationFrame.post(new Runnable() {
                        @Override
                        public void run() {
                            // A page 0 built again finds the banner still in the old page's frame.
                            if (animationTopBannerView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) animationTopBannerView.getParent()).removeView(animationTopBannerView);
                            }
                            animationFrame.addView(animationTopBannerView);
                        }
                    });
                }
                // The page's tag is its config until a click replaces it with the config of the
                // current item.
                itemView.setTag(config);
                itemView.setOnClickListener(itemClickListener);
                itemView.setOnTouchListener(itemTouchListener);
                // Tracking extras carry the wrapped index realPosition, so repeated copies of one
                // config under style 1 report the same index.
                IcebergTracker.extras(itemView).setBoothResourceId(config.getBoothResourceId()).setRedirectUrl(config.getGotoUrl())
                        .setIndex(realPosition);
                IcebergTracker.trackExposure(itemView);
                container.addView(itemView);
                IcebergTracker.clickEvent(itemView).bid("").channel("");
            }
            return itemView;
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE. Every notifyDataSetChanged makes the pager destroy and
         * rebuild all pages, so page 0 can be built again.
         */
        public final int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Removes the page view returned by instantiateItem.
         */
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                container.removeView((View) object);
            }
        }

        /**
         * Counts: a null list gives 0, and 0 or 1 configs give that size. Otherwise style 0 gives
         * size and style 1 gives size*100, so 4 configs give 400. Any other style gives 0.
         */
        @Override
        public final int getCount() {
            int count = 0;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                count = ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
            } else if (adConfigs != null) {
                int size = adConfigs.size();
                if (size != 1 && size != 0) {
                    switch (changeStyle) {
                        case 0:
                            count = size;
                            break;
                        case 1:
                            count = size * 100;
                            break;
                        default:
                            break;
                    }
                } else {
                    count = size;
                }
            }
            return count;
        }

        /**
         * Holds because instantiateItem returns the page view itself as its key.
         */
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
