/*
 * Builds the ordered list of discount rows for a ticket order and picks which discounts start out
 * selected. updateItems is the entry point. It rebuilds adapterOrderItemList from the
 * full-promotion, voucher, rebate and cash-back inputs and records the first full promotion and
 * the first cash-back promotion. It then calls selectVoucher, which reads both of those to choose
 * a voucher. The results stay in the public fields selectingFullPromitionData and
 * selectingMagicCardData for callers to read. Each method of the outer class first asks
 * PatchProxy.isSupport; when that returns true, the call goes to accessDispatch and the body below
 * is skipped.
 */
package com.meituan.android.travel.buy.ticket.block.discount.bean;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelTicketDiscountItemLayout;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.utils.DiscountUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelNewTicketDiscountBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title copied onto the voucher row's item data in updateItems; the constructor sets its
     * default.
     */
    public String magicCardTitle;
    /**
     * First cash-back promotion from the latest updateItems call, or null; selectVoucher rejects
     * vouchers that cannot be shared with it.
     */
    private PromotionResponseData.Promotion cashSelectPromotion;
    /**
     * Rows in display order. Each updateItems call replaces this with a new list, so references to
     * an earlier list keep stale rows.
     */
    public List<TravelTicketDiscountItemLayout.DiscountItem> adapterOrderItemList;
    /**
     * Wrapper for the preselected full promotion. updateItems always leaves a wrapper here,
     * holding null when nothing is selected; the field itself is null only before the first call.
     */
    public SelectingFullPromitionData selectingFullPromitionData;
    /**
     * Wrapper for the preselected voucher; it holds null when selectVoucher finds none.
     */
    public SelectingMagicCardData selectingMagicCardData;
    public boolean changed;
    public boolean isLogined;
    public long dealId;

    public static class SelectingMagicCardData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Voucher maigcCard;

        public SelectingMagicCardData(Voucher maigcCard) {
            this.maigcCard = maigcCard;
        }
    }

    public static class SelectingFullPromitionData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FullPromotionItemData fullPromotionItemData;

        public SelectingFullPromitionData(FullPromotionItemData fullPromotionItemData) {
            this.fullPromotionItemData = fullPromotionItemData;
        }
    }

    /**
     * Sets the default voucher title and clears both flags; when PatchProxy takes the call, none
     * of these fields are set here.
     */
    public TravelNewTicketDiscountBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a411e791e0151ef04c3353e0ea7d4fae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a411e791e0151ef04c3353e0ea7d4fae", new Class[0], Void.TYPE);
            return;
        }
        this.magicCardTitle = "抵用券";
        this.changed = false;
        this.isLogined = false;
    }

    /**
     * Returns the voucher with the largest discount that passes three checks against the current
     * selections. It returns null when the voucher list is empty or no voucher passes, and null
     * entries are skipped. It must run after cashSelectPromotion and selectingFullPromitionData
     * are set, since both are read here.
     */
    private Voucher selectVoucher(MagicCardItemData magicCardItemData, int price) {
        if (PatchProxy.isSupport(new Object[]{magicCardItemData, new Integer(price)}, this, changeQuickRedirect, false, "a623f9f3ea2c6fb37861828aa5cf9f4b", 4611686018427387904L, new Class[]{MagicCardItemData.class, Integer.TYPE}, Voucher.class)) {
            return (Voucher) PatchProxy.accessDispatch(new Object[]{magicCardItemData, new Integer(price)}, this, changeQuickRedirect, false, "a623f9f3ea2c6fb37861828aa5cf9f4b", new Class[]{MagicCardItemData.class, Integer.TYPE}, Voucher.class);
        }
        if (TravelCompatUtils.isCollectionEmpty(magicCardItemData.getAvailableVouchers())) {
            return null;
        }
        Voucher top = null;
        // With no full promotion selected, null goes to the combination and price checks, and the
        // price check counts the full-promotion discount as 0.
        ShareableDiscount shareable = this.selectingFullPromitionData != null ? this.selectingFullPromitionData.fullPromotionItemData : null;
        for (Voucher element : magicCardItemData.getAvailableVouchers()) {
            if (element != null) {
                // A voucher is kept only when this call returns false.
                boolean conflict = DiscountUtils.isCombinable(shareable, element);
                // a selected cash-back promotion excludes the voucher unless both may be shared
                boolean cashConflict;
                if (this.cashSelectPromotion != null) {
                    PromotionResponseData.Promotion cashPromotion = this.cashSelectPromotion;
                    // This test uses the redirect field of DiscountUtils, so a dispatch there
                    // decides the flag; otherwise the inline expression below does.
                    if (PatchProxy.isSupport(new Object[]{cashPromotion, element}, null, DiscountUtils.changeQuickRedirect, true, "d1686887535c68f46c48804cb1368062", 4611686018427387904L, new Class[]{PromotionResponseData.Promotion.class, ShareableDiscount.class}, Boolean.TYPE)) {
                        cashConflict = ((Boolean) PatchProxy.accessDispatch(new Object[]{cashPromotion, element}, null, DiscountUtils.changeQuickRedirect, true, "d1686887535c68f46c48804cb1368062", new Class[]{PromotionResponseData.Promotion.class, ShareableDiscount.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        cashConflict = cashPromotion != null && element != null && (!cashPromotion.ifShare || !element.isShare());
                    }
                } else {
                    cashConflict = false;
                }
                // the price must still cover the full promotion plus the voucher
                double priceValue = price;
                boolean payable;
                if (PatchProxy.isSupport(new Object[]{new Double(priceValue), shareable, element}, null, DiscountUtils.changeQuickRedirect, true, "0bd0224d7eae39eaf331bfd33c1c104f", 4611686018427387904L, new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, Boolean.TYPE)) {
                    payable = (Boolean) PatchProxy.accessDispatch(new Object[]{new Double(priceValue), shareable, element}, null, DiscountUtils.changeQuickRedirect, true, "0bd0224d7eae39eaf331bfd33c1c104f", new Class[]{Double.TYPE, ShareableDiscount.class, ShareableDiscount.class}, Boolean.TYPE);
                } else {
                    // Example: price 100, a full promotion of 20 and a voucher of 30 send 100 and
                    // 50 to isPayable.
                    double fullDiscount = shareable != null ? shareable.getDiscount() : 0.0;
                    payable = DiscountUtils.isPayable(priceValue, (element != null ? element.getDiscount() : 0.0) + fullDiscount);
                }
                if (!conflict && !cashConflict && payable) {
                    // Keeps the current best on ties, so among vouchers with discounts 10, 15 and
                    // 15, the first 15 wins.
                    top = top != null && top.getDiscount() >= element.getDiscount() ? top : element;
                }
            }
        }
        return top;
    }

    /**
     * Rebuilds rows and selections from scratch. Row order: full promotions with spacers between
     * them, a divider, the voucher row, then the rebate and cash-back rows each after a divider,
     * and finally a header at index 0. A null or empty list adds no rows of its kind, but the
     * voucher row is always added.
     */
    public final void updateItems(List<PromotionResponseData.Promotion> fullPromotionList, VoucherInfoData voucherInfoData, List<PromotionResponseData.Promotion> rebatePromotionList, List<PromotionResponseData.Promotion> cashbackPromotionList, int price) {
        if (PatchProxy.isSupport(new Object[]{fullPromotionList, voucherInfoData, rebatePromotionList, cashbackPromotionList, new Integer(price)}, this, changeQuickRedirect, false, "09a7280d59516e4a02b41ee922951f1a", 4611686018427387904L, new Class[]{List.class, VoucherInfoData.class, List.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPromotionList, voucherInfoData, rebatePromotionList, cashbackPromotionList, new Integer(price)}, this, changeQuickRedirect, false, "09a7280d59516e4a02b41ee922951f1a", new Class[]{List.class, VoucherInfoData.class, List.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resets state left by any earlier call, so a previous cash-back or full promotion cannot
        // affect this voucher choice.
        this.adapterOrderItemList = new ArrayList();
        this.cashSelectPromotion = null;
        this.selectingFullPromitionData = new SelectingFullPromitionData(null);
        if (!TravelCompatUtils.isCollectionEmpty(fullPromotionList)) {
            int size = fullPromotionList.size();
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.SpacerItem());
                }
                FullPromotionItemData itemData = new FullPromotionItemData(fullPromotionList.get(i));
                // Only the first full promotion shows an icon and becomes the preselected one.
                itemData.isIconVisible = i == 0;
                if (i == 0) {
                    this.selectingFullPromitionData = new SelectingFullPromitionData(itemData);
                }
                this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.FullPromotionItem(itemData));
            }
        }
        // True only when full promotions were added, so this divider separates them from the
        // voucher row.
        if (!this.adapterOrderItemList.isEmpty()) {
            this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.DividerItem());
        }
        MagicCardItemData magicCardItemData = new MagicCardItemData(voucherInfoData);
        magicCardItemData.title = this.magicCardTitle;
        long dealId = this.dealId;
        // Hands dealId to the voucher row's data, through PatchProxy when it takes the call,
        // otherwise by direct assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, magicCardItemData, MagicCardItemData.changeQuickRedirect, false, "a2117040768ec3b8ab4cd37562c49738", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, magicCardItemData, MagicCardItemData.changeQuickRedirect, false, "a2117040768ec3b8ab4cd37562c49738", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            magicCardItemData.dealId = dealId;
        }
        this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.MagicCardItem(magicCardItemData));
        this.selectingMagicCardData = new SelectingMagicCardData(null);
        if (!TravelCompatUtils.isCollectionEmpty(rebatePromotionList)) {
            // The voucher row is already in the list, so a divider always goes before the rebate
            // row; the same holds for the cash-back row below.
            if (!this.adapterOrderItemList.isEmpty()) {
                this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.DividerItem());
            }
            this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.RebateItem(new RebatePromotionItemData(rebatePromotionList)));
        }
        if (!TravelCompatUtils.isCollectionEmpty(cashbackPromotionList)) {
            if (!this.adapterOrderItemList.isEmpty()) {
                this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.DividerItem());
            }
            CashBackPromotionItemData cashBackPromotionItemData = new CashBackPromotionItemData(cashbackPromotionList);
            // Stored before selectVoucher runs, so vouchers that cannot be shared with this
            // promotion are rejected.
            this.cashSelectPromotion = cashBackPromotionItemData.getFirstPromotion();
            this.adapterOrderItemList.add(new TravelTicketDiscountItemLayout.CashBackItem(cashBackPromotionItemData));
        }
        // The voucher is chosen while the first full promotion is still selected, so that
        // promotion's discount counts in the price check even if the next step drops it.
        Voucher discountVoucher = selectVoucher(magicCardItemData, price);
        FullPromotionItemData fullPromotionItemData = this.selectingFullPromitionData != null ? this.selectingFullPromitionData.fullPromotionItemData : null;
        // A full promotion whose discount reaches the price is deselected: with price 50, a
        // discount of 50 is dropped and a discount of 49 is kept.
        if (fullPromotionItemData != null && fullPromotionItemData.getDiscount() >= price) {
            this.selectingFullPromitionData = new SelectingFullPromitionData(null);
        }
        // With no qualifying voucher, the wrapper holding null set earlier stays in place.
        if (discountVoucher != null) {
            this.selectingMagicCardData = new SelectingMagicCardData(discountVoucher);
        }
        if (!this.adapterOrderItemList.isEmpty()) {
            // Inserted at index 0 after all other rows, so the header comes first.
            this.adapterOrderItemList.add(0, new TravelTicketDiscountItemLayout.HeaderItem("优惠"));
        }
    }
}
