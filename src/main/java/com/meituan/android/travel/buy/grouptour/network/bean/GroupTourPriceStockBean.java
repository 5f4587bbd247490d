/*
 * Data model for a group tour's calendar of prices and stock. priceStocks is a list of
 * PriceStocksBean, each tied to a date string and bundling a StockBean of counts, a PriceBean of
 * adult, child and single-supplement prices, and a RuleBean of booking rules. specialDates lists
 * Style entries that pair a date with a color and a type, while notice, title, dealId and
 * travelType describe the deal itself. The classes only store values, and RuleBean's constructor
 * is the only one that sets a non-default value, making supportAdult true. Constructors run their
 * own bodies only when PatchProxy reports no patch.
 */
package com.meituan.android.travel.buy.grouptour.network.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class GroupTourPriceStockBean {
    /**
     * Hook for PatchProxy, shared by every instance of this class; each nested class keeps its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PriceStocksBean> priceStocks;
    private String notice;
    private int travelType;
    /**
     * Held as an int, while GroupTourOrderResponseData.ResponseData holds dealId as a long.
     * Copying that value in therefore needs a narrowing cast, which drops any bits above the int
     * range.
     */
    private int dealId;
    private String title;
    private List<Style> specialDates;

    /**
     * Public fields only and no constructor of its own, so a new Style has a null color and date
     * and a type of 0.
     */
    @Keep
    public static class Style {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String date;
        public int type;
    }

    /**
     * Three int prices with nothing linking them to RuleBean's supportChild or hasSingleSupplement
     * flags, so a child price can be non-zero while supportChild is false.
     */
    @Keep
    public static class PriceBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int adult;
        private int child;
        private int singleSupplement;

        public PriceBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70bbca69b092f4cdda3c5c16de67b37f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70bbca69b092f4cdda3c5c16de67b37f", new Class[0], Void.TYPE);
            }
        }

        public int getAdult() {
            return this.adult;
        }

        public void setAdult(int adult) {
            this.adult = adult;
        }

        public int getChild() {
            return this.child;
        }

        public void setChild(int child) {
            this.child = child;
        }

        public int getSingleSupplement() {
            return this.singleSupplement;
        }

        public void setSingleSupplement(int singleSupplement) {
            this.singleSupplement = singleSupplement;
        }
    }

    /**
     * Booking rules for one date. hasBuyLimit, lowerLimit and upperLimit are stored independently:
     * nothing checks that lowerLimit is at most upperLimit, or that the limits are 0 when
     * hasBuyLimit is false.
     */
    @Keep
    public static class RuleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean supportChild;
        private boolean supportAdult;
        private boolean hasSingleSupplement;
        private boolean hasBuyLimit;
        private int lowerLimit;
        private int upperLimit;

        public RuleBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33c3cd6d40733f173061e87796e36155", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33c3cd6d40733f173061e87796e36155", new Class[0], Void.TYPE);
            } else {
                // supportAdult starts true, while supportChild, hasSingleSupplement and
                // hasBuyLimit start false and both limits start at 0. A patched constructor skips
                // this line, leaving supportAdult false unless the patch sets it.
                this.supportAdult = true;
            }
        }

        public boolean isSupportAdult() {
            return this.supportAdult;
        }

        public void setSupportAdult(boolean supportAdult) {
            this.supportAdult = supportAdult;
        }

        public boolean isSupportChild() {
            return this.supportChild;
        }

        public void setSupportChild(boolean supportChild) {
            this.supportChild = supportChild;
        }

        public boolean isHasSingleSupplement() {
            return this.hasSingleSupplement;
        }

        public void setHasSingleSupplement(boolean hasSingleSupplement) {
            this.hasSingleSupplement = hasSingleSupplement;
        }

        public boolean isHasBuyLimit() {
            return this.hasBuyLimit;
        }

        public void setHasBuyLimit(boolean hasBuyLimit) {
            this.hasBuyLimit = hasBuyLimit;
        }

        public int getLowerLimit() {
            return this.lowerLimit;
        }

        public void setLowerLimit(int lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public int getUpperLimit() {
            return this.upperLimit;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }
    }

    /**
     * Groups the stock, price and rule for one date string. Any of the three can be null, since
     * the setters accept null and the constructor creates none.
     */
    @Keep
    public static class PriceStocksBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String date;
        private StockBean stock;
        private PriceBean price;
        private RuleBean rule;

        public PriceStocksBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf014be1849f535b90aa6d927fde048c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf014be1849f535b90aa6d927fde048c", new Class[0], Void.TYPE);
            }
        }

        public String getDate() {
            return this.date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public StockBean getStock() {
            return this.stock;
        }

        public void setStock(StockBean stockBean) {
            this.stock = stockBean;
        }

        public PriceBean getPrice() {
            return this.price;
        }

        public void setPrice(PriceBean priceBean) {
            this.price = priceBean;
        }

        public RuleBean getRule() {
            return this.rule;
        }

        public void setRule(RuleBean ruleBean) {
            this.rule = ruleBean;
        }
    }

    /**
     * Four independent int counts. total is stored as given rather than computed from needConfirm
     * and nonConfirm, so the counts need not add up.
     */
    @Keep
    public static class StockBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int needConfirm;
        private int nonConfirm;
        private int roomCapacity;
        private int total;

        public StockBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58c611bba3c562bf6fbe86d9ebf21132", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58c611bba3c562bf6fbe86d9ebf21132", new Class[0], Void.TYPE);
            }
        }

        public int getNeedConfirm() {
            return this.needConfirm;
        }

        public void setNeedConfirm(int needConfirm) {
            this.needConfirm = needConfirm;
        }

        public int getNonConfirm() {
            return this.nonConfirm;
        }

        public void setNonConfirm(int nonConfirm) {
            this.nonConfirm = nonConfirm;
        }

        public int getRoomCapacity() {
            return this.roomCapacity;
        }

        public void setRoomCapacity(int roomCapacity) {
            this.roomCapacity = roomCapacity;
        }

        public int getTotal() {
            return this.total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public GroupTourPriceStockBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "108bcab7fcc0a4a09c49c35bd3541260", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "108bcab7fcc0a4a09c49c35bd3541260", new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts at 0, unlike GroupTourOrderModelBean, whose constructor sets travelType to 1, so code
     * comparing the two should not assume matching defaults.
     */
    public int getTravelType() {
        return this.travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public int getDealId() {
        return this.dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<Style> getSpecialDates() {
        return this.specialDates;
    }

    public void setSpecialDates(List<Style> list) {
        this.specialDates = list;
    }

    public List<PriceStocksBean> getPriceStocks() {
        return this.priceStocks;
    }

    /**
     * Stores the caller's list without copying, so later edits to it change what getPriceStocks
     * returns, and a null list is kept as null.
     */
    public void setPriceStocks(List<PriceStocksBean> list) {
        this.priceStocks = list;
    }
}
