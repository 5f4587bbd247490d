/*
 * Measures a one-line price row whose width is the parent's spec size and whose height is the
 * tallest child that fits, then places children by fixed roles: child 0 at the left, child 1 after
 * it unless an overflow was found, and children 4, 3 and 2 packed leftward from the right edge.
 * onMeasure sets maxHeight, width and overflowed, and onLayout reads all three, so layout depends
 * on the measure pass before it. Methods guarded by PatchProxy.isSupport hand the call to
 * PatchProxy.accessDispatch when it returns true and then skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Lays out the first two children from the left and children 2 to 4 from the right;
 * the second child is hidden when the children do not fit into the width.
 */
public class JJPriceLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel gap between neighbouring children, used both when adding up widths and when placing
     * them.
     */
    private int marginLeft;
    /**
     * Overwritten with the width spec size on every onMeasure, so a value from setWidth or the
     * maxWidthSize attribute lasts only until the next measure.
     */
    private int width;
    /**
     * Height of the tallest counted child, or 14dp when that is zero; also the line every child's
     * bottom edge is measured from in onLayout.
     */
    private int maxHeight;
    private int state;
    private int childCount;
    /**
     * Set when some child after the first would pass width; onLayout then collapses child 1 to an
     * empty rect.
     */
    private boolean overflowed;

    public JJPriceLinearLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40be7d3191b1efdbe6885a5b1a13ebaf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40be7d3191b1efdbe6885a5b1a13ebaf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.width = 0;
        this.state = 1;
        this.overflowed = false;
        setHorizontal();
    }

    public JJPriceLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "abf655dc2c71acec52d98b4fb7a436a0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "abf655dc2c71acec52d98b4fb7a436a0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public JJPriceLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "3597f99c0a75788ac49a5cb32bf03b76", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "3597f99c0a75788ac49a5cb32bf03b76", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.width = 0;
        this.state = 1;
        this.overflowed = false;
        // Reads maxWidthSize and marginLeft from the TravelLabelLayout styleable as pixel
        // dimensions, each 0 when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelLabelLayout, defStyleAttr, 0);
        int maxWidthSize = (int) typedArray.getDimension(R.styleable.TravelLabelLayout_maxWidthSize, 0.0f);
        int leftMargin = (int) typedArray.getDimension(R.styleable.TravelLabelLayout_marginLeft, 0.0f);
        typedArray.recycle();
        setWidth(maxWidthSize);
        setMarginLeft(leftMargin);
        setHorizontal();
    }

    private void setHorizontal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1734d8189e1f2453a016a2f8a6ed598", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1734d8189e1f2453a016a2f8a6ed598", new Class[0], Void.TYPE);
        } else {
            setOrientation(HORIZONTAL);
        }
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "0811a761a403dba2d491a78acff576cc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "0811a761a403dba2d491a78acff576cc", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each child reports its natural size regardless of this view's
        // width.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childWidth = 0;
        this.maxHeight = 0;
        this.overflowed = false;
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.childCount = getChildCount();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(widthSpec, heightSpec);
            if (this.overflowed) {
                continue;
            }
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            if (i != 0) {
                // childWidth holds the running total so far, so this becomes the right edge the
                // row would reach with this child. Example: width 300, marginLeft 10, child 0 of
                // 100 and child 1 of 150 give 260 and fit; a 50-wide child 2 gives 320 and sets
                // overflowed.
                childMeasuredWidth = (childMeasuredWidth + this.marginLeft) + childWidth;
            }
            // Overflow ends the width and height accounting, so maxHeight covers only the children
            // that fitted, the first always included; later children are still measured.
            if (i != 0 && childMeasuredWidth > this.width) {
                this.overflowed = true;
                continue;
            }
            if (childMeasuredHeight > this.maxHeight) {
                this.maxHeight = childMeasuredHeight;
            }
            childWidth = childMeasuredWidth;
        }
        // With no children or only zero-height ones the row falls back to 14dp so it keeps a
        // height.
        if (this.maxHeight <= 0) {
            this.maxHeight = BaseConfig.dp2px(14);
        }
        // The height spec is ignored; the measured height is maxHeight whatever the parent asked
        // for.
        setMeasuredDimension(this.width, this.maxHeight);
    }

    /**
     * Reads children 0 through 4 by index, so the row needs at least five children.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, "56cf5bcb5f91fbb5b0aa2d320f8c9544", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, "56cf5bcb5f91fbb5b0aa2d320f8c9544", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int curRight = this.width;
        // Main-row bottoms sit 2dp above maxHeight and child 3's bottom 4dp above it; only child 0
        // reaches maxHeight itself.
        int primaryTop = (this.maxHeight - BaseConfig.dp2px(2)) + 0;
        int vicaryTop = (this.maxHeight - BaseConfig.dp2px(4)) + 0;
        int bestLeft = 0;
        for (int i = 0; i < 2; i++) {
            View childView = getChildAt(i);
            if (i == 0) {
                childView.layout(0, this.maxHeight - childView.getMeasuredHeight(), 0 + childView.getMeasuredWidth(), this.maxHeight);
                // Child 1 starts one marginLeft after child 0's right edge.
                bestLeft = (0 + childView.getMeasuredWidth()) + this.marginLeft;
            } else if (this.overflowed) {
                // A zero-size rect keeps child 1 from being seen without changing its visibility.
                childView.layout(0, 0, 0, 0);
            } else {
                childView.layout(bestLeft, primaryTop - childView.getMeasuredHeight(), childView.getMeasuredWidth() + bestLeft, primaryTop);
            }
        }
        // Walks 4, 3, 2 so each child is placed against curRight, which then moves left by that
        // child's width plus marginLeft. Example: width 300, marginLeft 10, a 40-wide child 4
        // takes 260 to 300, curRight becomes 250, a 30-wide child 3 takes 220 to 250, and child 2
        // ends at 210.
        int i = 4;
        while (i > 1) {
            if (i == 3) {
                View childView = getChildAt(3);
                childView.layout(curRight - childView.getMeasuredWidth(), vicaryTop - childView.getMeasuredHeight(), curRight, vicaryTop);
                curRight = (curRight - childView.getMeasuredWidth()) - this.marginLeft;
            } else {
                View childView = getChildAt(i);
                childView.layout(curRight - childView.getMeasuredWidth(), primaryTop - childView.getMeasuredHeight(), curRight, primaryTop);
                curRight = (curRight - childView.getMeasuredWidth()) - this.marginLeft;
            }
            i--;
        }
    }
}
