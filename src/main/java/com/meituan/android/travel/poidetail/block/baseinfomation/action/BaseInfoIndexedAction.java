/*
 * Pairs a BaseInfoBean with an int position in an Action typed on that bean, and exposes both as
 * public fields.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInfoIndexedAction extends Action<BaseInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseInfoBean baseInfo;
    public int position;

    public BaseInfoIndexedAction(BaseInfoBean baseInfoBean, int position) {
        // The position is boxed to fit the Object array given to the patch check, while the Class
        // array names it as the primitive int type.
        Object[] args = {baseInfoBean, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8da3628a26aa6ab72deafc6f161b4699", 6917529027641081856L, new Class[]{BaseInfoBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseInfoBean, new Integer(position)}, this, changeQuickRedirect, false, "8da3628a26aa6ab72deafc6f161b4699", new Class[]{BaseInfoBean.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips both assignments, so baseInfo stays null and position stays 0.
            return;
        }
        this.baseInfo = baseInfoBean;
        this.position = position;
    }
}
