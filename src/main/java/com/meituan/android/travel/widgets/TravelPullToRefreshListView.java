/*
 * List view built on the pull-to-refresh library's PullToRefreshListView; its constructors pass
 * their arguments straight to the matching library constructors.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPullToRefreshListView extends PullToRefreshListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void resetHeader() {
        // If PatchProxy reports support, the reset is dispatched there; otherwise the library's
        // own resetHeader runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d7aeed80efbd1ab3fc68d59607b8eb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d7aeed80efbd1ab3fc68d59607b8eb7", new Class[0], Void.TYPE);
        } else {
            super.resetHeader();
        }
    }

    protected TravelPullToRefreshListView() {
        // Passes a null Context to the library constructor.
        super(null);
    }

    public TravelPullToRefreshListView(Context context) {
        super(context);
    }

    public TravelPullToRefreshListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Mode is the library's pull mode, forwarded unchanged.
     */
    public TravelPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }
}
