/*
 * Lays its children out in one horizontal row. During measurement it removes children from the end
 * until the rest fit the row width, then drops a trailing non-TextView child such as a divider.
 * The row width comes from setWidth or the maxWidthSize attribute, falling back to the incoming
 * width spec; with autofix on, the view shrinks to the width actually used. BaseInfomationView
 * fills it with alternating tag and divider views.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;

public class LabelLinearLayout extends LinearLayout {

    /**
     * Number of leading children that fit the row; every child after it is removed at the end of
     * onMeasure.
     */
    private int visibleChildCount;

    private int marginTop;
    private int contentWidth;
    /**
     * 0 means no width is configured. onMeasure then reads the parent's spec size on every pass.
     */
    private int width = 0;
    private boolean autofix;

    public LabelLinearLayout(Context context) {
        super(context);
        init();
    }

    public LabelLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelLabelLayout, defStyle, 0);
        int maxWidth = (int) typedArray.getDimension(R.styleable.TravelLabelLayout_maxWidthSize, 0);
        boolean autofix = typedArray.getBoolean(R.styleable.TravelLabelLayout_autofix, false);
        typedArray.recycle();

        setWidth(maxWidth);
        setAutofix(autofix);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setWidth(int maxWidth) {
        this.width = maxWidth;
    }

    public void setAutofix(boolean autofix) {
        this.autofix = autofix;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring children through LinearLayout first supplies the measured widths summed below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidth;
        int childHeight;

        int rowWidth = width;
        if (rowWidth <= 0) {
            rowWidth = MeasureSpec.getSize(widthMeasureSpec);
        }


        int tagsWidth = 0;// all tags width
        int fittedWidth = 0;
        int maxHeight = 0;

        visibleChildCount = getChildCount();
        for (int i = 0, childCount2 = getChildCount(); i < childCount2; i++) {
            View childView = getChildAt(i);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();

            int leftMargin = 0;
            int rightMargin = 0;
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            // Only LinearLayout margins are added; a child with other params counts by its
            // measured width alone.
            if (lp != null && lp instanceof LayoutParams) {
                LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();
                leftMargin = layoutParams.leftMargin;
                rightMargin = layoutParams.rightMargin;
            }
            if (i == 0) {
                tagsWidth = childWidth + leftMargin + rightMargin;
            } else {
                tagsWidth = tagsWidth + childWidth + leftMargin + rightMargin;
            }


            // 超出行宽

            if (tagsWidth <= rowWidth) {
                contentWidth = tagsWidth;
                maxHeight = Math.max(maxHeight, childHeight);
                fittedWidth = tagsWidth;


            } else {
                // The first overflowing child means i children fit. If even the first child is too
                // wide, it is kept anyway with its own height, so the row never ends up empty.
                // Example: with a 300 row and widths with margins of 100, 13, 120, 13 and 80, the
                // sum reaches 326 at index 4, so four children stay.
                visibleChildCount = i;
                if (visibleChildCount == 0) {
                    visibleChildCount = 1;
                    maxHeight = childHeight;
                }
                break;
            }
        }

        // A zero height, as with no children, falls back to 14dp.
        if (maxHeight <= 0) {
            maxHeight = DisplayUtils.dp2px(getContext(), 14f);
        }

        // With autofix the width is the sum for the fitted children, 246 in the example above;
        // otherwise the full row width is kept.
        if (autofix && fittedWidth > 0) {
            setMeasuredDimension(fittedWidth, maxHeight);
        } else {
            setMeasuredDimension(rowWidth, maxHeight);
        }


        // Removal is permanent: a later, wider pass does not bring children back, so they return
        // only when the owner re-adds them.
        for (int i = 0, removeSize = getChildCount() - visibleChildCount; i < removeSize; i++) {
            removeViewAt(getChildCount() - 1);
        }

        // Dropping a trailing non-TextView removes the divider left over after truncation, leaving
        // three children in the example.
        View view = getChildAt(getChildCount() - 1);
        if (!(view instanceof TextView)) {
            removeView(view);
            invalidate();
        }



    }
}
