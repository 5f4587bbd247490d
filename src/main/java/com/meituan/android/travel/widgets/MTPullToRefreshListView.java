/*
 * Extends the pull-to-refresh list with its own test for when a pull-down may start. The list must
 * be at or near its first rows, and its first on-screen child must not sit above the list's top.
 * The three constructors only pass their arguments to the base class. Every member first offers
 * the call to PatchProxy through changeQuickRedirect, which can take it over.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTPullToRefreshListView extends PullToRefreshListView {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class. When a check returns
     * true, the call goes to PatchProxy.accessDispatch instead of the body, and in
     * isReadyForPullDown the dispatched Boolean is returned in place of the method's own test.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MTPullToRefreshListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fccce644981bd2c3ab9f2fa043d71fc7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fccce644981bd2c3ab9f2fa043d71fc7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MTPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "77500dfff7f3d2843140aacfe776f7d5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "77500dfff7f3d2843140aacfe776f7d5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public MTPullToRefreshListView(Context context, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode) {
        super(context, mode);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "962f96bd163e9adf43a8082fdab0a340", 6917529027641081856L, new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "962f96bd163e9adf43a8082fdab0a340", new Class[]{Context.class, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.class}, Void.TYPE);
        }
    }

    /**
     * Returns true only when both the position check and the child check below pass. A false
     * answer leaves the list to scroll normally rather than start a pull.
     */
    public boolean isReadyForPullDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "099fd1521d59b81be6d7449cf15adce9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "099fd1521d59b81be6d7449cf15adce9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14afe55929b18beb3df39397d8613f32", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14afe55929b18beb3df39397d8613f32", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Example: a first visible position of 0 or 1 goes on to the child test, while 2 or higher
        // returns false at once.
        if (getRefreshableView().getFirstVisiblePosition() > 1) {
            return false;
        }
        // Child 0 is the first row currently on screen, not necessarily adapter item 0.
        View firstVisibleChild = getRefreshableView().getChildAt(0);
        // An empty list has no child 0, so getChildAt gives null and the answer is false.
        // Otherwise the row's getTop() must be at least the value the list reports from its own
        // getTop().
        return firstVisibleChild != null && firstVisibleChild.getTop() >= getRefreshableView().getTop();
    }
}
