/*
 * ViewPager that, when given a scrolling list, decides for each gesture whether the list may
 * intercept touches. On each intercept check it compares horizontal and vertical travel since the
 * press. Mostly horizontal drags keep the pager in control, other drags hand scrolling back to the
 * list, and a release or cancel returns control to the list.
 */
package com.meituan.android.travel.widgets.travelbannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the pager is built with the one-argument constructor, in which case it behaves as
     * a plain ViewPager.
     */
    private AbsListView absListView;
    /**
     * Touch position recorded on the down event, used as the origin for the move comparison.
     */
    private float mDownX;
    private float mDownY;

    public CustomViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a1882c3198ba5d089def4767fd18728a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a1882c3198ba5d089def4767fd18728a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CustomViewPager(Context context, AbsListView absListView) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, absListView}, this, changeQuickRedirect, false, "f00a420bfb16ba3a74ec86481dd538be", 6917529027641081856L, new Class[]{Context.class, AbsListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, absListView}, this, changeQuickRedirect, false, "f00a420bfb16ba3a74ec86481dd538be", new Class[]{Context.class, AbsListView.class}, Void.TYPE);
        } else {
            this.absListView = absListView;
        }
    }

    @Override // android.support.v4.view.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "ce78cbf0be1ae7c9ed9d08775781e420", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "ce78cbf0be1ae7c9ed9d08775781e420", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.absListView != null) {
            switch (motionEvent.getAction()) {
                // The cases are MotionEvent action codes: 0 is down, 2 is move, 1 is up and 3 is
                // cancel. Any other value, such as an extra-pointer event, changes nothing.
                case 0:
                    this.mDownX = motionEvent.getX();
                    this.mDownY = motionEvent.getY();
                    // Blocks the list from the start so it cannot take the gesture before the
                    // direction is known.
                    this.absListView.requestDisallowInterceptTouchEvent(true);
                    break;
                case 2:
                    float abs = Math.abs(motionEvent.getX() - this.mDownX);
                    float abs2 = Math.abs(motionEvent.getY() - this.mDownY);
                    // Horizontal travel must be strictly greater. Moving 30 px across and 10 px
                    // down keeps the list blocked, while 20 px each way lets the list scroll.
                    if (abs > abs2) {
                        this.absListView.requestDisallowInterceptTouchEvent(true);
                        break;
                    } else {
                        this.absListView.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                case 1:
                case 3:
                    this.absListView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Only the parent list is steered here; whether the pager itself intercepts is still
        // decided by the ViewPager default.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
