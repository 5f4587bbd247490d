/*
 * One voucher row of the list, holding the voucher together with the flags and position
 * VoucherListModel assigns to it.
 */
package com.meituan.android.travel.voucher.newlist.block.list.bean;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoucherNormalItem implements VoucherListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Voucher voucher;
    /**
     * True only for an available voucher whose code matches the selected voucher's code.
     */
    public boolean isSelected;
    /**
     * False for every row built from the unavailable group.
     */
    public boolean canUse;
    /**
     * 1-based order among the non-null available vouchers; unavailable rows get -1.
     */
    public int position;

    public VoucherNormalItem(Voucher voucherIn, boolean canUseIn, boolean isSelectedIn, int positionIn) {
        if (PatchProxy.isSupport(new Object[]{voucherIn, new Byte(canUseIn ? (byte) 1 : (byte) 0), new Byte(isSelectedIn ? (byte) 1 : (byte) 0), new Integer(positionIn)}, this, changeQuickRedirect, false, "8ff1f1becd2c1bcaa52b3be897f5837c", 6917529027641081856L, new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherIn, new Byte(canUseIn ? (byte) 1 : (byte) 0), new Byte(isSelectedIn ? (byte) 1 : (byte) 0), new Integer(positionIn)}, this, changeQuickRedirect, false, "8ff1f1becd2c1bcaa52b3be897f5837c", new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.voucher = voucherIn;
        this.canUse = canUseIn;
        this.isSelected = isSelectedIn;
        this.position = positionIn;
    }

    @Override
    public final int getItemType() {
        // Same value as TYPE_VOUCHER, which sets these rows apart from title rows returning
        // TYPE_TITLE.
        return 1;
    }
}
