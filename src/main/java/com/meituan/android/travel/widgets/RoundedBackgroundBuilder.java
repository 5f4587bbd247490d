/*
 * Builds a rounded-rectangle background with a drop shadow and sets it on one target view. The
 * fluent setters only store sizes, clamping negative radii to 0. apply then builds a single-layer
 * LayerDrawable whose shape is inset by the room the shadow needs, and installs it as the target's
 * background. Building also switches the target to a software layer, so apply changes the view's
 * rendering as well as its background.
 */
package com.meituan.android.travel.widgets;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Px;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundedBackgroundBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fill color, opaque white by default (-1 is 0xFFFFFFFF).
     */
    @ColorInt
    public int fillColor;

    /**
     * Shadow color, opaque black by default (-16777216 is 0xFF000000).
     */
    @ColorInt
    public int shadowColor;

    @Px
    private int cornerRadius;

    @Px
    private int shadowRadius;

    @Px
    private int shadowDx;

    @Px
    private int shadowDy;

    /**
     * Selects which sides get shadow room in build. The default 4369 equals none of the single
     * values 1, 16, 256 and 4096 that build checks, so all four sides are padded.
     */
    int gravity;

    View target;

    public RoundedBackgroundBuilder(@NonNull View target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "080664edf16b095a5d4490755cb981a7",6917529027641081856L,new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "080664edf16b095a5d4490755cb981a7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.fillColor = -1;
        this.shadowColor = -16777216;
        this.cornerRadius = 0;
        this.shadowRadius = 0;
        this.shadowDx = 0;
        this.shadowDy = 0;
        this.gravity = 4369;
        this.target = target;
    }

    public final RoundedBackgroundBuilder setCornerRadius(@IntRange @Px int radius) {
        // Negative radii become 0.
        this.cornerRadius = radius < 0 ? 0 : radius;
        return this;
    }

    public final RoundedBackgroundBuilder setShadowRadius(@IntRange @Px int radius) {
        this.shadowRadius = radius < 0 ? 0 : radius;
        return this;
    }

    /**
     * Offsets are kept as given, negative values included. They shift both the shadow and the
     * padding computed in build.
     */
    public final RoundedBackgroundBuilder setShadowOffset(@Px int dx, @Px int dy) {
        this.shadowDx = dx;
        this.shadowDy = dy;
        return this;
    }

    public final void apply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0ecaf576eedd931bd84d3af4dfe9a6d",4611686018427387904L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0ecaf576eedd931bd84d3af4dfe9a6d", new Class[0], Void.TYPE);
        } else {
            Drawable drawable;
            // A patch can also replace build itself and receives the same arguments, with the
            // corner radius passed as a float.
            if (PatchProxy.isSupport(new Object[]{this.target, Integer.valueOf(this.fillColor), Float.valueOf(this.cornerRadius), Integer.valueOf(this.shadowColor), Integer.valueOf(this.shadowRadius), Integer.valueOf(this.shadowDx), Integer.valueOf(this.shadowDy)}, this, changeQuickRedirect, false, "c90efab60b4682d13f2c97dd88b422ac",4611686018427387904L,new Class[]{View.class, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
                drawable = (Drawable) PatchProxy.accessDispatch(new Object[]{this.target, Integer.valueOf(this.fillColor), Float.valueOf(this.cornerRadius), Integer.valueOf(this.shadowColor), Integer.valueOf(this.shadowRadius), Integer.valueOf(this.shadowDx), Integer.valueOf(this.shadowDy)}, this, changeQuickRedirect, false, "c90efab60b4682d13f2c97dd88b422ac", new Class[]{View.class, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Drawable.class);
            } else {
                drawable = build(this.target, this.fillColor, this.cornerRadius, this.shadowColor, this.shadowRadius, this.shadowDx, this.shadowDy);
            }
            // Replaces any background the view had before.
            this.target.setBackground(drawable);
        }
    }

    private Drawable build(View view, @ColorInt int color, float cornerRadius, @ColorInt int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        Drawable drawable;
        // RoundRectShape takes an x and a y radius for each of the four corners, so the same
        // radius appears eight times.
        float[] outerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;
        int paddingBottom = 0;
        // gravity selects which side keeps room for the shadow; any other value pads all sides
        if (this.gravity == 1) {
            paddingLeft = shadowRadius - shadowDx;
        } else if (this.gravity == 16) {
            paddingTop = shadowRadius - shadowDy;
        } else if (this.gravity == 256) {
            paddingRight = shadowRadius + shadowDx;
        } else if (this.gravity == 4096) {
            paddingBottom = shadowRadius + shadowDy;
        } else {
            // With shadow radius 8 and offset (0, 4), padding is left 8, top 4, right 8 and bottom
            // 12, so the side the shadow is pushed toward gets more room.
            paddingLeft = shadowRadius - shadowDx;
            paddingTop = shadowRadius - shadowDy;
            paddingRight = shadowRadius + shadowDx;
            paddingBottom = shadowRadius + shadowDy;
        }
        shapeDrawable.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        shapeDrawable.getPaint().setColor(color);
        // The shadow belongs to the paint, so it is drawn around the shape's outline with the
        // given blur radius and offset.
        shapeDrawable.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // Puts the target on a software layer, because shadow layers on shapes are not drawn by
        // hardware acceleration on older Android versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
        // Null inner arrays give a solid rounded rectangle with no hole.
        shapeDrawable.setShape(new RoundRectShape(outerRadii, null, null));
        LayerDrawable drawable2 = new LayerDrawable(new Drawable[]{shapeDrawable});
        drawable = drawable2;
        // The inset shrinks the shape inside the layer by the same amounts as the padding, keeping
        // the blurred shadow inside the view's bounds instead of clipped at its edges.
        drawable2.setLayerInset(0, paddingLeft, paddingTop, paddingRight, paddingBottom);
        return drawable;
    }
}
