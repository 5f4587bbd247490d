/*
 * Wraps one BaseInfoBean in an Action typed on that bean, keeping it in a public field that the
 * receiving code reads directly.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInfoAction extends Action<BaseInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoBean baseInfo;

    public BaseInfoAction(BaseInfoBean baseInfoBean) {
        Object[] args = {baseInfoBean};
        // When a redirect is registered for this constructor, accessDispatch receives the argument
        // instead and baseInfo stays null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8a1b11038b0034ec2120bde32a193dce", 6917529027641081856L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseInfoBean}, this, changeQuickRedirect, false, "8a1b11038b0034ec2120bde32a193dce", new Class[]{BaseInfoBean.class}, Void.TYPE);
        } else {
            // The reference is stored as passed, so a null bean stays null.
            this.baseInfo = baseInfoBean;
        }
    }
}
