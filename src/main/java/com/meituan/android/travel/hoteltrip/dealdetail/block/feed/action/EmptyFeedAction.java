/*
 * Marks an empty feed action with no payload. Its constructor only offers the call to the
 * PatchProxy redirect and otherwise does nothing, so the class itself is the only information an
 * instance carries.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyFeedAction extends Action {
    /**
     * Static redirect hook that every PatchProxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyFeedAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b6acf9f1ceed35496241f84edbf2dea",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b6acf9f1ceed35496241f84edbf2dea",
                    new Class[0], Void.TYPE);
        }
    }
}
