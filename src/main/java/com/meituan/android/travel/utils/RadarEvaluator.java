/*
 * Lets an Android property animator move between two RadarDrawable.RadarPoint values by linear
 * interpolation of radius and alpha. The color is taken unchanged from the start point, and a new
 * point is built for each frame, leaving both inputs untouched.
 */
package com.meituan.android.travel.utils;

import android.animation.TypeEvaluator;

import com.meituan.android.travel.drawable.RadarDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RadarEvaluator implements TypeEvaluator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RadarEvaluator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d8d4e9bda70685ae7671c5cfb36d1de", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d8d4e9bda70685ae7671c5cfb36d1de", new Class[0], void.class);
        }
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(fraction), startValue, endValue}, this, changeQuickRedirect, false, "8a387d464d6ff0495f2bd5b21f59a392", 4611686018427387904L, new Class[]{Float.TYPE, Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{Float.valueOf(fraction), startValue, endValue}, this, changeQuickRedirect, false, "8a387d464d6ff0495f2bd5b21f59a392", new Class[]{Float.TYPE, Object.class, Object.class}, Object.class);
        }
        // Both values are cast without checks, so an animator that passes anything other than
        // RadarPoint fails with ClassCastException.
        RadarDrawable.RadarPoint start = (RadarDrawable.RadarPoint) startValue;
        RadarDrawable.RadarPoint end = (RadarDrawable.RadarPoint) endValue;
        // Each field is computed as start + (end − start) × fraction. With fraction 0.25, radius
        // 10 → 30 gives 15, and alpha 200 → 0 gives 150.
        return new RadarDrawable.RadarPoint(start.color, ((end.radius - start.radius) * fraction) + start.radius, ((end.alpha - start.alpha) * fraction) + start.alpha);
    }
}
