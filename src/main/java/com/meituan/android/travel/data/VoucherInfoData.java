/*
 * Wraps a list of vouchers as the available magic-card list of a serializable container; nothing
 * in this class fills the unavailable list, so that getter returns null.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class VoucherInfoData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VoucherListData availableMagicCards;
    private VoucherListData unavailableMagicCards;

    public VoucherInfoData(List<Voucher> vouchers) {
        if (PatchProxy.isSupport(new Object[]{vouchers}, this, changeQuickRedirect, false, "f83d151bab9baf1711bb95cd5519c116", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vouchers}, this, changeQuickRedirect, false, "f83d151bab9baf1711bb95cd5519c116", new Class[]{List.class}, Void.TYPE);
            return;
        }
        VoucherListData listData = new VoucherListData();
        // A null list gives a count of 0 and is still handed on as null; otherwise the count is
        // the list size, e.g. three vouchers give 3.
        listData.setCount(vouchers != null ? vouchers.size() : 0);
        listData.setMagicCardInfos(vouchers);
        this.availableMagicCards = listData;
    }

    public VoucherListData getAvailableMagicCards() {
        return this.availableMagicCards;
    }

    public VoucherListData getUnavailableMagicCards() {
        return this.unavailableMagicCards;
    }
}
