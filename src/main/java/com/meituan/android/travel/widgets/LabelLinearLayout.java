/*
 * Lays out child views in a single horizontal row and hides those that don't fit within a width
 * limit. onMeasure measures each child at its natural size and adds children left to right with
 * marginLeft gaps until the next one would pass the row width. It records how many fit in
 * visibleCount. onLayout reads visibleCount to place those children and collapse the rest, so it
 * depends on a measure pass having run first. The row width comes from the maxWidthSize attribute
 * or setWidth and falls back to the parent's spec size when zero or less; autofix shrinks the view
 * to the width the visible children use.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LabelLinearLayout extends LinearLayout {
    /**
     * Static hook read by each PatchProxy.isSupport guard below; when a guard reports support, the
     * call is forwarded through PatchProxy.accessDispatch and the rest of that method body does
     * not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row width limit in pixels; zero or less makes onMeasure use the width from the parent's
     * measure spec instead.
     */
    private int width;
    /**
     * Number of leading children that fit in the row, written by onMeasure and read by onLayout;
     * children at this index or later get a zero-size layout.
     */
    private int visibleCount;
    /**
     * Horizontal gap in pixels between adjacent children, counted when summing widths in onMeasure
     * and when placing children in onLayout.
     */
    private int marginLeft;
    /**
     * Top offset in pixels applied to every visible child in onLayout.
     */
    private int marginTop;
    /**
     * When true and at least one child fits, the measured width is the visible children plus gaps
     * rather than the full row width.
     */
    private boolean autofix;

    public LabelLinearLayout(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeset, new Integer(i)}, this, changeQuickRedirect, false, "8bcaebbd0766e13636375f446bf40795", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeset, new Integer(i)}, this, changeQuickRedirect, false, "8bcaebbd0766e13636375f446bf40795", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        width = 0;
        // getDimension returns pixels, which the casts below truncate; missing attributes give
        // width 0, gap 0 and autofix off.
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, R.styleable.TravelLabelLayout, i, 0);
        i = (int) typedarray.getDimension(R.styleable.TravelLabelLayout_maxWidthSize, 0.0F);
        int j = (int) typedarray.getDimension(R.styleable.TravelLabelLayout_marginLeft, 0.0F);
        boolean flag = typedarray.getBoolean(R.styleable.TravelLabelLayout_autofix, false);
        typedarray.recycle();
        setWidth(i);
        setMarginLeft(j);
        setAutofix(flag);
        initLayout();
    }

    public LabelLinearLayout(Context context, AttributeSet attributeset) {
        // Delegates with defStyleAttr 0, so the attribute-reading constructor has fully run before
        // the patch check here.
        this(context, attributeset, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeset}, this, changeQuickRedirect, false, "4452fed288f87bdcef1db237c191b7f9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeset}, this, changeQuickRedirect, false, "4452fed288f87bdcef1db237c191b7f9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public LabelLinearLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eed04cde4aa0b42c277b8f6abfc86a6c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eed04cde4aa0b42c277b8f6abfc86a6c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Without attributes the gap stays 0, autofix stays off and the row width falls back to
        // the measure spec.
        width = 0;
        initLayout();
    }

    private void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d8253d1a6b4344f0f8bc40ac6fc4f7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d8253d1a6b4344f0f8bc40ac6fc4f7e", new Class[0], Void.TYPE);
            return;
        } else {
            setOrientation(HORIZONTAL);
            return;
        }
    }


    public void setMarginLeft(int i) {
        marginLeft = i;
    }

    public void setMarginTop(int i) {
        marginTop = i;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setAutofix(boolean flag) {
        autofix = flag;
    }

    @Override
    public void onLayout(boolean flag, int i, int j, int k, int l) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (flag ? 1 : 0)), new Integer(i), new Integer(j), new Integer(k), new Integer(l)}, this, changeQuickRedirect, false, "9d0679e659d4833972be68bcd609c29c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (flag ? 1 : 0)), new Integer(i), new Integer(j), new Integer(k), new Integer(l)}, this, changeQuickRedirect, false, "9d0679e659d4833972be68bcd609c29c", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parameters are reused as locals: i holds the child count, l the running x position,
        // k the index and j the right edge of the current child.
        i = getChildCount();
        l = 0;
        for (k = 0; k < i; k++) {
            View view = getChildAt(k);
            if (k < visibleCount) {
                j = l + view.getMeasuredWidth();
                // Each visible child keeps its measured size and is top-aligned at marginTop
                // rather than centred.
                view.layout(l, marginTop, j, marginTop + view.getMeasuredHeight());
                l = j;
                if (k != i - 1) {
                    // The gap is added after every child but the last, moving the cursor to where
                    // the next child starts.
                    l = j + marginLeft;
                }
            } else {
                // Children past visibleCount get an empty rect at the origin, so they take no
                // space even though their visibility flag is unchanged.
                view.layout(0, 0, 0, 0);
            }
        }

    }

    // 在一行内依次摆放子 view，放不下的子 view 不再显示（至少显示一个）
    @Override
    public void onMeasure(int i, int j) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(j)}, this, changeQuickRedirect, false, "bbf3348159ba32b6a68268aa3dfeb901", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(j)}, this, changeQuickRedirect, false, "bbf3348159ba32b6a68268aa3dfeb901", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // UNSPECIFIED specs let each child report its natural width and height regardless of the
        // row limit.
        int childWidthSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        int childHeightSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        // Without a set width, the spec size is read again on every pass.
        int rowWidth = width;
        if (rowWidth <= 0) {
            rowWidth = android.view.View.MeasureSpec.getSize(i);
        }
        // Start by assuming all children fit; the loop lowers this when one overflows.
        visibleCount = getChildCount();
        int childCount = getChildCount();
        int usedWidth = 0;
        int maxHeight = 0;
        int fittedWidth = 0;
        int index = 0;
        do {
            if (index >= childCount)
                break;
            View view = getChildAt(index);
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            int nextWidth = childWidth;
            // The first child is compared without a gap; later ones add marginLeft and the width
            // already used. Example: row 100, gap 8, widths 40, 30, 30 give 40, 78, then 116,
            // which overflows, so visibleCount becomes 2.
            if (index != 0)
                nextWidth = childWidth + marginLeft + usedWidth;
            if (nextWidth > rowWidth) {
                visibleCount = index;
                // If even the first child is too wide it is still shown and its height is used;
                // fittedWidth stays 0, so the measured width falls back to the full row width.
                if (visibleCount == 0) {
                    visibleCount = 1;
                    maxHeight = childHeight;
                }
                break;
            }
            // maxHeight tracks the tallest fitted child; the child that overflows and any after it
            // are not measured in this pass and do not count.
            if (childHeight <= maxHeight)
                childHeight = maxHeight;
            usedWidth = nextWidth;
            maxHeight = childHeight;
            index++;
            fittedWidth = nextWidth;
        }
        while (true);

        // With no children, or only zero-height ones, the height falls back to 14dp.
        if (maxHeight <= 0)
            maxHeight = DisplayUtils.dp2px(getContext(), 14F);
        // In the example above autofix gives a width of 78 and otherwise 100; the height is the
        // taller of the two fitted children.
        if (autofix && fittedWidth > 0)
            setMeasuredDimension(fittedWidth, maxHeight);
        else
            setMeasuredDimension(rowWidth, maxHeight);
    }

}
