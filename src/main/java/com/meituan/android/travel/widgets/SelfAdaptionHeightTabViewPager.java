/*
 * Extends ViewPager so that its height follows the measured height of the view whose id equals the
 * current item index, and so that swiping can be switched off. Each method first asks PatchProxy
 * whether a replacement is registered for it. If one is, it dispatches there instead of running
 * its own body. Touch handling passes through a join point: onTouchEvent builds it,
 * touchEventAdvice runs touchEventBody, and that body calls the superclass only while
 * isPagingEnabled is true. setCurrentItem requests a layout so that onMeasure recomputes the
 * height after each page change.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.meituan.aspect.TouchEventAspect;

public class SelfAdaptionHeightTabViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gates both touch interception and touch handling. It defaults to false and is set true by
     * each constructor, unless a patch handles that constructor instead.
     */
    private boolean isPagingEnabled;
    // Static join point for the woven onTouchEvent execution
    private static JoinPoint.StaticPart methodExecutionJoinPoint;

    static {
        // initJoinPoints runs once at class load and is skipped when a patch handles static
        // initialisation.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b22a5c8b50cd46f5bd846213fa61a41e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b22a5c8b50cd46f5bd846213fa61a41e", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelfAdaptionHeightTabViewPager.java", SelfAdaptionHeightTabViewPager.class);
        // Describes the public onTouchEvent(MotionEvent) method so each call can be wrapped in a
        // join point that carries this object and the event.
        methodExecutionJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onTouchEvent", "com.meituan.android.travel.widgets.SelfAdaptionHeightTabViewPager", "android.view.MotionEvent", "event", "", "boolean"), 44);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "dfde953872edb758faba3957672bbc4a", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "dfde953872edb758faba3957672bbc4a", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // The join point carries the event as its only argument. touchEventAdvice reads the
            // event back from there, not from its own motionEvent parameter.
            JoinPoint joinPoint = Factory.makeJP(methodExecutionJoinPoint, this, this, event);
            return touchEventAdvice(this, event, joinPoint, TouchEventAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    public SelfAdaptionHeightTabViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0422a30d6643437aba09889d2a6ca3b2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0422a30d6643437aba09889d2a6ca3b2", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Paging starts enabled. Swipes stay active until setPagingEnabled(false) is called.
            this.isPagingEnabled = true;
        }
    }

    public SelfAdaptionHeightTabViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be1876df7734deba484020c7e0d07df9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "be1876df7734deba484020c7e0d07df9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.isPagingEnabled = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "10e5f09132b984f7284ac89ce23e9722", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "10e5f09132b984f7284ac89ce23e9722", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Size the pager to the measured height of the current page
        View currentView = findViewById(getCurrentItem());
        // If no view has an id equal to the current index, height stays 0 and the pager is
        // measured at zero height. Example: current item 2 finds the view with id 2; if that view
        // measures 180 px unbounded, the pager is fixed at exactly 180 px.
        if (currentView != null) {
            // UNSPECIFIED lets the page report its full natural height instead of being limited by
            // the pager's own height.
            currentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = currentView.getMeasuredHeight();
        }
        // EXACTLY pins the pager to the page's height, whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    private static final boolean touchEventAdvice(SelfAdaptionHeightTabViewPager selfAdaptionHeightTabViewPager, MotionEvent motionEvent, JoinPoint joinPoint, TouchEventAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            return ((Boolean) Conversions.booleanObject(touchEventBody(selfAdaptionHeightTabViewPager, (MotionEvent) proceedingJoinPoint.getArgs()[0], proceedingJoinPoint))).booleanValue();
        } catch (Throwable th) {
            return true;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "09a55f0b761ad0863c22bdbcb26013ea", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, "09a55f0b761ad0863c22bdbcb26013ea", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Calling requestLayout after the switch makes onMeasure run again for the new page.
        // Without it, the pager keeps the previous page's height until some other layout pass.
        super.setCurrentItem(item);
        requestLayout();
    }

    private static final boolean touchEventBody(SelfAdaptionHeightTabViewPager selfAdaptionHeightTabViewPager, MotionEvent motionEvent, JoinPoint joinPoint) {
        // While paging is disabled, the event is reported as unhandled and the pager does not
        // scroll.
        if (selfAdaptionHeightTabViewPager.isPagingEnabled) {
            return selfAdaptionHeightTabViewPager.superOnTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "fc07e281c700484aed1969428895fd7d", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "fc07e281c700484aed1969428895fd7d", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (this.isPagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            return false;
        }
    }

    /**
     * Both onInterceptTouchEvent and touchEventBody read this flag on every event, so a change
     * applies from the next event. It does not change the current page, which setCurrentItem can
     * still set.
     */
    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    /**
     * Gives the static touchEventBody a way to reach ViewPager.onTouchEvent, which it cannot call
     * through super itself.
     */
    private boolean superOnTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}
