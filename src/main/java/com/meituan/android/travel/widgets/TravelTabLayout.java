/*
 * Builds a horizontal row of text tabs from a list of TabItem, plus an indicator view whose color
 * and height can be changed. setData rebuilds tabContainer's children and the tabViews list
 * together, putting a weight-1 spacer between neighbouring tabs so the free width is shared
 * evenly. setEnabled then walks tabViews to pass the enabled state on to each tab. Most methods
 * first ask PatchProxy whether to dispatch elsewhere, and they return early if so. The layout
 * hides itself when setData receives an empty list.
 */
package com.meituan.android.travel.widgets;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

/**
 * 旅游 Tab 组件
 */
public class TravelTabLayout extends LinearLayout {

    /**
     * Static hook read by every PatchProxy.isSupport check in this class; the anonymous click
     * listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class TabItem {
        public String title;

    }

    public interface OnTabClickListener {
    }

    /**
     * Holds the list last passed to setData, which compares it by reference to decide whether to
     * rebuild.
     */
    private List<TabItem> tabItems;

    /**
     * Holds only the tab text views, in the order they were added, and leaves out spacers, so an
     * index here is a tab position rather than a child index of tabContainer.
     */
    private List<TextView> tabViews;

    /**
     * Set to -1 whenever the data changes, so no tab counts as selected after a rebuild.
     */
    private int selectedIndex;

    /**
     * Each tab gets this as its maximum width when it is created, so changing it later does not
     * affect tabs that already exist.
     */
    private int maxTabWidth;

    private int indicatorHeight;

    private int indicatorColor;

    private View indicator;

    private LinearLayout tabContainer;

    private OnTabClickListener tabClickListener;

    protected TravelTabLayout() {
        super(null);
    }

    public void setIndicatorColor(int color) {
        // When PatchProxy supports the call, the dispatched implementation replaces the body and
        // the indicator is not touched here.
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "3aac3b3325d1277742406501d1c338fb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "3aac3b3325d1277742406501d1c338fb", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        indicatorColor = color;
        indicator.setBackgroundColor(indicatorColor);
    }

    public void setIndicatorHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "a3c0a6c24d481bedf69c3e46c412e81f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "a3c0a6c24d481bedf69c3e46c412e81f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        indicatorHeight = height;
        // Changing the existing layout params in place does not trigger a new layout, which is why
        // requestLayout follows.
        indicator.getLayoutParams().height = indicatorHeight;
        indicator.requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0447e69c1684ca0bd2a6645c20e28928", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0447e69c1684ca0bd2a6645c20e28928", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setEnabled(enabled);
        // Only the tab views are toggled; spacer views keep their own state.
        Iterator<TextView> it = tabViews.iterator();
        while (it.hasNext()) {
            CollectionUtils2.setTextViewEnabled(it.next(), enabled);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setData(List<TabItem> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "b6c7f407f2dbbdddf26ed8ceb7745d87", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "b6c7f407f2dbbdddf26ed8ceb7745d87", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Comparison is by reference, so an equal but distinct list forces a full rebuild, while
        // passing the same list again after changing it does nothing.
        if (tabItems != tabs) {
            tabItems = tabs;
            // The container and tabViews are cleared together so the two stay in step.
            tabContainer.removeAllViews();
            tabViews.clear();
            selectedIndex = -1;
            if (!TravelCompatUtils.isCollectionEmpty(tabs)) {
                for (int idx = 0; idx < tabs.size(); idx++) {
                    TabItem tabItem = tabs.get(idx);
                    // Null entries are skipped without adding a spacer; for example [A, null, B]
                    // gives A, spacer, B.
                    if (tabItem != null) {
                        // A spacer is added only before the second and later tabs, so three tabs
                        // give five children (tab, spacer, tab, spacer, tab) but only three
                        // tabViews entries.
                        if (tabContainer.getChildCount() > 0) {
                            tabContainer.addView(preparePaddingView());
                        }
                        TextView tabView = prepareTabView(tabItem);
                        // Records the tab's position among the tabs, which is tabViews.size()
                        // before adding; for the third tab this is 2, while its child index is 4.
                        final int ltabIdx = tabViews.size();
                        tabView.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3736b64cdb44fed7683494f0916a8e9a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3736b64cdb44fed7683494f0916a8e9a", new Class[]{View.class}, Void.TYPE);
                                }
                            }
                        });
                        tabContainer.addView(tabView);
                        tabViews.add(tabView);
                    }
                }
                // The layout is made visible even if every item was null and no tab was added.
                setVisibility(View.VISIBLE);
                return;
            }
            // Reached only when TravelCompatUtils.isCollectionEmpty reports the list as empty.
            setVisibility(View.GONE);
        }
    }

    private TextView prepareTabView(TabItem tabItem) {
        if (PatchProxy.isSupport(new Object[]{tabItem}, this, changeQuickRedirect, false, "60fa863c6eb25cad5fa4fe68a346e8ae", 4611686018427387904L, new Class[]{TabItem.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{tabItem}, this, changeQuickRedirect, false, "60fa863c6eb25cad5fa4fe68a346e8ae", new Class[]{TabItem.class}, TextView.class);
        }
        TextView tabView = new TextView(getContext());
        tabView.setTextColor(-10328730);
        tabView.setTextSize(15.0f);
        tabView.setMaxWidth(maxTabWidth);
        tabView.setSingleLine();
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        tabView.setGravity(Gravity.CENTER);
        tabView.setText(tabItem.title);
        // The tab fills the container's height, and its width wraps the text up to maxTabWidth,
        // after which the text is cut with an ellipsis.
        tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tabView;
    }

    private View preparePaddingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb17570111a9838f502b191359f227ea", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb17570111a9838f502b191359f227ea", new Class[0], View.class);
        }
        View paddingView = new View(getContext());
        // Zero width with weight 1 makes all spacers split the leftover horizontal space equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        paddingView.setLayoutParams(layoutParams);
        return paddingView;
    }
}
