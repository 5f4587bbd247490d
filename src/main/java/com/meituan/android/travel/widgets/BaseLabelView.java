/*
 * Lays out its child views in one horizontally centred row and paints a rounded-rectangle
 * GradientDrawable behind them, as a small coloured label. The constructors build that drawable
 * with a transparent fill and stroke, and set up the TextView that a subclass supplies through
 * createTextView as single-line, end-ellipsized and red. onMeasure sums the widths of the visible
 * children and sizes the drawable to the measured size, onLayout centres the row inside the
 * padding, and draw paints the drawable before the children. The setters change the shared
 * drawable or the text view and redraw. Every method first asks PatchProxy whether
 * changeQuickRedirect handles the call; if so, it dispatches there and skips its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base class for label.
 */
public abstract class BaseLabelView extends ViewGroup {
    /**
     * Static hook checked at the start of every method; while it is null, PatchProxy.isSupport
     * lets the normal body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single drawable behind the whole view. onMeasure sets its bounds and draw paints it, so
     * it needs a measure pass before it can show at the right size.
     */
    private GradientDrawable background;
    protected TextView labelView;
    protected int labColor;
    protected int strokeColor;
    protected int strokeWidth;
    protected int cornerRadius;

    /**
     * Chains to the three-argument constructor for all setup, then adds default padding, so only
     * views built in code through this constructor get that padding; views built with an
     * AttributeSet do not.
     */
    public BaseLabelView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3fb72748b0fcb32d0c967bbb1db0363c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3fb72748b0fcb32d0c967bbb1db0363c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Resources resources = getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.trip_travel__label_padding_top_bottom);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.trip_travel__label_padding_left_right);
        // setPadding takes left, top, right, bottom, so the left-right dimension goes to both
        // sides and the top-bottom dimension goes to top and bottom.
        setPadding(dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize);
    }

    public BaseLabelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c27e1e3a99657179b8b25273f9988bdd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c27e1e3a99657179b8b25273f9988bdd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Does all the shared setup. It calls the abstract createTextView, so a subclass's override
     * runs before the subclass's own fields are initialised.
     */
    public BaseLabelView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b1c079283282cb9104b9fcfc17f78d2b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b1c079283282cb9104b9fcfc17f78d2b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A ViewGroup skips its own drawing by default. This flag is cleared so the draw override,
        // and with it the background, still runs.
        setWillNotDraw(false);
        Resources resources = getResources();
        // The corner radius reuses the vertical padding dimension instead of having its own
        // resource.
        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.trip_travel__label_padding_top_bottom);
        this.strokeWidth = 1;
        // Colour 0 is fully transparent, so with setColor(0) below the label shows no visible fill
        // or border until setStroke, setStrokeColor or setSolidColor is called.
        this.strokeColor = 0;
        this.labColor = resources.getColor(R.color.light_red);
        this.background = new GradientDrawable();
        this.background.setCornerRadius(this.cornerRadius);
        this.background.setStroke(this.strokeWidth, this.strokeColor);
        this.background.setColor(0);
        this.labelView = createTextView(context);
        // Without the font padding the text is only as tall as its glyphs, so the label hugs the
        // text vertically.
        this.labelView.setIncludeFontPadding(false);
        this.labelView.setGravity(Gravity.CENTER);
        this.labelView.setSingleLine();
        this.labelView.setEllipsize(TextUtils.TruncateAt.END);
        this.labelView.setTextColor(this.labColor);
        // Pixels match getDimension, since it already returns pixels.
        this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.trip_travel__travel_text_size_h12));
    }

    // Children are measured side by side in a single row.
    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "eccb83fa3742336f2864622476069ead", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "eccb83fa3742336f2864622476069ead", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int usedWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        int childCount = getChildCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = getChildAt(i3);
            // Gone children take no space, but INVISIBLE ones are still measured
            // and counted.
            if (childAt.getVisibility() != View.GONE) {
                // Passing usedWidth as the width already used gives each later child only the
                // width the earlier ones left. Height used is always 0, because children share the
                // row rather than stack.
                measureChildWithMargins(childAt, i, usedWidth, i2, 0);
                // The accumulated state carries each child's "too small" flag, so
                // resolveSizeAndState can report that the label was squeezed below its wanted
                // size.
                childState = combineMeasuredStates(childState, childAt.getMeasuredState());
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
                // Example: children 30 and 20 px wide with 2 px margins each side give usedWidth =
                // 34 + 24 = 58. With 8 px padding on each side, the wanted width is 74.
                usedWidth += childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                int measuredHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                if (measuredHeight > maxHeight) {
                    maxHeight = measuredHeight;
                }
            }
        }
        // The height call shifts the child state left by 16 bits, the offset View uses for height
        // state bits, so the height flag is read from the correct position.
        setMeasuredDimension(resolveSizeAndState(usedWidth + horizontalPadding, i, childState), resolveSizeAndState(maxHeight + verticalPadding, i2, childState << 16));
        // The background follows the measured size, not the final layout size.
        this.background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    // Lays children out in a row, centred horizontally and vertically within the padding.
    @Override // android.view.ViewGroup
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, this, changeQuickRedirect, false, "3cef0bbaf06682d790b31609fdcd1781", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, this, changeQuickRedirect, false, "3cef0bbaf06682d790b31609fdcd1781", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // First pass: the total width of the visible children including margins, the same sum
        // onMeasure computed, used to centre the row.
        int i5 = 0;
        int childCount = getChildCount();
        for (int i6 = 0; i6 < childCount; i6++) {
            View childAt = getChildAt(i6);
            if (childAt.getVisibility() != View.GONE) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
                i5 = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + i5;
            }
        }
        int paddingTop = getPaddingTop();
        int measuredHeight = getMeasuredHeight();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        // Start x for the row. Example: width 100, padding 8 and 8, children 60 gives 8 + (100 -
        // 16 - 60) / 2 = 20. If the children are wider than the content area, the division is
        // negative and the row starts left of the padding.
        int paddingLeft2 = paddingLeft + ((((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) - i5) / 2);
        for (int i7 = 0; i7 < childCount; i7++) {
            View childAt2 = getChildAt(i7);
            if (childAt2.getVisibility() != View.GONE) {
                int measuredWidth = childAt2.getMeasuredWidth();
                int measuredHeight2 = childAt2.getMeasuredHeight();
                MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) childAt2.getLayoutParams();
                int i8 = marginLayoutParams2.leftMargin + paddingLeft2;
                // Centres each child in the content height, then adds its top margin. Example:
                // height 40, padding 4 and 4, child 20, top margin 0 gives (40 - 8 - 20) / 2 + 4 =
                // 10. The bottom margin is not used when placing the child.
                int i9 = (measuredHeight - paddingTop - paddingBottom - measuredHeight2) / 2 + paddingTop + marginLayoutParams2.topMargin;
                childAt2.layout(i8, i9, i8 + measuredWidth, measuredHeight2 + i9);
                // Moves the cursor past this child's width and right margin, so the next child's
                // left margin is added from there.
                paddingLeft2 = marginLayoutParams2.rightMargin + measuredWidth + i8;
            }
        }
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "a17def45644e7443920ee45742633ca0", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "a17def45644e7443920ee45742633ca0", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The canvas arrives shifted by the scroll offset. Translating back by it keeps the
        // background fixed to the view's bounds instead of moving with scrolled content.
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        if ((scrollX | scrollY) == 0) {
            this.background.draw(canvas);
        } else {
            canvas.translate(scrollX, scrollY);
            this.background.draw(canvas);
            canvas.translate(-scrollX, -scrollY);
        }
        // Called after the background so that children and any subclass drawing appear on top of
        // it.
        super.draw(canvas);
    }

    /**
     * Children inflated from XML get MarginLayoutParams, which onMeasure and onLayout cast to when
     * they read margins.
     */
    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return PatchProxy.isSupport(new Object[]{attributeSet}, this, changeQuickRedirect, false, "1b43c47c28c5377570fe73b6cadccd17", 4611686018427387904L, new Class[]{AttributeSet.class}, ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[]{attributeSet}, this, changeQuickRedirect, false, "1b43c47c28c5377570fe73b6cadccd17", new Class[]{AttributeSet.class}, ViewGroup.LayoutParams.class) : new MarginLayoutParams(getContext(), attributeSet);
    }

    /**
     * Wraps params from another parent as MarginLayoutParams, so the margin casts in onMeasure and
     * onLayout hold after an addView with plain params.
     */
    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return PatchProxy.isSupport(new Object[]{layoutParams}, this, changeQuickRedirect, false, "c233dcfdba25d0a93a991ba87835211d", 4611686018427387904L, new Class[]{ViewGroup.LayoutParams.class}, ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[]{layoutParams}, this, changeQuickRedirect, false, "c233dcfdba25d0a93a991ba87835211d", new Class[]{ViewGroup.LayoutParams.class}, ViewGroup.LayoutParams.class) : new MarginLayoutParams(layoutParams);
    }

    /**
     * Default params come from the ViewGroup default, wrapped with zero margins.
     */
    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4027dc54eaeb2d46aeca42b396d640b", 4611686018427387904L, new Class[0], ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4027dc54eaeb2d46aeca42b396d640b", new Class[0], ViewGroup.LayoutParams.class) : new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    /**
     * Reports what TravelCompatUtils.isTextEllipsized says about the label text. The text view is
     * single-line with end ellipsis, so this is how callers learn that the text was cut short.
     */
    public final boolean isUnComplete() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f088b0bb146a174f1b84b289724f9c0b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f088b0bb146a174f1b84b289724f9c0b", new Class[0], Boolean.TYPE)).booleanValue() : TravelCompatUtils.isTextEllipsized(this.labelView);
    }

    /**
     * Keeps labColor in step with the colour actually applied to the text view.
     */
    public void setLabColor(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8a912f3e700a5c7866e7315aeac11922", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8a912f3e700a5c7866e7315aeac11922", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.labColor = i;
        this.labelView.setTextColor(i);
    }

    /**
     * The value is taken as raw pixels, like the size set in the constructor, so it is not scaled
     * by density or the user's font setting.
     */
    public void setLabSize(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0c709ad7049ddcf44aab34de1512a015", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0c709ad7049ddcf44aab34de1512a015", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
        }
    }

    /**
     * Sets 13 scaled pixels, which, unlike setLabSize, follows the device's font-size setting.
     */
    public final void applyDefaultTextSize(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{2, 13}, this, changeQuickRedirect, false, "bd9d6536b388e3cc7a0f7ecc62ed7fd5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{2, 13}, this, changeQuickRedirect, false, "bd9d6536b388e3cc7a0f7ecc62ed7fd5", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        }
    }

    /**
     * A maximum width, together with single-line end ellipsis, makes long text end in an ellipsis;
     * isUnComplete then reports true.
     */
    public void setLabMaxWidth(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "804f164b48a05b5716c9e925824c456c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "804f164b48a05b5716c9e925824c456c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.labelView.setMaxWidth(i);
        }
    }

    /**
     * Both stroke setters go through setStroke, so the width and colour fields always match what
     * the drawable was last given.
     */
    public void setStrokeWidth(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ee2a717ec03034b611c13fc8774fa44", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ee2a717ec03034b611c13fc8774fa44", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setStroke(i, this.strokeColor);
        }
    }

    public void setStrokeColor(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "84b0fc8cfd06f69783d1306222b7dcd0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "84b0fc8cfd06f69783d1306222b7dcd0", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setStroke(this.strokeWidth, i);
        }
    }

    /**
     * GradientDrawable.setStroke needs width and colour together, so the stored counterpart is
     * passed along. invalidate then repaints with the new border.
     */
    public final void setStroke(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "b351d1fb2a04cea1f460c27943666ff6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "b351d1fb2a04cea1f460c27943666ff6", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.strokeWidth = i;
        this.strokeColor = i2;
        this.background.setStroke(i, i2);
        invalidate();
    }

    /**
     * Changes only the fill of the shared drawable; labColor and the text colour are untouched.
     */
    public void setSolidColor(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a2f44237b8a339b9624ce542577f04de", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a2f44237b8a339b9624ce542577f04de", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.background.setColor(i);
            invalidate();
        }
    }

    /**
     * Radius in pixels, applied straight to the drawable; the cornerRadius field keeps its
     * constructor value.
     */
    public void setCornerRadius(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9f28898cbe56c9952336c6370971e379", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "9f28898cbe56c9952336c6370971e379", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.background.setCornerRadius(i);
            invalidate();
        }
    }

    /**
     * Returns the same instance every time, so changes made through it bypass the fields this
     * class keeps, such as labColor.
     */
    public TextView getLabTxtView() {
        return this.labelView;
    }

    // Creates the text view that shows the label text.
    public abstract TextView createTextView(Context context);
}
