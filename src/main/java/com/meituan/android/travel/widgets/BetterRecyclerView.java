/*
 * RecyclerView that arbitrates touch gestures with its parent so it can sit inside another
 * scrolling container. On touch down it claims the gesture by asking the parent not to intercept.
 * On each move it compares the displacement from the down point with the axes its layout manager
 * can scroll. It keeps the claim when the move suits this list, and otherwise releases it and
 * withholds the move from RecyclerView. Up and cancel release the claim, and setScrollingTouchSlop
 * mirrors the chosen slop into a field.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BetterRecyclerView extends RecyclerView {
    /**
     * Robust patch hook checked at the top of every method; when a patch is present, that method's
     * body is replaced by the dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Touch-down position, rounded to the nearest pixel, used as the origin for move deltas.
     */
    private int downX;
    private int downY;
    /**
     * Slop in pixels that matches the last recognised setScrollingTouchSlop constant.
     */
    private int touchSlop;

    public BetterRecyclerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1564a1a14813e044899f1d531f4e571c", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1564a1a14813e044899f1d531f4e571c", new Class[]{Context.class}, void.class);
        }
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b716bfdbe031a7227565104795ecf829", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b716bfdbe031a7227565104795ecf829", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "d7f147a2c5c0b539eca139f3cc480b39", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "d7f147a2c5c0b539eca139f3cc480b39", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class);
        }
    }

    @Override
    public void setScrollingTouchSlop(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cd1bc00bd6855ea579fa735952ebbb7f", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cd1bc00bd6855ea579fa735952ebbb7f", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        super.setScrollingTouchSlop(i);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // 0 and 1 are RecyclerView's TOUCH_SLOP_DEFAULT and TOUCH_SLOP_PAGING; any other value
        // leaves the field unchanged after super has handled it.
        switch (i) {
            case 0:
                this.touchSlop = viewConfiguration.getScaledTouchSlop();
                return;
            case 1:
                this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "159bd3ae0077714ca2c76def1cff9a3e", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "159bd3ae0077714ca2c76def1cff9a3e", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Masked actions: 0 down, 1 up, 2 move, 3 cancel.
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            case 0:
                // Adding 0.5 before truncating rounds a positive coordinate to the nearest pixel,
                // e.g. 10.6 becomes 11.
                this.downX = (int) (motionEvent.getX() + 0.5f);
                this.downY = (int) (motionEvent.getY() + 0.5f);
                // Claims the gesture up front; this requires an attached parent, since getParent()
                // would otherwise be null.
                getParent().requestDisallowInterceptTouchEvent(true);
                z = super.dispatchTouchEvent(motionEvent);
                break;
            case 1:
            case 3:
                // Hands interception back to the parent once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                z = super.dispatchTouchEvent(motionEvent);
                break;
            case 2:
                int x = (int) (motionEvent.getX() + 0.5f);
                int y = (int) (motionEvent.getY() + 0.5f);
                int i = x - this.downX;
                int i2 = y - this.downY;
                // A layout manager must be set before any move arrives.
                boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                boolean canScrollVertically = getLayoutManager().canScrollVertically();
                // Keep the gesture when it moves along an axis this list can scroll
                boolean handle = canScrollHorizontally && (Math.abs(i) >= Math.abs(i2) || canScrollVertically);
                // Example for a horizontal-only list with touch down at (100,100): a move to
                // (130,110) gives dx 30 and dy 10, so handle is true; a move to (110,130) gives dx
                // 10 and dy 30, so handle is false. When both axes scroll, handle is always true.
                if (canScrollVertically && (Math.abs(i2) >= Math.abs(i) || canScrollHorizontally)) {
                    handle = true;
                }
                getParent().requestDisallowInterceptTouchEvent(handle);
                // When the move is not handled, short-circuiting skips super, so RecyclerView
                // never sees this move and the method reports false; otherwise the result of super
                // decides.
                if (!handle || !super.dispatchTouchEvent(motionEvent)) {
                    z = false;
                }
                break;
            default:
                // Secondary pointer and other actions pass straight through without changing the
                // parent's interception state.
                z = super.dispatchTouchEvent(motionEvent);
                break;
        }
        return z;
    }
}
