/*
 * A ViewPager that measures each attached child page with unbounded height and fixes its own
 * height to the tallest one, instead of taking the height the parent offers. The constructors only
 * pass through to ViewPager after the patch check, and all the sizing logic lives in onMeasure.
 */
package com.meituan.android.travel.search.search.block;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSearchPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSearchPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "996118f5788271ab63125715e751bb58", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "996118f5788271ab63125715e751bb58", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelSearchPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c5f9987623722e04411a89591c3e8f83", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c5f9987623722e04411a89591c3e8f83", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override // android.support.v4.view.ViewPager, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "6a26647117369a46bb4ce2d440c33311", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "6a26647117369a46bb4ce2d440c33311", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Height wraps the tallest child
        int maxHeight = 0;
        // Only children currently attached to the pager are counted, so the height can change as
        // pages are added or removed while swiping.
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            // UNSPECIFIED lets each child report its natural height, while the width spec is
            // passed on unchanged.
            childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = childAt.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }
        // For children measuring 120 and 200 px, the pager is
        // fixed at 200 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
    }
}
