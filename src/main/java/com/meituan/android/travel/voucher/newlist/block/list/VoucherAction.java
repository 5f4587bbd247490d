/*
 * Wraps one Voucher as an action typed on Voucher through BaseAction and exposes it in the public
 * voucher field. The constructor stores its argument there unless PatchProxy.isSupport returns
 * true. In that case accessDispatch runs instead and the field stays null.
 */
package com.meituan.android.travel.voucher.newlist.block.list;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoucherAction extends BaseAction<Voucher> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Voucher voucher;

    public VoucherAction(Voucher voucherIn) {
        if (PatchProxy.isSupport(new Object[]{voucherIn}, this, changeQuickRedirect, false, "95c028416313b65063d180b923b41230", 6917529027641081856L, new Class[]{Voucher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherIn}, this, changeQuickRedirect, false, "95c028416313b65063d180b923b41230", new Class[]{Voucher.class}, Void.TYPE);
        } else {
            this.voucher = voucherIn;
        }
    }
}
