/*
 * Holds one BaseInfoBean in an Action typed on that bean. It is built the same way as
 * BaseInfoAction and BaseInfoSecondaryAction but has its own patch key.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInfoTertiaryAction extends Action<BaseInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoBean baseInfo;

    public BaseInfoTertiaryAction(BaseInfoBean baseInfoBean) {
        Object[] args = {baseInfoBean};
        // A registered redirect hands the argument to accessDispatch, which leaves baseInfo at its
        // default of null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f18bfe58607b77dbe04c66c82ff53bb", 6917529027641081856L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseInfoBean}, this, changeQuickRedirect, false, "8f18bfe58607b77dbe04c66c82ff53bb", new Class[]{BaseInfoBean.class}, Void.TYPE);
        } else {
            // The field takes the caller's reference without copying it.
            this.baseInfo = baseInfoBean;
        }
    }
}
