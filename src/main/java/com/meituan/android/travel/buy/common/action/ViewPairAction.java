/*
 * Bundles two Android views into one Action<View> so a receiver gets both in a single event;
 * neither view is checked for null.
 */
package com.meituan.android.travel.buy.common.action;

import android.view.View;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPairAction extends Action<View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View firstView;
    public View secondView;

    public ViewPairAction(View view, View view2) {
        // Both fields are assigned only on the unpatched path; with a patch installed the return
        // leaves firstView and secondView null.
        if (PatchProxy.isSupport(new Object[]{view, view2}, this, changeQuickRedirect, false, "448cb33d04b120db6776d10ce6e5ac86", 6917529027641081856L, new Class[]{View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, view2}, this, changeQuickRedirect, false, "448cb33d04b120db6776d10ce6e5ac86", new Class[]{View.class, View.class}, Void.TYPE);
            return;
        }
        this.firstView = view;
        this.secondView = view2;
    }
}
