/*
 * Shows trip categories as a horizontally paged grid of icons over a background image, with a row
 * of radio-button dots marking the current page. setData splits the categories into at most two
 * pages of oneScreenCount items and wraps each page in a CateIconAdapter. MyPageAdpter then
 * inflates one GridView per page, fed by those adapters. Layout settings and the click listener
 * are read only while setData builds adapters or while pages are instantiated, so their setters
 * belong before setData. Selecting a page checks the matching dot and notifies the optional
 * second-view and page-change listeners. Methods that begin with a PatchProxy.isSupport check pass
 * the call to accessDispatch and skip their body when the check reports support.
 */
package com.meituan.android.travel.triphomepage.block;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dianping.feed.utils.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TripCategoryView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioGroup indicatorGroup;
    private ViewPager pager;
    /**
     * Holds one adapter per page and is replaced on each setData that yields at least one page;
     * MyPageAdpter reads it for its page count and grid contents.
     */
    private List<BaseAdapter> pageAdapters;
    /**
     * Holds the last data passed to setData; a repeat call with the same non-null instance is
     * ignored.
     */
    private CategoryData categoryData;
    /**
     * Receives onPageSelected after the dots and the second-view listener have been updated.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    private ItemClickListener<TripCategory> itemClickListener;
    /**
     * Sets the number of grid columns per page; it is read when a page view is instantiated.
     */
    private int column;
    /**
     * Sets the number of items per page; category i lands on page i / oneScreenCount, so with 8,
     * index 9 goes to page 1.
     */
    private int oneScreenCount;
    private CategorySecondViewListener secondViewListener;
    private ImageView backgroundImage;
    private boolean newStyle;
    /**
     * Given in dp and converted to pixels for the grid's vertical spacing.
     */
    private int verticalSpacing;

    /**
     * Supplies the categories, the background image URL, and prepared icon views that are handed
     * to each page adapter as its pool of reusable views.
     */
    public interface CategoryData {
        List<TripCategory> getCategories();

        String getImageUrl();

        List<CateIconView> getIcons();
    }

    /**
     * Called on every page selection, whatever the page index.
     */
    public interface CategorySecondViewListener {
        void onSelected();
    }

    public TripCategoryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6c7038e82c826b2de20d53e23ff875ea", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6c7038e82c826b2de20d53e23ff875ea", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // These defaults match setIsNewStyle(false): 4 columns, 8 per page and 20dp spacing.
        column = 4;
        oneScreenCount = 8;
        verticalSpacing = 20;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "afe4793fd4a7a160d304d8b0e141721f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "afe4793fd4a7a160d304d8b0e141721f", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflates the layout into this view and keeps references to the background image, the
            // dot group and the pager; later methods use them without null checks.
            inflate(context, R.layout.trip_travel__fragment_category_zone, this);
            this.backgroundImage = (ImageView) findViewById(R.id.background_image);
            this.indicatorGroup = (RadioGroup) findViewById(R.id.hotPlaceIndicator);
            this.pager = (ViewPager) findViewById(R.id.hotPlacePager);
        }
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public View getRootView() {
        // Reports this view as the root, so callers of getRootView on it get this block back.
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e96eb05a9893efe24ba32a82da97b3f2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e96eb05a9893efe24ba32a82da97b3f2", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After normal measuring, the background image is forced to exactly this view's measured
        // size, so it covers the whole block whatever the image's own size.
        this.backgroundImage.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    }

    public void setOnItemClickListener(ItemClickListener<TripCategory> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Rebuilds the pages and the background when the data changes, and hides the view for null.
     * Call it after the listener and style setters, because their values are captured here.
     */
    public void setData(CategoryData data) {
        boolean hasImageUrl = true;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "729d8c2ba2fb9c348f2ad846f078ea5c", 4611686018427387904L, new Class[]{CategoryData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "729d8c2ba2fb9c348f2ad846f078ea5c", new Class[]{CategoryData.class}, Void.TYPE);
        } else if (data == null || this.categoryData != data) {
            this.categoryData = data;
            if (data != null) {
                List<TripCategory> categories = data.getCategories();
                Context context = getContext();
                // The listener is captured now, so one set later does not reach these adapters.
                ItemClickListener listener = this.itemClickListener;
                List<BaseAdapter> adapters = new ArrayList<>();
                if (PatchProxy.isSupport(new Object[]{context, categories, listener}, this, changeQuickRedirect, false, "c55548ad58556b8315c7336cc66df847", 4611686018427387904L, new Class[]{Context.class, List.class, ItemClickListener.class}, List.class)) {
                    adapters = (List) PatchProxy.accessDispatch(new Object[]{context, categories, listener}, this, changeQuickRedirect, false, "c55548ad58556b8315c7336cc66df847", new Class[]{Context.class, List.class, ItemClickListener.class}, List.class);
                } else {
                    // categories must be non-null. An empty list yields no adapters, so the pager
                    // keeps its previous pages while the background still loads.
                    int size = categories.size();
                    List firstPage = new ArrayList();
                    List secondPage = new ArrayList();
                    // Only the first two screens of categories are paged; the rest are dropped
                    for (int i = 0; i < size; i++) {
                        TripCategory tripCategory = categories.get(i);
                        // Integer division picks the page: with oneScreenCount 8 and 20
                        // categories, indices 0-7 go to the first page, 8-15 to the second, and
                        // 16-19 are left out.
                        if (i / this.oneScreenCount == 0) {
                            firstPage.add(tripCategory);
                        } else if (i / this.oneScreenCount == 1) {
                            secondPage.add(tripCategory);
                        }
                    }
                    if (!firstPage.isEmpty()) {
                        CateIconAdapter cateIconAdapter = new CateIconAdapter(context, firstPage);
                        // Each page adapter takes the result of getIcons() as its pool of prepared
                        // views.
                        cateIconAdapter.recycledViews = this.categoryData.getIcons();
                        cateIconAdapter.newStyle = this.newStyle;
                        cateIconAdapter.offset = 0;
                        cateIconAdapter.itemClickListener = listener;
                        adapters.add(cateIconAdapter);
                    }
                    if (!secondPage.isEmpty()) {
                        CateIconAdapter cateIconAdapter = new CateIconAdapter(context, secondPage);
                        cateIconAdapter.recycledViews = this.categoryData.getIcons();
                        cateIconAdapter.newStyle = this.newStyle;
                        // The offset equals the first page's size, so position 0 on the second
                        // page is reported as index 8 when pages hold 8 items.
                        cateIconAdapter.offset = firstPage.size();
                        cateIconAdapter.itemClickListener = listener;
                        adapters.add(cateIconAdapter);
                    }
                }
                if (!ListUtils.isEmpty(adapters)) {
                    this.pageAdapters = adapters;
                    PagerAdapter myPageAdpter = new MyPageAdpter(getContext());
                    // A pager that already had an adapter received the page listener on an earlier
                    // setData. Checking before setAdapter keeps a second listener from being
                    // added, which would fire the callbacks twice.
                    boolean listenerAdded = this.pager.getAdapter() != null;
                    this.pager.setAdapter(myPageAdpter);
                    // The dots are rebuilt for the new page count; with a single page none are
                    // shown.
                    setUpIndicator(myPageAdpter.getCount());
                    if (!listenerAdded) this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onPageSelected(int i) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b592c21c50e899540da0b84038b51b0d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b592c21c50e899540da0b84038b51b0d", new Class[]{Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            ((Checkable) TripCategoryView.this.indicatorGroup.getChildAt(i)).setChecked(true);
                            if (TripCategoryView.this.secondViewListener != null) {
                                TripCategoryView.this.secondViewListener.onSelected();
                            }
                            if (TripCategoryView.this.pageChangeListener != null) {
                                TripCategoryView.this.pageChangeListener.onPageSelected(i);
                            }
                        }
                    });
                }
                Context imageContext = getContext();
                String imageUrl = data.getImageUrl();
                // Background image is requested at screen width with a fixed width/height ratio
                double ratio = 1.9299999475479126d;
                if (PatchProxy.isSupport(new Object[]{imageContext, imageUrl, new Double(ratio)}, null, ImageUrlUtils.changeQuickRedirect, true, "3705446f23df3ba6db9867fd70e8f259", 4611686018427387904L, new Class[]{Context.class, String.class, Double.TYPE}, String.class)) {
                    imageUrl = (String) PatchProxy.accessDispatch(new Object[]{imageContext, imageUrl, new Double(ratio)}, null, ImageUrlUtils.changeQuickRedirect, true, "3705446f23df3ba6db9867fd70e8f259", new Class[]{Context.class, String.class, Double.TYPE}, String.class);
                } else {
                    int widthPixels = imageContext.getResources().getDisplayMetrics().widthPixels;
                    // With a 1080px-wide screen the height is (int)(1080 / 1.93) = 559, giving the
                    // suffix /1080.559/.
                    imageUrl = ImageUrlUtils.appendImageSuffix(imageUrl, "/" + widthPixels + "." + ((int) (((double) widthPixels) / ratio)) + "/");
                }
                // An empty URL skips the load and leaves the image view showing whatever it
                // already had.
                if (TextUtils.isEmpty(imageUrl)) {
                    hasImageUrl = false;
                }
                if (hasImageUrl) {
                    CollectionUtils2.loadImage(getContext(), imageUrl, this.backgroundImage);
                }
                // Visibility is restored here because an earlier null setData may have set it to
                // GONE.
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setOneScreenCount(int i) {
        this.oneScreenCount = i;
    }

    public void setListener(ViewPager.SimpleOnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * Clears old dots, then adds one per page only when there are at least two pages. The first
     * dot starts checked, matching page 0.
     */
    private void setUpIndicator(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "2cd2c9e7875eeb0274ff9ca4a681b15e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "2cd2c9e7875eeb0274ff9ca4a681b15e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.indicatorGroup.removeAllViews();
        if (size >= 2) {
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(getContext());
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radioButton.setBackgroundResource(R.drawable.trip_travel__pager_indicat_selector);
                radioButton.setButtonDrawable(17170445);
                // Each dot gets a distinct id counting up from a fixed base, which the RadioGroup
                // needs to track and uncheck the previously checked dot.
                radioButton.setId(16769025 + i);
                // Dots only mirror the pager, so tapping them does nothing.
                radioButton.setClickable(false);
                // Each dot is 7dp square, with 5dp of margin on each side.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DisplayUtils.dip2px(getContext(), 7.0f), DisplayUtils.dip2px(getContext(), 7.0f));
                layoutParams.setMargins(DisplayUtils.dip2px(getContext(), 5.0f), 0, DisplayUtils.dip2px(getContext(), 5.0f), 0);
                this.indicatorGroup.addView(radioButton, layoutParams);
            }
        }
    }

    public void setOnCategorySecondViewListener(CategorySecondViewListener listener) {
        this.secondViewListener = listener;
    }

    /**
     * Switches between two layout presets and overrides any earlier setColumn or
     * setOneScreenCount. It takes effect only for a later setData and for pages instantiated
     * afterwards.
     */
    public void setIsNewStyle(boolean isNewStyle) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNewStyle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "68c19b2fa75f44602951eca9050ac882", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNewStyle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "68c19b2fa75f44602951eca9050ac882", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.newStyle = isNewStyle;
        if (isNewStyle) {
            // The new style uses 5 columns and 15 per page, so 3 rows with 1dp spacing; otherwise
            // it uses 4 columns and 8 per page, so 2 rows with 20dp spacing.
            this.column = 5;
            this.oneScreenCount = 15;
            this.verticalSpacing = 1;
            return;
        }
        this.column = 4;
        this.oneScreenCount = 8;
        this.verticalSpacing = 20;
    }

    /**
     * Builds one GridView page per entry of pageAdapters; the page view itself is the key object,
     * compared by identity in isViewFromObject.
     */
    public final class MyPageAdpter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private LayoutInflater inflater;

        public MyPageAdpter(Context context) {
            if (PatchProxy.isSupport(new Object[]{TripCategoryView.this, context}, this, changeQuickRedirect, false, "8ea8314583b67abf0bc92868a1b1cbe9", 6917529027641081856L, new Class[]{TripCategoryView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripCategoryView.this, context}, this, changeQuickRedirect, false, "8ea8314583b67abf0bc92868a1b1cbe9", new Class[]{TripCategoryView.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.travel.triphomepage.block.TripCategoryView$MyPageAdpter", layoutInflater);
            this.inflater = layoutInflater;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a973f60ae578fcf7621769876c773f52", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a973f60ae578fcf7621769876c773f52", new Class[0], Integer.TYPE)).intValue();
            }
            // setData assigns pageAdapters before attaching this adapter, so the list is non-null
            // here.
            return TripCategoryView.this.pageAdapters.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(position), object}, this, changeQuickRedirect, false, "a14d2f23155a67b44bc99b83c456bf8c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(position), object}, this, changeQuickRedirect, false, "a14d2f23155a67b44bc99b83c456bf8c", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // Removing the page view discards its grid. instantiateItem inflates a fresh one if
            // the page returns, while that page's CateIconAdapter is kept.
            viewGroup.removeView((View) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int position) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, "98669f0785aafc51e45e37e9b2b951f1", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, "98669f0785aafc51e45e37e9b2b951f1", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            View view = this.inflater.inflate(R.layout.trip_travel__category_gridview, viewGroup, false);
            GridView gridView = (GridView) view.findViewById(R.id.categoryGrid);
            // verticalSpacing is in dp; for example, 20 becomes 60px at density 3.
            gridView.setVerticalSpacing(DisplayUtils.dip2px(this.context, TripCategoryView.this.verticalSpacing));
            gridView.setNumColumns(TripCategoryView.this.column);
            // Full width, height wrapping the grid's rows.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gridView.setPadding(DisplayUtils.dip2px(this.context, 6.0f), DisplayUtils.dip2px(this.context, 15.0f), DisplayUtils.dip2px(this.context, 6.0f), 0);
            gridView.setLayoutParams(layoutParams);
            gridView.setClickable(false);
            // The grid is left without an adapter, and so empty, when no adapter exists for this
            // position.
            if (TripCategoryView.this.pageAdapters != null && TripCategoryView.this.pageAdapters.size() > position) {
                gridView.setAdapter((ListAdapter) TripCategoryView.this.pageAdapters.get(position));
            }
            // The page must be added to the container here; the pager finds it again by comparing
            // it with the returned object.
            viewGroup.addView(view);
            return view;
        }
    }
}
