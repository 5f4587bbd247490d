/*
 * Holds the choices made for a group tour order, such as counts, unit prices, room sharing, chosen
 * promotions and contacts, and derives the price from them. getPayAmount subtracts
 * getDiscountTotal from getTotalPrice; the total sums the adult price, the child price when
 * children are supported and the single supplement fee when one applies, while the discount sums
 * the full promotion parts and the voucher value. Prices are plain ints with no unit conversion.
 * reset and clearPromotions return the selection to its starting state.
 */
package com.meituan.android.travel.buy.grouptour.controller.bean;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GroupTourOrderSubmitData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adultCount;
    public int adultUnitPrice;
    public int childCount;
    public int childUnitPrice;
    public TravelContacts contacts;
    public long dealId;
    public TravelGroupTourBuyOrderPromotionResponseData.Promotion fullPromotion;
    public boolean hasBuyLimit;
    public boolean hasSingleSupplement;
    /**
     * Starts false and goes back to false on reset; nothing in this class sets it true.
     */
    public boolean isInit;
    public int lowerLimit;
    public Voucher magicCard;
    public int needConfirm;
    public int nonConfirm;
    public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion;
    /**
     * Adults per room; getSingleSupplementFee takes adultCount modulo this whenever
     * hasSingleSupplement is true, so a zero here then throws ArithmeticException.
     */
    public int roomCapacity;
    public boolean shareable;
    public int singleSupplementCount;
    public int supplementUnitPrice;
    public boolean supportAdult;
    public boolean supportChild;
    public int total;
    public String travelDate;
    public int upperLimit;
    private long userId;
    public List<TravelContacts> visitors;

    public GroupTourOrderSubmitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6eaf279680d7de89304f3d7cbbb4bb7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6eaf279680d7de89304f3d7cbbb4bb7", new Class[0], Void.TYPE);
            return;
        }
        this.isInit = false;
        this.roomCapacity = 2;
        this.shareable = true;
        // A new order starts with one adult and shareable rooms, so getSingleSupplementFee stays 0
        // until shareable is turned off.
        this.adultCount = 1;
    }

    public final int getPayAmount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac245b426e8a5e1326350c54780d8a8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac245b426e8a5e1326350c54780d8a8", new Class[0], Integer.TYPE)).intValue();
        }
        // Worked example: two adults at 1000 and one child at 600 with supportChild and no
        // supplement give a total of 2600; a promotion with adultDiscount 50, childDiscount 30 and
        // discount 200 gives 330, a voucher worth 100 brings discounts to 430, and the pay amount
        // is 2170.
        int diffPrice = getTotalPrice() - getDiscountTotal();
        // Discounts larger than the total clamp the result to 0 rather than letting it go
        // negative.
        return diffPrice < 0 ? 0 : diffPrice;
    }

    public final int getTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7483328b83c4297dae0f731955bb8a9b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7483328b83c4297dae0f731955bb8a9b", new Class[0], Integer.TYPE)).intValue();
        }
        int totalChildPrice = this.childUnitPrice * this.childCount;
        int totalAdultPrice = this.adultUnitPrice * this.adultCount;
        int singleSupplementFee = getSingleSupplementFee();
        int totalPrice = 0;
        // The child price counts only when supportChild is set; the adult price is always added,
        // whatever supportAdult says.
        if (this.supportChild) {
            totalPrice = 0 + totalChildPrice;
        }
        if (this.hasSingleSupplement) {
            totalPrice += singleSupplementFee;
        }
        return totalPrice + totalAdultPrice;
    }

    public final int getDiscountTotal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d71f0c7f379756719dbd4f03338650a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d71f0c7f379756719dbd4f03338650a", new Class[0], Integer.TYPE)).intValue();
        }
        return getFullPromotionDiscount() + getMagicCardDiscount();
    }

    public final int getFullPromotionDiscount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af818c180f35c6a689f630c9973404b9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af818c180f35c6a689f630c9973404b9", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.fullPromotion != null) {
            // Three parts add up: per adult, per child (only with supportChild), and one flat
            // amount per order.
            return getFullPromotionDiscountAdult() + getFullPromotionDiscountChild() + getFullPromotionDiscountTotal();
        }
        return 0;
    }

    private int getFullPromotionDiscountChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4692315ff4845f2664e2c1580e92be45", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4692315ff4845f2664e2c1580e92be45", new Class[0], Integer.TYPE)).intValue();
        }
        if (!this.supportChild || this.fullPromotion == null) {
            return 0;
        }
        return this.fullPromotion.childDiscount * this.childCount;
    }

    private int getFullPromotionDiscountAdult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e117a776e9deea62a424864f072d69", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e117a776e9deea62a424864f072d69", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.fullPromotion != null) {
            return this.fullPromotion.adultDiscount * this.adultCount;
        }
        return 0;
    }

    private int getFullPromotionDiscountTotal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e85575b6c6869ae9ec947486197de23", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e85575b6c6869ae9ec947486197de23", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.fullPromotion != null) {
            // A flat amount, not multiplied by any count.
            return this.fullPromotion.discount;
        }
        return 0;
    }

    private int getMagicCardDiscount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fba1ada46f18e45fe705f72c07d03ab", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fba1ada46f18e45fe705f72c07d03ab", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.magicCard != null) {
            // The voucher value is taken whole, even when it exceeds the total; getPayAmount is
            // where the clamp to 0 happens.
            return this.magicCard.getValue();
        }
        return 0;
    }

    public final int getSingleSupplementFee() {
        // Charged only when a supplement applies, rooms are not shared and the adults do not fill
        // whole rooms; with roomCapacity 2, three adults leave 3 % 2 = 1, so the fee is
        // supplementUnitPrice times singleSupplementCount, for example 500 × 1 = 500, while two
        // adults give 0. The count itself is set by callers, not derived here.
        if (this.hasSingleSupplement && this.adultCount % this.roomCapacity != 0 && !this.shareable) {
            return this.supplementUnitPrice * this.singleSupplementCount;
        }
        return 0;
    }

    /**
     * Back to the selection of a new order: one adult, no children, shareable rooms and no
     * promotions. The deal, date, prices and limits stay.
     */
    public final void reset() {
        this.isInit = false;
        this.adultCount = 1;
        this.childCount = 0;
        this.singleSupplementCount = 0;
        this.shareable = true;
        // Clearing the promotions here means getDiscountTotal returns 0 right after reset.
        clearPromotions();
    }

    public final void clearPromotions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c5c016e622441d7665d41893e7adca4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c5c016e622441d7665d41893e7adca4", new Class[0], Void.TYPE);
            return;
        }
        this.fullPromotion = null;
        this.magicCard = null;
        this.rebatePromotion = null;
    }
}
