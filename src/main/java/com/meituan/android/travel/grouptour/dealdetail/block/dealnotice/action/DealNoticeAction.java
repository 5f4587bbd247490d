/*
 * Wraps a DealNoticeBean in a BaseAction so a deal notice can be passed around as an action
 * object, with the bean kept in the public dealNotice field.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealNoticeAction extends BaseAction<DealNoticeBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public DealNoticeBean dealNotice;

    public DealNoticeAction(DealNoticeBean dealNotice) {
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch instead and dealNotice is not assigned here.
        if (PatchProxy.isSupport(new Object[]{dealNotice}, this, changeQuickRedirect, false, "690fece6a320a94a94ecad50c4de7ff1", 6917529027641081856L, new Class[]{DealNoticeBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealNotice}, this, changeQuickRedirect, false, "690fece6a320a94a94ecad50c4de7ff1", new Class[]{DealNoticeBean.class}, Void.TYPE);
        } else {
            this.dealNotice = dealNotice;
        }
    }

}
