/*
 * Adapts voucher data to the magic-card row interface. The constructor takes a label and a
 * VoucherInfoData, and setText stores the chosen voucher code. Most getters derive their answer
 * from those three values. getVoucher looks the code up in the available-card list. getText,
 * getColor2 and getDetail build on that lookup and fall back to the available and unavailable
 * counts when nothing matches. Each method that calls PatchProxy.isSupport returns whatever
 * PatchProxy.accessDispatch produces when that check is true, and skips its own body.
 */
package com.meituan.android.travel.data;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.utils.NumberFormatUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class VoucherMagicCardData implements TravelOrderMagicCardItemView.MagicCardData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String label;
    /**
     * Written by setDeadline and returned unchanged by getOrderId; nothing else in this class
     * reads it.
     */
    public long deadline;
    /**
     * Chooses the count wording in getText. It defaults to false, which selects the format that
     * takes both the available and the total count.
     */
    public boolean showTotal;
    /**
     * Code of the selected voucher, written by setText. A null or unmatched code means getVoucher
     * finds nothing.
     */
    public String voucherCode;
    public VoucherInfoData voucherInfo;

    public VoucherMagicCardData(String label, VoucherInfoData voucherInfo) {
        // If the redirect branch runs, label and voucherInfo stay null, so every getter below
        // takes its empty fallback.
        if (PatchProxy.isSupport(new Object[]{label, voucherInfo}, this, changeQuickRedirect, false, "91d99aa48990eddd7c32d45d5c203564", 6917529027641081856L, new Class[]{String.class, VoucherInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, voucherInfo}, this, changeQuickRedirect, false, "91d99aa48990eddd7c32d45d5c203564", new Class[]{String.class, VoucherInfoData.class}, Void.TYPE);
            return;
        }
        this.label = label;
        this.voucherInfo = voucherInfo;
    }

    public final void setDeadline(long deadline) {
        if (PatchProxy.isSupport(new Object[]{new Long(deadline)}, this, changeQuickRedirect, false, "35a540d0002dbf1f556dba0be8e246ae", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(deadline)}, this, changeQuickRedirect, false, "35a540d0002dbf1f556dba0be8e246ae", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.deadline = deadline;
        }
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final void setText(String text) {
        // Stores the code without checking it. Matching happens lazily in getVoucher, so a code
        // that is absent from the available list simply yields a null voucher.
        this.voucherCode = text;
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final Voucher getVoucher() {
        // The stored code is searched for in the current available list on every call, with no
        // caching, so reassigning voucherInfo takes effect immediately.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78245f2f168a0e5567504eeb455b5524", 4611686018427387904L, new Class[0], Voucher.class) ? (Voucher) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78245f2f168a0e5567504eeb455b5524", new Class[0], Voucher.class) : findVoucherByCode(getAvailableCards());
    }

    // Returns the available card whose code matches the selected voucher code, or null.
    private Voucher findVoucherByCode(List<Voucher> list) {
        // TextUtils.equals treats two nulls as equal, so a null voucherCode matches a card whose
        // code is also null. The first match in list order wins.
        if (!TravelCompatUtils.isCollectionEmpty(list)) {
            for (Voucher voucher : list) {
                if (TextUtils.equals(voucher.getCode(), this.voucherCode)) {
                    return voucher;
                }
            }
            return null;
        }
        return null;
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final ShareableDiscount getDetail() {
        // The matched Voucher doubles as the ShareableDiscount detail, so the detail is null
        // exactly when no available card matches voucherCode.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89d3c43f8ff9843c16acee857b013bbd", 4611686018427387904L, new Class[0], ShareableDiscount.class) ? (ShareableDiscount) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89d3c43f8ff9843c16acee857b013bbd", new Class[0], ShareableDiscount.class) : getVoucher();
    }

    public final List<Voucher> getAvailableCards() {
        // Returns the list from getMagicCardInfos as is. It returns null when voucherInfo or its
        // available group is missing, so callers must handle null as well as an empty list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab2d31f41c30ef56657548644ff97da", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab2d31f41c30ef56657548644ff97da", new Class[0], List.class) : (this.voucherInfo == null || this.voucherInfo.getAvailableMagicCards() == null) ? null : this.voucherInfo.getAvailableMagicCards().getMagicCardInfos();
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final CharSequence getTitle() {
        // Uses a fixed literal title when label is null or empty.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5975a522eeca91fb5d1ff1d2b0509723", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5975a522eeca91fb5d1ff1d2b0509723", new Class[0], CharSequence.class) : !TextUtils.isEmpty(this.label) ? this.label : "抵用券";
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final CharSequence getDesc() {
        return null;
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final CharSequence getMoreText() {
        return null;
    }

    public final int getAvailableCount() {
        // Reads the count reported by the available group, not the list size, so the two can
        // differ. A missing voucherInfo or group gives 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9829e72fca9838150b9a404f22e87d3d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9829e72fca9838150b9a404f22e87d3d", new Class[0], Integer.TYPE)).intValue() : (this.voucherInfo == null || this.voucherInfo.getAvailableMagicCards() == null) ? 0 : this.voucherInfo.getAvailableMagicCards().getCount();
    }

    public final int getUnavailableCount() {
        // Same fallback as getAvailableCount, applied to the unavailable group.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41e816f3d01434faec769099f312751d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41e816f3d01434faec769099f312751d", new Class[0], Integer.TYPE)).intValue() : (this.voucherInfo == null || this.voucherInfo.getUnavailableMagicCards() == null) ? 0 : this.voucherInfo.getUnavailableMagicCards().getCount();
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final String getText(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d660ab26f01dfd1635beb3a65971e597", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d660ab26f01dfd1635beb3a65971e597", new Class[]{Context.class}, String.class);
        }
        // A matched voucher takes priority. Its value passes through centsToYuan and formatNumber
        // into the discount format, and the counts are never consulted.
        Voucher voucher = getVoucher();
        if (voucher != null) {
            return context.getString(R.string.trip_travel__discount_price_format, NumberFormatUtils.formatNumber(PriceFormatUtils.centsToYuan(voucher.getValue())));
        }
        int availableCount = getAvailableCount();
        int unavailableCount = getUnavailableCount();
        // The empty-state string appears only when both counts are zero or less. For example, 0
        // available and 2 unavailable still falls through to the count text.
        if (availableCount <= 0 && unavailableCount <= 0) {
            return context.getString(R.string.trip_travel__buy_order_magic_card_null_value);
        }
        // With showTotal false the format gets available and available+unavailable, so 2 and 3
        // give the arguments 2 and 5. With showTotal true it gets the size of the available list
        // rather than the reported count.
        return !this.showTotal ? context.getString(R.string.trip_travel__buy_order_magic_card_count_val_new, Integer.valueOf(availableCount), Integer.valueOf(availableCount + unavailableCount)) : context.getString(R.string.trip_travel__buy_order_magic_card_count_val, NumberFormatUtils.formatNumber(getAvailableCards().size()));
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final int getColor2(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cf1bb4b385ea3a1cda23d8e641d308ec", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cf1bb4b385ea3a1cda23d8e641d308ec", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        if (context != null) {
            // Three-way choice that mirrors getText. It picks the selected color when a voucher
            // matches, the selectable color when the available list is non-empty, and the
            // no-select color otherwise.
            return getVoucher() != null ? context.getResources().getColor(R.color.trip_travel__order_magic_card_selected_text_color) : !TravelCompatUtils.isCollectionEmpty(getAvailableCards()) ? context.getResources().getColor(R.color.trip_travel__order_magic_card_can_select_text_color) : context.getResources().getColor(R.color.trip_travel__order_magic_card_no_select_text_color);
        }
        // A null context yields 0 instead of a resolved color.
        return 0;
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final boolean isArrowVisible() {
        // The arrow shows when either reported count is positive, which is exactly when getText
        // shows counts rather than the empty-state string.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebc2ca064188f4a6a7c9bb358db82fb9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebc2ca064188f4a6a7c9bb358db82fb9", new Class[0], Boolean.TYPE)).booleanValue() : getAvailableCount() > 0 || getUnavailableCount() > 0;
    }

    @Override // com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData
    public final long getOrderId() {
        return this.deadline;
    }
}
