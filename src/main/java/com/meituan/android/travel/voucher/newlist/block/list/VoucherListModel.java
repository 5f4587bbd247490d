/*
 * Turns the voucher data in a VoucherListViewModelBean into the flat row list a voucher list
 * shows. setValue is the entry point. It stores the bean, then walks the available and then the
 * unavailable vouchers, putting a title row ahead of each non-empty group and one
 * VoucherNormalItem per non-null voucher. It writes the result back to the held bean's
 * voucherListItems. createTitleItem needs the Context from the constructor to format header text,
 * and getVoucherListItems hands the built rows to callers. Every method first asks
 * PatchProxy.isSupport and skips its own body when that returns true.
 */
package com.meituan.android.travel.voucher.newlist.block.list;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherListData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherListItem;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherListViewModelBean;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherNormalItem;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherTitleItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class VoucherListModel extends ValueHolder<VoucherListViewModelBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to resolve and format header strings. With a null context the title rows are
     * skipped, but voucher rows are still added.
     */
    public Context context;

    public VoucherListModel(Context contextIn) {
        if (PatchProxy.isSupport(new Object[]{contextIn}, this, changeQuickRedirect, false, "d5d10cf1e497ad051b8549dcf9bd99de", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextIn}, this, changeQuickRedirect, false, "d5d10cf1e497ad051b8549dcf9bd99de", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = contextIn;
        }
    }

    @Override
    public final void setValue(VoucherListViewModelBean value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "cec82be268d0db86da35be8d2ddbae3b", 4611686018427387904L, new Class[]{VoucherListViewModelBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "cec82be268d0db86da35be8d2ddbae3b", new Class[]{VoucherListViewModelBean.class}, Void.TYPE);
            return;
        }
        // The bean is stored first because the built rows are written through getValue() at the
        // end. When value or its voucherInfoData is null, nothing more happens and
        // voucherListItems keeps whatever it already held.
        super.setValue(value);
        if (value != null && value.voucherInfoData != null) {
            List<VoucherListItem> voucherListItems = new ArrayList<>();
            // With no selected voucher the string "-1" is compared instead. TextUtils.equals
            // accepts null codes on either side.
            String selectCode = value.selectVoucher != null ? value.selectVoucher.getCode() : "-1";
            VoucherListData availableMagicCards = value.voucherInfoData.getAvailableMagicCards();
            VoucherListData unavailableMagicCards = value.voucherInfoData.getUnavailableMagicCards();
            // A group appears only when its data object exists and its voucher list is non-empty.
            // The header shows getCount() from the data, which is read separately from the list
            // and is not the number of rows added.
            if (!(availableMagicCards == null || TravelCompatUtils.isCollectionEmpty(availableMagicCards.getMagicCardInfos()))) {
                VoucherListItem avaliableTitleItem = createTitleItem(true, availableMagicCards.getCount());
                if (avaliableTitleItem != null) {
                    voucherListItems.add(avaliableTitleItem);
                }
                // Positions are 1-based and count only non-null vouchers. For available vouchers
                // [A, null, B] with B selected, the rows are the title, then A at position 1
                // unselected, then B at position 2 selected.
                int index = 1;
                for (Voucher voucher : availableMagicCards.getMagicCardInfos()) {
                    if (voucher != null) {
                        voucherListItems.add(createVoucherItem(voucher, true, TextUtils.equals(selectCode, voucher.getCode()), index));
                        index++;
                    }
                }
            }
            if (!(unavailableMagicCards == null || TravelCompatUtils.isCollectionEmpty(unavailableMagicCards.getMagicCardInfos()))) {
                VoucherListItem unavalibleTitleItem = createTitleItem(false, unavailableMagicCards.getCount());
                if (unavalibleTitleItem != null) {
                    voucherListItems.add(unavalibleTitleItem);
                }
                // Unavailable vouchers are never selected and carry no position
                for (Voucher voucher2 : unavailableMagicCards.getMagicCardInfos()) {
                    if (voucher2 != null) {
                        voucherListItems.add(createVoucherItem(voucher2, false, false, -1));
                    }
                }
            }
            // A new list replaces the old one on each build. Unavailable rows always follow
            // available ones, since the two loops run in that order.
            getValue().voucherListItems = voucherListItems;
        }
    }

    public final List<VoucherListItem> getVoucherListItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "363d41f084affda011752e063f0a64b9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "363d41f084affda011752e063f0a64b9", new Class[0], List.class);
        } else if (getValue() != null) {
            return getValue().voucherListItems;
        } else {
            return null;
        }
    }

    /**
     * Builds the header row for one group by formatting count into the available or unavailable
     * title string. Returns null without a context, and setValue checks for that before adding.
     */
    private VoucherListItem createTitleItem(boolean canUse, int count) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canUse ? (byte) 1 : (byte) 0), new Integer(count)}, this, changeQuickRedirect, false, "ecfaaec89841f5d2f4f6ed3ca07be1f8", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, VoucherListItem.class)) {
            return (VoucherListItem) PatchProxy.accessDispatch(new Object[]{new Byte(canUse ? (byte) 1 : (byte) 0), new Integer(count)}, this, changeQuickRedirect, false, "ecfaaec89841f5d2f4f6ed3ca07be1f8", new Class[]{Boolean.TYPE, Integer.TYPE}, VoucherListItem.class);
        } else if (this.context == null) {
            return null;
        } else {
            return new VoucherTitleItem(this.context.getString(canUse ? R.string.trip_travel__voucher_avaliable_title : R.string.trip_travel__voucher_unavaliable_title, new Object[]{Integer.valueOf(count)}));
        }
    }

    /**
     * Wraps a voucher with its usable flag, selection state and position. Unlike createTitleItem,
     * this path never returns null.
     */
    private VoucherListItem createVoucherItem(Voucher voucher, boolean canUse, boolean isSelect, int position) {
        if (PatchProxy.isSupport(new Object[]{voucher, new Byte(canUse ? (byte) 1 : (byte) 0), new Byte(isSelect ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "b084ce3f16a4dfaeb084e760ad1d7ab9", 4611686018427387904L, new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, VoucherListItem.class)) {
            return (VoucherListItem) PatchProxy.accessDispatch(new Object[]{voucher, new Byte(canUse ? (byte) 1 : (byte) 0), new Byte(isSelect ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "b084ce3f16a4dfaeb084e760ad1d7ab9", new Class[]{Voucher.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, VoucherListItem.class);
        }
        return new VoucherNormalItem(voucher, canUse, isSelect, position);
    }
}
