/*
 * Serializable text fragment with text, background and border colors and a bold flag, exposed to
 * TripLabelView through the LabelData interface. Each color getter parses its stored string with
 * TravelCompatUtils.parseColor and passes along the caller's default. The border color falls back
 * to the text color when no border string is set. Holder wraps one unit and creates it in its
 * constructor.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class ColorTextUnit implements TripLabelView.LabelData, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Color strings are stored as given and parsed only inside the getters, on every call.
     */
    public String bgColor;
    public boolean bold;
    public String borderColor;
    public String color;
    public String text;

    @Override // com.meituan.android.travel.widgets.TripLabelView.LabelData
    public CharSequence getLabel() {
        // The styled label is built by TravelCompatUtils.buildColoredUnit from the whole unit, so
        // text, color and bold are all available to it. Nothing is cached, so field changes show
        // on the next call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8ee4ba45c3b3a4a744ba6bb336a9a2", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8ee4ba45c3b3a4a744ba6bb336a9a2", new Class[0], CharSequence.class) : TravelCompatUtils.buildColoredUnit(this);
    }

    @Override // com.meituan.android.travel.widgets.TripLabelView.LabelData
    public int getColor(int defaultColor) {
        // Text color comes from the color string, with the caller's defaultColor passed to
        // parseColor.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "5df9cb4cc6298a754ecc60e3ba580b4e", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "5df9cb4cc6298a754ecc60e3ba580b4e", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TravelCompatUtils.parseColor(this.color, defaultColor);
    }

    @Override // com.meituan.android.travel.widgets.TripLabelView.LabelData
    public int getBackgroundColor(int defaultColor) {
        // Background color comes from bgColor in the same way, and is not linked to the text or
        // border color.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "1c0c8c99e2bccc96b6c6e70dca4ce2c6", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "1c0c8c99e2bccc96b6c6e70dca4ce2c6", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TravelCompatUtils.parseColor(this.bgColor, defaultColor);
    }

    @Override // com.meituan.android.travel.widgets.TripLabelView.LabelData
    public int getBorderColor(int defaultColor) {
        // Border color uses borderColor when it is non-empty; an empty string counts as unset,
        // like null. Otherwise it returns getColor. For example, with borderColor null and color
        // set, the border matches the text color; with both unset, defaultColor is passed to
        // parseColor for the text color.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "f7a403449e70441fc795d838fd93a909", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(defaultColor)}, this, changeQuickRedirect, false, "f7a403449e70441fc795d838fd93a909", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : !TextUtils.isEmpty(this.borderColor) ? TravelCompatUtils.parseColor(this.borderColor, defaultColor) : getColor(defaultColor);
    }

    public ColorTextUnit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "181e439f71c63bbee6ef247f76e27a94", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "181e439f71c63bbee6ef247f76e27a94", new Class[0], Void.TYPE);
        }
    }

    /**
     * On the normal construction path, unit is a fresh ColorTextUnit, so callers can set its
     * fields without first creating one.
     */
    public static final class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ColorTextUnit unit;

        public Holder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f858384481ff9d93d2dc578e08181345", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f858384481ff9d93d2dc578e08181345", new Class[0], Void.TYPE);
            } else {
                this.unit = new ColorTextUnit();
            }
        }
    }
}
