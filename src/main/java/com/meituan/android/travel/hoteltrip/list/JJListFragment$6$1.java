/*
 * Retry listener for the error view shown by JJListFragment$6. A tap calls
 * JJListFragment.refreshFirstPage on the fragment held by that error handler.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JJListFragment$6$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListFragment$6 parent;

    public JJListFragment$6$1(JJListFragment$6 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "770c17f4b45bb348bb9c6b2660e26756", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "770c17f4b45bb348bb9c6b2660e26756", new Class[]{View.class}, Void.TYPE);
        } else {
            // The fragment is reached through the parent handler; this listener keeps no reference
            // to it of its own.
            JJListFragment.refreshFirstPage(this.parent.fragment);
        }
    }
}
