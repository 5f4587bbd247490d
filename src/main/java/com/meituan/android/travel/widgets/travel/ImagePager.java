/*
 * Shows a list of image URLs as a swipeable banner inside a FrameLayout, with optional dot
 * indicators and timed auto-advance. setImages installs an ImageAdapter on an inner ViewPager,
 * adds the dot row built by ItemRenderer with IndicatorDotBinder, and posts loopRunnable. The
 * ViewPager reports page events back to this class, which moves the selected dot, reschedules the
 * loop and then forwards each event to an optional outside listener. Endless looping comes from
 * one extra adapter page that repeats the first image: once scrolling stops on it, the pager snaps
 * back to page 0 without animation. onDetachedFromWindow tears the pager down and cancels pending
 * image loads, after which setImages no longer does anything.
 */
package com.meituan.android.travel.widgets.travel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.progressimageview.ProgressImageView;
import com.meituan.android.travel.widgets.slide.ItemRenderer;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Progress;
import com.squareup.picasso.ThrowableCallback;

import java.util.List;
import java.util.Map;

/**
 * Acts as the ViewPager's page listener itself so it can wrap page events; touching, pageIndex and
 * pageCount are state shared by the touch handlers, loopRunnable and the page callbacks.
 */
public class ImagePager extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Passed to PatchProxy.isSupport at the top of the guarded methods; whenever that check
     * succeeds, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in initPager and set to null in onDetachedFromWindow; loopRunnable and
     * setImages check it for null before use.
     */
    public ViewPager viewPager;
    public boolean attached;
    /**
     * True only when setImages received more than one image while autoLoop was set; onPageSelected
     * reschedules loopRunnable only while this holds.
     */
    public boolean loopEnabled;
    /**
     * Posted on viewPager, not on this view, and it does not repost itself, so each later tick is
     * scheduled from onPageSelected after a page change.
     */
    public Runnable loopRunnable;
    /**
     * Delay in milliseconds between auto-advances; it is read each time the runnable is posted, so
     * a change applies from the next scheduling.
     */
    public long loopTime;
    /**
     * Read only by setImages, so setAutoLoop must be called before setImages to have any effect.
     */
    private boolean autoLoop;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the pager's top edge in screen pixels,
     * which is negative once the pager has scrolled above the screen.
     */
    private int[] location;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent and cleared on ACTION_UP or ACTION_CANCEL by the
     * ViewPager's touch listener; while it is true, loopRunnable skips its advance.
     */
    private boolean touching;
    /**
     * Adapter position the next auto-advance steps from; loopRunnable pre-increments it, and
     * onPageSelected sets it to the selected position, or to -1 on the last adapter page.
     */
    private int pageIndex;
    /**
     * Number of real images, not adapter pages; it is 0 after showEmpty, after an empty setImages
     * and after detach, which turns off the snap-back in onPageScrollStateChanged.
     */
    private int pageCount;
    /**
     * 0 selects cached ProgressImageView pages keyed by URL; any other value builds a fresh
     * Picasso-loaded frame for each page. ImageAdapter reads it when pages are created and
     * destroyed, so it should be set before setImages.
     */
    private int changeStyle;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTouchListener touchListener;
    /**
     * Read only in setImages; when false, or with a single image, no indicator is added to the
     * layout.
     */
    private boolean needIndicator;
    /**
     * Built lazily by the first setImages that needs dots and reused afterwards, so colors or a
     * size set later do not change a default indicator that already exists.
     */
    private ItemRenderer indicator;
    /**
     * Dot diameter in pixels; the 4.5dp default is 9 px at density 2 (4.5 × 2 = 9, truncated by
     * the int cast).
     */
    private int indicatorSize;
    /**
     * Color strings for the dots, parsed by ColorStringUtils in setImages, with the same default
     * colors given as fallbacks.
     */
    private String normalColor;
    private String selectedColor;
    /**
     * URL to page view for changeStyle 0, so each distinct URL gets one ProgressImageView that is
     * reused wherever that URL appears; emptied in onDetachedFromWindow after its loads are
     * cancelled.
     */
    private ArrayMap<String, ProgressImageView> imageCache;
    /**
     * Handed to every ProgressImageView the adapter creates; it comes from XML in the attribute
     * constructors and from the caller in the String constructors.
     */
    private String traceModule;
    private BannerListener bannerListener;
    /**
     * Receives the view and a page position when a page is tapped; cleared on detach.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Inflation constructor: sets the defaults, reads traceModule from XML and builds the
     * ViewPager, which is only added to the layout later by setImages.
     */
    public ImagePager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When the redirect check succeeds, the call is dispatched and the constructor returns
        // before any default below is set.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7c17e04964f1fcec7eec26d62f25f598", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7c17e04964f1fcec7eec26d62f25f598", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.attached = true;
        this.loopTime = 6000;
        this.autoLoop = true;
        this.location = new int[]{0, 0};
        this.normalColor = "#ffffff";
        this.selectedColor = "#2a99f1";
        this.indicatorSize = (int) (4.5f * (getResources().getDisplayMetrics().density));
        this.indicator = null;
        this.needIndicator = true;
        // traceModule is null when the XML does not define the attribute.
        readAttributes(context, attrs);
        initPager(context, null);
    }

    /**
     * Same as the two-argument constructor, with defStyleAttr passed on to FrameLayout.
     */
    public ImagePager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "00b564c9a12821f7ec8ff47b734bb6a2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "00b564c9a12821f7ec8ff47b734bb6a2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.attached = true;
        this.loopTime = 6000;
        this.autoLoop = true;
        this.location = new int[]{0, 0};
        this.normalColor = "#ffffff";
        this.selectedColor = "#2a99f1";
        this.indicatorSize = (int) (4.5f * (getResources().getDisplayMetrics().density));
        this.indicator = null;
        this.needIndicator = true;
        readAttributes(context, attrs);
        initPager(context, null);
    }

    /**
     * Code constructor: no XML is read, traceModule comes from the caller and the ViewPager keeps
     * default layout parameters.
     */
    public ImagePager(@NonNull Context context, @NonNull String traceModule) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, traceModule}, this, changeQuickRedirect, false, "5ea61c123b3e11599adf7f44b0c7a3bb", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, traceModule}, this, changeQuickRedirect, false, "5ea61c123b3e11599adf7f44b0c7a3bb", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        this.attached = true;
        this.loopTime = 6000;
        this.autoLoop = true;
        this.location = new int[]{0, 0};
        this.normalColor = "#ffffff";
        this.selectedColor = "#2a99f1";
        this.indicatorSize = (int) (4.5f * (getResources().getDisplayMetrics().density));
        this.indicator = null;
        this.needIndicator = true;
        this.traceModule = traceModule;
        initPager(context, null);
    }

    public ImagePager(Context context, @NonNull String traceModule, ViewGroup.LayoutParams layoutParams) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, traceModule, layoutParams}, this, changeQuickRedirect, false, "3197db0d4aa95e30faea20376db69b7c", 6917529027641081856L, new Class[]{Context.class, String.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, traceModule, layoutParams}, this, changeQuickRedirect, false, "3197db0d4aa95e30faea20376db69b7c", new Class[]{Context.class, String.class, ViewGroup.LayoutParams.class}, Void.TYPE);
            return;
        }
        this.attached = true;
        this.loopTime = 6000;
        this.autoLoop = true;
        this.location = new int[]{0, 0};
        this.normalColor = "#ffffff";
        this.selectedColor = "#2a99f1";
        this.indicatorSize = (int) (4.5f * (getResources().getDisplayMetrics().density));
        this.indicator = null;
        this.needIndicator = true;
        this.traceModule = traceModule;
        // These layout parameters go to the inner ViewPager, not to this FrameLayout.
        initPager(context, layoutParams);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "46a92e78f5a229f62c01dbffe41df664", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "46a92e78f5a229f62c01dbffe41df664", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImagePager);
        this.traceModule = a.getString(R.styleable.ImagePager_traceModule);
        // The TypedArray must be recycled after reading so the framework can reuse it.
        a.recycle();
    }

    /**
     * The stored listener sees every touch on the ViewPager before the pager's own handling; its
     * return value is ignored.
     */
    public void setTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Creates the ViewPager and the image cache and wires the page listener, touch listener and
     * loop runnable; it is run only from the constructors.
     */
    private void initPager(Context context, ViewGroup.LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, this, changeQuickRedirect, false, "c0e767fa01efc014f9ec85ec9fb352a5", 4611686018427387904L, new Class[]{Context.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, changeQuickRedirect, false, "c0e767fa01efc014f9ec85ec9fb352a5", new Class[]{Context.class, ViewGroup.LayoutParams.class}, Void.TYPE);
            return;
        }
        this.viewPager = new ViewPager(context);
        this.imageCache = new ArrayMap<>();
        // Only the constructor that takes layout parameters passes non-null params here.
        if (params != null) {
            this.viewPager.setLayoutParams(params);
        }
        // Page events reach this class first; outside listeners go through this class's
        // setOnPageChangeListener, and replacing the ViewPager's listener directly would stop the
        // dots, the loop and the snap-back.
        this.viewPager.setOnPageChangeListener(this);
        IcebergTracker.clickEvent(this.viewPager).bid("b_7UNv7").channel("travel");
        this.viewPager.setOnTouchListener(new OnTouchListener() { // from class: com.meituan.android.travel.widgets.travel.ImagePager.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View v, MotionEvent e) {
                boolean z = false;
                if (PatchProxy.isSupport(new Object[]{v, e}, this, changeQuickRedirect, false, "0a6cb13c5fd2598184a4472df683f19a", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    z = ((Boolean) PatchProxy.accessDispatch(new Object[]{v, e}, this, changeQuickRedirect, false, "0a6cb13c5fd2598184a4472df683f19a", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                } else {
                    if (ImagePager.this.touchListener != null) {
                        ImagePager.this.touchListener.onTouch(v, e);
                    }
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; the matching touching = true
                    // is set on ACTION_DOWN in onInterceptTouchEvent.
                    switch (e.getAction()) {
                        case 1:
                        case 3:
                            ImagePager.this.touching = false;
                            break;
                    }
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return z;
            }
        });
        this.loopRunnable = new Runnable() { // from class: com.meituan.android.travel.widgets.travel.ImagePager.2
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on the UI thread, since it is queued with View.postDelayed.
            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31b9fcdde6b232a04f164fb976c0c967", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31b9fcdde6b232a04f164fb976c0c967", new Class[0], Void.TYPE);
                } else {
                    if (ImagePager.this.viewPager != null) {
                        ImagePager.this.location[1] = 0;
                        // After this call, location[1] is the pager's top edge on screen, which
                        // the visibility test below uses.
                        ImagePager.this.viewPager.getLocationOnScreen(ImagePager.this.location);
                    }
                    // Only advance while the pager is visible on screen and not being touched
                    if (ImagePager.this.viewPager != null && !ImagePager.this.touching && ImagePager.this.viewPager.getHeight() + ImagePager.this.location[1] > 0) {
                        // Pre-increment: from pageIndex 1 the pager animates to page 2; after the
                        // last page, pageIndex is -1, so this step targets page 0.
                        ImagePager.this.viewPager.setCurrentItem(++ImagePager.this.pageIndex, true);
                    }
                }
            }
        };
    }

    /**
     * Returns null after onDetachedFromWindow.
     */
    public ViewPager getViewPager() {
        return this.viewPager;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    /**
     * Takes effect the next time loopRunnable is posted; a tick already waiting keeps its old
     * delay.
     */
    public void setLoopTime(long loopTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(loopTime)}, this, changeQuickRedirect, false, "8439295edae9c40ee83f5246d0800b54", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(loopTime)}, this, changeQuickRedirect, false, "8439295edae9c40ee83f5246d0800b54", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.loopTime = loopTime;
        }
    }

    /**
     * Stores an outside listener that receives each page event after this class has handled it;
     * the ViewPager's own listener stays this class.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setChangeStyle(int changeStyle) {
        this.changeStyle = changeStyle;
    }

    /**
     * A renderer set here is used instead of the default dots; setImages adds its container and
     * renders the image list into it.
     */
    public void setIndicator(ItemRenderer indicator) {
        this.indicator = indicator;
    }

    public void setNeedIndicator(boolean needIndicator) {
        this.needIndicator = needIndicator;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Applies only when the default indicator is built, that is, before the first setImages that
     * shows dots.
     */
    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Shows the default image in place of the pages, for when there is no image to show.
     */
    public final void showEmpty() {
        // Zeroing pageCount disables the snap-back; removeAllViews takes out the ViewPager and
        // indicator, and a later setImages adds them back.
        this.pageCount = 0;
        removeAllViews();
        ImageView empty = new ImageView(getContext());
        empty.setScaleType(ImageView.ScaleType.CENTER_CROP);
        empty.setImageResource(R.drawable.trip_travel__poi_detail_topimg_default);
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Installs a new adapter, rebuilds the views, resets to page 0 and starts the loop; with a
     * null or empty list, or after detach, it only resets pageCount.
     */
    public final void setImages(List<String> images) {
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, "d1f82a99442327c110176fae3b162417", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{images}, this, changeQuickRedirect, false, "d1f82a99442327c110176fae3b162417", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Reset first, so a null or empty list leaves pageCount at 0 while the views already shown
        // stay in place.
        this.pageCount = 0;
        if (images != null && !images.isEmpty() && this.viewPager != null) {
            this.pageCount = images.size();
            // Clears the empty placeholder or the previous pager and indicator before adding them
            // again.
            removeAllViews();
            this.loopEnabled = images.size() > 1 && this.autoLoop;
            this.viewPager.setAdapter(new ImageAdapter(images));
            // The expression evaluates to 1 for every list size: 1 image gives min(1, 1) and 5
            // images give min(1, 4), so one page is kept on each side of the current one.
            this.viewPager.setOffscreenPageLimit(Math.min(1, (images.size() + (-1)) > 0 ? images.size() - 1 : 1));
            addView(this.viewPager);
            if (images.size() > 1 && this.needIndicator) {
                if (this.indicator == null) {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7013f7fdab6e256cbab35b4840c47ad3", 4611686018427387904L, new Class[0], ItemRenderer.class)) {
                        this.indicator = (ItemRenderer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7013f7fdab6e256cbab35b4840c47ad3", new Class[0], ItemRenderer.class);
                    } else {
                        // Parsed now, so these colors are fixed into the lazily built indicator.
                        final Drawable selected = createDotDrawable(ColorStringUtils.parseColor(this.selectedColor, Color.parseColor("#2a99f1")), this.indicatorSize);
                        final Drawable nor = createDotDrawable(ColorStringUtils.parseColor(this.normalColor, Color.parseColor("#ffffff")), this.indicatorSize);
                        LinearLayout container = new LinearLayout(getContext());
                        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1), which pins
                        // the dot row to the bottom center of the frame.
                        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81));
                        container.setOrientation(LinearLayout.HORIZONTAL);
                        this.indicator = new ItemRenderer<>(container, new IndicatorDotBinder(this, selected, nor));
                    }
                }
                // Added after the ViewPager, so the dots draw on top of the images.
                addView(this.indicator.container);
                // renderItems builds one dot per image, and renderItem then marks dot 0 as
                // selected to match page 0.
                this.indicator.renderItems(images);
                this.indicator.renderItem(0, images.get(0));
            }
            // The loop starts from page 0, so the first tick advances to page 1.
            this.pageIndex = 0;
            this.viewPager.setCurrentItem(0);
            if (this.loopEnabled) {
                // Removing first keeps at most one pending tick when setImages is called again.
                this.viewPager.removeCallbacks(this.loopRunnable);
                this.viewPager.postDelayed(this.loopRunnable, this.loopTime);
            }
        }
    }

    /**
     * Never intercepts; it only observes ACTION_DOWN (0), so the loop pauses while a finger is
     * down on any child, not only on the ViewPager.
     */
    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "2f57d92c1d89e397107c66392cfb748f", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "2f57d92c1d89e397107c66392cfb748f", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        switch (ev.getAction()) {
            case 0:
                this.touching = true;
                return false;
            default:
                return false;
        }
    }

    /**
     * Forwarded unchanged to the outside listener.
     */
    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float v, int i1) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Float(v), new Integer(i1)}, this, changeQuickRedirect, false, "66eaa832346b5415d73b7b2e27188f9d", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Float(v), new Integer(i1)}, this, changeQuickRedirect, false, "66eaa832346b5415d73b7b2e27188f9d", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(i, v, i1);
        }
    }

    /**
     * Moves the selected dot, restarts the loop delay, updates pageIndex and then forwards the
     * event, in that order.
     */
    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2cb3b76029705858e5b15246ca7fbb15", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2cb3b76029705858e5b15246ca7fbb15", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Expects the ImageAdapter installed by setImages.
        ImageAdapter adapter = (ImageAdapter) this.viewPager.getAdapter();
        int realPageCount = 0;
        if (PatchProxy.isSupport(new Object[0], adapter, ImageAdapter.changeQuickRedirect, false, "f508bf8a380a939b023ffa68529f7909", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            realPageCount = ((Integer) PatchProxy.accessDispatch(new Object[0], adapter, ImageAdapter.changeQuickRedirect, false, "f508bf8a380a939b023ffa68529f7909", new Class[0], Integer.TYPE)).intValue();
        } else if (adapter.images != null) {
            realPageCount = adapter.images.size();
        }
        if (this.indicator != null && realPageCount > 0) {
            ItemRenderer itemRenderer = this.indicator;
            // Reduces the adapter position to a real image index: with three images, the extra
            // page 3 gives 3 % 3 = 0, so the first dot lights up.
            int i2 = i % realPageCount;
            ImageAdapter adapter2 = (ImageAdapter) this.viewPager.getAdapter();
            String str = null;
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, adapter2, ImageAdapter.changeQuickRedirect, false, "43307e2be957e60341855fda2bea0d1c", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                str = (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, adapter2, ImageAdapter.changeQuickRedirect, false, "43307e2be957e60341855fda2bea0d1c", new Class[]{Integer.TYPE}, String.class);
            } else if (i >= 0 && i < adapter2.getCount()) {
                int index = i >= adapter2.images.size() ? i % adapter2.images.size() : i;
                str = adapter2.images.get(index);
            }
            itemRenderer.renderItem(i2, str);
        }
        // Restarting the delay on every selection means a manual swipe also pushes the next
        // auto-advance a full loopTime away.
        if (this.loopEnabled) {
            this.viewPager.removeCallbacks(this.loopRunnable);
            this.viewPager.postDelayed(this.loopRunnable, this.loopTime);
        }
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b937b26295f84fd8e05ffaa075f10b3c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b937b26295f84fd8e05ffaa075f10b3c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            // On the last adapter page (the repeated first image when there are two or more
            // images) pageIndex becomes -1, so the next tick's pre-increment targets page 0.
            if (i >= this.viewPager.getAdapter().getCount() - 1) {
                this.pageIndex = -1;
            } else {
                this.pageIndex = i;
            }
        }
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(i);
        }
    }

    /**
     * State 0 is SCROLL_STATE_IDLE. When scrolling settles on the extra page (position 3 with
     * three images), the pager jumps to 0 without animation. Both pages show the first image, so
     * the jump is not seen, and the resulting onPageSelected(0) resets pageIndex to 0.
     */
    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "1753b4aceb13a6bae33b34ebadccb21c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "1753b4aceb13a6bae33b34ebadccb21c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.pageCount > 1 && state == 0 && this.viewPager.getCurrentItem() == this.pageCount) {
            this.viewPager.setCurrentItem(0, false);
        }
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    // Fills the indicator container with one dot view per image
    public static View createIndicatorDots(ImagePager pager, LinearLayout layout, List list) {
        if (PatchProxy.isSupport(new Object[]{layout, list}, pager, changeQuickRedirect, false, "bd00ca75768798db8cd801394352d9d5", 4611686018427387904L, new Class[]{LinearLayout.class, List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layout, list}, pager, changeQuickRedirect, false, "bd00ca75768798db8cd801394352d9d5", new Class[]{LinearLayout.class, List.class}, View.class);
        }
        layout.removeAllViews();
        // Margins are 2dp beside each dot and 4dp below it: at density 3, that is 6 px and 12 px.
        int margin = (int) (pager.getResources().getDisplayMetrics().density * 2.0f);
        int bottomMargin = (int) (pager.getResources().getDisplayMetrics().density * 4.0f);
        for (int index = 0; index < list.size(); index++) {
            // Dots get no drawable here; IndicatorDotBinder.bindItem paints them as backgrounds,
            // and each dot's wrap_content size then follows that background's intrinsic size.
            ImageView dot = new ImageView(pager.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, bottomMargin);
            layout.addView(dot, params);
        }
        return layout;
    }

    /**
     * Shape 1 is GradientDrawable.OVAL; with equal width and height it gives a filled circle of
     * size pixels, for example 9 × 9 for the default at density 2.
     */
    public static Drawable createDotDrawable(int color, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color), new Integer(size)}, null, changeQuickRedirect, true, "924398ebc98cf408e1ac5111cbc0e167", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(color), new Integer(size)}, null, changeQuickRedirect, true, "924398ebc98cf408e1ac5111cbc0e167", new Class[]{Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(color);
        gradientDrawable.setSize(size, size);
        return gradientDrawable;
    }

    /**
     * Drops the adapter and ViewPager and cancels every cached image load. Nothing recreates
     * viewPager afterwards, so a posted tick finds it null and does nothing, and later setImages
     * calls leave the view unchanged.
     */
    @Override // android.view.ViewGroup, android.view.View
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfa2067f91c22c57da079684a0d1a465", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfa2067f91c22c57da079684a0d1a465", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a876738c45915b7bf0a4076502c21eea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a876738c45915b7bf0a4076502c21eea", new Class[0], Void.TYPE);
            return;
        }
        this.pageCount = 0;
        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
            // The listener is removed before the reference is dropped, so the old pager no longer
            // calls back into this view.
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = null;
        }
        this.itemClickListener = null;
        this.attached = false;
        if (!TravelCompatUtils.isMapEmpty(this.imageCache)) {
            for (Map.Entry<String, ProgressImageView> entry : this.imageCache.entrySet()) {
                ProgressImageView value = entry.getValue();
                if (value != null) {
                    if (PatchProxy.isSupport(new Object[0], value, ProgressImageView.changeQuickRedirect, false, "62f5d568995cdbef88c20ce737918d21", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], value, ProgressImageView.changeQuickRedirect, false, "62f5d568995cdbef88c20ce737918d21", new Class[0], Void.TYPE);
                    } else {
                        // Clears the image view's callbacks and cancels its Picasso request, so no
                        // load completes into a detached view.
                        value.imageLoadCallback = null;
                        value.throwableTraceCallback = null;
                        value.progressUpdateListener = null;
                        if (!(value.imageRequest == null || value.picasso == null || value.imageViewRef == null)) {
                            value.picasso.cancelRequest(value.imageViewRef.get());
                            value.imageRequest = null;
                        }
                        if (!(value.picasso == null || value.imageViewRef == null)) {
                            value.picasso.cancelRequest(value.imageViewRef.get());
                        }
                    }
                }
            }
            // Emptied after cancelling, so a cached view is never reused after detach.
            this.imageCache.clear();
        }
    }

    public void setOnIceBergListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    /**
     * Pages over the URL list, with one extra page at the end when there are two or more URLs; it
     * shares imageCache, changeStyle and the listeners with the outer pager.
     */
    final class ImageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<String> images;

        /**
         * Picks the URL for the position, then either reuses or creates a cached ProgressImageView
         * (changeStyle 0) or builds a new frame loaded by Picasso, and adds the result to the
         * container.
         */
        @Override // android.support.v4.view.PagerAdapter
        public final Object instantiateItem(ViewGroup container, int position) {
            View startView;
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "e8622cf25602107c3907d18509f14f0c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "e8622cf25602107c3907d18509f14f0c", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            String imageUrl;
            int count = this.images.size();
            // With three URLs, position 3 (the extra page) maps to URL 0, and positions 0 to 2 map
            // to themselves; with one URL, every position maps to it.
            if (count == 1) {
                imageUrl = this.images.get(0);
            } else if (position == count) {
                imageUrl = this.images.get(0);
            } else {
                imageUrl = this.images.get(position % count);
            }
            if (ImagePager.this.changeStyle == 0) {
                if (ImagePager.this.imageCache == null) {
                    ImagePager.this.imageCache = new ArrayMap<>();
                }
                if (ImagePager.this.imageCache.containsKey(imageUrl)) {
                    startView = ImagePager.this.imageCache.get(imageUrl);
                } else {
                    // A cached view keeps the position it was first built for, so reuse at another
                    // position (the extra page, or a repeated URL) still reports this first
                    // position on click.
                    final int pos = position;
                    ProgressImageView image = new ProgressImageView(ImagePager.this.getContext());
                    image.setTraceModule(ImagePager.this.traceModule);
                    image.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.widgets.travel.ImagePager.ImageAdapter.1
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View v) {
                            if (ImagePager.this.itemClickListener == null) {
                                return;
                            }
                            ImagePager.this.itemClickListener.onClick(v, pos);
                        }
                    });
                    image.loadImage(imageUrl);
                    ImagePager.this.imageCache.put(imageUrl, image);
                    startView = image;
                }
                // A cached view may still be attached from another position, such as page 0 when
                // the extra page is built; it is removed before addView because a view can have
                // only one parent.
                container.removeView(startView);
            } else {
                FrameLayout layout = new FrameLayout(ImagePager.this.getContext());
                ImageView imageView = new ImageView(ImagePager.this.getContext());
                imageView.setBackgroundResource(R.drawable.trip_travel__poi_detail_topimg_default);
                imageView.setId(R.id.trip_travel_image_view);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layout.addView(imageView);
                // The click listener is attached only if itemClickListener is already set when the
                // page is built; a listener set later does not reach those pages.
                if (ImagePager.this.itemClickListener != null) {
                    layout.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.travel.widgets.travel.ImagePager.ImageAdapter.2
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View v) {
                            if (ImagePager.this.itemClickListener == null) {
                                return;
                            }
                            ImagePager.this.itemClickListener.onClick(v, position);
                        }
                    });
                }
                // An empty URL leaves only the default background; the bannerListener call fires
                // once the load has been started, not when it finishes.
                if (!TextUtils.isEmpty(imageUrl)) {
                    Picasso.with(ImagePager.this.getContext()).load(imageUrl).placeholder(R.drawable.trip_travel__middle_banner).into(imageView);
                    if (ImagePager.this.bannerListener != null) {
                        ImagePager.this.bannerListener.onItemLoaded(imageView, position);
                    }
                }
                startView = layout;
            }
            IcebergTracker.bind(startView);
            container.addView(startView);
            return startView;
        }

        public ImageAdapter(List<String> images) {
            if (PatchProxy.isSupport(new Object[]{ImagePager.this, images}, this, changeQuickRedirect, false, "0efb8bb147597f002005e37504e765cf", 6917529027641081856L, new Class[]{ImagePager.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImagePager.this, images}, this, changeQuickRedirect, false, "0efb8bb147597f002005e37504e765cf", new Class[]{ImagePager.class, List.class}, Void.TYPE);
            } else {
                this.images = images;
            }
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged rebuilds all pages.
         */
        public final int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Starts playback when the current page's image view holds a Glide GifDrawable; in the
         * shown code, only pages from the non-zero changeStyle branch carry that view id.
         */
        @Override // android.support.v4.view.PagerAdapter
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "d5f6aa15a31bb9e06e9a1929837f0e64", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "d5f6aa15a31bb9e06e9a1929837f0e64", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            super.setPrimaryItem(container, position, object);
            if (object instanceof View) {
                View view = ((View) object).findViewById(R.id.trip_travel_image_view);
                if (view instanceof ImageView) {
                    Drawable drawable = ((ImageView) view).getDrawable();
                    if (drawable != null && (drawable instanceof GifDrawable)) {
                        ((GifDrawable) drawable).start();
                    }
                }
            }
        }

        /**
         * In changeStyle 0, the extra page (position equal to the URL count) is left in place
         * because its view is the cached view of the first URL, the same instance page 0 shows;
         * removing it would take that view from page 0.
         */
        @Override // android.support.v4.view.PagerAdapter
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "a77a25ffc6c6a78ccb8097fea1d8f1dc", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "a77a25ffc6c6a78ccb8097fea1d8f1dc", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else if (ImagePager.this.changeStyle == 0 && this.images.size() == position) {
            } else {
                container.removeView((View) object);
            }
        }

        /**
         * Zero or one URL gives that many pages; n ≥ 2 URLs give n + 1 pages, for example 3 URLs
         * give 4 pages, the last repeating the first image.
         */
        @Override // android.support.v4.view.PagerAdapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e62b803c2eedaee3e495ee2c39ff4f8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e62b803c2eedaee3e495ee2c39ff4f8", new Class[0], Integer.TYPE)).intValue();
            }
            int i = this.images.size();
            if (i == 1 || i == 0) {
                return i;
            }
            return i + 1;
        }

        /**
         * instantiateItem returns the page view itself, so an identity comparison is enough.
         */
        @Override // android.support.v4.view.PagerAdapter
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * onItemLoaded receives the page ImageView and its adapter position right after that page's
     * image load starts.
     */
    public interface BannerListener {
        void onItemShown(View view, int i);

        void onItemLoaded(View view, int i);

        void onPageChanged(int i);
    }

    /**
     * The int is a page position; in changeStyle 0 it is the position the cached view was first
     * created for.
     */
    public interface OnItemClickListener {
        void onClick(View view, int i);
    }

    /**
     * Paints the default indicator for ItemRenderer: bindItems builds the dot row, and bindItem
     * highlights one dot with the selected drawable.
     */
    public static final class IndicatorDotBinder implements ItemRenderer.ItemBinder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ImagePager pager;
        public final Drawable selectedDrawable;
        public final Drawable unselectedDrawable;

        public IndicatorDotBinder(ImagePager imagePager, Drawable selected, Drawable unselected) {
            this.pager = imagePager;
            this.selectedDrawable = selected;
            this.unselectedDrawable = unselected;
        }

        /**
         * position is a real image index, already reduced modulo the image count by
         * onPageSelected, so the extra page lights the first dot.
         */
        @Override // com.meituan.android.travel.widgets.slide.ItemRenderer.ItemBinder
        public final void bindItem(View view, int position, Object obj) {
            String str = (String) obj;
            if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), str}, this, changeQuickRedirect, false, "844c0d6c529fd4d5eeb0341b72e2b369", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), str}, this, changeQuickRedirect, false, "844c0d6c529fd4d5eeb0341b72e2b369", new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            // Every child is repainted, so the previous selection is cleared without being tracked. If
            // position is out of range, all dots show as unselected.
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                if (index == position) {
                    viewGroup.getChildAt(index).setBackgroundDrawable(this.selectedDrawable);
                } else {
                    viewGroup.getChildAt(index).setBackgroundDrawable(this.unselectedDrawable);
                }
            }
        }

        /**
         * Reached through ItemRenderer.renderItems from setImages, which calls it only with two or
         * more images.
         */
        @Override // com.meituan.android.travel.widgets.slide.ItemRenderer.ItemBinder
        public final void bindItems(View view, List list) {
            if (PatchProxy.isSupport(new Object[]{view, list}, this, changeQuickRedirect, false, "0a373cbe223d858690a29b837c0e6a9f", 4611686018427387904L, new Class[]{View.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, list}, this, changeQuickRedirect, false, "0a373cbe223d858690a29b837c0e6a9f", new Class[]{View.class, List.class}, Void.TYPE);
                return;
            }
            LinearLayout linearLayout = (LinearLayout) view;
            // With zero or one item no indicator is shown: the dots are removed and the view is set to
            // GONE.
            if (list.size() <= 1) {
                linearLayout.removeAllViews();
                linearLayout.setVisibility(View.GONE);
                return;
            }
            // createIndicatorDots rebuilds the row from scratch, with one unpainted dot per item,
            // so a new image list never leaves extra dots behind.
            ImagePager.createIndicatorDots(this.pager, linearLayout, list);
        }
    }
}
