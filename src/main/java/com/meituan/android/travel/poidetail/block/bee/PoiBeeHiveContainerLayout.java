/*
 * Builds a white vertical block with a header, a tab strip and an adaptive-height pager, all
 * inflated from one layout during construction. bindTabs installs a pager adapter, or hides the
 * whole block when the adapter is null. It then labels one tab per bean, plus a last tab carrying
 * the trip_travel__whole string. Selecting a tab moves the pager and reports the position and
 * title to a single OnTabWholeItemClickListener; the "whole" tab is reported as position -1 and
 * the pager is not moved. A scroll listener shows the tab background image only while the strip is
 * scrolled past an 8 dp padding.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.bean.ProjectTabCellBean;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.SelfAdaptionHeightTabViewPager;
import com.meituan.android.travel.widgets.tab.MTTabLayout;
import com.meituan.android.travel.widgets.tab.TabPagerAdapter;
import com.meituan.android.travel.widgets.tab.Tab;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PoiBeeHiveContainerLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected FrameLayout headerNoTab;
    protected FrameLayout headerBottom;
    protected FrameLayout tabLayoutContainer;
    protected LinearLayout headerLayout;
    protected SelfAdaptionHeightTabViewPager viewPager;
    protected MTTabLayout tabLayout;
    protected TextView titleName;
    protected TextView blockTitle;
    protected TextView moreText;
    private ImageView tabBackground;
    private String wholeText;
    private OnTabWholeItemClickListener wholeItemListener;
    /**
     * Holds 8 dp in pixels. It is the scroll threshold for the tab background and is also passed
     * to setScrollPosition after binding.
     */
    private int tabPadding;
    /**
     * Rebuilt for each tab view in setTabView and on each selection, so it is only meaningful
     * right after it is assigned. After setTabView it wraps the last tab.
     */
    private TabItemHolder selectedHolder;
    /**
     * Pager position last chosen through a tab. It starts at 0 to match the first tab being marked
     * selected, so reselecting the current tab does nothing.
     */
    protected int selectedIndex;

    public PoiBeeHiveContainerLayout(Context context) {
        this(context, null);
        // this(...) already runs the three-argument constructor, which calls initViews. The
        // dispatch check here only forwards the call when PatchProxy reports a redirect.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "62bf40a2ca8fffd89872f78259197184", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "62bf40a2ca8fffd89872f78259197184", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PoiBeeHiveContainerLayout(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "45789acb0a20162cee8144bf7f0a57b2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "45789acb0a20162cee8144bf7f0a57b2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PoiBeeHiveContainerLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        // defStyleAttr is ignored, and 0 is always passed to the superclass.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "f4d44fc40b621d67b13e29f0320572de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "f4d44fc40b621d67b13e29f0320572de", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Selection state is set before initViews, so the first tab counts as selected.
            this.selectedHolder = null;
            this.selectedIndex = 0;
            initViews();
        }
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "310d35de253b45b92d212d9d1d7c2e9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "310d35de253b45b92d212d9d1d7c2e9e", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            setBackgroundColor(Color.WHITE);
            setOrientation(VERTICAL);
            // attachToRoot is true, so the inflated children become children of this LinearLayout
            // and the findViewById calls below can find them.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__poi_bee_title_container_layout, this, true);
            this.headerNoTab = (FrameLayout) findViewById(R.id.bee_header_no_tab);
            this.headerBottom = (FrameLayout) findViewById(R.id.bee_header_bottom);
            this.headerLayout = (LinearLayout) findViewById(R.id.bee_header_layout);
            this.tabLayoutContainer = (FrameLayout) findViewById(R.id.tablayout);
            this.titleName = (TextView) findViewById(R.id.bee_title_name);
            this.blockTitle = (TextView) findViewById(R.id.bee_block_title);
            this.moreText = (TextView) findViewById(R.id.bee_header_more);
            this.tabBackground = (ImageView) findViewById(R.id.tablayout_background);
            this.viewPager = (SelfAdaptionHeightTabViewPager) findViewById(R.id.bee_viewpager);
            this.tabLayout = (MTTabLayout) findViewById(R.id.bee_tabs);
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.tabLayout.setAutoSelect(false);
            // This string is both the label of the last tab and the key onTabSelected uses to
            // recognise that tab, compared ignoring case.
            this.wholeText = getResources().getString(R.string.trip_travel__whole);
            // For example, 8 dp on a screen with density 3.0 gives 24 px.
            this.tabPadding = DimenUtils.dp2px(getContext(), 8.0f);
            this.tabLayout.setScrollViewListener(new MTTabLayout.OnTabScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrollChanged(MTTabLayout mTTabLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (PatchProxy.isSupport(new Object[]{mTTabLayout, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "1da3d3702f4d17aa8a5fd08cfe9ecd7a", 4611686018427387904L, new Class[]{MTTabLayout.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{mTTabLayout, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, "1da3d3702f4d17aa8a5fd08cfe9ecd7a", new Class[]{MTTabLayout.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (scrollX > PoiBeeHiveContainerLayout.this.tabPadding) {
                        // show the tab background once the tabs are scrolled past the padding
                        PoiBeeHiveContainerLayout.this.tabBackground.setVisibility(View.VISIBLE);
                    } else {
                        // At or below the threshold the background is removed from layout. For
                        // example, scrollX 24 with tabPadding 24 hides it.
                        PoiBeeHiveContainerLayout.this.tabBackground.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public final void bindTabs(TabPagerAdapter tabAdapter, List<ProjectTabCellBean> list) {
        if (PatchProxy.isSupport(new Object[]{tabAdapter, list}, this, changeQuickRedirect, false, "4135552ab913c16dfed696537daffe29", 4611686018427387904L, new Class[]{TabPagerAdapter.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabAdapter, list}, this, changeQuickRedirect, false, "4135552ab913c16dfed696537daffe29", new Class[]{TabPagerAdapter.class, List.class}, Void.TYPE);
        } else if (tabAdapter == null) {
            // A null adapter hides the entire block, header included. The list argument is then
            // ignored.
            setVisibility(View.GONE);
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            // A limit of count - 1 keeps every page alive; for example, 4 pages give 3. A single
            // page gives 0, which ViewPager raises to its default of 1.
            this.viewPager.setOffscreenPageLimit(tabAdapter.getCount() - 1);
            this.viewPager.setAdapter(tabAdapter);
            // The tabs are labelled only after the adapter is installed on the pager.
            setTabView(list);
            // post runs the scroll later on the UI thread, after the views just configured have
            // had a chance to be laid out.
            this.tabLayout.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d0d1df298d423ceba9777b744a21880", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d0d1df298d423ceba9777b744a21880", new Class[0], Void.TYPE);
                    } else {
                        // tabPadding is passed for both numeric arguments.
                        PoiBeeHiveContainerLayout.this.tabLayout.setScrollPosition(PoiBeeHiveContainerLayout.this.tabPadding, PoiBeeHiveContainerLayout.this.tabPadding, true);
                    }
                }
            });
        }
    }

    /**
     * A null or empty list, as judged by TravelUtils.isEmpty, leaves the tabs unlabelled and adds
     * no selection listener. Otherwise the tab layout must hold at least list.size() + 1 tabs,
     * because each getTabAt result is used without a check.
     */
    private void setTabView(List<ProjectTabCellBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ec891a3408547c443b36d0583da24bd2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ec891a3408547c443b36d0583da24bd2", new Class[]{List.class}, Void.TYPE);
        } else if (!TravelUtils.isEmpty(list)) {
            // one tab per project group plus a trailing "whole" tab
            for (int i = 0; i < list.size() + 1; i++) {
                Tab tabItem = this.tabLayout.getTabAt(i);
                tabItem.setCustomView(R.layout.trip_travel__poi_bee_tab_item);
                this.selectedHolder = new TabItemHolder(tabItem.view);
                // With 3 beans, tabs 0 to 2 take each bean's tabTitle and tab 3 gets wholeText.
                if (i < list.size()) {
                    this.selectedHolder.titleView.setText(list.get(i).tabTitle);
                } else {
                    this.selectedHolder.titleView.setText(this.wholeText);
                }
                // Only the first tab's title is marked selected, matching selectedIndex 0.
                if (i == 0) {
                    this.selectedHolder.titleView.setSelected(true);
                }
            }
            // Each call with a non-empty list adds another listener to the tab layout.
            this.tabLayout.addOnTabSelectedListener(new MTTabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(Tab tabItem, boolean selected) {
                    if (PatchProxy.isSupport(new Object[]{tabItem, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "226f82b540817e92d9e34afaea67875c", 4611686018427387904L, new Class[]{Tab.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tabItem, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "226f82b540817e92d9e34afaea67875c", new Class[]{Tab.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    PoiBeeHiveContainerLayout.this.selectedHolder = new TabItemHolder(tabItem.view);
                    // The "whole" tab is recognised by its text, not its position. A bean whose
                    // tabTitle equals wholeText ignoring case is treated the same way.
                    if (PoiBeeHiveContainerLayout.this.wholeText.equalsIgnoreCase(PoiBeeHiveContainerLayout.this.selectedHolder.titleView.getText().toString())) {
                        if (PoiBeeHiveContainerLayout.this.wholeItemListener != null) {
                            // The whole tab reports -1 and leaves both selectedIndex and the pager
                            // unchanged.
                            PoiBeeHiveContainerLayout.this.wholeItemListener.onWholeItemClick(-1, PoiBeeHiveContainerLayout.this.wholeText);
                        }
                    } else if (PoiBeeHiveContainerLayout.this.selectedIndex != tabItem.position) {
                        PoiBeeHiveContainerLayout.this.selectedIndex = tabItem.position;
                        PoiBeeHiveContainerLayout.this.viewPager.setCurrentItem(PoiBeeHiveContainerLayout.this.selectedIndex);
                        if (PoiBeeHiveContainerLayout.this.wholeItemListener != null) {
                            // For example, tapping tab 2 while tab 0 is current sets selectedIndex
                            // to 2, moves the pager to page 2 and reports (2, that tab's title).
                            PoiBeeHiveContainerLayout.this.wholeItemListener.onWholeItemClick(tabItem.position, PoiBeeHiveContainerLayout.this.selectedHolder.titleView.getText().toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null turns the callbacks
     * off.
     */
    public void setOnTabWholeItemClickListener(OnTabWholeItemClickListener onTabWholeItemClickListener) {
        this.wholeItemListener = onTabWholeItemClickListener;
    }

    /**
     * Wraps the tab_item TextView inside a tab's custom view. titleView is null if the view has no
     * such id.
     */
    final class TabItemHolder {
        public TextView titleView;

        public TabItemHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.tab_item);
        }
    }

    /**
     * Receives both regular tab choices, with their position and title, and the "whole" tab, with
     * -1.
     */
    public interface OnTabWholeItemClickListener {
        void onWholeItemClick(int position, String title);
    }
}
