/*
 * Shows a horizontally paging image banner on a ViewPager, using a BannerAdapter that pages
 * endlessly when it has two or more image URLs and loads each page with Picasso. The view listens
 * to its own pager. onPageSelected maps the raw pager position back to an index in the image list,
 * updates pageIndex for the next automatic step, and reports that index to an optional
 * ItemRenderer and BannerPageListener. autoScrollTask moves one page every intervalMs while the
 * pager is on screen and untouched, and posts itself again while autoScroll is true. DotIndicator
 * draws one dot per image and highlights the selected one, and release, which also runs on detach,
 * cancels the task and drops the pager, adapter and click listener.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.compaginbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.slide.ItemRenderer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompaignBannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPager viewPager;
    /**
     * Pager position the auto-scroll task moves to after pre-incrementing it. onPageSelected sets
     * it to the selected position, or to -1 at the adapter's last position so the next step lands
     * on 0.
     */
    public int pageIndex;
    public boolean autoScroll;
    /**
     * Set by the pager's touch listener from down or move until up or cancel. While true, the
     * auto-scroll task keeps rescheduling but does not change the page.
     */
    private boolean touching;
    /**
     * Pager position that is swapped without animation for position 0 once scrolling settles on
     * it, but only when it is greater than 1. release resets it to 0.
     */
    public int lastIndex;
    public Runnable autoScrollTask;
    public boolean running;
    /**
     * Delay in milliseconds between auto-scroll steps, 3000 by default.
     */
    public long intervalMs;
    public boolean autoPlay;
    /**
     * Reused buffer for getLocationOnScreen, where index 1 holds the pager's top edge in screen
     * pixels.
     */
    private int[] location;
    private BannerItemClickListener itemClickListener;
    /**
     * Optional renderer told about every newly selected image, with its list index and URL.
     */
    public ItemRenderer<String> itemRenderer;
    public boolean loop;
    private BannerPageListener pageListener;
    /**
     * Horizontal and bottom margins of each indicator dot in pixels, both set to 2dp. On a
     * density-3 screen that is (int)(2 * 3.0) = 6.
     */
    private int dotMargin;
    private int dotBottomMargin;

    public CompaignBannerView(@NonNull Context context) {
        super(context);
        // When PatchProxy.isSupport reports true, the whole constructor is handed to
        // PatchProxy.accessDispatch and none of the defaults below are set. Many methods here
        // begin with the same check-and-dispatch guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2a0f4942b917f1bbd826514f285978d", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2a0f4942b917f1bbd826514f285978d", new Class[]{Context.class}, void.class);
            return;
        }
        // Defaults: running, auto-play and looping on, a 3-second interval and no renderer.
        running = true;
        intervalMs = 3000;
        autoPlay = true;
        location = new int[]{0, 0};
        itemRenderer = null;
        loop = true;
        dotMargin = (int) (2 * getResources().getDisplayMetrics().density);
        dotBottomMargin = (int) (2 * getResources().getDisplayMetrics().density);
        // -1 matches no pager position, so the first onPageSelected, even for position 0, is
        // processed rather than ignored as a repeat.
        lastPosition = -1;
        // Pager and auto-scroll setup
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "dd6a8f2cac86e9cedfc4217f8847ced4", 4611686018427387904L, new Class[]{Context.class, ViewGroup.LayoutParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "dd6a8f2cac86e9cedfc4217f8847ced4", new Class[]{Context.class, ViewGroup.LayoutParams.class}, void.class);
            return;
        }
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        // Only records whether a finger is on the pager. Returning false leaves the event to the
        // pager itself, so swiping still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "907b46befed79fd7be8050bcc5a149ba", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "907b46befed79fd7be8050bcc5a149ba", new Class[]{View.class, MotionEvent.class}, boolean.class);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        break;
                }
                return false;
            }
        });
        // Each run may step one page forward, then posts itself again after intervalMs while
        // autoScroll is true. Clearing autoScroll lets the current run finish and ends the chain,
        // and release removes a pending run.
        autoScrollTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebb42feab41c0f53f22d2239df1a8998", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebb42feab41c0f53f22d2239df1a8998", new Class[0], void.class);
                    return;
                }
                // getLocationOnScreen fills location with the pager's screen x and y. Height plus
                // top y above zero means the bottom edge is still below the top of the screen: a
                // 300px pager at y = -250 gives 50 and advances, while at y = -350 it gives -50
                // and stays.
                if (viewPager != null) {
                    location[1] = 0;
                    viewPager.getLocationOnScreen(location);
                }
                // Only advance while the pager is visible on screen and not being touched
                if (viewPager != null && !touching && (viewPager.getHeight() + location[1]) > 0) {
                    // The pre-increment both stores and uses the next position, so with pageIndex
                    // at -1 the pager animates to 0.
                    viewPager.setCurrentItem(++pageIndex, true);
                }
                if (viewPager != null && autoScroll) {
                    viewPager.postDelayed(autoScrollTask, intervalMs);
                }
            }
        };
    }

    public void setOnPageChangeListener(BannerPageListener onPageChangeListener) {
        pageListener = onPageChangeListener;
    }

    /**
     * Read when pages are created, so a listener set after a page was instantiated is not attached
     * to that page's ImageView.
     */
    public void setOnItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Last position handled by onPageSelected, so selecting the same position again is ignored.
     */
    private int lastPosition;

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7113a664e52ea625450e3871dae87079", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7113a664e52ea625450e3871dae87079", new Class[]{int.class}, void.class);
            return;
        }
        if (position == lastPosition) {
            return;
        }
        lastPosition = position;
        // The cast requires the pager's adapter to be a BannerAdapter. getDataCount then gives the
        // image count, or 0 for a null list.
        BannerAdapter adapter = (BannerAdapter) viewPager.getAdapter();
        int dataCount = BannerAdapter.getDataCount(adapter);
        if (itemRenderer != null && dataCount > 0) {
            // Maps the endless pager position to a list index: with 3 images, position 7 gives 7 %
            // 3 = 1.
            int realItemPosition = position % dataCount;
            itemRenderer.renderItem(realItemPosition, BannerAdapter.getItem(adapter, position));
        }
        // A separate patch point covers only the pageIndex update, and the listener call below
        // runs either way.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9bc6b4077b1519925a2fe72a32a4367d", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9bc6b4077b1519925a2fe72a32a4367d", new Class[]{int.class}, void.class);
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            // At the adapter's final position, pageIndex becomes -1 so the next auto step goes to
            // 0. With one image getCount is 1, so position 0 already counts as last and
            // auto-scroll keeps requesting page 0. With more images the last position is
            // Integer.MAX_VALUE - 1.
            if (position >= viewPager.getAdapter().getCount() - 1) {
                pageIndex = -1;
            } else {
                pageIndex = position;
            }
        }
        // The listener gets the list index from getRealPosition, which is 0 when there are no
        // images.
        if (pageListener != null) {
            pageListener.onSelected(BannerAdapter.getRealPosition(adapter, position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "e955472e7b75f012ecd9c43649f3ec85", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "e955472e7b75f012ecd9c43649f3ec85", new Class[]{int.class}, void.class);
            return;
        }
        // Once scrolling has come to rest on lastIndex, the pager jumps to position 0 without
        // animation, which shows the first image again.
        if (lastIndex > 1 && state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() == lastIndex) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Undoes the constructor's wiring. It cancels any queued auto-scroll run before clearing the
     * adapter and the page listener, then nulls viewPager, so every step of the auto-scroll task,
     * which checks viewPager for null, does nothing afterwards.
     */
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55b26ec4ccfbadbfb0c55097e85396ba", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55b26ec4ccfbadbfb0c55097e85396ba", new Class[0], void.class);
            return;
        }
        lastIndex = 0;
        if (viewPager != null) {
            viewPager.removeCallbacks(autoScrollTask);
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
        itemClickListener = null;
        running = false;
    }

    /**
     * Builds one ImageView per page from a list of image URLs. With two or more URLs it reports
     * Integer.MAX_VALUE pages and reuses the list in a cycle by position modulo size.
     */
    public final class BannerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> images;

        public BannerAdapter(List<String> images) {
            if (PatchProxy.isSupport(new Object[]{CompaignBannerView.this, images}, this, changeQuickRedirect, false, "dc46a32c45dbdc07490d2b11a469d3df", 6917529027641081856L, new Class[]{CompaignBannerView.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{CompaignBannerView.this, images}, this, changeQuickRedirect, false, "dc46a32c45dbdc07490d2b11a469d3df", new Class[]{CompaignBannerView.class, List.class}, void.class);
                return;
            }
            this.images = images;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so a changed image list is redrawn.
            return POSITION_NONE;
        }

        private int dataCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a193117ba83733a3ff4923e18f35f1b", 4611686018427387904L, new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a193117ba83733a3ff4923e18f35f1b", new Class[0], int.class);
            }
            // Count that accepts a null list, used by the static helpers. getCount below reads
            // images.size() directly instead, so the list must be non-null when the pager queries
            // it.
            return images == null ? 0 : images.size();
        }

        public static int getDataCount(BannerAdapter adapter) {
            return adapter.dataCount();
        }

        public static int getRealPosition(BannerAdapter adapter, int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, adapter, changeQuickRedirect, false, "ad6cfb76e9cead614d646d555c681e1d", 4611686018427387904L, new Class[]{int.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, adapter, changeQuickRedirect, false, "ad6cfb76e9cead614d646d555c681e1d", new Class[]{int.class}, int.class);
            }
            // Avoids a zero divisor: with no images any position maps to 0. Otherwise, with 4
            // images, position 10 maps to 2.
            return adapter.dataCount() <= 0 ? 0 : position % adapter.dataCount();
        }

        public static String getItem(BannerAdapter adapter, int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, adapter, changeQuickRedirect, false, "96a397b0846924424fe6ba3a04ab0979", 4611686018427387904L, new Class[]{int.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, adapter, changeQuickRedirect, false, "96a397b0846924424fe6ba3a04ab0979", new Class[]{int.class}, String.class);
            }
            // Positions outside the pager range return null. An empty list gives getCount 0, so
            // the modulo below never runs with size 0. With 4 images, position 9 folds to 9 % 4 =
            // 1.
            if (position >= 0 && position < adapter.getCount()) {
                if (position >= adapter.images.size()) {
                    position %= adapter.images.size();
                }
                return adapter.images.get(position);
            }
            return null;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7112e38f0e4b8fe58dcbe8ba136c390e", 4611686018427387904L, new Class[0], int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7112e38f0e4b8fe58dcbe8ba136c390e", new Class[0], int.class);
            }
            // Zero or one image gives the real count, so a single image is one fixed page that
            // never wraps.
            int size = images.size();
            // More than one image: page endlessly
            return size == 1 || size == 0 ? size : Integer.MAX_VALUE;
        }

        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, final int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "36fb471f5ab2964ad955071c776d9585", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "36fb471f5ab2964ad955071c776d9585", new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
            }
            // Only called for positions below getCount, so realSize is at least 1 here. position
            // == realSize picks index 0, the same as position % realSize. With 3 images, position
            // 5 shows index 2.
            int realSize = images.size();
            String image;
            if (realSize == 1) {
                image = images.get(0);
            } else {
                image = position == realSize ? images.get(0) : images.get(position % realSize);
            }
            ImageView imageView = new ImageView(getContext());
            // The default background sits behind the image and stays visible until Picasso
            // finishes. The id lets setPrimaryItem find this view.
            imageView.setBackgroundResource(R.drawable.trip_travel__poi_detail_topimg_default);
            imageView.setId(R.id.trip_travel_image_view);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A click handler is attached only if a listener exists now. The click reads the
            // listener again because release may have cleared it, and it reports the list index
            // rather than the raw pager position.
            if (getItemClickListener(CompaignBannerView.this) != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a03ec3eaca05a819fd5f62769c1d4105", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a03ec3eaca05a819fd5f62769c1d4105", new Class[]{View.class}, void.class);
                        } else if (getItemClickListener(CompaignBannerView.this) != null) {
                            getItemClickListener(CompaignBannerView.this).onClick(v, getRealPosition(BannerAdapter.this, position));
                        }
                    }
                });
            }
            Picasso picasso = Picasso.with(getContext());
            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(image);
            // Requests an image as wide as the screen with a 6.82:1 ratio, so a 1080px screen asks
            // for 1080 x 158.
            urlBuilder.width = CollectionUtils2.getScreenWidth();
            urlBuilder.height = (int) (CollectionUtils2.getScreenWidth() / 6.82f);
            picasso.load(urlBuilder.buildUrl()).placeholder(R.drawable.trip_travel__middle_banner).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e9ea38b8fd0b5587a4820f6e86f2af6c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "e9ea38b8fd0b5587a4820f6e86f2af6c", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class);
            } else {
                // Pages are the ImageViews themselves, so removing the key removes the page.
                container.removeView((View) object);
            }
        }

        @Override
        public final void setPrimaryItem(@NonNull ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "3002f824fb741911c495785a2cf6c4e5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "3002f824fb741911c495785a2cf6c4e5", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class);
                return;
            }
            super.setPrimaryItem(container, position, object);
            if (object instanceof View) {
                // findViewById also matches the view it is called on, so this finds the ImageView
                // returned by instantiateItem, whose id is trip_travel_image_view.
                Object view = ((View) object).findViewById(R.id.trip_travel_image_view);
                if (view instanceof ImageView) {
                    Drawable drawable = ((ImageView) view).getDrawable();
                    // Nothing to do while Picasso has not set a drawable yet.
                    if (drawable == null) {
                        return;
                    }
                    // Restart animated GIFs when their page becomes the current one
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).start();
                    }
                }
            }
        }
    }

    /**
     * Receives the list index, not the raw pager position, on each new selection.
     */
    public interface BannerPageListener {
        void onSelected(int position);
    }

    /**
     * Gets the clicked ImageView and its list index.
     */
    public interface BannerItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Binds an indicator LinearLayout. bindItems creates one dot per item, and bindItem paints the
     * dot at the selected index with selectedDrawable and every other dot with normalDrawable.
     */
    public final class DotIndicator implements ItemRenderer.ItemBinder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        public DotIndicator(Drawable selected, Drawable normal) {
            if (PatchProxy.isSupport(new Object[]{CompaignBannerView.this, selected, normal}, this, changeQuickRedirect, false, "48852f230f491c0f271f168753daaf0f", 6917529027641081856L, new Class[]{CompaignBannerView.class, Drawable.class, Drawable.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{CompaignBannerView.this, selected, normal}, this, changeQuickRedirect, false, "48852f230f491c0f271f168753daaf0f", new Class[]{CompaignBannerView.class, Drawable.class, Drawable.class}, void.class);
                return;
            }
            selectedDrawable = selected;
            normalDrawable = normal;
        }

        @Override
        public final void bindItems(View itemView, List dataList) {
            if (PatchProxy.isSupport(new Object[]{itemView, dataList}, this, changeQuickRedirect, false, "70545dd5b24ca3d9bc26b0432b7d2224", 4611686018427387904L, new Class[]{View.class, List.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{itemView, dataList}, this, changeQuickRedirect, false, "70545dd5b24ca3d9bc26b0432b7d2224", new Class[]{View.class, List.class}, void.class);
                return;
            }
            LinearLayout container = (LinearLayout) itemView;
            // With zero or one item, the container is emptied and hidden. With two or more,
            // addDots adds one dot per item.
            if (dataList.size() <= 1) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            } else {
                addDots(CompaignBannerView.this, container, dataList);
            }
        }

        @Override
        public final void bindItem(View itemView, int realPosition, Object data) {
            String item = (String) data;
            if (PatchProxy.isSupport(new Object[]{itemView, new Integer(realPosition), item}, this, changeQuickRedirect, false, "4e04709430e3d36441e2fc8c8ae536e4", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{itemView, new Integer(realPosition), item}, this, changeQuickRedirect, false, "4e04709430e3d36441e2fc8c8ae536e4", new Class[]{View.class, Integer.TYPE, String.class}, void.class);
                return;
            }
            ViewGroup container = (ViewGroup) itemView;
            // Loops over the container's children, so a realPosition beyond the dot count leaves
            // every dot normal. With 3 dots and realPosition 1, only the middle dot gets
            // selectedDrawable.
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setBackground(i == realPosition ? selectedDrawable : normalDrawable);
            }
        }
    }

    /**
     * The static accessors below let nested and outside code reach this view's fields. getPager
     * returns null after release.
     */
    public static ViewPager getPager(CompaignBannerView host) {
        return host.viewPager;
    }

    /**
     * Rebuilds the dots from scratch, removing existing children first so repeated binding does
     * not stack dots. Each dot is a wrap-content ImageView with no drawable, and bindItem later
     * sets its background.
     */
    public static void addDots(CompaignBannerView host, LinearLayout parent, List dataList) {
        if (PatchProxy.isSupport(new Object[]{parent, dataList}, host, changeQuickRedirect, false, "9d2080354c020a7b6239560ea8a3690f", 4611686018427387904L, new Class[]{LinearLayout.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent, dataList}, host, changeQuickRedirect, false, "9d2080354c020a7b6239560ea8a3690f", new Class[]{LinearLayout.class, List.class}, void.class);
            return;
        }
        parent.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            ImageView iv = new ImageView(host.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(host.dotMargin, 0, host.dotMargin, host.dotBottomMargin);
            parent.addView(iv, params);
        }
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setTouching(CompaignBannerView host, boolean touching) {
        host.touching = touching;
        return touching;
    }

    public static int[] getLocation(CompaignBannerView host) {
        return host.location;
    }

    public static boolean isTouching(CompaignBannerView host) {
        return host.touching;
    }

    /**
     * Increments pageIndex and returns the new value, the same step the auto-scroll task takes.
     */
    public static int nextPageIndex(CompaignBannerView host) {
        return ++host.pageIndex;
    }

    /**
     * Reports autoScroll, the flag that keeps the task reposting, not the autoPlay field.
     */
    public static boolean isAutoPlay(CompaignBannerView host) {
        return host.autoScroll;
    }

    public static Runnable getAutoScrollTask(CompaignBannerView host) {
        return host.autoScrollTask;
    }

    public static long getIntervalMs(CompaignBannerView host) {
        return host.intervalMs;
    }

    /**
     * Returns null once release has run.
     */
    public static BannerItemClickListener getItemClickListener(CompaignBannerView host) {
        return host.itemClickListener;
    }

    /**
     * Builds a pill-shaped dot. pressedState is used as the fill colour, normalState as the
     * intrinsic width and alphaLvl as the height, in pixels. A radius of 96 on every corner turns
     * any dot up to 192 pixels high into a capsule.
     */
    public static Drawable createDotDrawable(int pressedState, int normalState, int alphaLvl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pressedState), new Integer(normalState), new Integer(alphaLvl)}, null, changeQuickRedirect, true, "2f55955a2c713e89ee9a5a2acf25d69b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(pressedState), new Integer(normalState), new Integer(alphaLvl)}, null, changeQuickRedirect, true, "2f55955a2c713e89ee9a5a2acf25d69b", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        GradientDrawable stateDrawable = new GradientDrawable();
        stateDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        stateDrawable.setColor(pressedState);
        stateDrawable.setCornerRadii(new float[]{96, 96, 96, 96, 96, 96, 96, 96});
        stateDrawable.setSize(normalState, alphaLvl);
        return stateDrawable;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d1eb0b95aeeaa26d665455e218e0f7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d1eb0b95aeeaa26d665455e218e0f7", new Class[0], void.class);
            return;
        }
        // Releasing on detach removes the queued auto-scroll run and drops the pager, so a
        // detached banner keeps no pending work.
        super.onDetachedFromWindow();
        release();
    }
}
