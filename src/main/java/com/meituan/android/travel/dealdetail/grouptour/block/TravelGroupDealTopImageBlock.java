/*
 * Shows a deal's pictures in a swipeable ViewPager with a dot indicator and an optional corner
 * badge, and can auto-advance the pages on a timer. The nested ImagePagerAdapter builds one page
 * per URL in its imageUrls, and tapping a page opens TourDealImageAlbumActivity with
 * getDealAlbumList() at that index. Auto-scroll works like this: a java.util.Timer fires every
 * scrollInterval on a background thread and sends message 0 to AutoScrollHandler, which moves the
 * pager to (currentPosition + 1) wrapped by the page count. A touch-down anywhere in the block
 * stops the timer, and lifting or cancelling a touch on the pager restarts it. Each method first
 * asks PatchProxy.isSupport and, when it returns true, hands the call to accessDispatch and skips
 * its own body.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.DisplayUtils;
import com.meituan.android.base.util.ImageLoadUtils;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.TourDealImageAlbumActivity;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 参团详情页顶部图片轮播block
 */
public class TravelGroupDealTopImageBlock extends FrameLayout {
    /**
     * Static hook passed to every PatchProxy check in this class; which path a method takes
     * depends on what isSupport reports for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public List<String> picUrls;
    public TextView titleView;
    /**
     * Gate for startAutoScroll, which does nothing while this is false; every constructor sets it
     * false, so it must be set true before the first start.
     */
    public boolean autoScrolling;
    /**
     * Milliseconds used as both the first delay and the repeat period of the auto-scroll timer
     * (6000 by default).
     */
    public long scrollInterval;
    public ImagePagerAdapter pagerAdapter;
    private DealBlockListener blockListener;
    private ViewPager viewPager;
    /**
     * Index of the page last reported by onPageSelected; the handler counts the next auto-scroll
     * step from here.
     */
    private int currentPosition;
    private CirclePageIndicator indicator;
    protected Picasso picasso;
    /**
     * AutoScrollHandler created in the constructor; Timer ticks reach the pager only through it.
     */
    private Handler handler;
    /**
     * Replaced on every start, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Each of the three constructors sets the same defaults and then calls initViews; they differ
     * only in which FrameLayout constructor they chain to.
     */
    public TravelGroupDealTopImageBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e6165a2a19e354717092a57b9954a57", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e6165a2a19e354717092a57b9954a57", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.autoScrolling = false;
        this.scrollInterval = 6000L;
        this.currentPosition = 0;
        this.picasso = PicassoSingleton.getInstance();
        // A Handler built with no Looper argument binds to the Looper of the creating thread, so
        // page changes from the timer run there rather than on the Timer thread.
        this.handler = new AutoScrollHandler(this);
        initViews();
    }

    public TravelGroupDealTopImageBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9bf969f8495c83015db9001e1d03cc29", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9bf969f8495c83015db9001e1d03cc29", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.autoScrolling = false;
        this.scrollInterval = 6000L;
        this.currentPosition = 0;
        this.picasso = PicassoSingleton.getInstance();
        this.handler = new AutoScrollHandler(this);
        initViews();
    }

    public TravelGroupDealTopImageBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "3747ad3a325462e4eb3cda9fb4264710", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "3747ad3a325462e4eb3cda9fb4264710", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.autoScrolling = false;
        this.scrollInterval = 6000L;
        this.currentPosition = 0;
        this.picasso = PicassoSingleton.getInstance();
        this.handler = new AutoScrollHandler(this);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f2395f7ae5974b657a34b320e0669f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f2395f7ae5974b657a34b320e0669f0", new Class[0], Void.TYPE);
            return;
        }
        // In a layout editor preview nothing is inflated and viewPager, indicator, titleView and
        // pagerAdapter stay null; AutoScrollHandler checks pagerAdapter for null before use.
        if (!isInEditMode()) {
            // Attaches the inflated layout directly to this FrameLayout, so the findViewById calls
            // below search it.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_deal_topimage_block_group, this, true);
            this.viewPager = (ViewPager) findViewById(R.id.pager);
            this.indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            this.titleView = (TextView) findViewById(R.id.title);
            this.pagerAdapter = new ImagePagerAdapter();
            this.viewPager.setAdapter(this.pagerAdapter);
            // The pager listener restarts auto-scroll when a gesture ends, while
            // onInterceptTouchEvent stops it when one begins.
            this.viewPager.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{view, event}, this, changeQuickRedirect, false, "2713ec1ef57fafb41433889446ed03e3", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this, changeQuickRedirect, false, "2713ec1ef57fafb41433889446ed03e3", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so scrolling resumes however
                    // the finger leaves the pager.
                    switch (event.getAction()) {
                        case 1:
                        case 3:
                            TravelGroupDealTopImageBlock.this.startAutoScroll();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the ViewPager still handles
                    // the swipe itself.
                    return false;
                }
            });
            // The indicator is bound to the pager before its listener is set; page changes reach
            // the listener below through the indicator.
            this.indicator.setViewPager(this.viewPager);
            this.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public final void onPageScrollStateChanged(int state) {
                }

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public final void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d38aad09b3bfffcee3ee2fb9a333fdb5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d38aad09b3bfffcee3ee2fb9a333fdb5", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Keeping this in step with manual swipes means the next automatic step
                    // continues from the page the user chose.
                    TravelGroupDealTopImageBlock.this.currentPosition = position;
                    if (TravelGroupDealTopImageBlock.this.blockListener != null) {
                        // Reports the page index with a fixed event code and a string resource;
                        // skipped when no listener has been set through setBlockInterface.
                        TravelGroupDealTopImageBlock.this.blockListener.onOffsetAnalyseEvent("0102100357", TravelGroupDealTopImageBlock.this.getResources().getString(R.string.trip_travel__tour_deal_act_scroll_top_image), position);
                    }
                }
            });
        }
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "7b0505de324e55d82b2e9fe9240e8179", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "7b0505de324e55d82b2e9fe9240e8179", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Action 0 is ACTION_DOWN; any touch that starts inside the block stops the timer before
        // the child sees it.
        switch (ev.getAction()) {
            case 0:
                cancelAutoScroll();
                break;
        }
        // Never intercepts, so the pager and its pages still receive every touch.
        return false;
    }

    /**
     * Stops both timer and task but leaves autoScrolling unchanged, so a later startAutoScroll can
     * resume; safe to call when nothing has been started.
     */
    public final void cancelAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc74de73b78e16a230104f1cb8668155", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc74de73b78e16a230104f1cb8668155", new Class[0], Void.TYPE);
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
    }

    /**
     * Starts auto-scroll or restarts it from scratch, with the full scrollInterval delay before
     * the first step; it runs only while autoScrolling is already true.
     */
    public final void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "312585d0a5fc3d52811244879028b36a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "312585d0a5fc3d52811244879028b36a", new Class[0], Void.TYPE);
        } else if (this.autoScrolling) {
            // A second PatchProxy check guards the restart body separately from the outer method
            // check.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77163269f2b7a239c595b040ba015cce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77163269f2b7a239c595b040ba015cce", new Class[0], Void.TYPE);
                return;
            }
            // Cancelling the previous timer first keeps two timers from advancing the pager at
            // once after repeated touches.
            if (this.timer != null) {
                this.timer.cancel();
            }
            if (this.timerTask != null) {
                this.timerTask.cancel();
            }
            // A fresh Timer and TimerTask each time, because neither can be scheduled again after
            // cancel.
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.TimerTask, java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aef6fa23e05c652602ba465b3a141cb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aef6fa23e05c652602ba465b3a141cb0", new Class[0], Void.TYPE);
                    } else {
                        // Runs on the Timer thread; it only posts message 0, and the view change
                        // happens in AutoScrollHandler.handleMessage.
                        TravelGroupDealTopImageBlock.this.handler.sendEmptyMessage(0);
                    }
                }
            };
            // With the default 6000 ms, the first step comes 6 s after the call and then one every
            // 6 s until cancelled.
            this.timer.schedule(this.timerTask, this.scrollInterval, this.scrollInterval);
            this.autoScrolling = true;
        }
    }

    /**
     * Wraps each URL from picUrls into a DealAlbum for the album screen; a null picUrls gives an
     * empty list. This reads picUrls, not the adapter's imageUrls, so click positions match only
     * when both lists hold the same URLs in the same order.
     */
    public List<DealAlbum> getDealAlbumList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cd09859abab96a8ec52259444dede48", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cd09859abab96a8ec52259444dede48", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (this.picUrls != null) {
            for (String str : this.picUrls) {
                DealAlbum dealAlbum = new DealAlbum();
                dealAlbum.setPic(str);
                arrayList.add(dealAlbum);
            }
        }
        return arrayList;
    }

    /**
     * Static and holding the block only through a WeakReference, so queued messages do not keep
     * the view alive.
     */
    private static final class AutoScrollHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TravelGroupDealTopImageBlock> blockRef;

        public AutoScrollHandler(TravelGroupDealTopImageBlock block) {
            if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "38abc08873112029f010e8826ebb511d", 6917529027641081856L, new Class[]{TravelGroupDealTopImageBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "38abc08873112029f010e8826ebb511d", new Class[]{TravelGroupDealTopImageBlock.class}, Void.TYPE);
            } else {
                this.blockRef = new WeakReference<>(block);
            }
        }

        @Override // android.os.Handler
        public final void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "209b9dcfd44ee94b2fab061fb96752b9", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "209b9dcfd44ee94b2fab061fb96752b9", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(msg);
            // Does nothing when the block is gone, the adapter is null or it has no pages, which
            // also avoids a modulo by zero.
            if (this.blockRef != null) {
                TravelGroupDealTopImageBlock block = this.blockRef.get();
                // the block may already have been collected while the timer keeps firing
                if (block != null && block.pagerAdapter != null && block.pagerAdapter.getCount() != 0) {
                    // Example: with 3 pages and currentPosition 2, (2 + 1) % 3 gives 0, so the
                    // pager wraps to the first page with a smooth scroll.
                    block.viewPager.setCurrentItem((block.currentPosition + 1) % block.pagerAdapter.getCount(), true);
                }
            }
        }
    }

    /**
     * The listener receives the analytics events for page changes and image taps; without one
     * those events are skipped.
     */
    public void setBlockInterface(DealBlockListener dealBlockListener) {
        this.blockListener = dealBlockListener;
    }

    /**
     * Inner, not static, because pages use the outer view's context, picasso and blockListener.
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Badge image URL drawn on every page; when empty, each badge is left without an image.
         */
        public String coverUrl;
        /**
         * Pages shown, one per entry; callers fill this list and must notify the adapter for the
         * change to appear.
         */
        public List<String> imageUrls;

        public ImagePagerAdapter() {
            if (PatchProxy.isSupport(new Object[]{TravelGroupDealTopImageBlock.this}, this, changeQuickRedirect, false, "3ef8bf53629270626a96cd443467e953", 6917529027641081856L, new Class[]{TravelGroupDealTopImageBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelGroupDealTopImageBlock.this}, this, changeQuickRedirect, false, "3ef8bf53629270626a96cd443467e953", new Class[]{TravelGroupDealTopImageBlock.class}, Void.TYPE);
            } else {
                // Starts empty, so getCount is 0 and the handler skips auto-scroll until URLs are
                // added.
                this.imageUrls = new ArrayList<>();
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "48cc90b86c1727fae530b0da01a6a94f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "48cc90b86c1727fae530b0da01a6a94f", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // The object passed in is the FrameLayout that instantiateItem added, so it can be
                // removed directly.
                container.removeView((View) object);
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e1fed4bea8f6834084b7700945dcb04", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e1fed4bea8f6834084b7700945dcb04", new Class[0], Integer.TYPE)).intValue();
            }
            // Returns the list size, capped at Integer.MAX_VALUE.
            if (this.imageUrls.size() <= Integer.MAX_VALUE) {
                return this.imageUrls.size();
            }
            return Integer.MAX_VALUE;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final Object instantiateItem(ViewGroup container, final int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "16debe0e3efcb04007ca5ed74268e3a7", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "16debe0e3efcb04007ca5ed74268e3a7", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            FrameLayout frameLayout;
            // The page, the image and the badge each have their own PatchProxy check, so any one
            // of them can come from accessDispatch while the rest are built below.
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "2a7efeb375039cfba23bebacab08ff3a", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FrameLayout.class)) {
                frameLayout = (FrameLayout) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "2a7efeb375039cfba23bebacab08ff3a", new Class[]{ViewGroup.class, Integer.TYPE}, FrameLayout.class);
            } else {
                // Each page is a full-size FrameLayout stacking the picture with the badge on top.
                frameLayout = new FrameLayout(TravelGroupDealTopImageBlock.this.getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView imageView;
                if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "229b3d26cbc4f59b04877cb91d52b7ef", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ImageView.class)) {
                    imageView = (ImageView) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "229b3d26cbc4f59b04877cb91d52b7ef", new Class[]{ViewGroup.class, Integer.TYPE}, ImageView.class);
                } else {
                    imageView = new ImageView(container.getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // FIT_XY stretches the picture to fill the page and may distort its aspect
                    // ratio.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Throws IndexOutOfBoundsException if position is not below the current
                    // imageUrls size.
                    String url = this.imageUrls.get(position);
                    // A non-empty URL is formatted and loaded through Picasso with a loading
                    // placeholder; an empty or null one gets the default picture.
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoadUtils.loadImage(container.getContext(), TravelGroupDealTopImageBlock.this.picasso, ImageLoadUtils.formatUrl(url), R.drawable.trip_travel__img_destination_header_loading_default, imageView);
                    } else {
                        // Cancels any request still attached to this ImageView before the fixed
                        // picture is set, so a late load cannot overwrite it.
                        TravelGroupDealTopImageBlock.this.picasso.cancelRequest(imageView);
                        imageView.setImageResource(R.drawable.bg_default_poi_list);
                    }
                    // position is captured per page, so each tap opens the album at the page that
                    // was tapped.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d67c250ed4097d58bc5ce69d77a1d17d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d67c250ed4097d58bc5ce69d77a1d17d", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            if (TravelGroupDealTopImageBlock.this.blockListener != null) {
                                TravelGroupDealTopImageBlock.this.blockListener.onAnalyseEvent("0102100408", TravelGroupDealTopImageBlock.this.getResources().getString(R.string.trip_travel__group_deal_detail_topic_image_act), 0);
                            }
                            // Reports the tap first, then starts the album with a new list built
                            // from picUrls and the tapped index.
                            TourDealImageAlbumActivity.start(TravelGroupDealTopImageBlock.this.getContext(), TravelGroupDealTopImageBlock.this.getDealAlbumList(), position);
                        }
                    });
                }
                ImageView cornerView;
                // The badge check receives only the container, not the position, since the badge
                // is the same on every page.
                if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2f7c3cd462464e5b877c4273cb9ec495", 4611686018427387904L, new Class[]{ViewGroup.class}, ImageView.class)) {
                    cornerView = (ImageView) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2f7c3cd462464e5b877c4273cb9ec495", new Class[]{ViewGroup.class}, ImageView.class);
                } else {
                    cornerView = new ImageView(TravelGroupDealTopImageBlock.this.getContext());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Height and width are set in pixels converted from dp, replacing the
                    // WRAP_CONTENT given to the constructor.
                    layoutParams.height = DisplayUtils.dp2px(TravelGroupDealTopImageBlock.this.getContext(), 29.0f);
                    layoutParams.width = DisplayUtils.dp2px(TravelGroupDealTopImageBlock.this.getContext(), 65.0f);
                    layoutParams.bottomMargin = DisplayUtils.dp2px(TravelGroupDealTopImageBlock.this.getContext(), 25.0f);
                    layoutParams.rightMargin = DisplayUtils.dp2px(TravelGroupDealTopImageBlock.this.getContext(), 12.0f);
                    // The badge is 65 x 29 dp, 12 dp in from
                    // the right edge and 25 dp up from the bottom.
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    cornerView.setLayoutParams(layoutParams);
                    // Loads the badge with no placeholder; when coverUrl is empty any pending
                    // request is cancelled and the badge shows nothing.
                    if (!TextUtils.isEmpty(this.coverUrl)) {
                        ImageLoadUtils.loadImage(container.getContext(), TravelGroupDealTopImageBlock.this.picasso, ImageLoadUtils.formatUrl(this.coverUrl), null, cornerView);
                    } else {
                        TravelGroupDealTopImageBlock.this.picasso.cancelRequest(cornerView);
                    }
                }
                // Order sets stacking: the picture is added first, so the badge is drawn over it.
                frameLayout.addView(imageView);
                frameLayout.addView(cornerView);
            }
            // The same frame is added to the pager and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(frameLayout);
            return frameLayout;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final boolean isViewFromObject(View view, Object object) {
            // True only for the frame that instantiateItem returned for that page.
            return view == object;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged destroys and
            // rebuilds all pages, picking up a new coverUrl or new URLs.
            return -2;
        }
    }
}
