/*
 * Lays out a name view (child 0) beside a star view (child 1), narrowing the name when it would
 * crowd out the stars. The constructors chain down to the three-argument one, which reads
 * endPadding from the NameStarLayout styleable. onMeasure runs the normal LinearLayout pass first.
 * It may then re-measure the name to fit the space left beside the stars and endPadding.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NameStarLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels kept free after the stars when sizing the name; 0 when the attribute is absent.
     */
    private int endPadding;

    public NameStarLayout(Context context) {
        // Chains with null attrs, so the styled-attribute lookup in the three-argument constructor
        // falls back to the default of 0.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e389c969a5b269d8b734255d81d8b6c0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e389c969a5b269d8b734255d81d8b6c0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NameStarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c837b842ac8abae6dde2f0f2cd70e6bc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c837b842ac8abae6dde2f0f2cd70e6bc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public NameStarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b2fc94a9ff600937ae232acde6227095", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b2fc94a9ff600937ae232acde6227095", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.endPadding = 0;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NameStarLayout);
        this.endPadding = array.getDimensionPixelOffset(R.styleable.NameStarLayout_endPadding, 0);
        // The TypedArray is recycled once its single value is read and must not be touched
        // afterwards.
        array.recycle();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "d203a6dd0e7a9b5e8331fc7850fd8569", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "d203a6dd0e7a9b5e8331fc7850fd8569", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child order is fixed: index 0 is treated as the name and index 1 as the stars, and any
        // further children are not considered here.
        View name = getChildAt(0);
        View stars = getChildAt(1);
        // With fewer than two children, or stars that are GONE or INVISIBLE, the LinearLayout
        // result stands unchanged.
        if (name != null && stars != null && stars.getVisibility() == View.VISIBLE) {
            // The stars are measured again with the layout's own specs so their measured width is
            // current before the subtraction.
            measureChild(stars, widthMeasureSpec, heightMeasureSpec);
            // Width left for the name. Example: layout 300 px, stars 80 px and endPadding 20 px
            // give 200 px. A name measured at 250 px is then re-measured at exactly 200
            // (EXACTLY). The layout's own measured size is not recomputed
            // afterwards.
            int starsMaxWidth = (getMeasuredWidth() - stars.getMeasuredWidth()) - this.endPadding;
            // The name is only ever shrunk; a name that already fits keeps the width from the
            // first pass.
            if (name.getMeasuredWidth() > starsMaxWidth) {
                name.measure(View.MeasureSpec.makeMeasureSpec(starsMaxWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        }
    }
}
