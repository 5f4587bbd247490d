/*
 * Grid view that throws away the height limit its parent passes in and measures its height from
 * its rows, while passing the width spec through unchanged. The three constructors forward to
 * BaseGridView. onMeasure and each constructor first offer the call to PatchProxy through
 * changeQuickRedirect.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dianping.widget.view.BaseGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MeasuredGridView extends BaseGridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MeasuredGridView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9e28e580edc4d981c472e63804eeb951", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9e28e580edc4d981c472e63804eeb951", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MeasuredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f72cc0c73753d297d6441db46b87d89", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1f72cc0c73753d297d6441db46b87d89", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MeasuredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7791d5c104ba147a8864ef53a8e6d332", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7791d5c104ba147a8864ef53a8e6d332", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The incoming heightMeasureSpec is never used, so a parent's EXACTLY or UNSPECIFIED height
     * does not reach the base class. When PatchProxy takes the call, the method returns without
     * calling super.onMeasure and sets no measured size itself.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "4ee3ec8e07663826805d7216756aff27", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "4ee3ec8e07663826805d7216756aff27", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Measure with an unbounded AT_MOST height so all rows are laid out
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
