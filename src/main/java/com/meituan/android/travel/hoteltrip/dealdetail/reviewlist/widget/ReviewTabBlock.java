/*
 * Shows a horizontally scrolling strip of tabs, each with a title, a subtitle and a bottom line
 * that marks the selected one. createTabs builds TabItem objects from title and subtitle arrays;
 * setTabList inflates one view per item into a LinearLayout, binds those views back onto each item
 * and reports clicks through OnTabSelectedListener. Selection lives in two places, the selectedTab
 * index and each item's selected flag: setSelectTab updates both, and refreshTabStatus repaints
 * every bound item from its flag. Style setters only change fields, so sizes and the line color
 * apply on the next setTabList, and text colors also on refreshTabStatus.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewTabBlock extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TabItem> tabs; //展示的标签
    /**
     * Both text color fields hold color resource ids, not color values, since setTabStatus passes
     * them to getResources().getColor; any value not above 0, such as the default -1, falls back
     * to android.R.color.black.
     */
    private int normalTextColor; // 普通状态下文字颜色（-1-未设置）
    private int selectedTextColor; // 选中的状态下文字颜色（-1-未设置）
    /**
     * Passed to TextView.setTextSize(float), so these sizes are in sp.
     */
    private int titleSize; // 标题字号
    private int subTitleSize; // 副标题字号
    /**
     * Also a resource id, read with getColor only when tab views are built.
     */
    private int tabBottomLineColor; // tab下方底线的颜色
    private int tabBottomLineHeight; // tab下方底线的高度(当前布局使用固定高度，此参数暂不起效）
    /**
     * In dp, converted by dpToPx and applied as the right margin of every tab except the last; at
     * density 3.0 the default 18 becomes 54px.
     */
    private int itemMargin; // 每个tab间右侧间距
    /**
     * Also decides which item createTabs marks as selected, so call setSelectTab before createTabs
     * to choose the initial tab.
     */
    private int selectedTab; // 选中的tabIndex
    private LinearLayout tabContainer; // 标签装配容器

    private OnTabSelectedListener onTabSelectedListener;
    private LayoutInflater inflater;

    public ReviewTabBlock(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5faaadb1ca011d65661533c5956200b3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5faaadb1ca011d65661533c5956200b3", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        this.tabs = new ArrayList();
        this.normalTextColor = -1;
        this.selectedTextColor = -1;
        this.titleSize = 15;
        this.subTitleSize = 11;
        this.tabBottomLineColor = android.R.color.black;
        this.tabBottomLineHeight = 3;
        this.itemMargin = 18;
        this.selectedTab = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9aca866c4dc6a633ec4744fc9652fea2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9aca866c4dc6a633ec4744fc9652fea2", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            LayoutInflater from = LayoutInflater.from(getContext());
            Transformer.collectInflater("com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.widget.ReviewTabBlock", from);
            this.inflater = from;
            // The strip still scrolls horizontally; only the scroll bar is hidden.
            setHorizontalScrollBarEnabled(false);
            tabContainer = new LinearLayout(getContext());
            // Full width and a fixed 53dp height, e.g. 159px at density 3.0.
            tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(53)));
            // A HorizontalScrollView can host only one direct child, so all tab views go into this
            // LinearLayout.
            addView(tabContainer);
        }
    }

    /**
     * 设置选中的文字颜色
     * @param selectedTextColor
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * 设置普通状态下文字颜色
     * @param normalTextColor
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    /**
     * 设置标题字号
     * @param titleSize
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * 设置副标题字号
     * @param subTitleSize
     */
    public void setSubTitleSize(int subTitleSize) {
        this.subTitleSize = subTitleSize;
    }

    /**
     * 设置tab下方底线的颜色
     * @param tabBottomLineColor
     */
    public void setTabBottomLineColor(int tabBottomLineColor) {
        this.tabBottomLineColor = tabBottomLineColor;
    }

    /**
     * 设置tab下方底线的高度
     * @param tabBottomLineHeight
     */
    public void setTabBottomLineHeight(int tabBottomLineHeight) {
        this.tabBottomLineHeight = tabBottomLineHeight;
    }

    /**
     * 设置每个tab间右侧间距
     * @param itemMargin
     */
    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    /**
     * tab选中事件通知
     * @param listener
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * 返回标签列表
     * @return 显示标签列表
     */
    public List<TabItem> getTabList(){
        return this.tabs;
    }

    /**
     * 显示标签列表
     * @param tabs 显示标签列表
     */
    public void setTabList(List<TabItem> tabs){
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "40471af251cdcf2510a41fa4143362e8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "40471af251cdcf2510a41fa4143362e8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is kept by reference, so later changes to its items are seen by setSelectTab
        // and refreshTabStatus without another setTabList call; newly added items get no views
        // until setTabList runs again.
        this.tabs = tabs;
        refreshTabs();
    }

    /**
     * 设置选中的tab
     * @param tab
     */
    public void setSelectTab(int tab){
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, "d44dd62da0ecf66ee92e16d4de84ca77", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, "d44dd62da0ecf66ee92e16d4de84ca77", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the flags change here, not the views, so call refreshTabStatus afterwards to
        // repaint. An index outside the list marks no item selected: tab 5 with three tabs leaves
        // all three unselected while selectedTab still reads 5.
        this.selectedTab = tab;
        for(int i=0; i<this.tabs.size();i++) {
            if(i == tab)
                this.tabs.get(i).selected = true;
            else
                this.tabs.get(i).selected = false;
        }
    }

    /**
     * 刷新所有tab的显示状态
     */
    public final void refreshTabStatus(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e395b24601b49c4436ecfbc3e140032e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e395b24601b49c4436ecfbc3e140032e", new Class[0], Void.TYPE);
            return;
        }

        // Items whose views were never bound keep null view fields, and setTabStatus skips those
        // views.
        for (TabItem tabItem : this.tabs) {
            setTabStatus(tabItem);
        }
    }

    /**
     * Tab items have no views until refreshTabs binds them, hence the null checks. Hidden bottom
     * lines use INVISIBLE rather than GONE, so they keep their space and tab heights do not
     * change when the selection moves.
     */
    public void setTabStatus(TabItem tabItem) {
        if (PatchProxy.isSupport(new Object[]{tabItem}, this, changeQuickRedirect, false, "cd463bc7f6a7f7c78ff78e52f575fae5", 4611686018427387904L, new Class[]{TabItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabItem}, this, changeQuickRedirect, false, "cd463bc7f6a7f7c78ff78e52f575fae5", new Class[]{TabItem.class}, Void.TYPE);
        } else if (tabItem != null) {
            if (tabItem.selected) {
                if (tabItem.bottomLine != null) {
                    tabItem.bottomLine.setVisibility(View.VISIBLE);
                }

                if (tabItem.titleView != null) {
                    // With the default colors, both states fall back to black, so selected and
                    // unselected text look the same and only the bottom line shows the choice.
                    tabItem.titleView.setTextColor(getResources().getColor(this.selectedTextColor > 0 ? this.selectedTextColor : android.R.color.black));
                }

                if (tabItem.subtitleView != null) {
                    tabItem.subtitleView.setTextColor(getResources().getColor(this.selectedTextColor > 0 ? this.selectedTextColor : android.R.color.black));
                }
            } else {
                if (tabItem.bottomLine != null) {
                    tabItem.bottomLine.setVisibility(View.INVISIBLE);
                }

                if (tabItem.titleView != null) {
                    tabItem.titleView.setTextColor(getResources().getColor(this.normalTextColor > 0 ? this.normalTextColor : android.R.color.black));
                }

                if (tabItem.subtitleView != null) {
                    tabItem.subtitleView.setTextColor(getResources().getColor(this.normalTextColor > 0 ? this.normalTextColor : android.R.color.black));
                }
            }
        }
    }


    /**
     * 外围数据 tab 格式化
     * @param tagNames tab 名称 list
     * @param subTagNames tab 副标题 list
     */
    public final List<TabItem> createTabs(final String[] tagNames, final String[] subTagNames) {
        if (PatchProxy.isSupport(new Object[]{tagNames, subTagNames}, this, changeQuickRedirect, false, "3214e65d9b3735020922e211f05bf560", 4611686018427387904L, new Class[]{String[].class, String[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tagNames, subTagNames}, this, changeQuickRedirect, false, "3214e65d9b3735020922e211f05bf560", new Class[]{String[].class, String[].class}, List.class);
        }
        // One item is made per title; subtitles pair by index and missing ones become an empty
        // string, so titles {"A","B","C"} with subtitles {"x"} give subtitles "x", "", "". Extra
        // subtitles are ignored, both arrays must be non-null, and nothing is shown until the
        // result is passed to setTabList.
        List<TabItem> list = new ArrayList<>();
        for (int i=0; i< tagNames.length; i++) {
            TabItem item = new TabItem();
            item.title = tagNames[i];
            if(i < subTagNames.length){
                item.subtitle = subTagNames[i];
            } else {
                item.subtitle = "";
            }
            // The item matching the current selectedTab is flagged, so an out-of-range index
            // leaves every item unselected.
            if(i == this.selectedTab)
                item.selected = true;
            else
                item.selected = false;

            list.add(item);
        }

        return list;
    }

    /**
     * 生成 tabItem 级联关系并于 tabContainer 装配显示
     */
    private void refreshTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e0496312d4b87ad10c6700ad71527ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e0496312d4b87ad10c6700ad71527ec", new Class[0], Void.TYPE);
            return;
        }

        // An empty list or a missing container hides the whole strip with GONE instead of leaving
        // an empty bar.
        if (tabContainer != null && !CollectionUtils.isEmpty(this.tabs)) {
            // Old tab views are removed first, so repeated setTabList calls replace the tabs
            // instead of appending to them.
            tabContainer.removeAllViews();
            // Needed because an earlier call with an empty list may have set the strip to GONE.
            setVisibility(View.VISIBLE);

            for (int i=0; i<this.tabs.size(); i++) {
                final TabItem tabItem = this.tabs.get(i);
                // Inflated without attaching, so the LinearLayout.LayoutParams built below are the
                // ones used when the view is added at index i.
                final View tabView = inflater.inflate(R.layout.trip_travel__hoteltrip_review_list_tab_item, tabContainer, false);

                TextView tabTitleTV = (TextView)tabView.findViewById(R.id.tab_title);
                TextView tabSubTitleTV = (TextView)tabView.findViewById(R.id.tab_subtitle);
                View tabBottomLine = tabView.findViewById(R.id.tab_bottom_line);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only gaps between tabs get a margin; with three tabs, the first two get it and
                // the last does not.
                if(i < this.tabs.size()-1)
                    layoutParams.setMargins(0, 0, dpToPx(this.itemMargin), 0);
                // Bottom gravity aligns tabs of different heights along the bottom.
                layoutParams.gravity = Gravity.BOTTOM;

                tabContainer.addView(tabView, i, layoutParams);
                tabTitleTV.setTextSize(this.titleSize);
                tabSubTitleTV.setTextSize(this.subTitleSize);
                tabTitleTV.setText(tabItem.title);
                tabSubTitleTV.setText(tabItem.subtitle);
                // Bottom line color and text sizes are read only here, so changing them later
                // needs another setTabList.
                tabBottomLine.setBackgroundColor(getResources().getColor(this.tabBottomLineColor));

                // The views are stored on the item so that setTabStatus and refreshTabStatus can
                // repaint it later without searching the layout.
                tabItem.titleView = tabTitleTV;
                tabItem.subtitleView = tabSubTitleTV;
                tabItem.bottomLine = tabBottomLine;
                setTabStatus(tabItem);

                // index and tabItem are captured per iteration, so each listener reports its own
                // position and item.
                final int index = i;
                tabView.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0103e2104a5ac53ac2d37fa01f3de955", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0103e2104a5ac53ac2d37fa01f3de955", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Flags are updated and every tab is repainted before the listener runs,
                        // so the listener sees the new selection; clicking the already selected
                        // tab still notifies it.
                        setSelectTab(index);
                        refreshTabStatus();
                        // The listener field is read at click time, so it may be set before or
                        // after setTabList.
                        if (onTabSelectedListener != null)
                            onTabSelectedListener.onTabSelected(tabItem, index);
                    }
                });
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last index stored by setSelectTab or a click, which is not checked against the
     * list size.
     */
    public int getCurrentSelectTab() {
        return selectedTab;
    }

    public final int dpToPx(float dp) {
        // Multiplies by the display density and truncates toward zero: 18dp at density 2.75 gives
        // 49.5 and returns 49. When the context or its resources are null, a density of 2.0 is
        // assumed.
        return PatchProxy.isSupport(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, "bba55c8f687018e62e1f544f5a3e5ade", 4611686018427387904L, new Class[]{Float.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, "bba55c8f687018e62e1f544f5a3e5ade", new Class[]{Float.TYPE}, Integer.TYPE)).intValue() : (int) (dp * (getContext() != null && getContext().getResources() != null ? getContext().getResources().getDisplayMetrics().density : 2.0f));
    }

    /**
     * Called from a tab click on the UI thread with the clicked item and its index in the list.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tabItem, int tabId);
    }

    /**
     * Plain data for one tab; the view fields stay null until refreshTabs binds them and are
     * replaced on each rebuild.
     */
    public static class TabItem {
        public String title;//标签名称
        public String subtitle;//副标题
        public boolean selected; //是否选中
        public TextView titleView;
        public TextView subtitleView;
        public View bottomLine;
    }
}
