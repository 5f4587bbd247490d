/*
 * Wraps a limited-shop bean in a ripperweaver BaseAction so it can be passed along as a typed
 * action. The constructor stores the bean in the public shop field unless a Robust patch handles
 * construction.
 */
package com.meituan.android.travel.destinationhomepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitShopAction extends BaseAction<OperationDataBean.LimitShopBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bean this action carries. It may be null if null was passed in.
     */
    public OperationDataBean.LimitShopBean shop;

    public LimitShopAction(OperationDataBean.LimitShopBean shop) {
        if (PatchProxy.isSupport(new Object[]{shop}, this, changeQuickRedirect, false, "c4609ec93403b546652d1de772d6beec", 6917529027641081856L, new Class[]{OperationDataBean.LimitShopBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shop}, this, changeQuickRedirect, false, "c4609ec93403b546652d1de772d6beec", new Class[]{OperationDataBean.LimitShopBean.class}, Void.TYPE);
            // When a patch handles construction, this return skips the assignment, leaving shop to
            // the patch.
            return;
        }
        this.shop = shop;
    }
}
