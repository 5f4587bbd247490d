/*
 * State that VoucherListModel reads and fills: voucherInfoData and selectVoucher go in, and
 * setValue writes the built rows to voucherListItems.
 */
package com.meituan.android.travel.voucher.newlist.block.list.bean;

import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class VoucherListViewModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public Voucher selectVoucher;
    public List<VoucherListItem> voucherListItems;
    public VoucherInfoData voucherInfoData;
}
