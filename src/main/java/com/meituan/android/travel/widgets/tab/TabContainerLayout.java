/*
 * Hosts a tab strip above a paging view. The constructor inflates a layout holding an MTTabLayout
 * and a HeightTabViewPager, links the two, and works out the start and end tab padding. setAdpater
 * then gives the pager its pages and, on a later message of the tab layout, applies the stored
 * padding to the tab strip. Passing null hides the container instead, and a later non-null adapter
 * shows it again. In the layout editor nothing is inflated, so both child fields stay null there.
 */
package com.meituan.android.travel.widgets.tab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.HeightTabViewPager;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TabContainerLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set only by initViews from the inflated layout, and setAdpater needs them
     * non-null, so it must not be called in edit mode.
     */
    protected MTTabLayout tabLayout;
    protected HeightTabViewPager viewPager;
    private int tabPaddingStart;
    private int tabPaddingEnd;

    public TabContainerLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b94258873d371be37b9cfd30c6d9c233", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b94258873d371be37b9cfd30c6d9c233", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    /**
     * Called from the constructor; a second call would attach another copy of the layout to this
     * frame.
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19ac1c351adb6de30e3d7f58a92c4c3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19ac1c351adb6de30e3d7f58a92c4c3b", new Class[0], Void.TYPE);
            return;
        }
        // The editor preview skips inflation and linking, which also leaves both padding values at
        // zero.
        if (!isInEditMode()) {
            setBackgroundColor(Color.WHITE);
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__title_tab_container_layout, this, true);
            tabLayout = (MTTabLayout) findViewById(R.id.tabs);
            viewPager = (HeightTabViewPager) findViewById(R.id.viewpager);
            // Linking happens before any adapter exists; setAdpater later supplies the pages
            // through the pager.
            tabLayout.setupWithViewPager(viewPager);
            // Stored as pixels from DisplayUtils.dp2px with 15 and 25, and applied only once an
            // adapter is set.
            tabPaddingStart = DisplayUtils.dp2px(getContext(), 15.0f);
            tabPaddingEnd = DisplayUtils.dp2px(getContext(), 25.0f);
        }
    }

    public void setAdpater(TabPagerAdapter tabPagerAdapter) {
        if (PatchProxy.isSupport(new Object[]{tabPagerAdapter}, this, changeQuickRedirect, false, "36820a6e4793f87a63a283ad12dd5faa", 4611686018427387904L, new Class[]{TabPagerAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabPagerAdapter}, this, changeQuickRedirect, false, "36820a6e4793f87a63a283ad12dd5faa", new Class[]{TabPagerAdapter.class}, Void.TYPE);
            return;
        }
        // A null adapter hides the whole container and leaves the previous adapter on
        // the pager.
        if (tabPagerAdapter == null) {
            setVisibility(View.GONE);
            return;
        }
        // This brings back a container hidden by an earlier null adapter.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // Asks the pager to keep count minus one pages beside the current one before it gets the
        // adapter, so with 4 tabs it asks for 3, enough to keep every page.
        viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount() - 1);
        viewPager.setAdapter(tabPagerAdapter);
        // Posted rather than run now, so the padding is set when the tab layout next handles its
        // message queue, after this call has returned.
        tabLayout.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b4bf2ad61470f61aab0465fc0589414", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b4bf2ad61470f61aab0465fc0589414", new Class[0], Void.TYPE);
                    return;
                }
                MTTabLayout mTTabLayout = TabContainerLayout.this.tabLayout;
                int i = TabContainerLayout.this.tabPaddingStart;
                int i2 = TabContainerLayout.this.tabPaddingEnd;
                // This redirect check belongs to MTTabLayout and takes start, end and false; with
                // no replacement the same values go straight to its tabStrip.
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), (byte) 0}, mTTabLayout, MTTabLayout.changeQuickRedirect, false, "b06d1753e7b3a499456775566116e5b4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), (byte) 0}, mTTabLayout, MTTabLayout.changeQuickRedirect, false, "b06d1753e7b3a499456775566116e5b4", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                } else {
                    mTTabLayout.tabStrip.setTabPadding(i, i2, false);
                }
            }
        });
    }
}
