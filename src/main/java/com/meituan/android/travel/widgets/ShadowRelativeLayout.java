/*
 * A RelativeLayout that reads shadow and rounded-corner attributes from XML into a
 * RoundedBackgroundBuilder targeting this view, then calls apply on that builder. The one- and
 * two-argument constructors chain down to the three-argument one, where the work happens. Three
 * PatchProxy checks can take over: one for the whole constructor, one for the attribute step, and
 * one on the builder, whose dispatched result replaces the builder before apply.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShadowRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShadowRelativeLayout(Context context) {
        // Chains with a null AttributeSet, so no attributes are read but apply still runs on the
        // builder's own defaults.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fcd4d2cc56850562fa3eaf83848c066f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fcd4d2cc56850562fa3eaf83848c066f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ShadowRelativeLayout(Context context, AttributeSet attributeSet) {
        // Chains with a default style attribute of 0.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6307ac52a3e20ef0adaafcf2559b311e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6307ac52a3e20ef0adaafcf2559b311e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ShadowRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3d1ca2829fc934a0f7d1fc2b57afb944", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3d1ca2829fc934a0f7d1fc2b57afb944", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "f93e06c6843b3c38c9e0893e24d7c9e7", 4611686018427387904L, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "f93e06c6843b3c38c9e0893e24d7c9e7", new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The builder gets this view, and its target field supplies the Context for reading
            // attributes below.
            RoundedBackgroundBuilder builder = new RoundedBackgroundBuilder(this);
            if (PatchProxy.isSupport(new Object[]{attributeSet, new Integer(i)}, builder, RoundedBackgroundBuilder.changeQuickRedirect, false, "684e62d199b5d49096c3de075071acf2", 4611686018427387904L, new Class[]{AttributeSet.class, Integer.TYPE}, RoundedBackgroundBuilder.class)) {
                builder = (RoundedBackgroundBuilder) PatchProxy.accessDispatch(new Object[]{attributeSet, new Integer(i)}, builder, RoundedBackgroundBuilder.changeQuickRedirect, false, "684e62d199b5d49096c3de075071acf2", new Class[]{AttributeSet.class, Integer.TYPE}, RoundedBackgroundBuilder.class);
            } else if (attributeSet != null) {
                // Values resolve from the XML, then from the theme attribute i, with no default
                // style resource.
                TypedArray typedArray = builder.target.getContext().obtainStyledAttributes(attributeSet, R.styleable.ShadowView, i, 0);
                // Defaults when an attribute is absent: fill -1 (opaque white as an ARGB int),
                // corner and shadow radius 0, side 4369, and shadow colour -16777216 (opaque
                // black).
                builder.fillColor = typedArray.getColor(R.styleable.ShadowView_bgFillColor, -1);
                builder.setCornerRadius(typedArray.getDimensionPixelSize(R.styleable.ShadowView_cornerRadius, 0));
                builder.gravity = typedArray.getInt(R.styleable.ShadowView_trip_travel__shadowSide, 4369);
                builder.shadowColor = typedArray.getColor(R.styleable.ShadowView_shadowColor, -16777216);
                builder.setShadowRadius(typedArray.getDimensionPixelSize(R.styleable.ShadowView_shadowRadius, 0));
                // Offsets use getDimensionPixelOffset, which truncates. The radii use
                // getDimensionPixelSize, which rounds and keeps any non-zero size at least one
                // pixel.
                builder.setShadowOffset(typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadowOffsetX, 0),
                        typedArray.getDimensionPixelOffset(R.styleable.ShadowView_shadowOffsetY, 0));
                typedArray.recycle();
            }
            // Runs whether or not attributes were read, so a layout built in code still has apply
            // called with the builder's defaults.
            builder.apply();
        }
    }
}
