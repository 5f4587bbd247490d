/*
 * Retry listener for the error view shown by JJListFragment$8. A tap passes an empty list and the
 * fragment's current hasMore to the adapter's appendData, which adds no items, and then calls
 * requestNextPage.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;

public final class JJListFragment$8$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListFragment$8 parent;

    public JJListFragment$8$1(JJListFragment$8 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ccc635601954dcfaed276523ec3b4630", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ccc635601954dcfaed276523ec3b4630", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // hasMore here is the true value JJListFragment$8 set before showing the error, unless
        // something changed it since.
        JJListFragment.getAdapter2(this.parent.fragment).appendData(Collections.emptyList(), JJListFragment.hasMore(this.parent.fragment));
        JJListFragment.requestNextPage(this.parent.fragment);
    }
}
