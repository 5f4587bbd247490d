/*
 * Shows trip categories as a horizontally paged grid with dot indicators inside a vertical
 * LinearLayout. setData splits the category list into pages of up to eight and builds one grid
 * adapter per page. It hands these to the ViewPager through MyPageAdapter and draws one dot per
 * page, and a page-change listener then checks the dot for the page shown. The click listener is
 * read when setData builds the adapters, so setOnItemClickListener must be called first to take
 * effect. An empty list hides the whole view.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dianping.util.DensityUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TravelDestCategoryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One grid adapter per page, in page order; MyPageAdapter takes its size as the page count and
     * the entry at each position as that page's grid adapter.
     */
    private List<BaseAdapter> adapters;
    /**
     * The last list passed to setData, compared by identity so that the same instance is not
     * rebuilt.
     */
    private List<TripCategory> categories;
    private RadioGroup indicatorGroup;
    /**
     * Copied into the page adapters when setData builds them; setting it afterwards does not reach
     * adapters already made.
     */
    private ItemClickListener<TripCategory> itemClickListener;
    private ViewPager pager;

    /**
     * Delegates to the two-argument constructor with no attributes, which does the inflation.
     */
    public TravelDestCategoryView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ebdcd7230c8543650140e65796f1216", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ebdcd7230c8543650140e65796f1216", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDestCategoryView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "33e39606a3652997766db61858f762c7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "33e39606a3652997766db61858f762c7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // This second hook guards only the layout setup below; if it fires, indicatorGroup and
        // pager stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e3759c2c50ba6fbfc610cc95aceb84d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e3759c2c50ba6fbfc610cc95aceb84d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Inflates the block layout into this view itself; the layout must hold a RadioGroup
        // header_cate_indicator and a ViewPager header_cate_pager for the casts below.
        inflate(context, R.layout.trip_travel__destination_category_block, this);
        this.indicatorGroup = (RadioGroup) findViewById(R.id.header_cate_indicator);
        this.pager = (ViewPager) findViewById(R.id.header_cate_pager);
    }

    @Override
    public View getRootView() {
        return this;
    }

    public void setOnItemClickListener(ItemClickListener<TripCategory> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Rebuilds the pages only for a different list instance; passing the same list again, even
     * after changing its contents, does nothing.
     */
    public void setData(List<TripCategory> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c4e79431a638737ce789884a3def6122", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c4e79431a638737ce789884a3def6122", new Class[]{List.class}, Void.TYPE);
        } else if (this.categories != data) {
            this.categories = data;
            // The list is stored before this check, so a later call with the same empty list is
            // skipped too and the view stays hidden.
            if (TravelCompatUtils.isCollectionEmpty(data)) {
                setVisibility(View.GONE);
                return;
            }
            Context context = getContext();
            List categories2 = data;
            ItemClickListener<TripCategory> clickListener = this.itemClickListener;
            // When the patch hook builds the adapters, its returned list replaces the local split
            // below.
            if (PatchProxy.isSupport(new Object[]{context, categories2, clickListener}, this, changeQuickRedirect, false, "210f0f03d2675296feea9b08e4a116dd", 4611686018427387904L, new Class[]{Context.class, List.class, ItemClickListener.class}, List.class)) {
                this.adapters = (List) PatchProxy.accessDispatch(new Object[]{context, categories2, clickListener}, this, changeQuickRedirect, false, "210f0f03d2675296feea9b08e4a116dd", new Class[]{Context.class, List.class, ItemClickListener.class}, List.class);
            } else {
                // Split into pages of eight categories; only the first two pages are kept.
                int categorySize = data.size();
                List firstPageList = new ArrayList();
                List secondPage = new ArrayList();
                // For 20 categories, indexes 0 to 7 give i / 8 == 0 and go to the first page, 8 to
                // 15 give 1 and go to the second, and 16 to 19 give 2 and are dropped.
                for (int i = 0; i < categorySize; i++) {
                    if (i / 8 == 0) {
                        firstPageList.add(categories2.get(i));
                    } else if (i / 8 == 1) {
                        secondPage.add(categories2.get(i));
                    }
                }
                List<BaseAdapter> adapters2 = new ArrayList<>();
                // Adapters are made only for non-empty pages, so 1 to 8 categories give one
                // adapter and 9 or more give two.
                if (!firstPageList.isEmpty()) {
                    CategoryAdapter2 firstAdapter = new CategoryAdapter2(context, firstPageList);
                    firstAdapter.positionOffset = 0;
                    // The raw-type cast lets a TripCategory listener be stored where a
                    // CateIconData listener is declared; generics are erased, so nothing checks
                    // this at runtime.
                    firstAdapter.clickListener = (ItemClickListener<CateIconView.CateIconData>) (ItemClickListener) clickListener;
                    adapters2.add(firstAdapter);
                }
                if (!secondPage.isEmpty()) {
                    CategoryAdapter2 secondAdapter = new CategoryAdapter2(context, secondPage);
                    // The second page is non-empty only when the first holds all eight categories,
                    // so this offset is 8 whenever it is set.
                    secondAdapter.positionOffset = firstPageList.size();
                    secondAdapter.clickListener = (ItemClickListener<CateIconView.CateIconData>) (ItemClickListener) clickListener;
                    adapters2.add(secondAdapter);
                }
                this.adapters = adapters2;
            }
            // For a non-empty list the local split always gives at least one adapter, so only the
            // patched path can skip the pager setup here.
            if (!TravelCompatUtils.isCollectionEmpty(this.adapters)) {
                MyPageAdapter pageAdapter = new MyPageAdapter(getContext());
                this.pager.setAdapter(pageAdapter);
                // The count comes from MyPageAdapter, which reads this.adapters, so the dots match
                // the pages just built.
                setUpIndicator(pageAdapter.getCount());
                this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Checks the dot at the selected page's index. Dots are added in page order,
                    // so child index equals page index, and checking one RadioButton in a
                    // RadioGroup unchecks the others.
                    @Override
                    public final void onPageSelected(int page) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, "6b96bfc5d84d34c49b9f06a6f19d7473", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, "6b96bfc5d84d34c49b9f06a6f19d7473", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            ((Checkable) TravelDestCategoryView.this.indicatorGroup.getChildAt(page)).setChecked(true);
                        }
                    }
                });
            }
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears old dots first so repeated setData calls do not stack them, and adds dots only for
     * two or more pages, so a single page shows none.
     */
    private void setUpIndicator(int pagerCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pagerCount)}, this, changeQuickRedirect, false, "d24699574ac82826dfbaa0aa99017efa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pagerCount)}, this, changeQuickRedirect, false, "d24699574ac82826dfbaa0aa99017efa", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.indicatorGroup.removeAllViews();
        if (pagerCount >= 2) {
            for (int i = 0; i < pagerCount; i++) {
                RadioButton page = new RadioButton(getContext());
                // The first page's dot starts out selected before any page change.
                if (i == 0) {
                    page.setChecked(true);
                }
                page.setBackgroundResource(R.drawable.trip_travel__destination_cate_page_indicator_selector);
                page.setButtonDrawable(17170445);
                // Each dot gets a distinct id, consecutive by page index, which RadioGroup uses to
                // track the checked button.
                page.setId(16769025 + i);
                // Not clickable, so the dots only follow the pager and cannot change the page or
                // the checked state by touch.
                page.setClickable(false);
                // Each dot is 7dp square with 3dp on either side, so it takes 13dp of width in the
                // row.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DisplayUtils.dp2px(getContext(), 7.0f), DisplayUtils.dp2px(getContext(), 7.0f));
                params.setMargins(DensityUtils.dpToPx(getContext(), 3.0f), 0, DensityUtils.dpToPx(getContext(), 3.0f), 0);
                this.indicatorGroup.addView(page, params);
            }
        }
    }

    /**
     * Pager adapter that builds one category grid per page from the outer adapters list and
     * removes it again when the pager discards the page.
     */
    public final class MyPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private LayoutInflater inflater;

        public MyPageAdapter(Context context2) {
            Object[] objArr = {TravelDestCategoryView.this, context2};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41e8c79ef7f4e90e882aa557e68dc358", 6917529027641081856L, new Class[]{TravelDestCategoryView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestCategoryView.this, context2}, this, changeQuickRedirect, false, "41e8c79ef7f4e90e882aa557e68dc358", new Class[]{TravelDestCategoryView.class, Context.class}, Void.TYPE);
                return;
            }
            this.context = context2;
            LayoutInflater layoutInflater = LayoutInflater.from(context2);
            // The inflater is passed to Transformer.collectInflater before being kept for
            // instantiateItem.
            Transformer.collectInflater("com.meituan.android.travel.destinationhomepage.block.header.TravelDestCategoryView$MyPageAdapter", layoutInflater);
            this.inflater = layoutInflater;
        }

        @Override
        public final int getCount() {
            // Reads the outer adapters list on each call, so the page count follows whatever
            // setData last stored.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6df84673361c90558666b46e89db26f1", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6df84673361c90558666b46e89db26f1", new Class[0], Integer.TYPE)).intValue() : TravelDestCategoryView.this.adapters.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return view == o;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "ac7ab0720da0042b841048ba9e71e664", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "ac7ab0720da0042b841048ba9e71e664", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // The cast is valid because the object is the view returned by instantiateItem.
                container.removeView((View) object);
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "252071461ab8f075e1c110d5988d719e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "252071461ab8f075e1c110d5988d719e", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // Inflated with attachToRoot false and added to the container below, since
            // PagerAdapter leaves adding the page view to instantiateItem.
            View result = this.inflater.inflate(R.layout.trip_travel__category_gridview, container, false);
            GridView grid = (GridView) result.findViewById(R.id.categoryGrid);
            grid.setVerticalSpacing(DisplayUtils.dp2px(this.context, 8.0f));
            grid.setClickable(false);
            // If position has no matching page adapter, the bounds check leaves the grid without
            // an adapter, so the page shows empty.
            if (TravelDestCategoryView.this.adapters != null && TravelDestCategoryView.this.adapters.size() > position) {
                grid.setAdapter((ListAdapter) TravelDestCategoryView.this.adapters.get(position));
            }
            container.addView(result);
            return result;
        }
    }
}
