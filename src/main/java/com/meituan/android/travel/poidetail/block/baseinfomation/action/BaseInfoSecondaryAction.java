/*
 * Holds a single BaseInfoBean in an Action typed on that bean. Its constructor matches
 * BaseInfoAction except for its patch key.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInfoSecondaryAction extends Action<BaseInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoBean baseInfo;

    public BaseInfoSecondaryAction(BaseInfoBean baseInfoBean) {
        Object[] args = {baseInfoBean};
        // If a redirect is registered, accessDispatch takes over the constructor and baseInfo is
        // never assigned.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c6b136bbdf6456793241e18f483614ae", 6917529027641081856L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseInfoBean}, this, changeQuickRedirect, false, "c6b136bbdf6456793241e18f483614ae", new Class[]{BaseInfoBean.class}, Void.TYPE);
        } else {
            // Only the direct path stores the bean, and a null argument is kept as null.
            this.baseInfo = baseInfoBean;
        }
    }
}
