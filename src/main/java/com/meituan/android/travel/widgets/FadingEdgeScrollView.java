/*
 * A ScrollView, built on FpsMonitorScrollView's scroll callbacks, whose fading edges can be
 * switched off side by side and painted in a chosen color. The three-argument constructor, which
 * the other two reach by chaining, reads the color and four per-side flags from XML attributes
 * once. The four strength getters then check those flags each time the framework draws the edges.
 * getSolidColor reports the color field to the framework, and setSolidColor may change it later.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FadingEdgeScrollView extends FpsMonitorScrollView {

    /**
     * Hook for the Robust patch library: each method first asks PatchProxy.isSupport whether a
     * patch is installed for it; if one is, it runs the patch through accessDispatch and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Color that getSolidColor reports. At 0, the default when the attribute is absent, the
     * framework fades the content itself; a non-zero color makes it paint the edge as a gradient
     * of that color.
     */
    private int solidColor;
    /**
     * Per-side switches, true unless the layout sets them false; when one is false, the matching
     * strength getter returns 0, so that side gets no fade.
     */
    private boolean fadingEdgeLeft;
    private boolean fadingEdgeRight;
    private boolean fadingEdgeTop;
    private boolean fadingEdgeBottom;

    public FadingEdgeScrollView(Context context) {
        // Chains with no attributes, so every flag keeps its true default and the color stays 0.
        this(context, null);
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fbe5718176c315408918e22e63722425", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fbe5718176c315408918e22e63722425", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public FadingEdgeScrollView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if(PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "24c5285b1edf894abc48df83bd0875b8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "24c5285b1edf894abc48df83bd0875b8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Only this constructor reads attributes, so the other two must keep delegating to it.
     */
    public FadingEdgeScrollView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if(PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "0f6124680b38091bdaf649544db78e30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "0f6124680b38091bdaf649544db78e30", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initAttrs(attributeSet);
    }

    private void initAttrs(AttributeSet attributeSet) {
        if(PatchProxy.isSupport(new Object[]{attributeSet}, this, changeQuickRedirect, false, "05ff7e8a45c3fa86fd17348fbb2b452e", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{attributeSet}, this, changeQuickRedirect, false, "05ff7e8a45c3fa86fd17348fbb2b452e", new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        // Attributes come from the FadingEdgeRecyclerView styleable, so layouts use those
        // attribute names for this view; the TypedArray is recycled once the five values are
        // copied into fields.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.FadingEdgeRecyclerView);
        this.solidColor = typedArray.getColor(R.styleable.FadingEdgeRecyclerView_fadingEdgeColor, 0);
        this.fadingEdgeLeft = typedArray.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeLeft, true);
        this.fadingEdgeRight = typedArray.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeRight, true);
        this.fadingEdgeTop = typedArray.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeTop, true);
        this.fadingEdgeBottom = typedArray.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeBottom, true);
        typedArray.recycle();
    }

    @Override
    public int getSolidColor() {
        return this.solidColor;
    }

    /**
     * Only stores the value and requests no redraw, so the new color appears on the next draw.
     */
    public void setSolidColor(@ColorInt int solidColor) {
        this.solidColor = solidColor;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // Returns the framework's scroll-based strength when the left flag is set and 0 otherwise,
        // which turns off the left fade without touching the other sides; the right, top and
        // bottom getters follow the same pattern with their own flags.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba44ece84bf751c98f4d99a05a0615c3", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba44ece84bf751c98f4d99a05a0615c3", new Class[0], Float.TYPE)).floatValue() : this.fadingEdgeLeft ? super.getLeftFadingEdgeStrength() : 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fde782652a0c003d3a29e70ea9093803", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fde782652a0c003d3a29e70ea9093803", new Class[0], Float.TYPE)).floatValue() : this.fadingEdgeRight ? super.getRightFadingEdgeStrength() : 0.0f;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f97083095c66790046b9be8844dbed76", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f97083095c66790046b9be8844dbed76", new Class[0], Float.TYPE)).floatValue() : this.fadingEdgeTop ? super.getTopFadingEdgeStrength() : 0.0f;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29d27158e0d75befca9706b186b750f8", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29d27158e0d75befca9706b186b750f8", new Class[0], Float.TYPE)).floatValue() : this.fadingEdgeBottom ? super.getBottomFadingEdgeStrength() : 0.0f;
    }

}
