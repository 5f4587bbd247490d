/*
 * Draws a horizontal row of anchor tabs, one TextView per AnchorTitle, with a gradient indicator
 * bar under the current tab that slides as the caller reports scroll progress. setData compares
 * the new list with the old one and, when it differs, passes it to an internal AnchorAdapter; the
 * adapter's change notice makes rebuildTabs recreate every tab view. updateScrollPosition maps a
 * scroll position onto the AnchorTitle offsets to pick the selected tab and a pixel offset for the
 * indicator. onMeasure supplies the tab widths that offset is scaled by and replays the last
 * position. Selection and indicator offset live in two static maps keyed by tabKey, so views built
 * with the same key share them, and draw reads both back on every frame.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds tabContainer as its single child and paints the underline and indicator itself in draw, on
 * top of the tabs.
 */
public class TravelScrollAnchorTabGroupView extends FrameLayout {

    /**
     * Every PatchProxy.isSupport check in this class passes this field. When the check reports
     * true, accessDispatch runs instead and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnTabClickListener onAnchorTabClickListener;

    /**
     * Gets one child view per adapter item; rebuildTabs clears and refills it in full rather than
     * updating single tabs.
     */
    protected LinearLayout tabContainer;

    /**
     * Left padding of tabContainer. draw adds it to the indicator offset so that offset 0 lines up
     * with the first tab, not with the container edge.
     */
    private int tabPadding;
    /**
     * Becomes the height of this view's own layout params. In wrap mode the homepage dimension
     * replaces the first value read.
     */
    private int tabHeight;

    private Paint underlinePaint;
    private int underlineHeight;
    private int underlineColor;
    /**
     * Spans the full container width at its bottom edge with height underlineHeight, recomputed in
     * each onMeasure.
     */
    private Rect underlineRect;

    /**
     * Left-to-right gradient bar with 2dp corners; its bounds are reset on every draw.
     */
    private GradientDrawable indicatorDrawable;
    private int indicatorHeight;
    private int indicatorColor;
    /**
     * Width of the indicator bar, set in onMeasure.
     */
    private int tabWidth;
    private int tabGap;
    /**
     * Pixel distance the indicator travels per tab; updateScrollPosition multiplies it by the
     * fractional tab index.
     */
    private int itemWidth;
    /**
     * Indicator at x 0 built in onMeasure; indicatorDrawRect is a copy shifted on each draw, so
     * the base rect never accumulates offsets.
     */
    private Rect indicatorRect;
    private Rect indicatorDrawRect;

    /**
     * Last list accepted by setData. updateScrollPosition reads anchor offsets from this list, not
     * from the adapter.
     */
    private List<AnchorTitle> anchorTitleDataList;

    /**
     * Adapter whose count and views rebuildTabs and onMeasure use. internalAdapter is created
     * lazily by setData and installed here.
     */
    private AnchorAdapter adapter;
    private DataSetObserver dataSetObserver;
    private AnchorAdapter internalAdapter;
    /**
     * Last arguments passed to updateScrollPosition, kept so onMeasure can run it again once tab
     * widths are known.
     */
    private int scrollPosition;
    private float positionOffset;
    private boolean wrapTabs;
    private String tabKey;

    /**
     * Read by AnchorAdapter.getView only when it inflates a tab, so new values reach the screen on
     * the next rebuildTabs.
     */
    ColorStateList titleTextColor;
    int titleTextSize;


    /**
     * Static forwarder that rebuilds all tabs of the given view.
     */
    public static void onAdapterDataChanged(TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView) {
        travelScrollAnchorTabGroupView.rebuildTabs();
    }

    /**
     * Static accessor used by each tab's click handler to fetch the listener current at click
     * time.
     */
    public static OnTabClickListener getClickListener(TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView) {
        return travelScrollAnchorTabGroupView.onAnchorTabClickListener;
    }

