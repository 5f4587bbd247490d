/*
 * A ViewPager that can switch off swiping and that, when its parent does not fix its height, sizes
 * itself from its children: the heights of tab-strip children are added together, while the other
 * children contribute only the tallest one. Touch handling runs from the two public overrides into
 * an advice method. The override passes a JoinPoint built from static parts prepared at class
 * load, and the advice calls a body method. The body forwards to the ViewPager implementation only
 * while isPagingEnabled is true. The constructors and overrides first ask PatchProxy whether a
 * replacement is registered and, if so, dispatch to it and skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HeightTabViewPager extends ViewPager {

    private static final int NUM_THIRTY = 30;
    /**
     * Static parts for onTouchEvent (ajc$tjp_0) and onInterceptTouchEvent (ajc$tjp_1), filled by
     * ajc$preClinit during class initialization; they stay null if the static block takes the
     * PatchProxy branch instead.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true in both constructors; while false, both touch bodies return false without
     * reaching ViewPager, so the pager neither intercepts nor consumes drags.
     */
    private boolean isPagingEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "a730e28d58d03b2598662bf3f4cc1be3", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "a730e28d58d03b2598662bf3f4cc1be3", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The join point carries this view as both this and target, plus the event as its only
        // argument; the advice reads the event back from that argument array rather than from its
        // own event parameter.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, motionEvent);
        return onInterceptTouchEventAdvice(this, motionEvent, point, AspectHelper2.aspectOf(), (ProceedingJoinPoint) point);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "fdb36226134b275f378089914d3e9091", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "fdb36226134b275f378089914d3e9091", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, motionEvent);
        // Same route as onInterceptTouchEvent, but through ajc$tjp_0 and onTouchEventAdvice.
        return onTouchEventAdvice(this, motionEvent, point, AspectHelper2.aspectOf(), (ProceedingJoinPoint) point);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8677e7b88fde917df7fe618fe8a45c3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8677e7b88fde917df7fe618fe8a45c3c", new Class[0], Void.TYPE);
        } else {
            // Must run before the first touch event, because both touch overrides pass these
            // static parts to Factory.makeJP.
            ajc$preClinit();
        }
    }

    public HeightTabViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3c0deb510d21f46ccc340d37e8901cfa", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3c0deb510d21f46ccc340d37e8901cfa", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Paging is on by default; setPagingEnabled can switch it later.
            this.isPagingEnabled = true;
        }
    }

    public HeightTabViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "fdb06318d9356906b6b8275402a6cddd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "fdb06318d9356906b6b8275402a6cddd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.isPagingEnabled = true;
        }
    }

    /**
     * Records the signature of each touch method in its static part, which Factory.makeJP later
     * combines with the live view and event.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HeightTabViewPager.java", HeightTabViewPager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "com.meituan.android.travel.widgets.HeightTabViewPager", "android.view.MotionEvent", "event", "", "boolean"), 76);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onInterceptTouchEvent", "com.meituan.android.travel.widgets.HeightTabViewPager", "android.view.MotionEvent", "event", "", "boolean"), 85);
    }

    /**
     * Runs the intercept body and unboxes its result; if the body throws anything, it is caught
     * and false is returned, so the pager does not intercept that event.
     */
    private static final boolean onInterceptTouchEventAdvice(HeightTabViewPager heightTabViewPager, MotionEvent event, JoinPoint thisJoinPoint, AspectHelper2 aspectHelper,
                                                     ProceedingJoinPoint joinPoint) {
        boolean ret = false;
        try {
            ret = (boolean) Conversions.booleanObject(onInterceptTouchEventBody(heightTabViewPager, (MotionEvent) joinPoint.getArgs()[0], joinPoint));
        } catch (Throwable e) {

        }
        return ret;
    }

    /**
     * Like onInterceptTouchEventAdvice, but falls back to true when the body throws, so the event
     * still counts as consumed.
     */
    private static final boolean onTouchEventAdvice(HeightTabViewPager heightTabViewPager, MotionEvent event, JoinPoint thisJoinPoint, AspectHelper2 aspectHelper,
                                            ProceedingJoinPoint joinPoint) {
        boolean ret = true;
        try {
            ret = (boolean) Conversions.booleanObject(onTouchEventBody(heightTabViewPager, (MotionEvent) joinPoint.getArgs()[0], joinPoint));
        } catch (Throwable e) {
        }
        return ret;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "3c2b83dd184b2b91efadb263813d6f9c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "3c2b83dd184b2b91efadb263813d6f9c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tallest non-tab child including margins; if it stays 0, the spec below is left
        // untouched.
        int height = 0;
        // Only when the parent's height mode differs from this constant does the pager derive its
        // own height; otherwise heightMeasureSpec reaches ViewPager unchanged.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
            int tabHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null && child.getVisibility() == View.VISIBLE) {
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    // A positive layout height is taken as is; 0, MATCH_PARENT and WRAP_CONTENT
                    // fall through to a real measurement under a large height bound.
                    int h = lp.height > 0 ? lp.height : 0;
                    if (lp.height <= 0) {
                        child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(1073741823, Integer.MIN_VALUE));
                        h = child.getMeasuredHeight();
                    }
                    if (lp instanceof MarginLayoutParams) {
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
                        h += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                    //TabLayout的高度累加，其余子View取最大高度
                    String className = child.getClass().getName();
                    // Matching uses the exact runtime class name, so a subclass of either tab
                    // layout counts as an ordinary child and only competes for the maximum.
                    // Example: a visible tab layout 40 high and pages 200 and 300 high, the second
                    // with a 10 top margin, give tabHeight 40 and height 310.
                    if ("android.support.design.widget.TabLayout".equals(className) || "com.meituan.android.travel.widgets.tab.MTTabLayout".equals(className)) {
                        tabHeight += h;
                    } else if (h > height) {
                        height = h;

                    }
                }
            }
            // With padding 8 at the top and bottom, the example yields an exact height of 40 + 8 +
            // 310 + 8 = 366; if only tab children have height, height is 0 and tabHeight is
            // dropped with the whole adjustment.
            if (height > 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(tabHeight + (getPaddingTop() + height) + getPaddingBottom(), View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCurrentItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9aa11c96b9d86fbd4391117eed7637b5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9aa11c96b9d86fbd4391117eed7637b5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setCurrentItem(i);
        // Forces a fresh measure pass after the page change, so the height above is recalculated.
        requestLayout();
    }

    private static final boolean onTouchEventBody(HeightTabViewPager heightTabViewPager, MotionEvent motionEvent, JoinPoint jp) {
        // ViewPager's handler is reached through superOnTouchEvent, because a static method cannot
        // call super on the instance.
        return heightTabViewPager.isPagingEnabled ? heightTabViewPager.superOnTouchEvent(motionEvent) : false;
    }

    private static final boolean onInterceptTouchEventBody(HeightTabViewPager heightTabViewPager, MotionEvent motionEvent, JoinPoint jp) {
        return heightTabViewPager.isPagingEnabled ? heightTabViewPager.superOnInterceptTouchEvent(motionEvent) : false;
    }

    /**
     * Takes effect on the next touch event; a drag already in progress stops reaching ViewPager.
     */
    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

    private boolean superOnTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    private boolean superOnInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }
}
