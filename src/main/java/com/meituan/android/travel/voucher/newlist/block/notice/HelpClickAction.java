/*
 * Marker event with no data: NoticeView's help-click listener creates one and passes it to
 * NoticePresenter.onEvent, which matches it by type and opens the help page.
 */
package com.meituan.android.travel.voucher.newlist.block.notice;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpClickAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HelpClickAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc4cd743da4298616af5ef385f50a2b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc4cd743da4298616af5ef385f50a2b4", new Class[0], Void.TYPE);
        }
    }
}
