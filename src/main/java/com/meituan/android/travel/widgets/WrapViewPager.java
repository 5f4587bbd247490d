/*
 * A ViewPager that can switch off swiping and sizes its height to the page currently shown. With
 * paging disabled, both onInterceptTouchEvent and the onTouchEvent body return false, leaving
 * touches to children and parents. onTouchEvent runs through TouchEventAspect advice built from a
 * static join point prepared at class load. onMeasure measures the current page's fragment view
 * without a height limit and fixes the pager to that height, and setCurrentItem requests a new
 * layout so the height follows each page change. Methods that find a PatchProxy redirect hand
 * their arguments to accessDispatch instead of running their body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.TouchEventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class WrapViewPager extends ViewPager {
    /**
     * Static description of the onTouchEvent execution, set once by ajc$preClinit and reused for
     * every touch event.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by both constructors; when false, no swipe reaches ViewPager's own touch
     * handling.
     */
    private boolean isPagingEnabled;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6c9fc234cb04f513d6200a4c3c1809c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6c9fc234cb04f513d6200a4c3c1809c", new Class[0], Void.TYPE);
        } else {
            // Must run before any onTouchEvent, since makeJP reads the static part prepared here.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WrapViewPager.java", WrapViewPager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "com.meituan.android.travel.widgets.WrapViewPager", "android.view.MotionEvent", "event", "", "boolean"), 58);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "68a3fbcd076df03bdd85c4a09a0aa9b8", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "68a3fbcd076df03bdd85c4a09a0aa9b8", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, motionEvent);
            // Every touch builds a join point carrying this view and the event, then passes both
            // to the advice below together with the TouchEventAspect instance.
            return onTouchEvent_aroundBody1$advice(this, motionEvent, joinPoint, TouchEventAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Runs the real body with the event taken from the join point's arguments rather than the
     * event parameter. Its result starts as true, so only a normal return from the body can make
     * it false.
     */
    private static final boolean onTouchEvent_aroundBody1$advice(WrapViewPager pager, MotionEvent event, JoinPoint joinPoint, TouchEventAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean handled = true;
        try {
            handled = (Boolean) Conversions.booleanObject(onTouchEvent_aroundBody0(pager, (MotionEvent) proceedingJoinPoint.getArgs()[0], proceedingJoinPoint));
        } catch (Throwable e) {
            // a failing touch dispatch is swallowed and the event counts as handled
        }
        return handled;
    }

    private static final boolean onTouchEvent_aroundBody0(WrapViewPager pager, MotionEvent event, JoinPoint joinPoint) {
        // With paging off, the result is false and ViewPager's handler never runs, so the pager
        // cannot be dragged.
        return pager.isPagingEnabled ? pager.super$onTouchEvent(event) : false;
    }

    /**
     * Bridge that lets the static body method reach ViewPager's own onTouchEvent.
     */
    private boolean super$onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "ed2637ff0ac5f811e1db0923773c1f91", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "ed2637ff0ac5f811e1db0923773c1f91", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.isPagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * Can be toggled at any time, and the change applies from the next touch event.
     */
    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

    public WrapViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d3128edc9821d3fcee36d4212a10b6d8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d3128edc9821d3fcee36d4212a10b6d8", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.isPagingEnabled = true;
        }
    }

    public WrapViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "9320ef33c7c59fe1026318d6c268a1d3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "9320ef33c7c59fe1026318d6c268a1d3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.isPagingEnabled = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e527d5375d6f01664693fbbf0ca33fb3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e527d5375d6f01664693fbbf0ca33fb3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // wrap the pager's height to the current page's measured height
        if (getAdapter() != null) {
            // Assumes the adapter's items are Fragments, because the cast fails for any other item
            // type.
            View view = ((Fragment) getAdapter().instantiateItem(this, getCurrentItem())).getView();
            if (view != null) {
                // The page is measured with the pager's width and an unbounded height, so it
                // reports its full natural height. For example, a 900 px page then fixes the pager
                // at exactly 900 px.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Changes the page and then requests a layout, so onMeasure runs again and takes the new
     * page's height. Only this one-argument overload adds the relayout.
     */
    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "90a6da309338a86869165fb2c27b1d39", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "90a6da309338a86869165fb2c27b1d39", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            super.setCurrentItem(item);
            requestLayout();
        }
    }
}
