/*
 * TextView for a show-more label whose text, color and size can be set from custom XML attributes.
 * The two XML constructors run applyAttributes after the TextView constructor has handled the
 * standard attributes, so these custom values take precedence over, for example, android:text. The
 * code-only constructor applies none of them and leaves a plain TextView.
 */
package com.meituan.android.hplus.travelscenicintro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowMoreTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowMoreTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bc44057f8cae3c8970b57156630db9aa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bc44057f8cae3c8970b57156630db9aa", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ShowMoreTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6416a56c343cf929e6c0d08adba2a3f1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6416a56c343cf929e6c0d08adba2a3f1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            applyAttributes(context, attributeSet, 0);
        }
    }

    public ShowMoreTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "4f2629e1a40f778b29a1ea60723959b6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "4f2629e1a40f778b29a1ea60723959b6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            applyAttributes(context, attributeSet, i);
        }
    }

    private void applyAttributes(Context context, AttributeSet attributeSet, int i) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "699cbb11e0e61b4883806b1973049bc2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "699cbb11e0e61b4883806b1973049bc2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // i is the default-style attribute from the three-argument constructor, or 0 from the
        // two-argument one. The final 0 means there is no fallback style resource.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TripHPlusShowMoreTextView, i, 0);
        // getIndexCount and getIndex visit only the attributes that actually hold a value. An
        // absent custom attribute therefore leaves the TextView default untouched, and its
        // resource fallback below is never read.
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (R.styleable.TripHPlusShowMoreTextView_tripHPlusShowMoreText == index) {
                // Attribute order in the XML does not matter, since each branch sets one
                // independent property.
                setText(obtainStyledAttributes.getString(index));
            } else if (R.styleable.TripHPlusShowMoreTextView_tripHPlusShowMoreTextColor == index) {
                // The fallback color resource is passed as the default. Because the loop only
                // reaches attributes that hold a value, the attribute's own color is what normally
                // applies.
                setTextColor(obtainStyledAttributes.getColor(index, getResources().getColor(R.color.trip_hplus_travel_scenic_intro_show_more_color)));
            } else if (R.styleable.TripHPlusShowMoreTextView_tripHPlusShowMoreTextSize == index) {
                // getDimensionPixelSize has already converted the
                // dimension to pixels, so no further scaling happens.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) obtainStyledAttributes.getDimensionPixelSize(index, getResources().getDimensionPixelSize(R.dimen.trip_hplus_travel_scenic_intro_show_more_text_size)));
            }
        }
        // Every value has already gone to a setter, so releasing the TypedArray here loses
        // nothing. It must not be read after this call.
        obtainStyledAttributes.recycle();
    }
}
