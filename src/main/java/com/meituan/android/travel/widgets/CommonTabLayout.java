/*
 * setTabData builds one TextView per title, each with weight 1 so the tabs share the width, and
 * makes tab 0 current. updateTabs recolors the tabs and asks for a redraw, and onDraw then paints
 * a bar at the bottom edge spanning the current tab. Only taps notify the listener; setCurrentTab
 * called from code changes the tab silently.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;

import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide text tabs with an indicator under the current one. A tap makes the tab
 * current and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {
    /** Told the position of a tab the user selected. */
    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private static final int SELECTED_COLOR = 0xFF06C1AE;
    private static final int NORMAL_COLOR = 0xFF333333;
    private final List<TextView> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A ViewGroup skips onDraw by default; turning that off lets the indicator be drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        // 2dp in pixels, for example 6px at density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /** One tab per title; the first is current. */
    public void setTabData(ArrayList<String> titles) {
        removeAllViews();
        tabs.clear();
        // The reset comes before the null check, so null titles leave an empty row with currentTab
        // 0.
        currentTab = 0;
        if (titles == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // The click listener needs a fixed copy of the loop index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is set before the listener runs, so getCurrentTab already returns
                    // position inside onTabSelect.
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // Positions outside the tabs, including any position when there are none, leave currentTab
        // unchanged.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == currentTab ? SELECTED_COLOR : NORMAL_COLOR);
            tabs.get(i).setSelected(i == currentTab);
        }
        // The indicator belongs to this layout's own drawing, not to the tabs, so the layout
        // itself must redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs currentTab is 0, and this guard skips the bar.
        if (currentTab < tabs.size()) {
            View tab = tabs.get(currentTab);
            // In a 360px-wide layout with 3 tabs, tab 1 spans about x 120 to 240, so the bar
            // covers that span over the bottom indicatorHeight pixels.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
