/*
 * Value holder for a single StatusBean. StatusView2 creates it in createModel, the presenter's
 * pay-result subscriber sets its value, and both sides cast getModel() to this type, so the view
 * stays hidden while the value is null.
 */
package com.meituan.android.travel.pay.combine.block.status;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusModel extends ValueHolder<StatusBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StatusModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7c1388785af876e53dcd0efa57311f7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7c1388785af876e53dcd0efa57311f7", new Class[0], Void.TYPE);
        }
    }
}
