/*
 * Holds whether a visitor toast should be shown and the message to show; both start off and empty.
 */
package com.meituan.android.travel.buy.common.block.visitor.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelVisitorToastModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean display;
    public String message;

    public TravelVisitorToastModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03b08077e725c93d834a9c3f5af9d10d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03b08077e725c93d834a9c3f5af9d10d", new Class[0], Void.TYPE);
            return;
        }
        this.display = false;
        this.message = null;
    }

    /**
     * Returns the model to its constructed state, so one instance can be reused between toasts.
     */
    public final void reset() {
        this.display = false;
        this.message = null;
    }
}
