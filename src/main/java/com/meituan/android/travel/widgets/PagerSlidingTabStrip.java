/*
 * Builds one TextView tab per page title inside a horizontal LinearLayout and listens to the
 * ViewPager. Scroll callbacks store the page and its fractional offset for onDraw, which slides
 * the indicator between tabs. Selection recolors the tabs and centers the chosen one. Every pager
 * callback is also passed to the listener set with setOnPageChangeListener. Style setters either
 * redraw or restyle the existing tabs, and setShouldExpand rebuilds them.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of text tabs for the pages of a ViewPager, with an indicator under the current
 * tab that follows the page as it scrolls, and an underline along the whole row. A tap shows the
 * tab's page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    private int currentPosition;
    private float currentOffset;
    private boolean shouldExpand;
    private int dividerColor;
    private int underlineHeight;
    private int underlineColor;
    private int indicatorHeight;
    private int indicatorColor = 0xFF06C1AE;
    private int indicatorWidth;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF06C1AE;
    private int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width when the tabs are narrower,
        // so weighted tabs can share the full width.
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; the underline, indicator and dividers are
        // drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Defaults in px: 14 sp text, 2 dp indicator, 12 dp padding per side. At density 2 and
        // font scale 1 these are 28, 4 and 24 px.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    }

    /** Makes the tabs from the pager's page titles and follows its pages. */
    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        // Without a pager or adapter, the pager is still stored, but no listener is added and no
        // tabs are built.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only stored and redrawn here: position is the page on the left of the scroll,
                // and offset runs 0 to 1 toward the next page.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0;
                updateTabStyles();
                scrollToTab(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Makes the tabs again from the pager's page titles. */
    public void notifyDataSetChanged() {
        // Old tabs are always removed first, so a missing adapter leaves an empty strip.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs use width 0 with weight 1, so each of N tabs gets 1/N of the
            // container. Otherwise each tab is as wide as its text plus padding.
            tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Syncs the highlighted tab with the pager's current page after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // The size is applied as px because textSize holds px, already converted from sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // This is the scroll x that centers the tab. For example, a strip 400 wide with a tab
            // at left 500 and width 100 gives 500 - 150 = 350; values outside the scroll range are
            // clamped.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            // The underline spans the container's full width, which can be wider than the visible
            // strip.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // During a scroll the indicator's edges move toward the next tab's edges. For a tab at
        // 0..100, a next tab at 100..250 and offset 0.4, the indicator spans 40..160.
        if (currentOffset > 0 && next != null) {
            left = left + (next.getLeft() - left) * currentOffset;
            right = right + (next.getRight() - right) * currentOffset;
        }
        // A fixed width is centered on the span only when it is narrower than the span. For span
        // 40..160 and width 60, the indicator spans 70..130.
        if (indicatorWidth > 0 && right - left > indicatorWidth) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        if (dividerColor != 0) {
            paint.setColor(dividerColor);
            // Draws a divider at the right edge of each tab except the last, over the middle half
            // of the height.
            for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), height / 4f, tab.getRight(), height * 3 / 4f, paint);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    /** Whether the tabs share the row's width equally. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // A rebuild is needed because each tab's layout params are chosen when the tab is created.
        notifyDataSetChanged();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /** The width (px) of the indicator; 0 makes it as wide as the tab. */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    /** The text size in px. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int tabPadding) {
        this.tabPadding = tabPadding;
        updateTabStyles();
    }
}
