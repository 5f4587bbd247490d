/*
 * Response model for a calendar of per-day price and stock. The outer object extends
 * TravelBuyBaseResponse and holds a ResponseData payload with a deal id, a lowest-price string and
 * a list of PriceStock entries. isSuccess combines the base class verdict with a null check on
 * that payload. PriceStock supplies day-level equality and serves its date string as the
 * DateProvider key. Every type is marked @Keep so its public field names survive code shrinking.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.buy.lion.session.date.DateProvider;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class CalendarPriceStockResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the payload is absent, and isSuccess then reports false even if the base response
     * succeeded.
     */
    public ResponseData data;

    public CalendarPriceStockResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6149489b0f7597c5785f89342f0d799", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6149489b0f7597c5785f89342f0d799", new Class[0], void.class);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c68635ae8297c33274defe119ece310f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c68635ae8297c33274defe119ece310f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Both conditions must hold: a base success with data == null is still a failure, while a
        // non-null data whose priceStocks list is null or empty passes.
        return super.isSuccess() && this.data != null;
    }

    /**
     * One day's price and stock for a deal. The date string doubles as the DateProvider key returned
     * by getDate.
     */
    @Keep
    public static class PriceStock implements DateProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int activeType;
        public String date;
        public long dealId;
        public int minStock;
        public double price;
        public String priceSuffix;
        public double showPrice;
        public int status;
        public int stock;

        public PriceStock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f19e57aeb7adf144159d819fcb4a6f2", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f19e57aeb7adf144159d819fcb4a6f2", new Class[0], void.class);
            }
        }

        public static final int AVALIABLE = 1;
        public static final int UNAVALIABLE = -1;
        public static final int SOLD_OUT = 0;

        /**
         * Two entries match on date, stock and price only; dealId, showPrice, status and the other
         * fields are ignored. For example, entries with date "d1", stock 5 and price 99.0 are
         * equal even when their deal ids differ. TextUtils.equals makes the date test null-safe,
         * so two null dates match.
         */
        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e4a0a4ffc65768c741a5dfa3947c2ed1", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e4a0a4ffc65768c741a5dfa3947c2ed1", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            } else if (obj == this) {
                return true;
            } else {
                if (obj instanceof PriceStock) {
                    PriceStock priceStock = (PriceStock) obj;
                    // Price equality depends on CollectionUtils2.compare returning 0, not on
                    // comparing the two doubles with ==.
                    return TextUtils.equals(priceStock.date, this.date) && priceStock.stock == this.stock && CollectionUtils2.compare(priceStock.price, this.price) == 0;
                }
                // obj cannot be this at this point, so Object's identity equals returns false for
                // any argument that is not a PriceStock, null included.
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1604cacfa1eadba87a0e502ec0d2fba8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1604cacfa1eadba87a0e502ec0d2fba8", new Class[0], Integer.TYPE)).intValue();
            }
            return super.hashCode();
        }

        @Override
        public String getDate() {
            return this.date;
        }
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public String lowestPriceOfMoreDays;
        public List<PriceStock> priceStocks;
    }
}
