/*
 * Header row of the voucher list holding ready-made text. VoucherListModel builds one per
 * non-empty group, with the group's count already formatted into the string.
 */
package com.meituan.android.travel.voucher.newlist.block.list.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoucherTitleItem implements VoucherListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;

    public VoucherTitleItem(String titleIn) {
        if (PatchProxy.isSupport(new Object[]{titleIn}, this, changeQuickRedirect, false, "c4366373505396b35526f71866cfd306", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleIn}, this, changeQuickRedirect, false, "c4366373505396b35526f71866cfd306", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.title = titleIn;
    }

    @Override
    public final int getItemType() {
        // Same value as TYPE_TITLE in VoucherListItem.
        return 0;
    }
}
