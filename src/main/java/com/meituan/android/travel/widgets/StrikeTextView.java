/*
 * A TextView whose paint draws every glyph with a line through it, set up once per instance. Each
 * of the three constructors first runs the matching TextView constructor and then initPaint,
 * unless a patch redirect takes the call instead. Any text the view shows, whether it comes from
 * XML or from code, is therefore drawn struck through.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StrikeTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constructor mirrors a TextView constructor and ends by calling initPaint.
     */
    public StrikeTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f045e909047c63e56f1f95c25c890f7b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f045e909047c63e56f1f95c25c890f7b", new Class[]{Context.class}, Void.TYPE);
        } else {
            initPaint();
        }
    }

    public StrikeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "befed2a720af2ff7e288b6a54969cb11", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "befed2a720af2ff7e288b6a54969cb11", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initPaint();
        }
    }

    public StrikeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "966a319096a23be85c064a7932955fc4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "966a319096a23be85c064a7932955fc4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initPaint();
        }
    }

    /**
     * Changes the TextView's own paint, so the setting lasts for the life of the view.
     */
    private void initPaint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6c73a705f2cda2b7d8d3c28b68b9ff5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6c73a705f2cda2b7d8d3c28b68b9ff5", new Class[0], Void.TYPE);
            return;
        }
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG
        getPaint().setFlags(16);
        // setFlags replaces the whole flag set with strike-through alone, which drops
        // anti-aliasing, so it is turned back on here. Swapping the order of these two calls would
        // leave the text jagged.
        getPaint().setAntiAlias(true);
    }
}
