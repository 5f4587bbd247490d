/*
 * A ScrollView that keeps its scroll position when a child asks to be brought on screen, for
 * instance when focus moves to a child below the visible area. User scrolling and explicit scroll
 * calls are unaffected. The three constructors mirror ScrollView's and only add the redirect
 * check.
 */
package com.meituan.android.travel.poidetail.extra;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WishListScrollView extends ScrollView {
    /**
     * Static redirect checked by each constructor after super; when it claims a call, the
     * arguments go to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WishListScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bdb70ab3e13aea02bd2cc5c832cb1448", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bdb70ab3e13aea02bd2cc5c832cb1448", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public WishListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de5c2c3d6281c9efa7993c2cbc0a0483", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de5c2c3d6281c9efa7993c2cbc0a0483", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public WishListScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "47eec02042f57e858ae3226a7db2fdd3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, "47eec02042f57e858ae3226a7db2fdd3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    // Never scrolls to bring a child rectangle on screen.
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView scrolls by this delta in requestChildRectangleOnScreen, on focus changes and
        // after a resize that hides the focused child. Returning 0 for any rect means, for
        // example, that a focused field 300 pixels below the visible area stays where it is.
        return 0;
    }
}
