/*
 * ViewPager whose height follows one of its children instead of the height its parent offers.
 * onMeasure measures the child at the index equal to getCurrentItem with no height limit and
 * passes that height on as an exact spec. setCurrentItem asks for a new layout so the height is
 * worked out again after each page change. In both overrides, when PatchProxy.isSupport reports a
 * redirect, the call goes to accessDispatch and the normal body is skipped.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoHeightViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AutoHeightViewPager(Context context) {
        super(context);
        // super has already run at this point, so the superclass setup happens in every case and a
        // redirect only adds to it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5e069a06961d0dd9bea65db1feba3cb2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5e069a06961d0dd9bea65db1feba3cb2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9e47bf506058a89d482cf766f87c3db0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9e47bf506058a89d482cf766f87c3db0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    // The pager takes the height of the page that is currently shown.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bf62bb980e3c4b530c4eb9cd87da654f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bf62bb980e3c4b530c4eb9cd87da654f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            View child = getChildAt(getCurrentItem());
            if (child != null) {
                // An UNSPECIFIED height lets the child report its full content height rather than
                // one clipped to the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = child.getMeasuredHeight();
                // For a child measuring 480 px this becomes EXACTLY 480, so the pager ends up 480
                // px tall; when there is no child at that index, the incoming spec is kept.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "88e47a8f9b4e6a49b2373f52bc4cf244", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "88e47a8f9b4e6a49b2373f52bc4cf244", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            super.setCurrentItem(item);
            // Height is only worked out in onMeasure, so without this the pager keeps the previous
            // page's height.
            requestLayout();
        }
    }
}
