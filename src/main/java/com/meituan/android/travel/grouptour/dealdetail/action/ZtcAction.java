/*
 * Wraps one ZtcBean from the travel request model as a BaseAction payload, held in the public ztc
 * field.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZtcAction extends BaseAction<ZtcBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZtcBean ztc;

    public ZtcAction(ZtcBean ztcBean) {
        if (PatchProxy.isSupport(new Object[]{ztcBean}, this, changeQuickRedirect, false, "046fd8ba25fb574854a9312c0bbd22ae", 6917529027641081856L, new Class[]{ZtcBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ztcBean}, this, changeQuickRedirect, false, "046fd8ba25fb574854a9312c0bbd22ae", new Class[]{ZtcBean.class}, Void.TYPE);
        } else {
            // Runs only when PatchProxy finds no patch; with a patch, ztc stays null.
            this.ztc = ztcBean;
        }
    }
}
