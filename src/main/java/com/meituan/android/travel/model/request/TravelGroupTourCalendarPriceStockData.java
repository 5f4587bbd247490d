/*
 * Carries a deal's price and stock calendar: each PriceStock pairs a date string with a Price of
 * adult, child and single-supplement amounts and a Stock of counts, while specialDates lists Style
 * entries that give a colour and an integer type per date. It also holds an error message, a
 * success flag and a code. Every class here is Serializable with public fields.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelGroupTourCalendarPriceStockData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public String title;
    /**
     * One entry per date string; entries carry their own date, so the list order alone does not
     * identify the day.
     */
    public List<PriceStock> priceStocks;
    public List<Style> specialDates;

    public String errorMessage;
    /**
     * The explicit false matches Java's default, so a new instance reports failure until this is
     * set.
     */
    public boolean isSuccess = false;
    public String code;

    @NoProguard
    public static class PriceStock implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Price price;
        public Stock stock;
        public String date;
    }

    @NoProguard
    public static class Style implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String color;
        public int type;
    }

    @NoProguard
    public static class Stock implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int nonConfirm;
        public int needConfirm;
        public int roomCapacity;
        public int total;

        public Stock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8daafae0e5a2ac06306fd0317d19b7d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8daafae0e5a2ac06306fd0317d19b7d7", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class Price implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double adult;
        public double singleSupplement;
        public double child;
    }
}
