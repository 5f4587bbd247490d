/*
 * A ViewGroup that arranges its visible children left to right in rows and starts a new row
 * whenever the next child would cross the right padding. onMeasure measures each child with no
 * size limit and walks the row-breaking rules to total the height. onLayout later repeats that
 * walk with the measured sizes to place each child, so the two loops must stay in step. The
 * spacing, the row cap and the stop-on-oversized-child flag are fields that both passes read.
 */
package com.meituan.android.hplus.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlowLayout extends ViewGroup {
    /**
     * Static hook passed to every PatchProxy call in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean childDisplayComplete;
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
        // When PatchProxy.isSupport returns true the call goes to accessDispatch; either way
        // nothing else runs here, so spacing stays zero and the row count stays unlimited.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "",
                    new Class[]{Context.class}, void.class);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "",
                    new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        // When an attribute is absent from the XML, spacing falls back to 5, which
        // getDimensionPixelSize takes as raw pixels, the row limit stays at Integer.MAX_VALUE and
        // oversized children do not stop the pass.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TripHPlusFlowLayout);
        try {
            horizontalSpacing = attributes.getDimensionPixelSize(R.styleable.TripHPlusFlowLayout_horizontalSpacing, 5);
            verticalSpacing = attributes.getDimensionPixelSize(R.styleable.TripHPlusFlowLayout_verticalSpacing, 5);
            maxLines = attributes.getInt(R.styleable.TripHPlusFlowLayout_maxLines, Integer.MAX_VALUE);
            childDisplayComplete = attributes.getBoolean(R.styleable.TripHPlusFlowLayout_isChildDisplayComplete, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            attributes.recycle();
        }
    }

    /**
     * Only stores the value; none of the setters requests a new layout, so a change shows only
     * after the next measure and layout pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setMaxLine(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setIsChildDisplayComplete(boolean isChildDisplayComplete) {
        this.childDisplayComplete = isChildDisplayComplete;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the call is patched it is dispatched through PatchProxy and the measuring below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false,
                "", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false,
                    "", new Class[]{int.class, int.class}, void.class);
            return;
        }
        // Width comes from the measure spec alone and never from the children; under an exact spec
        // it is the spec size.
        int sizeWidth = resolveSize(0, widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int mLineHeight = 0;
        int left = paddingLeft;
        int top = paddingTop;
        int childCount = getChildCount();
        int line = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // With no size limit each child reports its natural size, so a row break depends
                // only on the running x position.
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measureChild(child, unspecified, unspecified);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // With the flag set, a child wider than the whole view ends the pass, and neither
                // it nor any later child counts toward the height.
                if (childDisplayComplete && childWidth > sizeWidth) {
                    break;
                }
                // Example: width 300, padding 10 on each side, spacing 5, three children 100 wide.
                // The first fits (10+100+10=120) and left becomes 115. The second fits (225) and
                // left becomes 220. The third needs 330 > 300, so it wraps.
                if (left + childWidth + paddingRight > sizeWidth) {
                    // line counts wraps, so at most maxLines rows are measured, and any value of 1
                    // or less keeps only the first row.
                    if (++line >= maxLines) {
                        break;
                    }
                    top += (mLineHeight + verticalSpacing);
                    // the wrapped child starts the new line, followed by the same spacing as in onLayout
                    left = paddingLeft + childWidth + horizontalSpacing;
                    mLineHeight = childHeight;
                } else {
                    left += childWidth + horizontalSpacing;
                }
                mLineHeight = Math.max(childHeight, mLineHeight);
            }
        }
        // The height is the top of the last row plus that row's tallest child plus the bottom
        // padding, then resolved against the height spec.
        int heightSpec = top + mLineHeight + paddingBottom;
        int sizeHeight = resolveSize(heightSpec, heightMeasureSpec);
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{boolean.class, int.class, int.class, int.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, changeQuickRedirect, false, "",
                    new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        // Placement reuses the sizes measured in onMeasure and the same wrap rules, so rows land
        // where the measured height allowed for them.
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int mLineHeight = 0;
        int left = paddingLeft;
        int top = paddingTop;
        int childCount = getChildCount();
        int line = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Matches the stop in onMeasure; children from here on get no new bounds.
                if (childDisplayComplete && childWidth > width) {
                    break;
                }
                if (left + childWidth + paddingRight > width) {
                    if (++line >= maxLines) {
                        break;
                    }
                    top += (mLineHeight + verticalSpacing);
                    left = paddingLeft;
                    mLineHeight = childHeight;
                }
                mLineHeight = Math.max(childHeight, mLineHeight);
                // Each child sits at the top edge of its row, so shorter children in a tall row
                // are top-aligned.
                int cl = left, ct = top;
                int cr = cl + childWidth;
                int cb = ct + childHeight;
                child.layout(cl, ct, cr, cb);
                left += childWidth + horizontalSpacing;
            }
        }
    }
}
