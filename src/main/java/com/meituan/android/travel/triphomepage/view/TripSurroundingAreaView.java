/*
 * Shows surrounding-area entries in a ViewPager of SurroundingAreaPageItemView pages, six entries
 * per page, with a RadioGroup of small non-clickable markers showing the current page. setData
 * builds one page per six entries through setPageData, createPageItemView and loadPage. It then
 * wraps those pages in a PageItemAdapter that shares the same pageItemViews list, and sets up the
 * indicator and a page-change listener. The click listener is copied into each page only when the
 * page is created, so setImageContentClickListener must come before setData. pageId is copied on
 * every loadPage. Selecting a page moves the indicator, reloads that page and notifies the
 * optional page-change and show listeners.
 */
package com.meituan.android.travel.triphomepage.view;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.android.travel.widgets.HeightViewPager;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TripSurroundingAreaView extends FrameLayout {

    /**
     * Every PatchProxy.isSupport check in this class consults this field. When a redirect reports
     * support, PatchProxy.accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PageItemAdapter adapter;
    /**
     * Page views in order. The same list object is handed to PageItemAdapter, so clearing or
     * filling it changes what the adapter serves.
     */
    private List<SurroundingAreaPageItemView> pageItemViews;
    /**
     * Page count computed in setPageData from the number of entries.
     */
    private int pageCount;
    /**
     * Last model passed to setData, kept so that passing the same object again skips the rebuild.
     */
    private SurroundingAreaData data;
    private List<SurroundingAreaData.ImageDistrictData> imageDistricts;
    private RadioGroup pageIndicator;
    /**
     * Outside listener called from the internal page listener; it is not registered on the
     * ViewPager itself.
     */
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener;
    /**
     * The internal listener added in setData, kept so the next setData can remove it before adding
     * a new one.
     */
    private ViewPager.OnPageChangeListener pageSelectListener;
    private ViewPager viewPager;
    private SurroundingAreaImageContentView.ImageContentClickListener imageContentClickListener;
    private SurroundingShowListener surroundingShowListener;
    private int pageId;
    /**
     * Chooses between the two indicator drawables in setUpIndicator; it starts false.
     */
    private boolean useNewIndicator = false;

    public TripSurroundingAreaView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7277a231ca5b300c9e666e6e1d825701", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7277a231ca5b300c9e666e6e1d825701", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TripSurroundingAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Chains to the three-argument constructor with null attributes.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "cd5dc24f2b32d2d9b604c5fc74aea07f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "cd5dc24f2b32d2d9b604c5fc74aea07f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TripSurroundingAreaView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        // Style 0 is passed to FrameLayout whatever defStyleAttr holds.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "f27e396a8e9d700e77110484eec08dcb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "f27e396a8e9d700e77110484eec08dcb", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "98e72a1ec402829a78fc84388b29f8eb", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "98e72a1ec402829a78fc84388b29f8eb", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // The layout must be inflated before initView looks up the pager and the indicator.
        inflate(context, R.layout.trip_travel__trip_homepage_surrounding_area, this);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
        // The view fills its parent's width and takes its height from its content.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initView();
        // Created last; each setData with a new model clears and refills this list.
        pageItemViews = new ArrayList<>();
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Rebuilds the whole module from a model. Passing the same non-null object returns at once,
     * and null hides the view. Otherwise the old pages are dropped and visibility follows
     * moduleDisplay; when the module is shown, the pages, adapter, indicator and page listener are
     * all created anew.
     */
    public void setData(SurroundingAreaData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e49b0a6be528ba4f4c29c8047ce210cc", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e49b0a6be528ba4f4c29c8047ce210cc", new Class[]{SurroundingAreaData.class}, Void.TYPE);
            return;
        }
        if (data != null && data == this.data) {
            return;
        }
        this.data = data;
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // Old pages are dropped before the moduleDisplay check, so a hidden module also leaves the
        // list empty.
        pageItemViews.clear();
        imageDistricts = data.getImageDistrict();
        // moduleDisplay is used directly as a View visibility value; only GONE ends setup here.
        setVisibility(data.moduleDisplay);
        if (data.moduleDisplay == View.GONE) {
            return;
        }
        // With zero entries, pageCount becomes 0 and no page is built, which the next check turns
        // into GONE.
        setPageData(imageDistricts.size());
        if (TravelCompatUtils.isCollectionEmpty(pageItemViews)) {
            setVisibility(GONE);
            return;
        }
        // A fresh adapter over the refilled list replaces the previous one once it is set on the
        // pager below.
        adapter = new PageItemAdapter(pageItemViews);
        setUpIndicator(pageCount);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DimenUtils.dipToPx(getContext(), 5f));
        // Removing the previous internal listener stops repeated setData calls from stacking
        // listeners that would each reload the page and notify again.
        if (pageSelectListener != null) {
            viewPager.removeOnPageChangeListener(pageSelectListener);
        }
        viewPager.addOnPageChangeListener(pageSelectListener = new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "713f2e63076b97aee900f5cbd73a656f", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "713f2e63076b97aee900f5cbd73a656f", new Class[]{int.class}, Void.TYPE);
                    return;
                }
                // The markers are not clickable, so this loop is the only thing that moves the
                // check to the newly selected position.
                int count = pageIndicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (i != position) {
                        ((RadioButton) pageIndicator.getChildAt(i)).setChecked(false);
                    } else {
                        ((RadioButton) pageIndicator.getChildAt(i)).setChecked(true);
                    }
                }
                // Reloads the selected page from imageDistricts before the outside listeners are
                // notified.
                loadPage(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
                if (surroundingShowListener != null) {
                    // Passes the model captured when this listener was created, which is the model
                    // from that setData call.
                    surroundingShowListener.onSurroundingShow(data, position);
                }
            }
        });
        // Overrides a moduleDisplay of INVISIBLE, since only GONE returned early above.
        setVisibility(VISIBLE);
        //保证ViewPager的高度测绘计算正常
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a0703d972a4ad6784181cc3edc1ba3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5a0703d972a4ad6784181cc3edc1ba3", new Class[0], Void.TYPE);
                    return;
                }
                // Runs after the current layout pass. If the pager still has zero height, it is
                // measured again and asked to lay out once more.
                if(viewPager != null  && viewPager.getHeight() == 0) {
                    viewPager.measure(MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED);
                    viewPager.requestLayout();
                }
            }
        });
    }

    /**
     * 每页显示六个内容
     *
     * @param totalSize 总共条目
     */
    private void setPageData(int totalSize) {
        if (PatchProxy.isSupport(new Object[]{totalSize}, this, changeQuickRedirect, false, "d7c5e16a9e70b10ba772f503266a7448", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{totalSize}, this, changeQuickRedirect, false, "d7c5e16a9e70b10ba772f503266a7448", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Rounds up. For example, 14 entries give 14/6 = 2.33, so 3 pages holding 6, 6 and 2
        // entries; 0 entries give 0 pages.
        pageCount = (int) Math.ceil(totalSize / 6f);
        for (int i = 0; i < pageCount; i++) {
            // Each page is added before loadPage(i), which reads it back from the list by index.
            pageItemViews.add(createPageItemView());
            loadPage(i);
        }
    }

    private SurroundingAreaPageItemView createPageItemView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5446744f1753fb8b4a31f77fd2337d6d", 4611686018427387904L, new Class[0], SurroundingAreaPageItemView.class)) {
            return (SurroundingAreaPageItemView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5446744f1753fb8b4a31f77fd2337d6d", new Class[0], SurroundingAreaPageItemView.class);
        }
        // Each page receives the click listener held at creation time; a later
        // setImageContentClickListener call does not reach pages already built.
        SurroundingAreaPageItemView itemView = new SurroundingAreaPageItemView(getContext());
        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Binds a fixed tracking tag to the page view through IcebergTracker.
        IcebergTracker.bindTag(itemView, "travel_destination_around_item_spTag");
        itemView.setOnImageContentClickListener(imageContentClickListener);
        return itemView;
    }

    private void setUpIndicator(int pageCount) {
        if (PatchProxy.isSupport(new Object[]{pageCount}, this, changeQuickRedirect, false, "e8e88a356fcee6f0576d939e2649677f", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageCount}, this, changeQuickRedirect, false, "e8e88a356fcee6f0576d939e2649677f", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Old markers are removed first so that rebuilding for a new model does not append to
        // them.
        pageIndicator.removeAllViews();
        // With one page or none, no indicator is needed and the group is hidden.
        if (pageCount < 2) {
            pageIndicator.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            RadioButton radioButton = new RadioButton(getContext());
            //默认第一个指示器选中
            if (i == 0) {
                radioButton.setChecked(true);
            }
            if (useNewIndicator) {
                radioButton.setBackgroundResource(R.drawable.trip_travel__surrounding_new_indicator_selector);
            } else {
                radioButton.setBackgroundResource(R.drawable.trip_travel__surrounding_indicator_selector);
            }
            // The radio circle is hidden so only the background selector shows. Clicks are
            // disabled so the selection changes only through onPageSelected.
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setClickable(false);
            // Each marker is 10dp wide and 2dp tall, with 2dp of margin on the left and right.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DisplayUtils.dpToPx(getContext(), 10f), DisplayUtils.dpToPx(getContext(), 2f));
            layoutParams.setMargins(DisplayUtils.dpToPx(getContext(), 2f), 0, DisplayUtils.dpToPx(getContext(), 2f), 0);
            pageIndicator.addView(radioButton, layoutParams);
            radioButton.setVisibility(VISIBLE);
        }
    }

    public void setOnPageChangeListener(ViewPager.SimpleOnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb3cdd6ff1a9f99c800033d5b82fe85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb3cdd6ff1a9f99c800033d5b82fe85", new Class[0], Void.TYPE);
            return;
        }
        // The pager in the layout must be a HeightViewPager, or this cast throws
        // ClassCastException.
        viewPager = (HeightViewPager) findViewById(R.id.content_pager);
        pageIndicator = (RadioGroup) findViewById(R.id.page_indicator);
    }

    private void loadPage(int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{pageIndex}, this, changeQuickRedirect, false, "2d33a118ac5d624e16efcdee8c80bb3b", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageIndex}, this, changeQuickRedirect, false, "2d33a118ac5d624e16efcdee8c80bb3b", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Hides the module if this is called before any page exists.
        if (TravelCompatUtils.isCollectionEmpty(pageItemViews)) {
            setVisibility(GONE);
            return;
        }
        SurroundingAreaPageItemView surroundingAreaPageItemView = pageItemViews.get(pageIndex);
        List<SurroundingAreaData.ImageDistrictData> datas = new ArrayList<>();
        // Takes up to six entries for this page. For example, page 2 of 14 entries starts at index
        // 12 and copies indices 12 and 13, stopping at the end of the list.
        int startIndex = pageIndex * 6;
        if (!TravelCompatUtils.isCollectionEmpty(imageDistricts)) {
            for (int i = startIndex; i < imageDistricts.size() && i < startIndex + 6; i++) {
                datas.add(imageDistricts.get(i));
            }
        }
        // The page index and pageId are pushed before setData; the page's click events read
        // positionId when they fire.
        surroundingAreaPageItemView.setPositionId(pageIndex);
        surroundingAreaPageItemView.setPageId(pageId);
        // A new list object on each call, so the page rebuilds its children every time it is
        // loaded.
        surroundingAreaPageItemView.setData(datas);
    }

    public void setImageContentClickListener(SurroundingAreaImageContentView.ImageContentClickListener imageContentClickListener) {
        this.imageContentClickListener = imageContentClickListener;
    }

    public void setSurroundingShowViewListener(SurroundingShowListener surroundingShowListener) {
        this.surroundingShowListener = surroundingShowListener;
    }

    public interface SurroundingShowListener {
        /**
         * 周边城市翻页选中某一页时触发
         *
         * @param data      当前model
         * @param offsetPos 翻页offset
         */
        void onSurroundingShow(SurroundingAreaData data, int offsetPos);
    }

    /**
     * Serves the prebuilt page views rather than creating a view per position; the page view
     * itself is the key object returned for each position.
     */
    public final class PageItemAdapter extends PagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private List<SurroundingAreaPageItemView> pageItems;

        public PageItemAdapter(List<SurroundingAreaPageItemView> pageItemViews) {
            if (PatchProxy.isSupport(new Object[]{TripSurroundingAreaView.this, pageItemViews}, this, changeQuickRedirect, false, "d081fdd762b4dcb503a033752f0912d7", 6917529027641081856L, new Class[]{TripSurroundingAreaView.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripSurroundingAreaView.this, pageItemViews}, this, changeQuickRedirect, false, "d081fdd762b4dcb503a033752f0912d7", new Class[]{TripSurroundingAreaView.class, List.class}, Void.TYPE);
                return;
            }
            pageItems = pageItemViews;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee7d8bbdeec4d36c28a7c265df59349f", 4611686018427387904L, new Class[0], int.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee7d8bbdeec4d36c28a7c265df59349f", new Class[0], int.class);
            }
            // Reads the shared list on each call, so the count follows whatever setData last put
            // there.
            return TravelCompatUtils.isCollectionEmpty(pageItems) ? 0 : pageItems.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity match works because instantiateItem returns the page view itself as its
            // key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, position, object}, this, changeQuickRedirect, false, "3919b8cd76303d646284323c3c7ca93d", 4611686018427387904L, new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, position, object}, this, changeQuickRedirect, false, "3919b8cd76303d646284323c3c7ca93d", new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE);
                return;
            }
            // Only detaches the view. It stays in the list, and a later instantiateItem adds it
            // back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, position}, this, changeQuickRedirect, false, "a1201344fd5f52e0d8a2b3540ea88ad3", 4611686018427387904L, new Class[]{ViewGroup.class, int.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, position}, this, changeQuickRedirect, false, "a1201344fd5f52e0d8a2b3540ea88ad3", new Class[]{ViewGroup.class, int.class}, Object.class);
            }
            // With an empty list, no view is added and null is returned; getCount reports 0 in
            // that case.
            if (!TravelCompatUtils.isCollectionEmpty(pageItems)) {
                container.addView(pageItems.get(position));
                return pageItems.get(position);
            }
            return null;
        }
    }
}
