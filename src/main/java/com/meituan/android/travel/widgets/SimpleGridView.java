/*
 * A GridView that ignores the height limit from its parent and measures with a very large AT_MOST
 * bound instead, so its reported height comes from its rows. Width measurement is unchanged. Each
 * constructor and onMeasure can be taken over by a PatchProxy dispatch, which skips the method's
 * own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleGridView(Context context) {
        // Calls the superclass directly instead of chaining to the three-argument constructor, so
        // only this constructor's patch check runs.
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "17a94b45855a4a9abb927043329f5de8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "17a94b45855a4a9abb927043329f5de8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SimpleGridView(Context context, AttributeSet attributeSet) {
        // Chains with a default style attribute of 0.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "3e83f67ec0a9a11df811ab83682e6efd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "3e83f67ec0a9a11df811ab83682e6efd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SimpleGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3f26ad2149f680c7c084027615864ef5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3f26ad2149f680c7c084027615864ef5", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override // android.widget.GridView, android.widget.AbsListView, android.view.View
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "43e608164c1c986e019193d1e9d5ba67", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "43e608164c1c986e019193d1e9d5ba67", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Measure with a very large AT_MOST height so every row is laid out
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
