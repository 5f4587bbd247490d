/*
 * Shows a paged image carousel that advances itself after each three-second wait unless touched,
 * dragged or hidden. BannerPagerAdapter creates one ImageView per page. onPageSelected folds the
 * first and last positions of loopImageUrls onto inner ones, and when scrolling turns idle the
 * pager jumps there without animation. Auto-scroll uses one lazily built Runnable on handler:
 * scheduleAutoScroll posts it, it reposts itself while isScrollable holds, and cancelAutoScroll
 * removes and drops it. Touch events, drag state and a VisibilityTracker flip canWheelScroll and
 * start or stop that cycle.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.banner;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUtil;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page index in loopImageUrls positions, kept off the edge positions by onPageSelected. The
     * indicator shows it as is, and the click handler subtracts one to index imageUrls.
     */
    int currentPosition;
    /**
     * Gate read by isScrollable. It is cleared on touch down, drag start and Hide, and set again
     * on touch up, idle and any other visibility state.
     */
    boolean canWheelScroll;
    /**
     * Read only by updateIndicator, as the total it shows.
     */
    int pageCount;
    /**
     * Built lazily by initScrollRunnable and set back to null by cancelAutoScroll, so its presence
     * marks a live cycle.
     */
    private Runnable autoScrollRunnable;
    BannerPagerAdapter bannerAdapter;
    List<String> imageUrls;
    private BannerImageClickListener imageClickListener;
    List<String> loopImageUrls;
    /**
     * Bound to the looper of the thread that constructs the view; every auto-scroll post and
     * removal goes through it.
     */
    Handler handler;
    private TextView indicatorView;
    TextView titleView;
    private VisibilityTracker.VisibilityListener visibilityListener;
    ViewPager viewPager;
    VisibilityTracker visibilityWatcher;

    /**
     * Receives BannerView.imageUrls and the zero-based index currentPosition - 1 of the tapped
     * page.
     */
    public interface BannerImageClickListener {
        void onImageClick(List<String> list, int i);
    }

    /**
     * Pages are ImageViews used as their own keys, which is why isViewFromObject compares identity
     * and destroyItem removes the key directly. Its page count comes from its own imageUrls list,
     * separate from the banner's lists.
     */
    class BannerPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        List<String> imageUrls;
        private Picasso picasso;

        public BannerPagerAdapter(Context context2) {
            if (PatchProxy.isSupport(new Object[]{BannerView.this, context2}, this, changeQuickRedirect, false, "b9bbeb755ab50aa2751f6317d0ed73b2", 6917529027641081856L, new Class[]{BannerView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BannerView.this, context2}, this, changeQuickRedirect, false, "b9bbeb755ab50aa2751f6317d0ed73b2", new Class[]{BannerView.class, Context.class}, Void.TYPE);
                return;
            }
            // Starts empty, so the pager shows no pages until this list is filled.
            this.imageUrls = new ArrayList();
            this.context = context2;
            this.picasso = PicassoHolder.getInstance();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f69281320c83b3ed5ed442a2a6a537c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f69281320c83b3ed5ed442a2a6a537c", new Class[0], Integer.TYPE)).intValue();
            }
            return this.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "fcadd1418bfcd2c7d3c7cce8b52e0bee", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "fcadd1418bfcd2c7d3c7cce8b52e0bee", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            ImageView imageView = new ImageView(this.context);
            // Fills the page and center-crops, so images of another aspect ratio are trimmed
            // rather than letterboxed.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The URL goes through ImageUtil.formatUrl first, and the loading drawable is passed
            // as the placeholder shown until the image arrives.
            ImageUtil.loadImage(this.context, this.picasso, ImageUtil.formatUrl(this.imageUrls.get(i)), R.drawable.trip_travel__img_destination_header_loading_default, imageView);
            imageView.setOnClickListener(clickedView -> onBannerImageClick(this, clickedView));
            viewGroup.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "97f3d204ddb32a5ec0cc120369aa2a0d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, changeQuickRedirect, false, "97f3d204ddb32a5ec0cc120369aa2a0d", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            viewGroup.removeView((View) obj);
        }

        // Click handler for a banner image.
        public static void onBannerImageClick(BannerPagerAdapter bannerPagerAdapter, View view) {
            if (PatchProxy.isSupport(new Object[]{bannerPagerAdapter, view}, null, changeQuickRedirect, true, "77de73a5bd0c2fa4047dffb0c8dac015", 4611686018427387904L, new Class[]{BannerPagerAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bannerPagerAdapter, view}, null, changeQuickRedirect, true, "77de73a5bd0c2fa4047dffb0c8dac015", new Class[]{BannerPagerAdapter.class, View.class}, Void.TYPE);
            } else if (bannerPagerAdapter.getBannerView().imageClickListener != null) {
                // Passes currentPosition - 1: with currentPosition 1 the listener gets 0, the
                // first entry of the banner's imageUrls. With no listener set, taps do nothing.
                bannerPagerAdapter.getBannerView().imageClickListener.onImageClick(bannerPagerAdapter.getBannerView().imageUrls, bannerPagerAdapter.getBannerView().currentPosition - 1);
            }
        }

        private BannerView getBannerView() {
            return BannerView.this;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public BannerView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4ed6e85ae3d45fb674968eb6b19ac231", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4ed6e85ae3d45fb674968eb6b19ac231", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Auto-scroll is allowed from the start; the touch, drag and visibility handlers switch it
        // off later.
        this.canWheelScroll = true;
        this.visibilityListener = new VisibilityTracker.VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "fc3c3f3e5a89e3b3b0613f0bd4ca9770", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "fc3c3f3e5a89e3b3b0613f0bd4ca9770", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                } else if (BannerView.this.handler != null) {
                    // Hide stops scrolling and drops the runnable. Every other state re-enables
                    // scrolling and restarts the three-second countdown.
                    if (visibilityState == VisibilityTracker.VisibilityState.Hide) {
                        BannerView.this.canWheelScroll = false;
                        BannerView.this.cancelAutoScroll();
                        return;
                    }
                    BannerView.this.canWheelScroll = true;
                    BannerView.this.initScrollRunnable();
                    BannerView.this.scheduleAutoScroll();
                }
            }
        };
        // When this second check dispatches, the constructor returns before inflating. viewPager,
        // handler and visibilityWatcher then stay null, and the handler null checks in this class
        // skip auto-scroll.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "81f07e38eabf0556b9ccddd750886271", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "81f07e38eabf0556b9ccddd750886271", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        inflate(context, R.layout.trip_travel__view_group_deal_banner, this);
        // Width fills the parent, and height is fixed at 200dp converted to pixels for the display
        // density.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 200.0f)));
        this.viewPager = (ViewPager) findViewById(R.id.group_deal_banner_view_pager);
        this.titleView = (TextView) findViewById(R.id.banner_img_title);
        this.indicatorView = (TextView) findViewById(R.id.banner_img_indicator);
        this.bannerAdapter = new BannerPagerAdapter(context);
        this.viewPager.setAdapter(this.bannerAdapter);
        this.viewPager.addOnPageChangeListener(this);
        this.viewPager.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "111324271aa74648cc3eeffa9607766d", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "111324271aa74648cc3eeffa9607766d", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // 0 is ACTION_DOWN and 1 is ACTION_UP. Pressing pauses auto-scroll and drops the
                // runnable, and lifting starts a full new three-second wait. Other actions leave
                // the state alone.
                switch (motionEvent.getAction()) {
                    case 0:
                        BannerView.this.canWheelScroll = false;
                        BannerView.this.cancelAutoScroll();
                        break;
                    case 1:
                        BannerView.this.canWheelScroll = true;
                        BannerView.this.scheduleAutoScroll();
                        break;
                }
                // Returning false lets ViewPager still handle the touch, so swiping keeps working.
                return false;
            }
        });
        // handler is assigned before the tracker is built, so a visibility callback from the
        // tracker finds it non-null.
        this.handler = new Handler();
        this.visibilityWatcher = new VisibilityTracker(this, this.visibilityListener, 0.01f);
    }

    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b0f79c1c193c7a6e3f9e06cebd892292", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b0f79c1c193c7a6e3f9e06cebd892292", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // size is the last index of loopImageUrls, and edge positions fold inward. With 5
            // entries size is 4: selecting 0 gives currentPosition 3, selecting 4 gives 1, and 2
            // stays 2. loopImageUrls must be set before any page is selected.
            int size = this.loopImageUrls.size() - 1;
            this.currentPosition = i;
            if (i == 0) {
                this.currentPosition = size - 1;
            } else if (i == size) {
                this.currentPosition = 1;
            }
            updateIndicator();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "142d9719b2488b416b35138efbbc78c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "142d9719b2488b416b35138efbbc78c7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            switch (i) {
                case 0:
                    // 0 is SCROLL_STATE_IDLE. The pager jumps without animation to the folded
                    // position, so a page that settled on an edge ends on its mapped inner
                    // position, and auto-scroll is allowed again.
                    this.viewPager.setCurrentItem(this.currentPosition, false);
                    this.canWheelScroll = true;
                    return;
                case 1:
                    // 1 is SCROLL_STATE_DRAGGING and blocks auto-scroll while the finger moves
                    // pages; settling (2) changes nothing.
                    this.canWheelScroll = false;
                    return;
                default:
                    return;
            }
        }
    }

    public void setOnBannerImageClickListener(BannerImageClickListener bannerImageClickListener) {
        this.imageClickListener = bannerImageClickListener;
    }

    public final void initScrollRunnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "862d888a3e1fd2f2f5283b9a95186854", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "862d888a3e1fd2f2f5283b9a95186854", new Class[0], Void.TYPE);
        } else if (this.autoScrollRunnable == null) {
            this.autoScrollRunnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "729b70a8e7a332d009e2d944cdeeed88", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "729b70a8e7a332d009e2d944cdeeed88", new Class[0], Void.TYPE);
                    } else if (BannerView.this.isScrollable()) {
                        // Advances one page with animation, wrapping by the list size. With 5
                        // entries and currentPosition 3 it moves to 4, which onPageSelected folds
                        // to 1. It reposts itself only while isScrollable holds, so one false
                        // check ends the cycle until scheduleAutoScroll runs again.
                        BannerView.this.viewPager.setCurrentItem((BannerView.this.currentPosition + 1) % BannerView.this.loopImageUrls.size(), true);
                        BannerView.this.scheduleAutoScroll();
                    }
                }
            };
        }
    }

    public final void scheduleAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "067dcaabdd300fe80a236b97157ed187", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "067dcaabdd300fe80a236b97157ed187", new Class[0], Void.TYPE);
        } else if (this.handler != null) {
            initScrollRunnable();
            // Removing any pending post before posting keeps at most one run queued and restarts
            // the 3000 ms delay on every call.
            this.handler.removeCallbacks(this.autoScrollRunnable);
            this.handler.postDelayed(this.autoScrollRunnable, 3000);
        }
    }

    public final void cancelAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "539408558b6180a0286523068c287041", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "539408558b6180a0286523068c287041", new Class[0], Void.TYPE);
        } else if (this.handler != null) {
            this.handler.removeCallbacks(this.autoScrollRunnable);
            // Dropping the runnable makes the next initScrollRunnable build a new one.
            this.autoScrollRunnable = null;
        }
    }

    public final void updateIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "272e9b1c6fed58ef9c6958d862700988", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "272e9b1c6fed58ef9c6958d862700988", new Class[0], Void.TYPE);
        } else {
            // The string resource is formatted with currentPosition and pageCount, in that order.
            this.indicatorView.setText(getContext().getResources().getString(R.string.trip_travel__group_deal_banner_indicator, Integer.valueOf(this.currentPosition), Integer.valueOf(this.pageCount)));
        }
    }

    public void setCanWheelScroll(boolean z) {
        this.canWheelScroll = z;
    }

    boolean isScrollable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "542b008de93c024329ff4c8e2d857a0f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "542b008de93c024329ff4c8e2d857a0f", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.canWheelScroll && this.viewPager != null && !CollectionUtils.isEmpty(this.loopImageUrls) && this.loopImageUrls.size() > 1) {
            return true;
        } else {
            return false;
        }
    }
}
