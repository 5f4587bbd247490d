/*
 * Turns voucher data into the voucher row of the discount list: the trailing text, its size and
 * color, the arrow and the bold state all depend on whether a voucher is selected and on the
 * available and unavailable counts. A voucher counts as selected when selectedVoucherID matches
 * the code of an entry in the available list, so setting that public field switches the row
 * between its count view and its price view. voucherInfoData may be null or lack a group; each
 * reader then falls back to null, zero or a fixed string. No result is cached: every getter
 * recomputes from these fields on each call.
 */
package com.meituan.android.travel.buy.ticket.block.discount.bean;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.utils.NumberFormatUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MagicCardItemData implements TravelDiscountItemView.DiscountItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    long dealId;
    /**
     * Matched against Voucher.getCode() by getSelectedVoucher; an unmatched value means nothing is
     * selected, and TextUtils.equals also treats two nulls as a match.
     */
    public String selectedVoucherID;
    /**
     * Package-private; getTitle falls back to a fixed label while this is null or empty.
     */
    String title;
    public VoucherInfoData voucherInfoData;

    public MagicCardItemData(VoucherInfoData voucherInfoData) {
        if (PatchProxy.isSupport(new Object[]{voucherInfoData}, this, changeQuickRedirect, false, "46c969d087e93091d715cbabfecae73a", 6917529027641081856L, new Class[]{VoucherInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherInfoData}, this, changeQuickRedirect, false, "46c969d087e93091d715cbabfecae73a", new Class[]{VoucherInfoData.class}, Void.TYPE);
        } else {
            this.voucherInfoData = voucherInfoData;
        }
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTitle() {
        // Shows title when set, otherwise the literal "抵用券"; TextUtils.isEmpty covers both null
        // and "".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b667efb7de766c37687a508fe5dac9d2", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b667efb7de766c37687a508fe5dac9d2", new Class[0], CharSequence.class) : !TextUtils.isEmpty(this.title) ? this.title : "抵用券";
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getDesc() {
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getMoreText(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c9e492b88212fe75fc9247ed97d6cc21", 4611686018427387904L, new Class[]{Context.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c9e492b88212fe75fc9247ed97d6cc21", new Class[]{Context.class}, CharSequence.class);
        }
        // Without a context no string resource can be loaded, so the row gets empty text.
        if (context == null) {
            return "";
        }
        Voucher selectedVoucher = getSelectedVoucher();
        if (selectedVoucher != null) {
            // Selected voucher wins over counts. Its value passes through centsToYuan and then
            // format before going into the price template.
            return context.getString(R.string.trip_travel__discount_price_format, NumberFormatUtils.formatNumber(PriceFormatUtils.centsToYuan(selectedVoucher.getValue())));
        }
        // With no selection, for example 2 available and 3 unavailable, the count template gets
        // the arguments 2 and 5: available first, then the total.
        int availableCount = getAvailableCount();
        int unavailableCount = getUnavailableCount();
        // When both counts are 0, which includes missing data because the count getters return 0
        // then, the separate empty-state string is used.
        return (availableCount > 0 || unavailableCount > 0) ? context.getString(R.string.trip_travel__buy_order_magic_card_count_val_new, Integer.valueOf(availableCount), Integer.valueOf(availableCount + unavailableCount)) : context.getString(R.string.trip_travel__buy_order_magic_card_null_value);
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final int getMoreTextSize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d1f0985a677f4d8650a0a6d1441cdad3", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d1f0985a677f4d8650a0a6d1441cdad3", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Without a context this returns -1, the same value the other item types give for no size.
        if (context == null) {
            return -1;
        }
        // A selected voucher's price is drawn with the h15 dimension and the count or empty text
        // with h13, mirroring the two branches of getMoreText.
        return context.getResources().getDimensionPixelSize(getSelectedVoucher() != null ? R.dimen.trip_travel__travel_text_size_h15 : R.dimen.trip_travel__travel_text_size_h13);
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTag() {
        return "券";
    }

    /**
     * Color for the trailing text; it is not part of DiscountItemData and picks from the same
     * selection state as getMoreText.
     */
    public final int getTextColor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d0442cbb9df43f470ca94243458ed50", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d0442cbb9df43f470ca94243458ed50", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        if (context == null) {
            // 0 without a context, which as an ARGB color int is fully transparent.
            return 0;
        }
        if (getSelectedVoucher() != null) {
            return context.getResources().getColor(R.color.trip_travel__new_ticket_more_color);
        }
        // This branch checks the available list itself, not getAvailableCount, so a nonzero count
        // with an empty or null list still takes the desc color.
        return !TravelCompatUtils.isCollectionEmpty(getAvailableVouchers()) ? context.getResources().getColor(R.color.trip_travel__168ae6) : context.getResources().getColor(R.color.trip_travel__new_ticket_desc_color);
    }

    /**
     * Scans the available vouchers in order and returns the first whose code equals
     * selectedVoucherID, or null when the list is null or empty or nothing matches. getMoreText,
     * getMoreTextSize, getTextColor, isBold and getSelectedDiscount all call it, so each of them
     * rescans the list.
     */
    public final Voucher getSelectedVoucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "121ea27c0563b10cf8fd7590c21b7151", 4611686018427387904L, new Class[0], Voucher.class)) {
            return (Voucher) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "121ea27c0563b10cf8fd7590c21b7151", new Class[0], Voucher.class);
        }
        List<Voucher> availableVouchers = getAvailableVouchers();
        if (!TravelCompatUtils.isCollectionEmpty(availableVouchers)) {
            for (Voucher voucher : availableVouchers) {
                // TextUtils.equals is null-safe, so a null code never throws here.
                if (TextUtils.equals(voucher.getCode(), this.selectedVoucherID)) {
                    return voucher;
                }
            }
            return null;
        }
        return null;
    }

    public final ShareableDiscount getSelectedDiscount() {
        // Same object as getSelectedVoucher, typed as ShareableDiscount, the interface
        // FullPromotionItemData also implements.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd8c6160819716e290207571f4170df1", 4611686018427387904L, new Class[0], ShareableDiscount.class) ? (ShareableDiscount) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd8c6160819716e290207571f4170df1", new Class[0], ShareableDiscount.class) : getSelectedVoucher();
    }

    public final List<Voucher> getAvailableVouchers() {
        // Null when voucherInfoData or its available group is missing; otherwise the list that
        // getMagicCardInfos returns.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "701472c610b8c3ecebdc5f6de1a1c810", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "701472c610b8c3ecebdc5f6de1a1c810", new Class[0], List.class) : (this.voucherInfoData == null || this.voucherInfoData.getAvailableMagicCards() == null) ? null : this.voucherInfoData.getAvailableMagicCards().getMagicCardInfos();
    }

    /**
     * Takes the group's reported getCount, not the size of getAvailableVouchers().
     */
    public final int getAvailableCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a12ed7e6c1ed00d5b8b7ad4bc0f549f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a12ed7e6c1ed00d5b8b7ad4bc0f549f", new Class[0], Integer.TYPE)).intValue();
        }
        // Missing data counts as 0, which steers getMoreText to the empty-state string and
        // hasArrow to false.
        if (this.voucherInfoData == null || this.voucherInfoData.getAvailableMagicCards() == null) {
            return 0;
        }
        return this.voucherInfoData.getAvailableMagicCards().getCount();
    }

    public final int getUnavailableCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "368082cdda25db2b378503be9714325f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "368082cdda25db2b378503be9714325f", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.voucherInfoData == null || this.voucherInfoData.getUnavailableMagicCards() == null) {
            return 0;
        }
        return this.voucherInfoData.getUnavailableMagicCards().getCount();
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasArrow() {
        // The arrow appears under the same condition that selects the count template in
        // getMoreText, so a row whose counts are both 0 has no arrow.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64b3fc41e5fc42c987b2642d1a3f7415", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64b3fc41e5fc42c987b2642d1a3f7415", new Class[0], Boolean.TYPE)).booleanValue() : getAvailableCount() > 0 || getUnavailableCount() > 0;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasCheckBox() {
        // No checkbox; the selection state lives in selectedVoucherID instead.
        return false;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean isBold() {
        // Bold only while a voucher is selected, matching the larger h15 text size.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a79c518101935ed4c08e422f0d729f4", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a79c518101935ed4c08e422f0d729f4", new Class[0], Boolean.TYPE)).booleanValue() : getSelectedVoucher() != null;
    }
}
