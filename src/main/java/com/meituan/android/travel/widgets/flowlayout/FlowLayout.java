/*
 * Lays children out in rows, left to right, starting a new row whenever the next visible child
 * plus its horizontal margins would pass the width inside the padding. onMeasure runs this
 * wrapping over freshly measured children to report the widest row and the summed row heights plus
 * padding, unless a spec's mode asks for its size as given. onLayout repeats the same wrapping on
 * the final width, records each row in three parallel lists, then places rows top to bottom,
 * shifting each row horizontally by the gravity read from the TagFlowLayout attributes. Children
 * must carry MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.meituan.android.travel.widgets.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row i's views, height and width sit at index i of these three lists; onLayout clears and
     * refills them on every pass, and the heights and widths include child margins.
     */
    protected List<List<View>> lineViews;
    protected List<Integer> lineHeights;
    protected List<Integer> lineWidths;
    /**
     * Read once at construction; only 0, 1 and -1 have cases in onLayout, so the default 16 and
     * any other value leave each row starting at the left padding, the same as -1.
     */
    private int gravity;
    /**
     * Row being filled during onLayout's wrap pass, then reused to walk the stored rows; the list
     * it points to becomes owned by lineViews once stored.
     */
    private List<View> currentLine;

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "afaeb1881b6f4a2002b8c881f855ab36", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "afaeb1881b6f4a2002b8c881f855ab36", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.lineViews = new ArrayList();
        this.lineHeights = new ArrayList();
        this.lineWidths = new ArrayList();
        this.currentLine = new ArrayList();
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.TagFlowLayout);
        this.gravity = a.getInt(R.styleable.TagFlowLayout_android_layout_gravity, 16);
        a.recycle();
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor with defStyle 0, which builds the lists and
        // reads gravity.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "aa77c84d301c8fb1e1b32cbd70076a0c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "aa77c84d301c8fb1e1b32cbd70076a0c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FlowLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7bc77d82edeffb6ff3d2d53e4e712dd1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7bc77d82edeffb6ff3d2d53e4e712dd1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8f185f7ddf28237d4de613a5a2d34a27", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8f185f7ddf28237d4de613a5a2d34a27", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int p_Width = 0;
        int p_Height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cnt = getChildCount();
        // Width a row may use: the spec size less horizontal padding. Child margins count against
        // it.
        int wSelf = (sizeWidth - getPaddingLeft()) - getPaddingRight();
        for (int times = 0; times < cnt; times++) {
            View child = getChildAt(times);
            // Gone children take no space. If the last child is gone, the line
            // in progress must still be added here, or its height would be lost.
            if (child.getVisibility() == View.GONE) {
                if (times == cnt - 1) {
                    p_Width = Math.max(lineWidth, p_Width);
                    p_Height += lineHeight;
                }
            } else {
                // measureChild removes this view's padding from the specs but not the child's
                // margins, so the margins are added into cWidth and cHeight right after.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // Wrap test: with wSelf 300, a row already 200 wide and a child needing 120, 320 >
                // 300, so the row's height is banked and the child starts a new row 120 wide. A
                // first child wider than wSelf banks an empty row of height 0 and then sits alone
                // on its own row.
                if (lineWidth + cWidth > wSelf) {
                    p_Width = Math.max(p_Width, lineWidth);
                    p_Height += lineHeight;
                    lineWidth = cWidth;
                    lineHeight = cHeight;
                } else {
                    lineWidth += cWidth;
                    lineHeight = Math.max(lineHeight, cHeight);
                }
                // The last child closes the open row, which the wrap test above never banks by
                // itself.
                if (times == cnt - 1) {
                    p_Width = Math.max(lineWidth, p_Width);
                    p_Height += lineHeight;
                }
            }
        }
        // When a spec's mode is 1073741824 its size is taken as is; otherwise the content size is
        // used, e.g. padding 10 on each side and a widest row of 250 give a width of 270. With no
        // children both content sizes are 0, leaving padding only.
        setMeasuredDimension(modeWidth == 1073741824 ? sizeWidth : getPaddingLeft() + p_Width + getPaddingRight(), modeHeight == 1073741824 ? sizeHeight : getPaddingTop() + p_Height + getPaddingBottom());
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int arg1, int arg2, int arg3, int arg4) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(arg1), new Integer(arg2), new Integer(arg3), new Integer(arg4)}, this, changeQuickRedirect, false, "1608f8b807d9609a243c653a5fdcb6f4", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(arg1), new Integer(arg2), new Integer(arg3), new Integer(arg4)}, this, changeQuickRedirect, false, "1608f8b807d9609a243c653a5fdcb6f4", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The row lists are rebuilt on each layout, so rows from a previous pass never place
        // children.
        this.lineViews.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLine.clear();
        // Uses the laid-out width rather than the measure spec, so rows are split again here and
        // can differ from the ones onMeasure counted when the two widths differ.
        int width = getWidth();
        int wSelf = (width - getPaddingLeft()) - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int cnt = getChildCount();
        for (int times = 0; times < cnt; times++) {
            View child = getChildAt(times);
            if (child.getVisibility() != View.GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();
                // Same wrap test as onMeasure, with margins added here because cWidth and cHeight
                // exclude them.
                if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > wSelf) {
                    this.lineHeights.add(Integer.valueOf(lineHeight));
                    this.lineViews.add(this.currentLine);
                    this.lineWidths.add(Integer.valueOf(lineWidth));
                    // The new row starts at width 0 and takes this child's height; the child's
                    // width is added just below, as for every other child.
                    lineWidth = 0;
                    lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                    // A fresh list is needed because the finished one is now held by lineViews;
                    // clearing it instead would empty that stored row.
                    this.currentLine = new ArrayList();
                }
                lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
                this.currentLine.add(child);
            }
        }
        // Banks the final row, so lineViews always has at least one entry; with no visible
        // children that is one empty row of width 0 and height 0.
        this.lineHeights.add(Integer.valueOf(lineHeight));
        this.lineWidths.add(Integer.valueOf(lineWidth));
        this.lineViews.add(this.currentLine);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = this.lineViews.size();
        for (int i = 0; i < lineNum; i++) {
            this.currentLine = this.lineViews.get(i);
            int lineHeight2 = this.lineHeights.get(i).intValue();
            int currentLineWidth = this.lineWidths.get(i).intValue();
            // Sets the row's starting x. With width 400, padding 20 on each side and a row 200
            // wide: case 0 gives (400 - 200) / 2 + 20 = 120, case 1 gives (360 - 200) + 20 = 180
            // so the row ends at the inner right edge 380, and -1 gives 20.
            switch (this.gravity) {
                case 0:
                    left = ((width - currentLineWidth) / 2) + getPaddingLeft();
                    break;
                case 1:
                    left = (wSelf - currentLineWidth) + getPaddingLeft();
                    break;
                case -1:
                    left = getPaddingLeft();
                    break;
                default:
                    break;
            }
            for (int j = 0; j < this.currentLine.size(); j++) {
                View child2 = this.currentLine.get(j);
                if (child2.getVisibility() != View.GONE) {
                    MarginLayoutParams lp2 = (MarginLayoutParams) child2.getLayoutParams();
                    int lc = left + lp2.leftMargin;
                    int tc = top + lp2.topMargin;
                    // Each child sits inside its margins, and left then moves past its full width
                    // including both margins, matching the width stored for the row.
                    child2.layout(lc, tc, child2.getMeasuredWidth() + lc, child2.getMeasuredHeight() + tc);
                    left += child2.getMeasuredWidth() + lp2.leftMargin + lp2.rightMargin;
                }
            }
            // Reset for the next row; top advances by this row's height, which already includes
            // the tallest child's vertical margins.
            left = getPaddingLeft();
            top += lineHeight2;
        }
    }

    @Override // android.view.ViewGroup
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "3e4184a02f7b28267e3a992eefd3e95c", 4611686018427387904L, new Class[]{AttributeSet.class}, LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "3e4184a02f7b28267e3a992eefd3e95c", new Class[]{AttributeSet.class}, LayoutParams.class);
        }
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override // android.view.ViewGroup
    public LayoutParams generateDefaultLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f454996c63faaa2a077b1da8ef5c5dd1", 4611686018427387904L, new Class[0], LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f454996c63faaa2a077b1da8ef5c5dd1", new Class[0], LayoutParams.class);
        }
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override // android.view.ViewGroup
    public LayoutParams generateLayoutParams(LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "97aee0ad8265d4d006820bd5ebe20f75", 4611686018427387904L, new Class[]{LayoutParams.class}, LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "97aee0ad8265d4d006820bd5ebe20f75", new Class[]{LayoutParams.class}, LayoutParams.class);
        }
        return new MarginLayoutParams(params);
    }
}
