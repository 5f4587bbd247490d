package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecyclerView whose fading edge color and enabled edges come from XML attributes.
 */
public class FadingEdgeRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int solidColor;
    private boolean fadingEdgeLeft, fadingEdgeRight, fadingEdgeTop, fadingEdgeBottom;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public FadingEdgeRecyclerView(Context context) {
        // The chain ends in the three-argument constructor, so the attributes are read before this
        // check runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6cdcb2d3d3d8ffd5f92d206a56118621", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6cdcb2d3d3d8ffd5f92d206a56118621", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Constructor that is called when inflating a view from XML. This version
     * uses a default style of 0.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "60150e07be6da85b61dfe3b3fab4bb1d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "60150e07be6da85b61dfe3b3fab4bb1d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Perform inflation from XML and read the fading edge attributes.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to
     *                     a style resource that supplies default values for the view. Can be
     *                     0 to not look for defaults.
     */
    public FadingEdgeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "85c00817018b6d7b40faae8b3f47fd93", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "85c00817018b6d7b40faae8b3f47fd93", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "ee4b3e0c7fd33dd50d9715ebdebad331", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "ee4b3e0c7fd33dd50d9715ebdebad331", new Class[]{AttributeSet.class}, Void.TYPE);
        } else {
            // This read is safe here because super has already attached the context.
            final TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.FadingEdgeRecyclerView);

            // Zero is the default, and the framework treats a solid color of 0 as no solid color,
            // so the edges fade to transparent instead of to an opaque color.
            solidColor = a.getColor(R.styleable.FadingEdgeRecyclerView_fadingEdgeColor, 0);
            // Each edge defaults to true, so it follows the inherited strength unless the XML
            // turns it off. The view still has to have fading edges enabled for any of these to
            // draw.
            fadingEdgeLeft = a.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeLeft, true);
            fadingEdgeRight = a.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeRight, true);
            fadingEdgeTop = a.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeTop, true);
            fadingEdgeBottom = a.getBoolean(R.styleable.FadingEdgeRecyclerView_fadingEdgeBottom, true);

            // Recycle only after the last read, because reading from a recycled TypedArray is not
            // allowed.
            a.recycle();
        }
    }

    @Override
    public int getSolidColor() {
        return solidColor;
    }

    /**
     * This only stores the color, and the edges pick it up the next time they are drawn.
     */
    public void setSolidColor(@ColorInt int color) {
        this.solidColor = color;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // When the dispatch applies, its value is returned and the flag below is skipped.
        // Otherwise a disabled edge returns 0, which draws nothing, and an enabled edge keeps
        // RecyclerView's scroll-based strength.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2df14e29e1446fddd98f6c3613bda862", 4611686018427387904L, new Class[0], Float.TYPE)
                ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2df14e29e1446fddd98f6c3613bda862", new Class[0], Float.TYPE)).floatValue()
                : fadingEdgeLeft ? super.getLeftFadingEdgeStrength() : 0;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef57734d7d42eab7e4440963445d6c47", 4611686018427387904L, new Class[0], Float.TYPE)
                ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef57734d7d42eab7e4440963445d6c47", new Class[0], Float.TYPE)).floatValue()
                : fadingEdgeRight ? super.getRightFadingEdgeStrength() : 0;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32f51d5d053dae08555b3a2333916ad1", 4611686018427387904L, new Class[0], Float.TYPE)
                ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32f51d5d053dae08555b3a2333916ad1", new Class[0], Float.TYPE)).floatValue()
                : fadingEdgeTop ? super.getTopFadingEdgeStrength() : 0;
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be1f08ff54dbf0e28c3a7a981421b9a1", 4611686018427387904L, new Class[0], Float.TYPE)
                ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be1f08ff54dbf0e28c3a7a981421b9a1", new Class[0], Float.TYPE)).floatValue()
                : fadingEdgeBottom ? super.getBottomFadingEdgeStrength() : 0;
    }
}
