/*
 * LinearLayout that can be switched to take every touch event away from its children.
 * setInterceptTouchEvent sets a flag that onInterceptTouchEvent reads on each event, and while the
 * flag is false the default LinearLayout interception applies.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelMapLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True makes this layout intercept every touch. False is set by both constructors unless a
     * patch handles them, and it leaves interception to LinearLayout.
     */
    private boolean touchInterceptDisabled;

    public TravelMapLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bbf6d7170edc24304ba0ff6da575c504", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bbf6d7170edc24304ba0ff6da575c504", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.touchInterceptDisabled = false;
        }
    }

    public TravelMapLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4b10963a126341f72b5f12fe257478b4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4b10963a126341f72b5f12fe257478b4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.touchInterceptDisabled = false;
        }
    }

    public void setInterceptTouchEvent(boolean z) {
        // Takes effect from the next touch event. Switching to true in the middle of a gesture
        // makes that next event intercepted, and Android then sends the child that held the
        // gesture a cancel event.
        this.touchInterceptDisabled = z;
    }

    // When the flag is set, every touch event is intercepted by this layout.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Checked in order: a registered patch decides first, then the flag, and only when the
        // flag is false does the LinearLayout default give the answer.
        return (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "5e1dabd70653bd75c2ec54b0a0f4ba63", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "5e1dabd70653bd75c2ec54b0a0f4ba63", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : !this.touchInterceptDisabled ? super.onInterceptTouchEvent(motionEvent) : true;
    }
}