    /**
     * Indicator x offset in pixels per tabKey. Both maps are static, so every instance with the
     * same key shares them. A key must have entries before rebuildTabs, updateScrollPosition or
     * draw run, since those unbox get(tabKey).
     */
    private static Map<String, Integer> scrollOffsets;
    private static Map<String, Integer> selectedIndexes;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab3347d55a84c3d990bbc22a28b8b9a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab3347d55a84c3d990bbc22a28b8b9a5", new Class[0], Void.TYPE);
        } else {
            // Seeds the two built-in keys with offset 0 and selected index 0; any other key needs
            // registerKey first.
            scrollOffsets = new HashMap<>();
            selectedIndexes = new HashMap<>();
            scrollOffsets.put("homepage", 0);
            scrollOffsets.put("dest", 0);
            selectedIndexes.put("homepage", 0);
            selectedIndexes.put("dest", 0);
        }
    }

    public TravelScrollAnchorTabGroupView(Context context, String tabKey) {
        // Always passes wrapTabs true. The patch check below runs only after the three-argument
        // constructor has finished.
        this(context, tabKey, true);
        if (PatchProxy.isSupport(new Object[]{context, tabKey}, this, changeQuickRedirect, false, "98735464803a258cba580644f64b34a7", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tabKey}, this, changeQuickRedirect, false, "98735464803a258cba580644f64b34a7", new Class[]{Context.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Adds the key, or resets an existing one, to offset 0 and selection 0. Resetting a key in use
     * moves the selection and indicator back to the first tab for every view sharing that key.
     */
    public static void registerKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "f06e38b0681139607dfa75c123b22de8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "f06e38b0681139607dfa75c123b22de8", new Class[]{String.class}, Void.TYPE);
        } else {
            scrollOffsets.put(str, 0);
            selectedIndexes.put(str, 0);
        }
    }

    public TravelScrollAnchorTabGroupView(Context context, String tabKey, boolean wrapTabs) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, tabKey, new Byte((byte) 1)}, this, changeQuickRedirect, false, "56fc4e249e2328e08fbb3d467502f2b2", 6917529027641081856L, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tabKey, new Byte((byte) 1)}, this, changeQuickRedirect, false, "56fc4e249e2328e08fbb3d467502f2b2", new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Defaults in pixels. The underline height is overwritten later in this constructor.
        this.underlineHeight = 10;
        this.indicatorHeight = 10;
        this.underlineRect = new Rect();
        this.indicatorRect = new Rect();
        this.indicatorDrawRect = new Rect();
        // the wrapTabs argument is not used; tabs always wrap their content
        this.wrapTabs = true;
        this.tabKey = tabKey;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c0b34bf997100ee35c649dde7247344b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c0b34bf997100ee35c649dde7247344b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Clears the skip-draw state a bare FrameLayout starts with, so the overridden draw runs
        // and can paint the underline and indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabContainer.setBackgroundColor(Color.WHITE);
        tabHeight = context.getResources().getDimensionPixelOffset(R.dimen.trip_travel__guesslike_tab_height);
        if (this.wrapTabs) {
            // The same tabPadding becomes the container's left padding and is later added to the
            // indicator offset in draw.
            tabPadding = getResources().getDimensionPixelSize(R.dimen.trip_travel__guesslike_block_padding);
            // 6dp bottom padding on both the container and this view.
            int dimensionPixelSize = DisplayUtils.dp2px(getContext(), 6.0f);
            tabContainer.setPadding(tabPadding, 0, 0, dimensionPixelSize);
            setPadding(0, 0, 0, dimensionPixelSize);
            tabHeight = context.getResources().getDimensionPixelOffset(R.dimen.trip_travel__homepage_guesslike_tab_height);
        }
        addView(tabContainer);
        underlinePaint = new Paint();
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStyle(Paint.Style.FILL);
        // Wrap mode gives a 0 px underline, so underlineRect has zero height and the underline
        // paints nothing visible.
        setUnderlineHeight(this.wrapTabs ? 0 : 1);
        // Full width and tabHeight tall. A parent that adds this view with its own params replaces
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        setUnderlineColor(context.getResources().getColor(R.color.trip_travel__guesslike_underline));
        int color = context.getResources().getColor(R.color.trip_travel__guesslike_normal_title);
        // Two resource colors combined into one ColorStateList, applied to each tab when it is
        // inflated.
        setTitleTextColor(TravelCompatUtils.createColorStateList(color, context.getResources().getColor(R.color.trip_travel__destination_guesslike_theme_color)));
        // Same dimension rebuildTabs uses as each tab's right padding, so onMeasure can subtract
        // it to size the indicator to the tab without its gap.
        this.tabGap = getResources().getDimensionPixelSize(R.dimen.trip_travel__guess_like_tab_gap);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c7fd2aa227fb4b4b46783282514755f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c7fd2aa227fb4b4b46783282514755f", new Class[0], Void.TYPE);
            return;
        }
        // Start and end colors of the indicator gradient.
        int[] iArr = {getResources().getColor(R.color.trip_travel__homepage_guess_like_tab_start), getResources().getColor(R.color.trip_travel__homepage_guess_like_tab_end)};
        this.indicatorDrawable = new GradientDrawable();
        this.indicatorDrawable.setCornerRadius(DisplayUtils.dp2px(getContext(), 2.0f));
        // Shape 0 is a rectangle and gradient type 0 is linear, running left to right across the
        // two colors.
        this.indicatorDrawable.setShape(0);
        this.indicatorDrawable.setGradientType(0);
        this.indicatorDrawable.setUseLevel(false);
        this.indicatorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        this.indicatorDrawable.setColors(iArr);
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    /**
     * GradientDrawable.setColor gives the indicator one solid color in place of the gradient set
     * in the constructor.
     */
    public void setIndicatorColor(int indicatorColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(indicatorColor)}, this, changeQuickRedirect, false, "aa5bd0af9647b1968dc04a6725d81c83", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(indicatorColor)}, this, changeQuickRedirect, false, "aa5bd0af9647b1968dc04a6725d81c83", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.indicatorColor = indicatorColor;
        this.indicatorDrawable.setColor(indicatorColor);
    }

    /**
     * Creates the data observer once and reuses it. Registering it with the adapter means later
     * notifyDataSetChanged calls rebuild the tabs; the immediate rebuildTabs shows the current
     * items.
     */
    public void setAdapter(AnchorAdapter anchorAdapter) {
        if (PatchProxy.isSupport(new Object[]{anchorAdapter}, this, changeQuickRedirect, false, "366a8366f21bc001bc05ed1832785c43", 4611686018427387904L, new Class[]{AnchorAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchorAdapter}, this, changeQuickRedirect, false, "366a8366f21bc001bc05ed1832785c43", new Class[]{AnchorAdapter.class}, Void.TYPE);
            return;
        }
        if (anchorAdapter != null && this.dataSetObserver != null) {
            anchorAdapter.unregisterDataSetObserver(this.dataSetObserver);
        }
        this.adapter = anchorAdapter;
        if (this.dataSetObserver == null) {
            // Both a change and an invalidation rebuild every tab from scratch.
            this.dataSetObserver = new DataSetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "850881941dd0331bd84c4c55b7943f13", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "850881941dd0331bd84c4c55b7943f13", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onChanged();
                    TravelScrollAnchorTabGroupView.this.rebuildTabs();
                }

                @Override
                public final void onInvalidated() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09081ae00b49627822ef4af5113d0bc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09081ae00b49627822ef4af5113d0bc9", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onInvalidated();
                    TravelScrollAnchorTabGroupView.this.rebuildTabs();
                }
            };
        }
        anchorAdapter.registerDataSetObserver(this.dataSetObserver);
        rebuildTabs();
    }

    /**
     * Needs a non-null adapter. Each tab view comes from adapter.getView with a null convertView,
     * so every tab is freshly inflated. Only the index stored in selectedIndexes for tabKey starts
     * selected.
     */
    private void rebuildTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ec05472fe27028c1612a630fa4e9721", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ec05472fe27028c1612a630fa4e9721", new Class[0], Void.TYPE);
            return;
        }
        this.tabContainer.removeAllViews();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            View view = this.adapter.getView(i, null, this.tabContainer);
            view.setSelected(i == selectedIndexes.get(this.tabKey).intValue());
            // In wrap mode each tab is as wide as its text plus a right padding of one tab gap;
            // otherwise the tabs share the width equally by weight.
            LinearLayout.LayoutParams layoutParams = this.wrapTabs ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            if (this.wrapTabs) {
                view.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.trip_travel__guess_like_tab_gap), 0);
            } else {
                layoutParams.weight = 1.0f;
            }
            this.tabContainer.addView(view, layoutParams);
        }
    }

    /**
     * Rebuilds only when the new list differs from the stored one, then resets selection to the
     * first tab.
     */
    public void setData(List<AnchorTitle> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "eeaf63abc20a9dcef5a7167b00ac0e7d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "eeaf63abc20a9dcef5a7167b00ac0e7d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Both null or the same reference counts as same data. One null or a different size counts
        // as different. Equal sizes compare item by item: old [A at 0, B at 5] and new [A at 0, B
        // at 6] differ at index 1, so the tabs rebuild.
        boolean sameData = false;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e1eb72bf0bae8d3d4c54f8d21fbbc3f6", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            sameData = ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e1eb72bf0bae8d3d4c54f8d21fbbc3f6", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (list != null && this.anchorTitleDataList != null) {
            if (list == this.anchorTitleDataList) {
                sameData = true;
            } else if (list.size() == this.anchorTitleDataList.size()) {
                // equal when every item has the same title, subtitle and offset
                sameData = true;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnchorTitle newTitle = list.get(i);
                    AnchorTitle oldTitle = this.anchorTitleDataList.get(i);
                    boolean itemEqual;
                    if (PatchProxy.isSupport(new Object[]{oldTitle}, newTitle, AnchorTitle.changeQuickRedirect, false, "6e3ea357ac5eba5e70e57efff90cd05c", 4611686018427387904L, new Class[]{AnchorTitle.class}, Boolean.TYPE)) {
                        itemEqual = ((Boolean) PatchProxy.accessDispatch(new Object[]{oldTitle}, newTitle, AnchorTitle.changeQuickRedirect, false, "6e3ea357ac5eba5e70e57efff90cd05c", new Class[]{AnchorTitle.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        // TextUtils.equals also treats two null strings as equal.
                        itemEqual = TextUtils.equals(oldTitle.title, newTitle.title) && TextUtils.equals(oldTitle.subtitle, newTitle.subtitle) && newTitle.offset == oldTitle.offset;
                    }
                    if (!itemEqual) {
                        sameData = false;
                        break;
                    }
                }
            }
        } else if (list == this.anchorTitleDataList) {
            sameData = true;
        }
        if (!sameData) {
            // Keeps the caller's list reference. Changing that list in place and passing it again
            // counts as the same reference, so no rebuild happens.
            this.anchorTitleDataList = list;
            // The first call creates the internal adapter and installs it through setAdapter,
            // which rebuilds once with no items and replaces any adapter set earlier.
            if (this.internalAdapter == null) {
                this.internalAdapter = new AnchorAdapter();
                setAdapter(this.internalAdapter);
            }
            AnchorAdapter anchorAdapter = this.internalAdapter;
            if (PatchProxy.isSupport(new Object[]{list}, anchorAdapter, AnchorAdapter.changeQuickRedirect, false, "fac9909b01ace2c22ebd6d34b663616b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, anchorAdapter, AnchorAdapter.changeQuickRedirect, false, "fac9909b01ace2c22ebd6d34b663616b", new Class[]{List.class}, Void.TYPE);
            } else {
                // notifyDataSetChanged reaches the observer, which calls rebuildTabs with the new
                // items.
                anchorAdapter.items = list;
                anchorAdapter.notifyDataSetChanged();
            }
            // Marks the first child selected and zeroes the indicator offset. selectedIndexes is
            // left unchanged, and draw sets each child's state from that map.
            setSelectedTab(0);
        }
    }

    public List<AnchorTitle> getAnchorTitleDataList() {
        return this.anchorTitleDataList;
    }

    public void setOnAnchorTabClickListener(OnTabClickListener onTabClickListener) {
        this.onAnchorTabClickListener = onTabClickListener;
    }

    public void setTitleTextColor(ColorStateList colorStateList) {
        this.titleTextColor = colorStateList;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    /**
     * position is in the same units as AnchorTitle.offset and offset is a fraction within it. The
     * method finds the section holding position, records the selected tab when it changes and
     * stores the indicator's pixel offset.
     */
    public final void updateScrollPosition(int position, float offset) {
        // Stays 0 when the list is empty, so the first tab is selected.
        int selected = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(offset)}, this, changeQuickRedirect, false, "f69c0d5edb58e8002b40bf26def45323", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Float(offset)}, this, changeQuickRedirect, false, "f69c0d5edb58e8002b40bf26def45323", new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        this.scrollPosition = position;
        this.positionOffset = offset;
        // Negative positions, or no anchorTitleDataList yet, only store the values.
        if (position >= 0 && this.anchorTitleDataList != null) {
            int size = this.anchorTitleDataList.size();
            int index = 0;
            float progress;
            // find the tab whose anchor range holds the position and how far it has scrolled toward the next one
            while (true) {
                // Reached only for an empty list: selection 0 and progress 0.
                if (index >= size) {
                    progress = 0.0f;
                    break;
                }
                AnchorTitle anchorTitle = this.anchorTitleDataList.get(index);
                // Any position that reaches the last anchor selects the last tab with progress 0,
                // so the indicator stops under it.
                if (index == size - 1) {
                    progress = 0.0f;
                    selected = index;
                    break;
                }
                // Example: offsets [0, 5, 12] and position 7. Index 0 has span 5, so position
                // becomes 2 at index 1. Index 1 has span 7, and 2 < 7 selects tab 1.
                int span = this.anchorTitleDataList.get(index + 1).offset - anchorTitle.offset;
                // Offsets that do not strictly increase end the call early. Selection and
                // indicator stay as they were, but the stored position and offset are kept.
                if (span <= 0) {
                    return;
                }
                if (position >= span) {
                    position -= span;
                    index++;
                    continue;
                }
                if (offset >= 0.0f) {
                    // Continuing the example with offset 0.4: progress is (2 + 0.4) / 7, about
                    // 0.343 of the way to tab 2.
                    progress = (position + 1.0f * offset) / span;
                    selected = index;
                } else {
                    // A negative offset pins the indicator to the start of the selected tab.
                    progress = 0.0f;
                    selected = index;
                }
                break;
            }
            // Updates the shared map and child states only on a change. setSelectedTab zeroes the
            // offset, which the next statement overwrites.
            if (selected != selectedIndexes.get(this.tabKey).intValue()) {
                selectedIndexes.put(this.tabKey, selected);
                setSelectedTab(selected);
            }
            // Example: progress 0.343, selected 1 and itemWidth 130 give (1.343 * 130), truncated
            // to 174 px.
            scrollOffsets.put(this.tabKey, (int) ((progress + selected) * this.itemWidth));
            invalidate();
        }
    }

    /**
     * Resets the indicator offset for tabKey to 0 and marks only the child at index as selected;
     * an index outside the range leaves every child unselected.
     */
    public final void setSelectedTab(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8d4ca0a9953bcc79826242737ac70a71", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8d4ca0a9953bcc79826242737ac70a71", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        scrollOffsets.put(this.tabKey, 0);
        int childCount = this.tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            this.tabContainer.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "c80ba89f16e0508814020ccc564f1125", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "c80ba89f16e0508814020ccc564f1125", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sits along the bottom of the container, underlineHeight tall.
        this.underlineRect.set(0, this.tabContainer.getMeasuredHeight() - this.underlineHeight, this.tabContainer.getMeasuredWidth(), this.tabContainer.getMeasuredHeight());
        // With no adapter or no items the indicator spans the whole container, and itemWidth keeps
        // its previous value.
        if (this.adapter == null || this.adapter.getCount() <= 0) {
            this.tabWidth = this.tabContainer.getMeasuredWidth();
        } else {
            // Equal share of the width per tab. Wrap mode replaces this below when at least one
            // child exists.
            this.tabWidth = this.tabContainer.getMeasuredWidth() / this.adapter.getCount();
            if (this.wrapTabs && this.tabContainer.getChildCount() > 0) {
                View childAt = this.tabContainer.getChildAt(0);
                View secondChild = null;
                if (this.adapter.getCount() > 1 && this.tabContainer.getChildCount() > 1) {
                    secondChild = this.tabContainer.getChildAt(1);
                }
                if (secondChild != null) {
                    // Average of the first two tab widths: widths 120 and 140 give an itemWidth of
                    // 130. A single tab uses its own width.
                    this.itemWidth = (childAt.getMeasuredWidth() + secondChild.getMeasuredWidth()) / 2;
                } else {
                    this.itemWidth = childAt.getMeasuredWidth();
                }
                // The first tab's width minus its gap padding: 120 - 20 leaves a 100 px indicator.
                this.tabWidth = childAt.getMeasuredWidth() - this.tabGap;
            } else {
                this.itemWidth = this.tabWidth;
            }
        }
        // Indicator bar at x 0 along the container's bottom edge, indicatorHeight tall.
        this.indicatorRect.set(0, this.tabContainer.getMeasuredHeight() - this.indicatorHeight, this.tabWidth, this.tabContainer.getMeasuredHeight());
        // Replays the last scroll so the stored offset uses the freshly measured itemWidth.
        updateScrollPosition(this.scrollPosition, this.positionOffset);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "ce4f84b3de69377d7941680822abd32d", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "ce4f84b3de69377d7941680822abd32d", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Children draw first, so the underline and indicator paint over the tab bottoms.
        super.draw(canvas);
        int childCount = this.tabContainer.getChildCount();
        // Re-applies selection from the shared map, so a change made by another view with the same
        // tabKey shows up here on the next draw.
        for (int i = 0; i < childCount; i++) {
            View childAt = this.tabContainer.getChildAt(i);
            if (childAt.isSelected() != (i == selectedIndexes.get(this.tabKey).intValue())) {
                childAt.setSelected(i == selectedIndexes.get(this.tabKey).intValue());
            }
        }
        this.underlinePaint.setColor(this.underlineColor);
        canvas.drawRect(this.underlineRect, this.underlinePaint);
        this.indicatorDrawRect.set(this.indicatorRect);
        // Shifts the copy by the shared scroll offset plus the container's left padding.
        this.indicatorDrawRect.offset(scrollOffsets.get(this.tabKey).intValue() + this.tabPadding, 0);
        if (this.indicatorDrawable != null) {
            this.indicatorDrawable.setBounds(this.indicatorDrawRect);
            this.indicatorDrawable.draw(canvas);
        }
    }

    /**
     * offset is where this anchor's section starts, in the units passed to updateScrollPosition;
     * updateScrollPosition reads offsets in list order and expects them to rise.
     */
    public static class AnchorTitle {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String subtitle;
        public String title;
        public int offset;

        public AnchorTitle(String title, String subtitle, int offset) {
            if (PatchProxy.isSupport(new Object[]{title, subtitle, new Integer(offset)}, this, changeQuickRedirect, false, "dbacb180cfd777d31db747c47f1a89de", 6917529027641081856L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, subtitle, new Integer(offset)}, this, changeQuickRedirect, false, "dbacb180cfd777d31db747c47f1a89de", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.title = title;
            this.subtitle = subtitle;
            this.offset = offset;
        }
    }

    /**
     * Receives the clicked tab view and the AnchorTitle stored as its tag.
     */
    public interface OnTabClickListener {
        void onTabClick(View view, AnchorTitle anchorTitle);
    }

    /**
     * Feeds AnchorTitle items to rebuildTabs as single TextView tabs; items is set directly by
     * setData.
     */
    private class AnchorAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<AnchorTitle> items;

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0L;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c702460f609d413499a52b17567912f2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c702460f609d413499a52b17567912f2", new Class[0], Integer.TYPE)).intValue();
            }
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        /**
         * Returns null for an index outside 0 to getCount() - 1, including every index while items
         * is null.
         */
        public final AnchorTitle getItemData(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c222d6f5329bfd8fa0e865d462d548a9", 4611686018427387904L, new Class[]{Integer.TYPE}, AnchorTitle.class)) {
                return (AnchorTitle) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c222d6f5329bfd8fa0e865d462d548a9", new Class[]{Integer.TYPE}, AnchorTitle.class);
            }
            if (position < 0 || position >= getCount()) {
                return null;
            }
            return this.items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0dfca49fc5ef8b19e259993ee823bb30", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0dfca49fc5ef8b19e259993ee823bb30", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            AnchorTitle itemData = getItemData(position);
            final TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView = TravelScrollAnchorTabGroupView.this;
            if (PatchProxy.isSupport(new Object[]{convertView, parent, itemData}, travelScrollAnchorTabGroupView, TravelScrollAnchorTabGroupView.changeQuickRedirect, false, "e3606bff843e5f7e00aa97d1bf059c2d", 4611686018427387904L, new Class[]{View.class, ViewGroup.class, AnchorTitle.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{convertView, parent, itemData}, travelScrollAnchorTabGroupView, TravelScrollAnchorTabGroupView.changeQuickRedirect, false, "e3606bff843e5f7e00aa97d1bf059c2d", new Class[]{View.class, ViewGroup.class, AnchorTitle.class}, View.class);
            }
            if (convertView == null) {
                textView = (TextView) LayoutInflater.from(travelScrollAnchorTabGroupView.getContext()).inflate(R.layout.trip_hplus_anchorlistview_anchor_title_view, parent, false);
                if (travelScrollAnchorTabGroupView.titleTextColor != null) {
                    textView.setTextColor(travelScrollAnchorTabGroupView.titleTextColor);
                }
                // titleTextSize is taken as a raw pixel size. A size of 0 or
                // less keeps the layout's own size.
                if (travelScrollAnchorTabGroupView.titleTextSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, travelScrollAnchorTabGroupView.titleTextSize);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Looks the listener up on each click, so a listener set after the tabs
                        // exist still receives clicks.
                        OnTabClickListener listener = TravelScrollAnchorTabGroupView.getClickListener(travelScrollAnchorTabGroupView);
                        if (listener != null) {
                            listener.onTabClick(view, (AnchorTitle) view.getTag());
                        }
                    }
                });
            } else {
                textView = (TextView) convertView;
            }
            // Text and tag are set on every call, reused view included. The click handler reads
            // the tag back as the AnchorTitle.
            textView.setText(itemData.title);
            textView.setTag(itemData);
            return textView;
        }

        public AnchorAdapter() {
            if (PatchProxy.isSupport(new Object[]{TravelScrollAnchorTabGroupView.this}, this, changeQuickRedirect, false, "c7825594b671477f6f22592fe70bcc05", 6917529027641081856L, new Class[]{TravelScrollAnchorTabGroupView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelScrollAnchorTabGroupView.this}, this, changeQuickRedirect, false, "c7825594b671477f6f22592fe70bcc05", new Class[]{TravelScrollAnchorTabGroupView.class}, Void.TYPE);
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the same object as getItemData, including null outside the range.
            return getItemData(position);
        }
    }
}
