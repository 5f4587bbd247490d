package com.meituan.android.travel.voucher.newlist.block.list;

import com.meituan.android.travel.data.Voucher;

/**
 * Tap on the "don't use a voucher" button: a voucher action whose voucher is null, so the list
 * page hands back no voucher.
 */
public class UnuseClickAction extends VoucherAction {

    public UnuseClickAction(Voucher voucherIn) {
        super(voucherIn);
    }
}
