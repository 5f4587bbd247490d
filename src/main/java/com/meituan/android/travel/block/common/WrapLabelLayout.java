/*
 * Abstract ViewGroup that turns a list of beans into child views through createView and flows them
 * left to right, wrapping to a new row when the next child would pass the available width.
 * onMeasure measures each child at its natural size, counts rows up to maxLines and sums a height
 * for them. It also stores the width in availableWidth, which onLayout reads to place children
 * with the same fit rule, so layout relies on a measure pass having run first. Gaps default to
 * 10dp horizontally and 6dp vertically and can be changed through setters. maxLines starts at
 * Integer.MAX_VALUE, so no row limit applies unless a subclass lowers it.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 可自适应换行的View
 */
public abstract class WrapLabelLayout<T> extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Horizontal gap added after every child, including the last one on a row.
     */
    protected int marginRight;
    /**
     * Vertical gap added above each row; the first row can skip it through
     * disableFirstLineMarginTop.
     */
    protected int marginTop;
    protected boolean disableFirstLineMarginTop;
    /**
     * Written by onMeasure and read by onLayout.
     */
    private int availableWidth;
    /**
     * Rows beyond this count are neither added to the measured height nor laid out.
     */
    protected int maxLines;

    public WrapLabelLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "464995fa134eb2af64b20d3f5edf72a7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "464995fa134eb2af64b20d3f5edf72a7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // If the patch proxy takes over, these defaults and init are skipped.
        this.disableFirstLineMarginTop = false;
        this.maxLines = Integer.MAX_VALUE;
        this.init(context);
    }

    public WrapLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0ec82c7b2208a2717466ba796b9428e6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0ec82c7b2208a2717466ba796b9428e6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.disableFirstLineMarginTop = false;
        this.maxLines = Integer.MAX_VALUE;
        this.init(context);
    }

    public WrapLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "18109114b646242d674a5a2e88c822af", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "18109114b646242d674a5a2e88c822af", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.disableFirstLineMarginTop = false;
        this.maxLines = Integer.MAX_VALUE;
        this.init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5849227dec74792f6cf21f3c0927b42c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5849227dec74792f6cf21f3c0927b42c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflater is passed to Transformer under this class name before it is stored for
        // subclasses.
        Transformer.collectInflater("com.meituan.android.travel.block.common.WrapLabelLayout", layoutInflater);
        this.inflater = layoutInflater;
        this.marginRight = DisplayUtils.dp2px(context, 10.0F);
        this.marginTop = DisplayUtils.dp2px(context, 6.0F);
    }

    /**
     * Appends one child per bean through createView and keeps any existing children; a null list
     * adds nothing. Returns this layout.
     */
    public final View addViews(List<T> views) {
        if (PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, "31ac3d05c2f013988948dceefb8ee2a4", 4611686018427387904L, new Class[]{List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, "31ac3d05c2f013988948dceefb8ee2a4", new Class[]{List.class}, View.class);
        }
        if (views != null) {
            for (T view : views) {
                addView(createView(view));
            }
        }
        return this;
    }

    public void setDisableFirstLineMarginTop(boolean disableFirstLineMarginTop) {
        this.disableFirstLineMarginTop = disableFirstLineMarginTop;
    }

    public abstract View createView(T bean);

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int height) {
        this.marginTop = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "b4e0af86f1dc58f183d0521bdf127072", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "b4e0af86f1dc58f183d0521bdf127072", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        availableWidth = width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured with UNSPECIFIED specs, so each takes its natural size, and a
        // child wider than the row is not shrunk.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childCount = getChildCount();
        int lineCount = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            child.measure(childWidthSpec, childHeightSpec);
            // a new line starts at the first child or when the child no longer fits
            if ((index == 0) || (child.getMeasuredWidth() + lineWidth > width)) {
                lineCount++;
                if (lineCount > this.maxLines) {
                    break;
                }
                // Each row's height is taken from the child that starts it, plus marginTop unless
                // it is the first row and disableFirstLineMarginTop is set. Example: width 300,
                // marginRight 10, three children 100 wide. lineWidth reaches 110, then 220; the
                // third child would need 320 and starts row two.
                totalHeight = child.getMeasuredHeight() + (((index == 0) && (this.disableFirstLineMarginTop)) ? 0 : this.marginTop) + totalHeight;
                lineWidth = 0;
            }
            // The right gap counts in the fit test for the next child, so a row holds children
            // whose widths plus gaps stay within the width.
            lineWidth += child.getMeasuredWidth() + this.marginRight;
        }
        // The height covers only rows within maxLines, and the width always equals the spec size.
        setMeasuredDimension(width, totalHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "ef32baa0dbc4920616577203fa794906", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "ef32baa0dbc4920616577203fa794906", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Walks the children in the same order as onMeasure with the same fit rule (width plus
        // childLeft within availableWidth) and places each child at its measured size.
        int childLeft = 0;
        int childTop = 0;
        int childCount = getChildCount();
        int lineCount = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getMeasuredWidth() + childLeft <= availableWidth) {
                // The first child, when it fits, applies the first row's top margin once.
                if ((index == 0)) {
                    lineCount += 1;
                    int j = this.disableFirstLineMarginTop ? 0 : this.marginTop;
                    childTop += j;
                }
                int childRight = childLeft + child.getMeasuredWidth();
                child.layout(childLeft, childTop, childRight, childTop + child.getMeasuredHeight());
            } else {
                lineCount += 1;
                if (lineCount > this.maxLines) {
                    // Returning here makes no layout call for the remaining children.
                    return;
                }
                // lineCount is 1 here only when the first child is wider than availableWidth; that
                // child gets the first-row margin instead of a row advance.
                if (lineCount == 1) {
                    childTop += this.disableFirstLineMarginTop ? 0 : this.marginTop;
                } else {
                    // Later rows move down by marginTop plus the height of the child that starts
                    // the new row. In the example above, the third child lands at x 0 one row
                    // down.
                    childTop += this.marginTop + child.getMeasuredHeight();
                }
                child.layout(0, childTop, child.getMeasuredWidth() + 0, childTop + child.getMeasuredHeight());
                childLeft = 0;
            }
            // After a wrap childLeft has just been reset to 0, so the next child starts right
            // after this one plus marginRight.
            childLeft = childLeft + (this.marginRight + child.getMeasuredWidth());
        }
    }
}
