/*
 * Horizontally scrolling row of tabs, each with a title, an optional icon and a bottom line that
 * marks the selected tab. initView adds one LinearLayout to hold the tab views. setTabs turns
 * title and icon-url arrays into Tab objects, and setTabList inflates one item view per Tab,
 * sizing the tabs to share the screen width or, when there are too many, to wrap their content and
 * scroll. Each Tab keeps references to its views so refreshTabColors can restyle them later.
 * Selection is driven by the caller: a tap only notifies OnTabSelectedListener, and the caller
 * then calls setSelectTab to update the flags and refreshTabColors to repaint. Styling setters
 * take effect only on the next setTabList.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.ImageUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CommonTabBlock extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnTabSelectedListener tabSelectedListener;
    private LinearLayout tabContainer;
    private List<Tab> tabList = new ArrayList<>();
    /**
     * Text colors are color resource ids passed to getResources().getColor; any value of zero or
     * below, including the default -1, falls back to black.
     */
    private int normalTextColor = -1;
    private int selectedTextColor = -1;

    /**
     * Title paddings are applied as raw pixels to each title's left and right edges, without dp
     * conversion.
     */
    private int textLeftPadding;

    private int textRightPadding;
    /**
     * Passed to TextView.setTextSize, which reads the value in scaled pixels.
     */
    private int textSize = 15;
    /**
     * The bottom line color is a color resource id, and the line's height and width are in dp; a
     * width of 0 keeps the width from the item layout. The corner radius is handed to
     * GradientDrawable as pixels, unconverted.
     */
    private int tabBottomLineColor = android.R.color.black;
    private int tabBottomLineHeight = 2;
    private int tabBottomLineWidth = 0;
    private int tabBottomLineCorner = 0;
    /**
     * Tab count at which the row switches to scrolling; see setTabList for the exact rule. The
     * scrollable flag below is recomputed on every setTabList.
     */
    private int scrollLimit = 4;
    private boolean scrollable = false;
    /**
     * Index of the selected tab. collectTabs reads it when building new tabs, so a selection set
     * before setTabs carries into the rebuilt row.
     */
    private int currentSelectTab = 0;

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setScrollLimit(int scrollLimit) {
        this.scrollLimit = scrollLimit;
    }

    public void setTabBottomLineColor(int tabBottomLineColor) {
        this.tabBottomLineColor = tabBottomLineColor;
    }

    public void setTabBottomLineHeight(int tabBottomLineHeight) {
        this.tabBottomLineHeight = tabBottomLineHeight;
    }

    public void setTabBottomLineWidth(int tabBottomLineWidth) {
        this.tabBottomLineWidth = tabBottomLineWidth;
    }

    public void setTabBottomLineCorner(int tabBottomLineCorner) {
        this.tabBottomLineCorner = tabBottomLineCorner;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
    }

    private boolean textBold = true;
    private int iconPadding = 18;

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setTextLeftPadding(int textLeftPadding){
        this.textLeftPadding = textLeftPadding;
    }


    public void setTextRightPadding(int textRightPadding) {
        this.textRightPadding = textRightPadding;
    }

    public void setOnTabScrollChangedListener(TabScrollChangedListener tabScrollListener) {
        this.tabScrollListener = tabScrollListener;
    }

    private TabScrollChangedListener tabScrollListener;

    public CommonTabBlock(Context context) {

        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "333768012ba411094c6b1bf5eb4d2c5c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "333768012ba411094c6b1bf5eb4d2c5c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each constructor ends in initView so tabContainer exists before any tabs are set; a
        // redirected constructor returns without calling it.
        initView();
    }

    public CommonTabBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8f625c86fd1a0ab61b73ba9bcd0bcff2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8f625c86fd1a0ab61b73ba9bcd0bcff2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView();
    }

    public CommonTabBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c45fbf892184b7759e8ed1f494fd6923", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c45fbf892184b7759e8ed1f494fd6923", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView();
    }

    public List<Tab> getTabList() {
        return tabList;
    }

    public void setTabList(List<Tab> tabList) {
        if (PatchProxy.isSupport(new Object[]{tabList}, this, changeQuickRedirect, false, "08d7acb45f7a7359602c2b332aa4867d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabList}, this, changeQuickRedirect, false, "08d7acb45f7a7359602c2b332aa4867d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is stored before any checks, so getTabList and setSelectTab see it even when
        // the block ends up hidden.
        this.tabList = tabList;
        // A second redirect check, separate from the one above, can take over the rendering after
        // the list has been stored.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46e8cb578382036dd385cf61886d416c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46e8cb578382036dd385cf61886d416c", new Class[0], Void.TYPE);
            return;
        }
        // tabContainer is null only in layout preview, where initView returns early. In that case,
        // or when TravelCompatUtils reports the list as empty, the whole block is hidden instead
        // of drawn.
        if (this.tabContainer == null || TravelCompatUtils.isCollectionEmpty(this.tabList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Old tab views are removed so repeated calls rebuild the row instead of appending to it.
        tabContainer.removeAllViews();
        // iconSum reserves 8dp for each tab that has an icon; at density 3 with two icon tabs it
        // is 48px. This amount is taken off the width shared by all tabs, and any nonzero value
        // forces scrolling at the limit.
        int iconSum = 0;
        for (Tab tab : this.tabList) {
            if (!TextUtils.isEmpty(tab.iconUrl)) {
                iconSum += dp2px(8);
            }
        }
        int tabSize = this.tabList.size();
        // Scrolling is on when the tab count exceeds scrollLimit, or equals it while any tab has
        // an icon. With the default limit of 4: 3 tabs never scroll, 4 plain tabs share the width,
        // 4 tabs with one icon scroll, and 5 tabs always scroll.
        if (tabSize <= scrollLimit) {
            scrollable = false;
            if (tabSize == scrollLimit && iconSum > 0) {
                scrollable = true;
            }
        } else {
            scrollable = true;
        }
        for (int i = 0; i < this.tabList.size(); i++) {
            final Tab tab = this.tabList.get(i);
            final int position = i;
            View view = View.inflate(getContext(), R.layout.trip_travel__common_tab_item, null);
            IcebergTracker.bindTag(view, "poi_tab_block_tab_view");
            TextView title = (TextView) view.findViewById(R.id.tab_title);
            ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
            View bottomLine = view.findViewById(R.id.tab_bottom_line);
            // In fixed mode the screen width, less container padding and iconSum, is split evenly
            // with integer division. Example: a 1080px screen, no padding, 3 tabs and iconSum 48
            // give (1080 - 0 - 0 - 48) / 3 = 344px per tab. The screen width is used here, not
            // this view's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (getScreenWidth() - tabContainer.getPaddingLeft()
                            - tabContainer.getPaddingRight() - iconSum) / tabSize,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // In scroll mode each tab wraps its content instead, replacing the fixed-width params
            // built above. Margins are 2dp per side when any tab has an icon and 16dp otherwise.
            if (scrollable) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (iconSum > 0) {
                    params.leftMargin = dp2px(2);
                    params.rightMargin = dp2px(2);
                } else {
                    params.leftMargin = dp2px(16);
                    params.rightMargin = dp2px(16);
                }
            }
            params.gravity = Gravity.CENTER;
            // Inserting at index i keeps the child order equal to the list order, which
            // scrollToSelectedTab relies on when it looks up a child by currentSelectTab.
            tabContainer.addView(view, i, params);
            title.setTextSize(textSize);
            title.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
            // A new drawable is built for each tab, so each bottom line has its own instance.
            bottomLine.setBackground(getBottomLineBackground());
            LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            // Falls back to fresh params if the inflated line has none, then always overwrites the
            // height from tabBottomLineHeight.
            if (lineParams == null) {
                lineParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dp2px(tabBottomLineHeight)
                );
            }
            lineParams.height = dp2px(tabBottomLineHeight);
            if (tabBottomLineWidth > 0) {
                lineParams.width = dp2px(tabBottomLineWidth);
            }
            bottomLine.setLayoutParams(lineParams);
            // The initial look follows tab.selected and matches refreshTabColors. The unselected
            // line is INVISIBLE rather than GONE, so it keeps its height and the tabs don't shift
            // when the selection moves.
            if (tab.selected) {
                bottomLine.setVisibility(VISIBLE);
                title.setTextColor(getResources().getColor(selectedTextColor > 0 ? selectedTextColor : android.R.color.black));
            } else {
                bottomLine.setVisibility(INVISIBLE);
                title.setTextColor(getResources().getColor(normalTextColor > 0 ? normalTextColor : android.R.color.black));
            }
            title.setGravity(Gravity.CENTER);
            title.setText(tab.title);
            title.setPadding(textLeftPadding,title.getPaddingTop(),textRightPadding,title.getPaddingBottom());
            // A tab with an icon gets 18dp of left padding only. A tab without an icon gets 18dp
            // on both sides, but only when some other tab has an icon, so rows with no icons get
            // no padding.
            if (!TextUtils.isEmpty(tab.iconUrl)) {
                icon.setVisibility(VISIBLE);
                view.setPadding(dp2px(18), 0  , 0  , 0);
                // The icon url is rewritten to request an image sized 26 by 14 dp, converted to
                // pixels, before loading.
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(tab.iconUrl);
                imageUrlBuilder.width = dp2px(26);
                imageUrlBuilder.height = dp2px(14);
                String zoomedUrl = imageUrlBuilder.buildUrl();
                ImageUtils.loadScaledImage(getContext(), icon, zoomedUrl, 1.0f);
            } else {
                icon.setVisibility(GONE);
                if (iconSum > 0) {
                    view.setPadding(dp2px(18), 0, dp2px(18), 0);
                }
            }
            // Views are stored on the Tab so refreshTabColors can restyle them without a rebuild;
            // they belong to the latest setTabList call.
            tab.titleView = title;
            tab.bottomLine = bottomLine;
            tab.iconView = icon;

            // tab and position are captured per iteration. A tap only notifies the listener, if
            // one is set, and changes no selection by itself.
            view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "172c997585fc4159217efc95cb091193", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "172c997585fc4159217efc95cb091193", new Class[]{View.class}, Void.TYPE);
                                            } else if (tabSelectedListener != null) {
                                                tabSelectedListener.onTabSelected(tab, position);
                                            }
                                        }
                                    }
            );
        }
    }

    private GradientDrawable getBottomLineBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8b9e525778131bcdaa04f131482e08", 4611686018427387904L, new Class[0], GradientDrawable.class)) {
            return (GradientDrawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8b9e525778131bcdaa04f131482e08", new Class[0], GradientDrawable.class);
        }
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // The color is resolved as a resource id on each call, so the value set before setTabList
        // is what every line uses.
        backgroundDrawable.setColor(getResources().getColor(tabBottomLineColor));
        backgroundDrawable.setCornerRadius(tabBottomLineCorner);
        return backgroundDrawable;
    }

    public void setSelectTab(int selectTab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectTab)}, this, changeQuickRedirect, false, "69aeb07d5a0fe9cb3848e07915b30930", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectTab)}, this, changeQuickRedirect, false, "69aeb07d5a0fe9cb3848e07915b30930", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the flags change here; nothing is repainted until refreshTabColors runs. An index
        // outside the list leaves every tab unselected but is still stored.
        this.currentSelectTab = selectTab;
        for (int i = 0; i < tabList.size(); i++) {
            if (i == selectTab) {
                tabList.get(i).selected = true;
            } else {
                tabList.get(i).selected = false;
            }
        }
    }

    public final void refreshTabColors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7acef6b3042e6bd3b68a50229438e540", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7acef6b3042e6bd3b68a50229438e540", new Class[0], Void.TYPE);
            return;
        }
        // Relies on titleView and bottomLine having been filled in by setTabList; Tabs that never
        // went through it have null views.
        for (Tab tab : tabList) {
            if (tab.selected) {
                tab.bottomLine.setVisibility(VISIBLE);
                tab.titleView.setTextColor(getResources().getColor(selectedTextColor > 0 ? selectedTextColor : android.R.color.black));
            } else {
                tab.bottomLine.setVisibility(INVISIBLE);
                tab.titleView.setTextColor(getResources().getColor(normalTextColor > 0 ? normalTextColor : android.R.color.black));
            }
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085af09f7447244eb33f805b5a1222c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085af09f7447244eb33f805b5a1222c4", new Class[0], Void.TYPE);
            return;
        }
        // In the layout editor the container is never created, so the block stays empty there.
        if (isInEditMode()) {
            return;
        }
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(getContext());
        // Container padding is zero, so the padding terms in the setTabList width formula subtract
        // nothing unless this is changed.
        tabContainer.setPadding(dp2px(0), 0, dp2px(0), 0);
        addView(tabContainer);
    }

    /* Builds tabs from titles and optional icon urls and shows them. */
    public final void setTabs(@NonNull String[] titles, @NonNull String[] iconUrls) {
        if (PatchProxy.isSupport(new Object[]{titles, iconUrls}, this, changeQuickRedirect, false, "c33cb0d28d6c2d7cabc58de11bd916dc", 4611686018427387904L, new Class[]{String[].class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titles, iconUrls}, this, changeQuickRedirect, false, "c33cb0d28d6c2d7cabc58de11bd916dc", new Class[]{String[].class, String[].class}, Void.TYPE);
            return;
        }
        // Rebuilds the whole row, taking the selection from the stored currentSelectTab rather
        // than from any earlier Tab objects.
        setTabList(collectTabs(titles, iconUrls));
    }

    private List<Tab> collectTabs(@NonNull String[] titles, @NonNull String[] iconUrls) {
        if (PatchProxy.isSupport(new Object[]{titles, iconUrls}, this, changeQuickRedirect, false, "0c8e9a425fa576037219e268c2340235", 4611686018427387904L, new Class[]{String[].class, String[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{titles, iconUrls}, this, changeQuickRedirect, false, "0c8e9a425fa576037219e268c2340235", new Class[]{String[].class, String[].class}, List.class);
        }
        List<Tab> tabs = new ArrayList<>();
        // Tabs follow titles. If iconUrls is shorter than titles, the later tabs get an empty url,
        // which setTabList treats as no icon; extra urls are ignored. For example, 3 titles and 1
        // url give an icon only on the first tab.
        for (int i = 0; i < titles.length; i++) {
            Tab tab = new Tab();
            tab.title = titles[i];
            if (i < iconUrls.length) {
                tab.iconUrl = iconUrls[i];
            } else {
                tab.iconUrl = "";
            }
            // Exactly one tab is selected when currentSelectTab is within range, and none
            // otherwise.
            if (i == this.currentSelectTab) {
                tab.selected = true;
            } else {
                tab.selected = false;
            }
            tabs.add(tab);
        }
        return tabs;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "6924eeece61e521ca42075a962be6f0c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "6924eeece61e521ca42075a962be6f0c", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public final int dp2px(float dp) {
        if (PatchProxy.isSupport(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, "d315343d75a19d59ca732f7869c0aa1a", 4611686018427387904L, new Class[]{Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, "d315343d75a19d59ca732f7869c0aa1a", new Class[]{Float.TYPE}, Integer.TYPE)).intValue();
        }
        // Falls back to density 2.0 when no resources are reachable. The product is truncated: at
        // density 2.625, dp2px(2) gives 5.25 and returns 5; at density 3, dp2px(8) returns 24.
        float density = 2.0F;
        if (getContext() != null && getContext().getResources() != null) {
            density = getContext().getResources().getDisplayMetrics().density;
        }
        return (int) (density * dp);
    }

    private int getScreenWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5875babb814c09f1e485c89445cdac", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d5875babb814c09f1e485c89445cdac", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 when no resources are reachable; otherwise returns the full display width in
        // pixels from DisplayMetrics.
        if (getContext() == null || getContext().getResources() == null) {
            return 0;
        }
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scrolls the row so the selected tab sits in the middle of the block, as far as the row
     * allows. Nothing happens before the tabs are laid out.
     */
    public final void scrollToSelectedTab() {
        // The bounds check also covers an index from setSelectTab, which is never range-checked
        // there.
        if (this.tabContainer == null || this.currentSelectTab < 0 || this.currentSelectTab >= this.tabContainer.getChildCount()) {
            return;
        }
        View selected = this.tabContainer.getChildAt(this.currentSelectTab);
        // The target is the child's left edge minus half of the leftover width. Example: a block
        // 1080px wide with a child at left 900 and 200px wide gives 900 - (1080 - 200) / 2 = 460.
        // Tabs near the start give negative targets, which smoothScrollTo clamps to 0.
        smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
    }

    public int getCurrentSelectTab() {
        return currentSelectTab;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, int position);
    }

    public interface TabScrollChangedListener {
    }

    /**
     * Static accessor for a block's current tab listener, which is null if none was set.
     */
    public static OnTabSelectedListener getTabSelectedListener(CommonTabBlock commonTabBlock) {
        return commonTabBlock.tabSelectedListener;
    }

    /**
     * title, iconUrl and selected are inputs; titleView, iconView and bottomLine are filled in by
     * setTabList.
     */
    public static class Tab {
        public String title;
        public String iconUrl;
        public boolean selected;
        public TextView titleView;
        public ImageView iconView;
        public View bottomLine;
    }

    public void setSpTag(String spTag) {
        if (PatchProxy.isSupport(new Object[]{spTag}, this, changeQuickRedirect, false, "c7e0a56d0ffa8f89a160a27e888a4855", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spTag}, this, changeQuickRedirect, false, "c7e0a56d0ffa8f89a160a27e888a4855", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(spTag) && tabContainer != null) {
            IcebergTracker.bindTag(tabContainer, spTag);
        }
    }
}
