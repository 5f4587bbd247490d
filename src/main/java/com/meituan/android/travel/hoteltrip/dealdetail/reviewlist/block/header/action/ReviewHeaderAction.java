/*
 * Carries a list position through the weaver action mechanism as a WeaverAction typed on Integer;
 * the constructor stores the index in a public field that receivers read directly.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewHeaderAction extends WeaverAction<Integer> {
    public int position;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewHeaderAction(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1a97bbca942642ce152826c14bdcd486", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1a97bbca942642ce152826c14bdcd486", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Assigned only when no patch handles the constructor; otherwise position keeps its
            // default of 0.
            this.position = i;
        }
    }
}
