/*
 * A ViewPager whose swipe paging can be switched off at runtime while page changes made in code
 * keep working. Both touch entry points check isPagingEnabled first and only then pass the event
 * to the base pager through small private helpers. When the flag is false the pager neither
 * intercepts nor consumes touches, so they reach child views or go back to the parent. The flag
 * starts true in both constructors and changes only through setPagingEnabled.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <ViewPager />禁止滑动
 */
public class DefineScrollViewPager extends ViewPager {
    /**
     * Static hook consulted by PatchProxy at the top of each method. When PatchProxy.isSupport
     * reports a replacement, the call goes through accessDispatch and the body below it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read on every touch and intercept event, so a change applies from the next event without
     * resetting any other pager state.
     */
    private boolean isPagingEnabled;

    public DefineScrollViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "15725952bc3fa57b94185c832961b48a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "15725952bc3fa57b94185c832961b48a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Paging is on by default, so callers have to turn it off explicitly.
        isPagingEnabled = true;
    }

    public DefineScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0ad336a1fd6ba42945fbb21424a47e76", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0ad336a1fd6ba42945fbb21424a47e76", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        isPagingEnabled = true;
    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "b50672b8cfb69f394ebf1a66153ca712", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "b50672b8cfb69f394ebf1a66153ca712", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Errors from the pager's own touch handling are swallowed; the touch then counts as consumed.
        try {
            // The && short-circuits: when paging is off, the base pager never sees the event, so
            // no drag starts. Returning false lets the touch go back to the parent.
            return isPagingEnabled && superOnTouchEvent(event);
        } catch (Throwable e) {
            return true;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "65c10cb37ed0160e87acbe5d7e0431c2", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "65c10cb37ed0160e87acbe5d7e0431c2", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Errors from the pager's own intercept handling are swallowed; the touch is then not intercepted.
        try {
            // Returning false while disabled keeps the pager from taking over horizontal drags, so
            // children receive the whole gesture.
            return isPagingEnabled && superOnInterceptTouchEvent(event);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bc1a79e63fa1a8cc8a9eb13d965b571c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bc1a79e63fa1a8cc8a9eb13d965b571c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "9a6d3ece85795ee6b111c3605b844c14", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "9a6d3ece85795ee6b111c3605b844c14", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The page flag does not apply here, so code can still switch pages while swiping is
        // disabled.
        super.setCurrentItem(item);
    }

    public void setPagingEnabled(boolean enabled) {
        // Only stores the value and does not cancel a touch in progress. The new value applies
        // from the next event the pager receives.
        this.isPagingEnabled = enabled;
    }

    /**
     * Gives the overriding method a plain call to the base behaviour, so it can guard that call
     * with the flag and try/catch in one expression.
     */
    private boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private boolean superOnInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

}
