/*
 * Collects the order-specific choices for one ticket purchase and derives every price figure from
 * them. Unit price times quantity gives the ticket total. The selected discount and magic-card
 * voucher are subtracted from it, and the insurance and package totals are added.
 * getSubmitTotalPrice then clamps the result at zero. Cash back and the refund card are held
 * alongside but do not enter that sum. Each non-trivial method first asks PatchProxy whether a
 * patch replaces it; if so, it returns the patched result instead of computing locally.
 */
package com.meituan.android.travel.buy.ticket.controller.order.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.android.travel.buy.ticket.data.TicketDealInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OrderCoreSubmitData {
    /**
     * Static patch hook passed to each PatchProxy check below; while isSupport returns false, the
     * local code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 上报数据
     */
    private String dataTrack;
    /**
     * 用户ID
     */
    private String userId;

    /**
     * dealId
     */
    private long dealId;

    /**
     * 游玩日期
     */
    private String travelDate;

    /**
     * 原价
     */
    private int sellPrice;

    /**
     * 用户选择购票的数量
     */
    private int quantity;

    /**
     * Lion参数信息
     */
    private LionOptionItem lionParam;

    /**
     * 一位联系人、出行人
     */
    private TravelContacts contacts;
    /**
     * Travelers for the order; the constructor sets this to null, and none of the price methods
     * read it.
     */
    private List<TravelContacts> visitors;

    /**
     * 选中的优惠
     */
    private PromotionResponseData.Promotion discount;
    /**
     * The selected voucher; its getValue() is subtracted from the ticket total through
     * getMagicCardTotalPrice.
     */
    private Voucher magicCard;
    /**
     * Stored next to refundCardList for callers; none of the price methods in this class read it.
     */
    private PromotionResponseData.Promotion refundCard;
    /**
     * Read only by getCashBackPrice; getSubmitTotalPrice does not subtract it.
     */
    private PromotionResponseData.Promotion cashBack;

    /**
     * 支持的优惠列表
     */
    private List<PromotionResponseData.Promotion> refundCardList;

    /**
     * 选中的保险信息
     */
    private SubmitOrderRequestData.InsuranceData insurance;

    /**
     * 购买的套票数据
     */
    private List<TicketDealInfo> packageData;

    /**
     * When a patch handles construction, none of the defaults below are assigned locally.
     */
    public OrderCoreSubmitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "362c0062f42fa34a51e0c5ddf03db0db",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "362c0062f42fa34a51e0c5ddf03db0db", new Class[0], void.class);
        } else {
            // userId starts as an empty string rather than null, while the travel date, contacts,
            // visitors and package list start as null, so callers reading those must handle null.
            userId = "";
            dealId = 0L;
            travelDate = null;
            sellPrice = 0;
            quantity = 0;
            contacts = null;
            visitors = null;
            packageData = null;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public LionOptionItem getLionParam() {
        return lionParam;
    }

    public int getQuantity() {
        return quantity;
    }

    public TravelContacts getContacts() {
        return contacts;
    }

    public List<TravelContacts> getVisitors() {
        return visitors;
    }

    public long getDealId() {
        return dealId;
    }

    public PromotionResponseData.Promotion getDiscount() {
        return discount;
    }

    public Voucher getMagicCard() {
        return magicCard;
    }

    public PromotionResponseData.Promotion getRefundCard() {
        return refundCard;
    }

    public PromotionResponseData.Promotion getCashBack() {
        return cashBack;
    }

    public List<PromotionResponseData.Promotion> getRefundCardList() {
        return refundCardList;
    }

    public List<TicketDealInfo> getPackageData() {
        return packageData;
    }

    // 票价总计（优惠前）
    public int getTicketTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88210a9440ebe7e524a75e306cd67e0",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d88210a9440ebe7e524a75e306cd67e0", new Class[0], int.class);
        }
        // A plain product with no overflow guard: a sell price of 5000 and a quantity of 3 give
        // 15000.
        return getSellPrice() * getQuantity();
    }

    // 总计优惠价
    public int getDiscountTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49ebf1c15a100dc63c102ef77f325288",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "49ebf1c15a100dc63c102ef77f325288", new Class[0], int.class);
        }
        // Only the discount and the magic card are summed here; getDiscountedTicketTotalPrice
        // subtracts this sum from the ticket total.
        return getPromotionTotalPrice() + getMagicCardTotalPrice();
    }

    // 总计返现
    public int getCashBackPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2dead267b214e5959fd0a936465185c",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b2dead267b214e5959fd0a936465185c", new Class[0], int.class);
        }
        // When no cash back is selected, the result is 0.
        return getCashBack() == null ? 0 : getCashBack().discountByCent;
    }

    public int getSubmitTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e85e0ffc4fdeb226ac7e221bb4dafd24",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e85e0ffc4fdeb226ac7e221bb4dafd24", new Class[0], int.class);
        }
        // The three parts are summed without clamping each one, so a negative discounted ticket
        // part offsets insurance and package prices. For example, ticket 10000 minus discount 3000
        // and magic card 8000 gives -1000; with insurance 600 the sum is -400.
        int totalPrice = getDiscountedTicketTotalPrice() + getInsuranceTotalPrice() + getPackageTotalPrice();
        // A negative sum becomes 0, so the -400 above is submitted as 0.
        return totalPrice >= 0 ? totalPrice : 0;
    }

    //获取保险总价
    public int getInsuranceTotalPrice() {
        // Starts at 0, so the method returns 0 when no insurance is chosen; on the patched path
        // the dispatched value overwrites it instead of returning early.
        int price = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a551951978c693f64ac7e11393fb7b9",
                4611686018427387904L, new Class[0], int.class)) {
            price = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0a551951978c693f64ac7e11393fb7b9", new Class[0], int.class);
        } else if (getInsurance() != null) {
            // Unit price times ticket quantity times the insured person count: 500, 2 and 3 give
            // 3000.
            price = getInsurance().priceByCent * getQuantity() * getInsurance().personsSize;
        }
        return price;
    }

    // 优惠减扣
    public int getPromotionTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c53a6359d7d438afc1492100b200c40b",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c53a6359d7d438afc1492100b200c40b", new Class[0], int.class);
        }
        // The selected promotion's discountByCent, or 0 when nothing is chosen.
        return getDiscount() == null ? 0 : getDiscount().discountByCent;
    }

    // 魔法卡减扣
    public int getMagicCardTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959090e1a85d214f90ad86e0f10b51fd",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "959090e1a85d214f90ad86e0f10b51fd", new Class[0], int.class);
        }
        // The voucher's getValue(), or 0 when no magic card is set.
        return getMagicCard() == null ? 0 : getMagicCard().getValue();
    }

    // 优惠后总计
    private int getDiscountedTicketTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d13b8181eaef18fbbdf1875ac46cb15f",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d13b8181eaef18fbbdf1875ac46cb15f", new Class[0], int.class);
        }
        // This can go negative when the deductions exceed the ticket total; only
        // getSubmitTotalPrice clamps the final sum.
        return getTicketTotalPrice() - getDiscountTotalPrice();
    }

    // 总套票价格
    private int getPackageTotalPrice() {
        int totalPackagePrice = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c95309bf27bea6ad9ba8a05b2549ff",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "22c95309bf27bea6ad9ba8a05b2549ff", new Class[0], int.class);
        }
        List<TicketDealInfo> list = getPackageData();
        // A list that CollectionUtils2 reports as empty leaves the total at 0.
        if (!CollectionUtils2.isEmpty(list)) {
            for (TicketDealInfo ticketDealInfo : list) {
                // Null entries are skipped rather than stopping the loop.
                if (ticketDealInfo != null) {
                    // Each entry contributes its quantity multiplied by its status field.
                    totalPackagePrice += ((ticketDealInfo.quantity) * (ticketDealInfo.status));
                }
            }
        }

        return totalPackagePrice;
    }

    public SubmitOrderRequestData.InsuranceData getInsurance() {
        return insurance;
    }

    public String getDataTrack() {
        return dataTrack;
    }

    public void setDataTrack(String dataTrack) {
        this.dataTrack = dataTrack;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setLionParam(LionOptionItem lionParam) {
        this.lionParam = lionParam;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setContacts(TravelContacts contacts) {
        this.contacts = contacts;
    }

    public void setVisitors(List<TravelContacts> visitors) {
        this.visitors = visitors;
    }

    public void setDealId(long dealId) {
        // The long argument is boxed for the patch check; when a patch handles the call, the local
        // assignment is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false,
                "c6683ed3f978ef03c9c3afeabd197c71", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false,
                    "c6683ed3f978ef03c9c3afeabd197c71", new Class[]{long.class}, void.class);
            return;
        }
        this.dealId = dealId;
    }

    public void setDiscount(PromotionResponseData.Promotion discount) {
        this.discount = discount;
    }

    public void setMagicCard(Voucher magicCard) {
        this.magicCard = magicCard;
    }

    public void setRefundCard(PromotionResponseData.Promotion refundCard) {
        this.refundCard = refundCard;
    }

    public void setCashBack(PromotionResponseData.Promotion cashBack) {
        this.cashBack = cashBack;
    }

    public void setRefundCardList(List<PromotionResponseData.Promotion> refundCardList) {
        this.refundCardList = refundCardList;
    }

    public void setInsurance(SubmitOrderRequestData.InsuranceData insurance) {
        this.insurance = insurance;
    }

    public void setPackageData(List<TicketDealInfo> packageData) {
        this.packageData = packageData;
    }
}
