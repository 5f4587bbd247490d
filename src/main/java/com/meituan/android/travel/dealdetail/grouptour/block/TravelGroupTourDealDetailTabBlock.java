/*
 * Draws a row of equal-width text tabs with a bottom indicator line and reports taps to an
 * OnTabSelectedListener. labelsToTabs turns labels into Tab objects, and the stored selectedTab
 * decides which one starts selected. buildTabViews then creates one weighted TextView per Tab,
 * colors it by its selected flag and stores the view back on the Tab. Selection lives in two
 * places, the selectedTab index and each Tab's selected flag. setSelectTab updates both, but
 * colors change only when refreshTabColors or buildTabViews runs afterwards. Taps go through the
 * static onTabClick, which forwards the tab and its index to the listener and changes no selection
 * itself.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelGroupTourDealDetailTabBlock extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in the same order as the TextViews in tabContainer after buildTabViews, and each Tab
     * holds a reference to its own TextView.
     */
    private List<Tab> tabs;
    private LinearLayout tabContainer;
    private View tabBottomLine;
    /**
     * Color resource ids, not color values; any value of zero or below, such as the default -1,
     * makes a tab fall back to R.color.black1.
     */
    private int unselectedTextColor;
    private int selectedTextColor;

    /**
     * Passed to TextView.setTextSize, which reads it as scaled pixels (sp).
     */
    private int textSize;
    /**
     * A color resource id, resolved through getResources().getColor only when buildTabViews runs.
     */
    private int tabBottomLineColor;
    private OnTabSelectedListener listener;

    /**
     * 默认选中第一项
     */
    private int selectedTab;

    public TravelGroupTourDealDetailTabBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1544218e40cc3f13575abd1d99853841", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1544218e40cc3f13575abd1d99853841", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.tabs = new ArrayList<>();
        // A value of -1 means no custom color, so both states use R.color.black1 until a positive
        // resource id is set; the other two constructors use the same defaults.
        this.unselectedTextColor = -1;
        this.selectedTextColor = -1;
        this.textSize = 15;
        this.tabBottomLineColor = R.color.trip_travel__tour_deal_detail_green;
        this.selectedTab = 0;
        // initView inflates the layout that provides tabContainer and tabBottomLine, and
        // buildTabViews depends on both.
        initView();
    }

    public TravelGroupTourDealDetailTabBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8be6aef082ac360471b398376b8dc7a4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8be6aef082ac360471b398376b8dc7a4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.tabs = new ArrayList<>();
        this.unselectedTextColor = -1;
        this.selectedTextColor = -1;
        this.textSize = 15;
        this.tabBottomLineColor = R.color.trip_travel__tour_deal_detail_green;
        this.selectedTab = 0;
        initView();
    }

    public TravelGroupTourDealDetailTabBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ccbd91ee13d75d3fd6735b1874aa0e33", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ccbd91ee13d75d3fd6735b1874aa0e33", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tabs = new ArrayList<>();
        this.unselectedTextColor = -1;
        this.selectedTextColor = -1;
        this.textSize = 15;
        this.tabBottomLineColor = R.color.trip_travel__tour_deal_detail_green;
        this.selectedTab = 0;
        initView();
    }

    /**
     * Expects a color resource id; it affects only tabs colored after this call, through
     * buildTabViews or refreshTabColors.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Expects a color resource id; the indicator is repainted with it on the next buildTabViews
     * with a non-empty list.
     */
    public void setTabBottomLineColor(int tabBottomLineColor) {
        this.tabBottomLineColor = tabBottomLineColor;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public List<Tab> getTabList() {
        return tabs;
    }

    /**
     * Replaces the list without rebuilding the views; until buildTabViews runs, the shown
     * TextViews still belong to the old list and the new tabs have no textView.
     */
    public void setTabList(List<Tab> tabs) {
        this.tabs = tabs;
    }

    public final void buildTabViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34863065a5afc084600c9328a046e7f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34863065a5afc084600c9328a046e7f1", new Class[0], Void.TYPE);
            return;
        }
        // Rebuilding from scratch keeps the container's children one-to-one with the tabs list.
        tabContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final Tab tab = tabs.get(i);
            TextView textView = new TextView(getContext());
            // MATCH_PARENT with weight 1 gives every tab an equal share of the row; three tabs
            // each get a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setTextSize(textSize);
            // Sets the same indicator color once for each tab; an empty list leaves the line's
            // color unchanged.
            tabBottomLine.setBackgroundColor(getResources().getColor(tabBottomLineColor));
            if (tab.selected) {
                // Example: with selectedTextColor at its default -1 the test fails and the tab
                // gets R.color.black1; a positive resource id is used as given.
                textView.setTextColor(getResources().getColor(selectedTextColor > 0 ? selectedTextColor : R.color.black1));
            } else {
                textView.setTextColor(getResources().getColor(unselectedTextColor > 0 ? unselectedTextColor : R.color.black1));
            }
            textView.setGravity(Gravity.CENTER);
            textView.setText(tab.label);
            tabContainer.addView(textView);
            // Stored so refreshTabColors can repaint the tab later without rebuilding the row.
            tab.textView = textView;
            // The index is copied to a final local so the click lambda reports the position this
            // tab had when the row was built.
            final int i1 = i;
            textView.setOnClickListener(view -> onTabClick(this, tab, i1, view));
        }
        if (tabBottomLine != null && !com.meituan.android.cashier.base.utils.CollectionUtils.isEmpty(tabs)) {
            // The indicator shrinks to one tab's share of BaseConfig.width, for example 1080 / 3 =
            // 360, by editing the existing layout params in place. With an empty list the division
            // is skipped and the width from initView stays.
            tabBottomLine.getLayoutParams().width = BaseConfig.width / tabs.size();
        }
    }

    /**
     * Static so the lambda can pass the block in explicitly; it only notifies the listener and
     * does not touch selection flags or colors.
     */
    public static void onTabClick(TravelGroupTourDealDetailTabBlock block, Tab tab, int i, View view) {
        if (PatchProxy.isSupport(new Object[]{block, tab, new Integer(i), view}, null, changeQuickRedirect, true, "15554a370280bb87144e8e5723b748c8", 4611686018427387904L, new Class[]{TravelGroupTourDealDetailTabBlock.class, Tab.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, tab, new Integer(i), view}, null, changeQuickRedirect, true, "15554a370280bb87144e8e5723b748c8", new Class[]{TravelGroupTourDealDetailTabBlock.class, Tab.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            // Requires setOnTabSelectedListener to have been called before any tab is tapped.
            block.listener.onTabSelected(tab, i);
        }
    }

    public View getTabBottomLine() {
        return tabBottomLine;
    }

    public void setSelectTab(int selectTab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectTab)}, this, changeQuickRedirect, false, "63f51cd51b8c13f9d6706e4e968e7ffe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectTab)}, this, changeQuickRedirect, false, "63f51cd51b8c13f9d6706e4e968e7ffe", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the flags change here, so call refreshTabColors to repaint. An index outside the
        // list leaves every tab unselected, yet it is still stored and later used by labelsToTabs.
        this.selectedTab = selectTab;
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectTab) {
                tabs.get(i).selected = true;
            } else {
                tabs.get(i).selected = false;
            }
        }
    }

    public final void refreshTabColors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06e8f66cb8a7d8876e33df9e72077259", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06e8f66cb8a7d8876e33df9e72077259", new Class[0], Void.TYPE);
            return;
        }
        // Needs buildTabViews to have run on the current list, because it reads each tab's
        // textView.
        for (Tab tab : tabs) {
            if (tab.selected) {
                tab.textView.setTextColor(getResources().getColor(selectedTextColor > 0 ? selectedTextColor : R.color.black1));
            } else {
                tab.textView.setTextColor(getResources().getColor(unselectedTextColor > 0 ? unselectedTextColor : R.color.black1));
            }
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c446e38357dbdf8298a2b4617a2d7331", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c446e38357dbdf8298a2b4617a2d7331", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View view = layoutInflater.inflate(R.layout.trip_travel__deal_detail_tab_block, this, true);
            tabContainer = (LinearLayout) view.findViewById(R.id.content);
            tabBottomLine = findViewById(R.id.tab_bottom_line);
            LayoutParams layoutParams = (LayoutParams) tabBottomLine.getLayoutParams();
            // Until buildTabViews resizes it, the indicator spans half of BaseConfig.width, for
            // example 540 out of 1080.
            layoutParams.width = BaseConfig.width / 2;
            tabBottomLine.setLayoutParams(layoutParams);
        }
    }

    public void setLabels(@NonNull String[] labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "96b1ce7641866b1ca781b2cb02227923", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "96b1ce7641866b1ca781b2cb02227923", new Class[]{String[].class}, Void.TYPE);
        } else {
            // Builds from the current selectedTab, so calling setSelectTab before setLabels picks
            // the starting tab, and the new views are then built straight away.
            setTabList(labelsToTabs(labels));
            buildTabViews();
        }
    }

    private List<Tab> labelsToTabs(@NonNull String[] labels) {
        if (PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, "a6a86aba29576c375b1dcf6c64a7ddcf", 4611686018427387904L, new Class[]{String[].class}, List.class)) {
            return (List<Tab>) PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, "a6a86aba29576c375b1dcf6c64a7ddcf", new Class[]{String[].class}, List.class);
        }
        List<Tab> tabs = new ArrayList<>();
        int i = 0;
        while (i < labels.length) {
            Tab tab = new Tab();
            tab.label = labels[i];
            // Example: selectedTab 1 and labels {A, B, C} leave only B selected; a selectedTab of
            // 3 or more leaves all three unselected.
            if (i == this.selectedTab) {
                tab.selected = true;
            } else {
                tab.selected = false;
            }
            tabs.add(tab);
            i++;
        }
        return tabs;
    }

    public int getCurrentSelectTab() {
        return this.selectedTab;
    }

    /**
     * Called from onTabClick with the tapped Tab and its position in the list.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, int position);
    }

    public static class Tab {
        public String label;
        /**
         * labelsToTabs never sets this, so it stays 0 for tabs made from labels.
         */
        public int id;
        public boolean selected;
        /**
         * Filled in by buildTabViews; null before then.
         */
        public TextView textView;
    }

}
