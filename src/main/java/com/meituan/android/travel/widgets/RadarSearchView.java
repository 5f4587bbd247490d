/*
 * Square view that shows a radar drawable as its background and adjusts the repeat count of an
 * attached animation set. Both constructors run init, which builds the RadarDrawable and gives its
 * paint a stroke style, a 4 dp stroke width, a primary color and a secondary color. onMeasure
 * clamps the view to a square. setAnimationRepeatCount pushes one repeat count to each
 * ValueAnimator directly inside animatorSet. Each method first offers its call to PatchProxy and
 * skips its own body when a patch takes it.
 */
package com.meituan.android.travel.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.travel.drawable.RadarDrawable;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class RadarSearchView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init and installed as this view's background.
     */
    public RadarDrawable radarDrawable;
    /**
     * Not assigned in this class; it must hold an AnimatorSet before setAnimationRepeatCount is
     * called.
     */
    public AnimatorSet animatorSet;

    public RadarSearchView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "94b75d42ff46b0895da2e1e8536af497", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "94b75d42ff46b0895da2e1e8536af497", new Class[]{Context.class}, void.class);
        } else {
            // Both constructors share init; a patched constructor skips it, which leaves
            // radarDrawable null.
            init(context);
        }
    }

    public RadarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "54b152766a0eeeb6a41e6eb1699d11c1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "54b152766a0eeeb6a41e6eb1699d11c1", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14a31cdd74e3ea5459209405b2c1609a", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14a31cdd74e3ea5459209405b2c1609a", new Class[]{Context.class}, void.class);
            return;
        }
        radarDrawable = new RadarDrawable(2);
        // Each of the three paint settings below first checks for a patch registered on
        // RadarDrawable's own hook. If none applies, it writes the drawable's paint field
        // directly, while setSecondaryColor goes through a plain method call.
        if (PatchProxy.isSupport(new Object[]{new Integer(0x2390BCFF)}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "70593d32dbe5fefbcea67dc93ee0be53", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(0x2390BCFF)}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "70593d32dbe5fefbcea67dc93ee0be53", new Class[]{int.class}, void.class);
        } else {
            radarDrawable.paint.setColor(0x2390BCFF);
        }
        Paint.Style style = Paint.Style.STROKE;
        if (PatchProxy.isSupport(new Object[]{style}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "05923985a5c20d4da38d862660d97eb4", 4611686018427387904L, new Class[]{Paint.Style.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{style}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "05923985a5c20d4da38d862660d97eb4", new Class[]{Paint.Style.class}, void.class);
        } else {
            radarDrawable.paint.setStyle(style);
        }
        // Converts 4 dp to pixels for the current display, so the stroke width scales with screen
        // density.
        float strokeWidth = DisplayUtil.dp2px(context, 4.0F);
        if (PatchProxy.isSupport(new Object[]{new Float(strokeWidth)}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "65cac45d43ee2b1575d7261afda903c4", 4611686018427387904L, new Class[]{float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Float(strokeWidth)}, radarDrawable, RadarDrawable.changeQuickRedirect, false, "65cac45d43ee2b1575d7261afda903c4", new Class[]{float.class}, void.class);
        } else {
            radarDrawable.paint.setStrokeWidth(strokeWidth);
        }
        radarDrawable.setSecondaryColor(0x2690BCFF);
        // As the background, the drawable is stretched to the view's bounds, which onMeasure keeps
        // square.
        setBackgroundDrawable(radarDrawable);
    }

    // keeps the view square, sized by the smaller measured side
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "4c535c091ba8d942ef3a69996c3b1e45", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "4c535c091ba8d942ef3a69996c3b1e45", new Class[]{int.class, int.class}, void.class);
        } else {
            // The first pass lets the parent's constraints set the measured width and height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            int newSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
            // Measuring again with the same EXACTLY spec on both axes fixes the result at size by
            // size; for example, a first pass of 300 by 200 gives size 200 and a final 200 by 200.
            super.onMeasure(newSpec, newSpec);
        }
    }

    public final void setAnimationRepeatCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "bd2b26c34c0f42141ec0da9dd54cc43c", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "bd2b26c34c0f42141ec0da9dd54cc43c", new Class[]{int.class}, void.class);
        } else {
            // getChildAnimations lists only the direct children of the set, so animators inside a
            // nested AnimatorSet are not reached.
            ArrayList<Animator> animators = animatorSet.getChildAnimations();
            // An empty child list leaves every animator unchanged.
            if (!CollectionUtils.isEmpty(animators)) {
                for (Animator animator : animators) {
                    // Only ValueAnimator children, ObjectAnimator included, take the count: 0
                    // plays once, n repeats n more times and ValueAnimator.INFINITE repeats
                    // forever.
                    if (animator instanceof ValueAnimator) {
                        ((ValueAnimator) animator).setRepeatCount(count);
                    }
                }
            }
        }
    }

}
