/*
 * A ViewPager that, when its parent does not fix its height, sizes itself to its first child
 * instead of keeping the height ViewPager computed. onMeasure lets ViewPager measure normally,
 * then replaces only the measured height and keeps the measured width.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首屏高度ViewPager
 */
public class FirstPageHeightViewPager extends ViewPager {

    /**
     * Robust patch hook, checked at the start of each constructor and of onMeasure.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FirstPageHeightViewPager(@NonNull Context context) {
        super(context);
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33f58e0a1e8b12bebccbbad65b3d61a7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33f58e0a1e8b12bebccbbad65b3d61a7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public FirstPageHeightViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if(PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c04d76a77037b56f8d23c67f3f8c35eb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c04d76a77037b56f8d23c67f3f8c35eb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "341e64ec4dafdb895f4a2fbcfffdda9e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "341e64ec4dafdb895f4a2fbcfffdda9e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // super.onMeasure must run first: it measures the children, so the first child's measured
        // height is valid below, and it sets the width that is reused.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an EXACTLY spec the parent's height is kept, and with no children there is nothing
        // to size to, so in both cases ViewPager's own result stands.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY && getChildCount() > 0) {
            // 高度不是精确值时，以第1个childView的高度（含其外边距）加上viewpager的内边距作为viewpager的高度
            View firstChildView = getChildAt(0);
            // For example, a child measured at 200px with top and bottom margins of 8 in a pager
            // with padding 10 and 10 gives 200 + 16 + 20 = 236px.
            int measuredHeight = firstChildView.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = firstChildView.getLayoutParams();
            // Margins count only when the child's LayoutParams carry them; otherwise only the
            // child's height and the pager's padding are added.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                measuredHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
            measuredHeight += getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
    }
}
