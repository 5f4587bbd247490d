/*
 * A ViewPager whose height, unless the parent fixes it, follows the tallest of all its pages
 * rather than only the pages currently attached. setAdapter keeps the caller's adapter and
 * registers an observer on it. It then has handleDataChanged ask that adapter to create and then
 * destroy every page in turn, keeping each returned View in viewList. ViewPager itself is given a
 * ViewListPagerAdapter that shares viewList and attaches those cached Views, while getAdapter
 * still returns the caller's adapter. When the caller's adapter reports a change, the list is
 * rebuilt before the wrapper is notified; onMeasure measures every cached View to choose the
 * height.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/*
* 高度按最高页面测量的ViewPager
 */
public class HeightViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller's adapter, as passed to setAdapter and returned by getAdapter; it supplies the
     * pages and the isViewFromObject test but is never given to ViewPager directly.
     */
    private PagerAdapter adapter;
    /**
     * The ViewListPagerAdapter actually handed to ViewPager; it is replaced on each setAdapter and
     * notified by dataSetObserver after each rebuild.
     */
    private PagerAdapter wrapPagerAdapter;
    private DataSetObserver dataSetObserver;
    /**
     * Cached page Views, one per adapter position whose item is a View; the wrapper holds this
     * same list object, so clearing and refilling it here changes what the wrapper reports.
     */
    private List<View> viewList;

    public HeightViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "25746ef31d89bc0350c02286d42dbbcd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "25746ef31d89bc0350c02286d42dbbcd", new Class[]{Context.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    public HeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "825cf162c85c4c5a13dc7c9bd868cbe3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "825cf162c85c4c5a13dc7c9bd868cbe3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea72873b0a8c458bc28da75155665f01", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea72873b0a8c458bc28da75155665f01", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.viewList = new ArrayList<>();
        // Created once per pager, so setAdapter can unregister exactly this observer from the
        // previous adapter.
        this.dataSetObserver = new DataSetObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.database.DataSetObserver
            public final void onChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1a1610215b8c82355b5cd021f18219e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1a1610215b8c82355b5cd021f18219e", new Class[0], Void.TYPE);
                    return;
                }
                super.onChanged();
                // Rebuilding viewList must come before notifying the wrapper, so ViewPager reads
                // the new count and Views from getCount and instantiateItem.
                HeightViewPager.this.handleDataChanged();
                HeightViewPager.this.wrapPagerAdapter.notifyDataSetChanged();
            }

            @Override // android.database.DataSetObserver
            public final void onInvalidated() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c5a1c01200c1b60c0751217c62610d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c5a1c01200c1b60c0751217c62610d8", new Class[0], Void.TYPE);
                    return;
                }
                super.onInvalidated();
                // An invalidation takes the same rebuild-then-notify path as a change.
                HeightViewPager.this.handleDataChanged();
                HeightViewPager.this.wrapPagerAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override // android.support.v4.view.ViewPager
    public void setAdapter(@Nullable PagerAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "87d14853b4ca2104a38e752e52f55843", 4611686018427387904L, new Class[]{PagerAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "87d14853b4ca2104a38e752e52f55843", new Class[]{PagerAdapter.class}, Void.TYPE);
            return;
        }
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // triggers rebuilds; a null adapter leaves nothing registered.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(this.dataSetObserver);
        }
        this.adapter = adapter;
        // The list is rebuilt before the wrapper is created, so the first count ViewPager sees
        // already matches the new adapter; with a null adapter the list is emptied and the wrapper
        // reports zero pages.
        handleDataChanged();
        this.wrapPagerAdapter = new ViewListPagerAdapter(this.viewList, this.adapter);
        super.setAdapter(this.wrapPagerAdapter);
    }

    @Override // android.support.v4.view.ViewPager
    @Nullable
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper ViewPager actually uses, so callers get
        // back the object they passed in.
        return this.adapter;
    }

    private void handleDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ab54aec1e48d3f37721680f975c050", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ab54aec1e48d3f37721680f975c050", new Class[0], Void.TYPE);
            return;
        }
        // Cleared in place rather than replaced, because the wrapper holds this same list.
        this.viewList.clear();
        if (this.adapter != null) {
            int count = this.adapter.getCount();
            for (int i = 0; i < count; i++) {
                // Each position is created with this pager as the container and destroyed straight
                // away; only the returned object is kept, and only if it is a View. Example: a
                // count of 3 where position 1 returns a non-View gives viewList [v0, v2], so the
                // wrapper reports 2 pages and the third page moves to position 1.
                Object instantiateItem = this.adapter.instantiateItem((ViewGroup) this, i);
                if (instantiateItem instanceof View) {
                    this.viewList.add((View) instantiateItem);
                }
                // destroyItem is called for every created item, including those not kept in the
                // list.
                this.adapter.destroyItem((ViewGroup) this, i, instantiateItem);
            }
        }
    }

    @Override // android.support.v4.view.ViewPager, android.view.View
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "38c20c1ea2ea3538666d26d1316c7614", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "38c20c1ea2ea3538666d26d1316c7614", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // ViewPager measures itself and its attached children first; the code below can only
        // replace the resulting measured size.
        super.onMeasure(i, i2);
        // A height that the parent fixes with this mode keeps ViewPager's own measurement.
        if (View.MeasureSpec.getMode(i2) != 1073741824) {
            // Running maximum of page height plus vertical margins; starting at -1 lets pages that
            // are all 0 high still apply, while an empty viewList keeps ViewPager's own size.
            int i3 = -1;
            int size = this.viewList.size();
            for (int i4 = 0; i4 < size; i4++) {
                View view = this.viewList.get(i4);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int measureHeight;
                // Any non-negative layout height, including 0, is used without measuring the page.
                if (layoutParams.height >= 0) {
                    measureHeight = layoutParams.height;
                } else {
                    // Pages without a fixed height report their natural
                    // height, including pages not currently attached.
                    view.measure(i, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    measureHeight = view.getMeasuredHeight();
                }
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    measureHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + measureHeight;
                }
                // Example: pages 120, 200 with 5 top and 5 bottom margin, and 150 leave i3 at 120,
                // then 210, then 210.
                if (measureHeight <= i3) {
                    measureHeight = i3;
                }
                i3 = measureHeight;
            }
            if (i3 >= 0) {
                // With padding 10 at the top and bottom, the example gives an exact height of 230.
                // getDefaultSize returns the size of an exact or at-most spec unchanged, so the
                // width is the incoming width size, or 0 when the width mode is unspecified.
                setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, View.MeasureSpec.makeMeasureSpec(i3 + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY)));
            }
        }
    }

    /**
     * Pager adapter over the cached Views: its count and pages come from the shared list, and only
     * the view-to-object test goes to the caller's adapter.
     */
    private static final class ViewListPagerAdapter extends PagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<View> views;
        private PagerAdapter delegate;

        public ViewListPagerAdapter(List<View> list, PagerAdapter delegate) {
            if (PatchProxy.isSupport(new Object[]{list, delegate}, this, changeQuickRedirect, false, "afb26dba71efe2a7f05260f4275d5729", 6917529027641081856L, new Class[]{List.class, PagerAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list, delegate}, this, changeQuickRedirect, false, "afb26dba71efe2a7f05260f4275d5729", new Class[]{List.class, PagerAdapter.class}, Void.TYPE);
                return;
            }
            // The list is stored by reference, not copied, so rebuilds in HeightViewPager show
            // through once notifyDataSetChanged runs.
            this.views = list;
            this.delegate = delegate;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2eb4afa15a9d3635d3d56162c248361", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2eb4afa15a9d3635d3d56162c248361", new Class[0], Integer.TYPE)).intValue();
            }
            return this.views.size();
        }

        @Override // android.support.v4.view.PagerAdapter
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "a64c30a742878383641e89f971bdee08", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "a64c30a742878383641e89f971bdee08", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // The cached View itself is attached and returned as the page object, so the same View
            // is reused whenever the position comes back into range.
            View currentView = this.views.get(position);
            container.addView(currentView);
            return currentView;
        }

        @Override // android.support.v4.view.PagerAdapter
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "73edc586a2ff12426880cf39557b5980", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "73edc586a2ff12426880cf39557b5980", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                // Only detaches the View; it stays in the list for the next instantiateItem and
                // for height measurement.
                container.removeView((View) object);
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            if (PatchProxy.isSupport(new Object[]{view, object}, this, changeQuickRedirect, false, "4c1ad96bc07f384edda8d798d042f860", 4611686018427387904L, new Class[]{View.class, Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, object}, this, changeQuickRedirect, false, "4c1ad96bc07f384edda8d798d042f860", new Class[]{View.class, Object.class}, Boolean.TYPE)).booleanValue();
            }
            // The object tested is the cached View from instantiateItem, not what the caller's
            // adapter originally returned; with no caller adapter, every test is false.
            return this.delegate != null && this.delegate.isViewFromObject(view, object);
        }
    }
}
