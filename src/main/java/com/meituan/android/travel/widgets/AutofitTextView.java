/*
 * Shows text whose size is fitted automatically, handing the fitting work to a TextViewHelper that
 * it creates and registers with during construction. The overrides of setTextSize, setLines and
 * setMaxLines first run the base TextView behaviour and then pass the new value on to the helper.
 * The other accessors read or write the helper's fitting settings: maximum and minimum size,
 * precision, and width or height fitting. Each method except getAutofitHelper first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect, and if so runs
 * accessDispatch instead of its own body. Some helper operations are written inline here, each
 * behind its own check against TextViewHelper.changeQuickRedirect.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.android.travel.utils.TextViewHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AutofitTextView extends AppCompatTextView implements TextViewHelper.AutofitView {
    /**
     * Shared by every instance; PatchProxy.isSupport uses it to decide whether a method body is
     * replaced by a dispatched one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initAutofit finishes, which is after the super constructor has returned, so the
     * null checks in the overridden setters matter for any calls the base class makes during its
     * own construction.
     */
    private TextViewHelper autofitHelper;
    public AutofitTextView(Context context) {
        super(context);
        // When a replacement is registered, it runs instead of initAutofit, and autofitHelper
        // stays null unless that replacement sets it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "057b2679e3345408c470b561e40bc4a0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "057b2679e3345408c470b561e40bc4a0", new Class[]{Context.class}, Void.TYPE);
        } else {
            initAutofit(context, null, 0);
        }
    }

    public AutofitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6c893437b2a1533a3fcf6ce637303bc4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6c893437b2a1533a3fcf6ce637303bc4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initAutofit(context, attributeSet, 0);
        }
    }

    public AutofitTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "90bcaf0d075a39c5ce9b32d7e945d2ca", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "90bcaf0d075a39c5ce9b32d7e945d2ca", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initAutofit(context, attributeSet, i);
        }
    }

    /**
     * The style argument i is passed straight to TextViewHelper.create together with the
     * attributes, so XML and style values reach the helper.
     */
    private void initAutofit(Context context, AttributeSet attributeSet, int i) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "87b884a684d0e1feebeaa1cb51bdb384", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "87b884a684d0e1feebeaa1cb51bdb384", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextViewHelper helper = TextViewHelper.create(this, attributeSet, i);
        // register this view as a listener of the helper
        if (PatchProxy.isSupport(new Object[]{this}, helper, TextViewHelper.changeQuickRedirect, false, "d50eea877e1601e9c4e2d1afc075ceba", 4611686018427387904L, new Class[]{TextViewHelper.AutofitView.class}, TextViewHelper.class)) {
            helper = (TextViewHelper) PatchProxy.accessDispatch(new Object[]{this}, helper, TextViewHelper.changeQuickRedirect, false, "d50eea877e1601e9c4e2d1afc075ceba", new Class[]{TextViewHelper.AutofitView.class}, TextViewHelper.class);
        } else {
            // The listener list is created on the first registration; later registrations append
            // to the same list, and adding the same view twice stores it twice.
            if (helper.listeners == null) {
                helper.listeners = new ArrayList<>();
            }
            helper.listeners.add(this);
        }
        // Assigned only after registration, so the setter overrides below start forwarding to the
        // helper only once it already knows about this view.
        this.autofitHelper = helper;
    }

    @Override
    public void setTextSize(int i, float f) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Float.valueOf(f)}, this, changeQuickRedirect, false, "0b575658f2e7e3a0899f18c77dfd1a95", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Float.valueOf(f)}, this, changeQuickRedirect, false, "0b575658f2e7e3a0899f18c77dfd1a95", new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // The base size is applied before the helper is updated, so the TextView holds the
        // requested size even when the helper is absent or is in the middle of fitting.
        super.setTextSize(i, f);
        if (this.autofitHelper != null) {
            TextViewHelper helper = this.autofitHelper;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "9b3083fc8a1ead49958c61ed321078c6", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "9b3083fc8a1ead49958c61ed321078c6", new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
            } else if (!helper.isAutofitting) {
                Context context = helper.textView.getContext();
                Resources system = Resources.getSystem();
                // Converts to pixels using the given unit; for example, unit COMPLEX_UNIT_SP with
                // 14 and a scaledDensity of 2.0 gives 28 px. When the view has no context, the
                // system display metrics are used.
                helper.setRawTextSize(TypedValue.applyDimension(i, f, (context != null ? context.getResources() : system).getDisplayMetrics()));
            }
        }
    }

    @Override
    public void setLines(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "20cc3b9315f70323210e62e13027b3cc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "20cc3b9315f70323210e62e13027b3cc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // setLines and setMaxLines both pass the count to the helper's setMaxLines, so fitting
        // treats a fixed line count as a maximum.
        super.setLines(i);
        if (this.autofitHelper != null) {
            this.autofitHelper.setMaxLines(i);
        }
    }

    @Override
    public void setMaxLines(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f0d4af4eb3cf5c476bb84fcd5e58e241", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f0d4af4eb3cf5c476bb84fcd5e58e241", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setMaxLines(i);
        if (this.autofitHelper != null) {
            this.autofitHelper.setMaxLines(i);
        }
    }

    /**
     * Returns null if construction went through a dispatched path that never assigned the helper.
     */
    public TextViewHelper getAutofitHelper() {
        return this.autofitHelper;
    }

    /**
     * There is no null check here, so this needs a helper that initAutofit has already assigned.
     */
    public void setAutofitWidthEnabled(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b061e40a06bf9da3faa618060a9cd977", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b061e40a06bf9da3faa618060a9cd977", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.autofitHelper.setAutofitWidth(z);
        }
    }

    public void setAutofitHeightEnabled(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c28d90313bd591ad73e629308634af72", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c28d90313bd591ad73e629308634af72", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.autofitHelper.setAutofitHeight(z);
        }
    }

    /**
     * Returns helper.maxTextSize. setMaxTextSize stores this in pixels after conversion, so it
     * does not echo the sp value that was passed in.
     */
    public float getMaxTextSize() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3033b211fcc61ea018ab778eb777ef7f", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3033b211fcc61ea018ab778eb777ef7f", new Class[0], Float.TYPE)).floatValue() : this.autofitHelper.maxTextSize;
    }

    /**
     * Takes the size in scaled pixels. The inline body repeats the helper's own path: first the
     * one-argument setter, then the unit-and-size setter with unit 2, which is
     * TypedValue.COMPLEX_UNIT_SP, then the raw pixel setter.
     */
    public void setMaxTextSize(float f) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, "be85c559a1fc2f66ab4460247eafea64", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, "be85c559a1fc2f66ab4460247eafea64", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            TextViewHelper helper = this.autofitHelper;
            if (PatchProxy.isSupport(new Object[]{Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "0cbce56d3052d3059dd805053115664f", 4611686018427387904L, new Class[]{Float.TYPE}, TextViewHelper.class)) {
                // The helper returned by the dispatch is not used; only the dispatch's side
                // effects count.
                TextViewHelper dispatched = (TextViewHelper) PatchProxy.accessDispatch(new Object[]{Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "0cbce56d3052d3059dd805053115664f", new Class[]{Float.TYPE}, TextViewHelper.class);
            } else if (PatchProxy.isSupport(new Object[]{Integer.valueOf(2), Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "b18680f9447d57dc19274cd4210fe0ef", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, TextViewHelper.class)) {
                TextViewHelper dispatched = (TextViewHelper) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(2), Float.valueOf(f)}, helper, TextViewHelper.changeQuickRedirect, false, "b18680f9447d57dc19274cd4210fe0ef", new Class[]{Integer.TYPE, Float.TYPE}, TextViewHelper.class);
            } else {
                Context context = helper.textView.getContext();
                Resources system = Resources.getSystem();
                // For example, 20 sp with a scaledDensity of 3.0 becomes 60 px; if the view has no
                // context, system metrics are used.
                float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, (context != null ? context.getResources() : system).getDisplayMetrics());
                if (PatchProxy.isSupport(new Object[]{Float.valueOf(applyDimension)}, helper, TextViewHelper.changeQuickRedirect, false, "6e65d3ec65553571577e7c0a82c6a49a", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Float.valueOf(applyDimension)}, helper, TextViewHelper.changeQuickRedirect, false, "6e65d3ec65553571577e7c0a82c6a49a", new Class[]{Float.TYPE}, Void.TYPE);
                } else if (applyDimension != helper.maxTextSize) {
                    helper.maxTextSize = applyDimension;
                    helper.autofit();
                }
            }
        }
    }

    /**
     * Returns the helper's stored minimum as it is; unlike the setter, no unit conversion happens
     * here.
     */
    public float getMinTextSize() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de83e4fac6f988d7dd9252c3d6c96163", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de83e4fac6f988d7dd9252c3d6c96163", new Class[0], Float.TYPE)).floatValue() : this.autofitHelper.minTextSize;
    }

    /**
     * The integer is passed with unit 2, which is TypedValue.COMPLEX_UNIT_SP, so callers give the
     * minimum in scaled pixels, matching setMaxTextSize.
     */
    public void setMinTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c2de4fd09c8a12b508c3383a89b766e6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c2de4fd09c8a12b508c3383a89b766e6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.autofitHelper.setMinTextSize(2, i);
        }
    }

    /**
     * Reads the precision straight from the helper; it needs an assigned helper just like the
     * other delegating accessors.
     */
    public float getPrecision() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "791136f5860d81167ff00a49bfc74e18", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "791136f5860d81167ff00a49bfc74e18", new Class[0], Float.TYPE)).floatValue() : this.autofitHelper.precision;
    }

    public void setPrecision(float f) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, "52b45ebc2eb991aa154810a7280f0e7c", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, "52b45ebc2eb991aa154810a7280f0e7c", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            // The value is passed unchanged; any range check or refit belongs to the helper's
            // setPrecision.
            this.autofitHelper.setPrecision(f);
        }
    }
}
