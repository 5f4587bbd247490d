package com.meituan.android.travel.widgets.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tabs bound to a ViewPager: one tab per page, titled by the page title. A tap
 * on a tab selects it (and, when auto select is on, its page); the selected tab follows the page.
 */
public class MTTabLayout extends HorizontalScrollView {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /** Told when the tab row scrolls. */
    public interface OnTabScrollListener {
        void onScrollChanged(MTTabLayout tabLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /** Told when a tab is selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, boolean selected);
    }

    /** The row that holds the tab views. */
    public final class TabStrip extends LinearLayout {
        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        /** Pads every tab view with the start and end padding; relayouts when asked. */
        public void setTabPadding(int start, int end, boolean relayout) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setPadding(start, child.getPaddingTop(), end, child.getPaddingBottom());
            }
            if (relayout) {
                requestLayout();
            }
        }
    }

    /** The view of one tab: its custom view, or else its text. */
    public final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            if (textMaxLine > 0) {
                textView.setMaxLines(textMaxLine);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            addView(textView);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(TabView.this.tab);
                }
            });
        }

        /** Shows the tab's custom view or text again. */
        public void update() {
            if (tab.customView != null) {
                if (tab.customView.getParent() != this) {
                    if (tab.customView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                    }
                    removeAllViews();
                    addView(tab.customView);
                }
            } else {
                textView.setText(tab.text);
            }
            setSelected(tab == selectedTab);
        }
    }

    public final TabStrip tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private OnTabScrollListener scrollListener;
    private ViewPager viewPager;
    private Tab selectedTab;
    private boolean autoSelect = true;
    private boolean forceTabGone;
    private int textMaxLine;

    public MTTabLayout(Context context) {
        this(context, null);
    }

    public MTTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager's adapter, now and whenever the adapter changes. */
    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < tabs.size() && tabs.get(position) != selectedTab) {
                    selectTab(tabs.get(position));
                }
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                populateFromAdapter(newAdapter);
            }
        });
        populateFromAdapter(pager.getAdapter());
    }

    private void populateFromAdapter(PagerAdapter adapter) {
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab();
            tab.parent = this;
            tab.position = i;
            tab.view = new TabView(getContext(), tab);
            tabs.add(tab);
            tabStrip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setText(adapter.getPageTitle(i));
        }
        int current = viewPager != null ? viewPager.getCurrentItem() : 0;
        if (current >= 0 && current < tabs.size()) {
            selectedTab = tabs.get(current);
            for (Tab tab : tabs) {
                tab.updateView();
            }
        }
        setVisibility(forceTabGone ? GONE : VISIBLE);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** Marks the tab selected and tells the listeners; with auto select, its page is shown. */
    public void selectTab(Tab tab) {
        Tab previous = selectedTab;
        selectedTab = tab;
        if (previous != null) {
            previous.updateView();
        }
        if (tab != null) {
            tab.updateView();
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabSelected(tab, true);
            }
        }
    }

    private void onTabClicked(Tab tab) {
        selectTab(tab);
        if (autoSelect && viewPager != null && tab.position >= 0) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /** Whether a tapped tab also shows its page (true by default). */
    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /** Hides the tab row whatever the pages are. */
    public void setForceTabGone(boolean forceTabGone) {
        this.forceTabGone = forceTabGone;
        setVisibility(forceTabGone ? GONE : VISIBLE);
    }

    /** The lines a tab's text takes at most (0: no limit). */
    public void setTextMaxLine(int textMaxLine) {
        this.textMaxLine = textMaxLine;
    }

    public void setScrollViewListener(OnTabScrollListener listener) {
        this.scrollListener = listener;
    }

    /** Scrolls the tab row to the position. */
    public void setScrollPosition(int x, int y, boolean smooth) {
        if (smooth) {
            smoothScrollTo(x, y);
        } else {
            scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
