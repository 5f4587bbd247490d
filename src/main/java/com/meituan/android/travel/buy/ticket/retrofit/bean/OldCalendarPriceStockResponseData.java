/*
 * Models the price-stock calendar response: per-date price, stock and sale status for a deal, plus
 * a lowest price across days. The response counts as successful only when the base check passes
 * and data exists.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.buy.lion.session.date.DateProvider;

import java.util.List;

public class OldCalendarPriceStockResponseData extends TravelBuyBaseResponse {

    public ResponseData data;

    @Override
    public boolean isSuccess() {
        // A non-null data is required, so callers may read data directly, but priceStocks inside
        // it can still be null or empty.
        if (super.isSuccess() && data != null) {
            return true;
        }
        return false;
    }

    @Keep
    public static class ResponseData {
        public long dealId;
        public String lowestPriceOfMoreDays;
        public List<PriceStock> priceStocks;
    }

    @Keep
    public static class PriceStock implements DateProvider {
        /**
         * These three constants are the values the status field is compared against.
         */
        public static final int AVALIABLE = 1;
        public static final int SOLD_OUT = 0;
        public static final int UNAVALIABLE = -1;
        public String date;
        public long dealId;
        public int price;
        public int showPrice;
        public String priceSuffix;
        public int stock;
        public int status;//1-可售；0-售罄；-1-不可售
        public int activeType;
        public int minStock;

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PriceStock) {
                PriceStock priceStock = (PriceStock) o;
                // Only date, stock and price decide equality, so two entries that differ just in
                // status, showPrice or activeType compare equal.
                return TextUtils.equals(priceStock.date, date) && priceStock.stock == stock && priceStock.price == price;

            }
            // Any non-PriceStock argument falls through to Object.equals, which is true only for
            // the same instance.
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String getDate() {
            return date;
        }
    }
}
