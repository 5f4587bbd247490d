/*
 * Lays out children in a table of at most two columns. A child goes into the right half only when
 * it and the previous child both fit within half the width and the row does not already hold two.
 * onMeasure records halfWidth and sums the height of each row's first child. onLayout repeats the
 * same row test to place the children, so it depends on onMeasure having set halfWidth and each
 * child's measured size. addTextViews appends one small grey TextView per string and returns this
 * layout.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DetailTableLayout extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Half of the measured width. It is set in onMeasure, and onLayout uses it both as the fit
     * threshold and as the x offset of the right column.
     */
    private int halfWidth;

    public DetailTableLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "17e202e47a44747707feb0b7ca82a5d3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "17e202e47a44747707feb0b7ca82a5d3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        init(context);
    }

    public DetailTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f7d80892c6fa064cf7ff89cb594f7a74", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f7d80892c6fa064cf7ff89cb594f7a74", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        init(context);
    }

    public DetailTableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "51102a547774e9a6f37d5c25272e5e39", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "51102a547774e9a6f37d5c25272e5e39", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        init(context);
    }

    /**
     * Each constructor ends here unless a patch handles it; in that case context and inflater stay
     * null.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2bb660c0382090e38d4eca5fb9afb55e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2bb660c0382090e38d4eca5fb9afb55e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflater is passed to Transformer.collectInflater under this class's name before it
        // is stored.
        Transformer.collectInflater("com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.DetailTableLayout", layoutInflater);
        inflater = layoutInflater;
    }

    // Children no wider than half the width are placed two per row; wider ones take a row of their own
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "91ab516534a1abb7b450e4b4be5e8493", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "91ab516534a1abb7b450e4b4be5e8493", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the size is taken from the width spec, whatever its mode, and the layout always
        // claims that full width.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        halfWidth = widthSize / 2;
        // Children are measured with UNSPECIFIED specs so each reports its natural width, and that
        // width decides whether it fits in half a row.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = getChildCount();
        int lastWidth = 0;
        int heightSize = 0;
        int leftNum = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(w, h);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Example with halfWidth 300 and child widths 200, 250, 400, 100. Child 0 starts a
            // row. Child 1 joins it, since 200 and 250 are both at most 300 and leftNum is 1.
            // Child 2 starts a row because 400 > 300. Child 3 also starts a row because the
            // previous width, 400, exceeds 300. That gives three rows.
            if (i == 0 || lastWidth > halfWidth || width > halfWidth || leftNum == 2) {
                // Only a row's first child adds its height; a right-hand child's height is not
                // counted.
                heightSize += height;
                leftNum = 1;
            } else {
                // leftNum reaching 2 marks the row full, so the next child is forced onto a new
                // row.
                leftNum++;
            }
            // lastWidth holds the previous child's width even when that child sat in the right
            // column.
            lastWidth = width;

        }
        // heightMeasureSpec is not consulted; the height is the sum of the row heights.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, "2f1e388ca9327c16d863e3d9bc958457", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, "2f1e388ca9327c16d863e3d9bc958457", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Children are placed relative to this view, so l, t, r and b are not used.
        int count = getChildCount();

        int curHeight = 0;
        int rowHeight = 0;
        int lastWidth = 0;
        int leftNum = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // This is the same test as in onMeasure, so the rows match the height measured there.
            if (i == 0 || lastWidth > halfWidth || width > halfWidth || leftNum == 2) {
                // A new row's top is the previous top plus the previous row's first-child height.
                // For example, children all 40 px tall land at 0, 40, 80.
                curHeight += rowHeight;
                rowHeight = height;
                if (i == 0) {
                    curHeight = 0;
                }
                // The left column starts at x 0, and the child keeps its measured width and
                // height.
                child.layout(0, curHeight, width + 0, curHeight + height);
                leftNum = 1;
            } else {
                leftNum++;
                // The right column starts at halfWidth on the current row's top. For example,
                // halfWidth 300 and width 250 span x 300 to 550.
                child.layout(0 + halfWidth, curHeight, width + 0 + halfWidth, curHeight + height);
            }
            lastWidth = width;

        }

    }

    /**
     * Appends one TextView per string after any existing children and returns this layout so the
     * caller can place it. The list must not be null. Each view uses 12 sp grey text.
     */
    public final View addTextViews(List<String> text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "8082b7a456440cce5f5e8be0ed9dfbd5", 4611686018427387904L, new Class[]{List.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "8082b7a456440cce5f5e8be0ed9dfbd5", new Class[]{List.class}, View.class);
        }
        for (String str : text) {
            TextView view;
            // If a patch handles creating a single view, PatchProxy supplies the TextView for that
            // string instead.
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0d28222cd4535bbd771efc60fa27e24b", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
                view = (TextView) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0d28222cd4535bbd771efc60fa27e24b", new Class[]{String.class}, TextView.class);
            } else {
                view = new TextView(getContext());
                view.setTextColor(Color.parseColor("#8F9192"));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                view.setText(str);
            }
            addView(view);
        }
        return this;
    }
}
