/*
 * Shows a list of items as swipeable pages of a fixed size, with a row of radio-button dots
 * marking the current page. Subclasses supply page views through PageViewCreator:
 * GroupPagerAdapter slices items into pages of pageSize, asks the creator for one view per page,
 * and stacks destroyed views so later pages can reuse them. updateIndicators rebuilds the dots,
 * and onPageSelected keeps the checked dot and pageState.currentPage in step with swipes. Methods
 * guarded by PatchProxy.isSupport hand the call to PatchProxy.accessDispatch when it returns true
 * and then skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.PageState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Abstract because the PageViewCreator methods are left to subclasses; the view is also its own
 * page-change listener, registered on viewPager in the constructor.
 */
public abstract class IndicatorViewPager<T> extends FrameLayout implements ViewPager.OnPageChangeListener, PageViewCreator<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPager viewPager;
    private RadioGroup indicatorGroup;
    /**
     * Not assigned anywhere in this class; whoever builds the adapter stores it here.
     */
    public GroupPagerAdapter pagerAdapter;
    /**
     * Optional; when non-null, onPageSelected writes the selected page index into its currentPage.
     */
    public PageState pageState;
    /**
     * Set to true by the constructor; when false, dots appear only when there is more than one
     * page.
     */
    private boolean needIndicator;

    public IndicatorViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7b0ff0e0916af34e185672531a00eb55", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7b0ff0e0916af34e185672531a00eb55", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.needIndicator = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b81271eb67db6a5cde621ec7e752d08f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b81271eb67db6a5cde621ec7e752d08f", new Class[0], Void.TYPE);
            return;
        }
        // getLayout runs inside this constructor, so an override runs before the subclass's own
        // fields are initialized; the inflated layout must contain view_pager and indicator_group.
        inflate(getContext(), getLayout(), this);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager.setOnPageChangeListener(this);
        this.indicatorGroup = (RadioGroup) findViewById(R.id.indicator_group);
    }

    /**
     * Read only by later updateIndicators and checkIndicator calls; dots already shown are not
     * rebuilt.
     */
    public void setNeedIndicator(boolean nIndicator) {
        this.needIndicator = nIndicator;
    }

    public int getLayout() {
        return R.layout.trip_travel__indicator_view_pager;
    }

    /**
     * Rebuilds the dot row from scratch, removing old dots and the checked state first so repeated
     * calls do not stack dots. With needIndicator false and a count of 0 or 1 the group stays
     * empty. Example: count 3 with identity 1 adds three dots and checks the second.
     */
    public void updateIndicators(int identity, int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(identity), Integer.valueOf(count)}, this, changeQuickRedirect, false, "7e6aea3d1aac1903cb460d137a54b241", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(identity), Integer.valueOf(count)}, this, changeQuickRedirect, false, "7e6aea3d1aac1903cb460d137a54b241", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.indicatorGroup.removeAllViews();
        this.indicatorGroup.clearCheck();
        if (this.needIndicator || count > 1) {
            for (int i = 0; i < count; i++) {
                RadioButton indicator = getIndicator();
                // indicator buttons get consecutive ids from a fixed base
                indicator.setId(16769025 + i);
                this.indicatorGroup.addView(indicator);
            }
            checkIndicator(identity);
        }
    }

    /**
     * Checks the dot whose id is the same fixed base plus position, under the same rule as
     * updateIndicators but counting the dots actually present.
     */
    private void checkIndicator(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "591e95e1eb3d003436f31e2299d11c72", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "591e95e1eb3d003436f31e2299d11c72", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.needIndicator || this.indicatorGroup.getChildCount() > 1) {
            this.indicatorGroup.check(16769025 + position);
        }
    }

    /**
     * Builds one dot 8dp wide and 4dp tall with 2dp side margins, each converted to pixels through
     * BaseConfig.dp2px.
     */
    public RadioButton getIndicator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95cefc31cd6844220b21ef5165d95540", 4611686018427387904L, new Class[0], RadioButton.class)) {
            return (RadioButton) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95cefc31cd6844220b21ef5165d95540", new Class[0], RadioButton.class);
        }
        RadioButton indicator = new RadioButton(getContext());
        indicator.setBackgroundResource(R.drawable.trip_travel__pager_indicator_selector);
        indicator.setButtonDrawable(17170445);
        // Not clickable, so tapping a dot does not check it; only the check calls in this class
        // move the selection.
        indicator.setClickable(false);
        ViewGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(BaseConfig.dp2px(8), BaseConfig.dp2px(4));
        ((RadioGroup.LayoutParams) layoutParams).setMargins(BaseConfig.dp2px(2), 0, BaseConfig.dp2px(2), 0);
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Called by ViewPager when a page settles as selected; mirrors the position onto the dots and
     * into pageState.
     */
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "89cfe71f0b0a3013a2620c0daa954455", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "89cfe71f0b0a3013a2620c0daa954455", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        checkIndicator(position);
        if (this.pageState != null) {
            this.pageState.currentPage = position;
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * items and pageSize are public and read on every getCount and instantiateItem call, so both
     * must be set before the adapter is used, and pageSize must be non-zero whenever items is
     * non-null because getCount divides by it.
     */
    private static final class GroupPagerAdapter<D> extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageSize;
        public List<D> items;
        private PageViewCreator creator;
        /**
         * A single list shared by every page; its contents are replaced on the next
         * instantiateItem, so a creator must not keep the list it was handed.
         */
        private List<D> pageItems;
        /**
         * Views from destroyed pages, popped last-in first-out when new pages are built.
         */
        private Stack<View> recycledViews;

        public GroupPagerAdapter(PageViewCreator pCreator) {
            if (PatchProxy.isSupport(new Object[]{pCreator}, this, changeQuickRedirect, false, "13cfdbb403ff31e6695db9072fb1cfc5", 6917529027641081856L, new Class[]{PageViewCreator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pCreator}, this, changeQuickRedirect, false, "13cfdbb403ff31e6695db9072fb1cfc5", new Class[]{PageViewCreator.class}, Void.TYPE);
                return;
            }
            this.creator = pCreator;
            this.recycledViews = new Stack();
        }

        /**
         * POSITION_NONE, so each notifyDataSetChanged makes ViewPager destroy and recreate all
         * pages instead of keeping them.
         */
        public final int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Ceiling of items.size() / pageSize: 7 items with pageSize 3 give 2 full pages plus 1 for
         * the remainder, so 3; null items give 0.
         */
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a94ba36dbc6830ff16ffc1a6cec7e17a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a94ba36dbc6830ff16ffc1a6cec7e17a", new Class[0], Integer.TYPE)).intValue();
            } else if (this.items == null) {
                return 0;
            } else {
                int size = this.items.size() / this.pageSize;
                if (this.items.size() % this.pageSize > 0) {
                    return size + 1;
                }
                return size;
            }
        }

        /**
         * Collects this page's slice of items, passes it with a recycled view (or null when the
         * stack is empty) to the creator, adds the result to container and returns the view itself
         * as the page key.
         */
        public final Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c2e062e569e646cebc9f6f8d78cecded", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c2e062e569e646cebc9f6f8d78cecded", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            if (this.pageItems == null) {
                this.pageItems = new ArrayList();
            } else {
                this.pageItems.clear();
            }
            for (int i = 0; i < this.pageSize; i++) {
                Object obj;
                // Example: pageSize 3 at position 2 starts at index 6; with 7 items index 6 is
                // taken and index 7 is out of range.
                int startIndex = this.pageSize * position;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(startIndex + i)}, this, changeQuickRedirect, false, "ec6da19221a67bb1a8a48a6cd58b07de", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                    obj = PatchProxy.accessDispatch(new Object[]{Integer.valueOf(startIndex + i)}, this, changeQuickRedirect, false, "ec6da19221a67bb1a8a48a6cd58b07de", new Class[]{Integer.TYPE}, Object.class);
                } else {
                    // Out-of-range indexes and a null items list yield null instead of throwing.
                    obj = (this.items == null || startIndex + i < 0 || startIndex + i >= this.items.size()) ? null : this.items.get(startIndex + i);
                }
                // The first null ends the page, so the last page can hold fewer than pageSize
                // items, and a null element inside items also cuts its page short.
                if (obj == null) {
                    break;
                }
                this.pageItems.add((D) obj);
            }
            View createItemView = this.creator.createItemView(this.recycledViews.isEmpty() ? null : this.recycledViews.pop(), this.pageItems, this.pageSize);
            container.addView(createItemView);
            return createItemView;
        }

        /**
         * An identity test is enough because instantiateItem returns the view itself as the key.
         */
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Detaches the page, lets the creator reset it through recycle, then stacks it for the
         * next instantiateItem.
         */
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "38f4c6b5c54b4c698696c7cdc8424f45", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "38f4c6b5c54b4c698696c7cdc8424f45", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            View view = (View) object;
            container.removeView(view);
            this.creator.recycle(view);
            this.recycledViews.push(view);
        }
    }
}
