/*
 * Models the package product list: a title pair and packages, each with base deal info, booking
 * rules and price-stock data. isSuccess also requires at least one package, so an empty list
 * counts as failure. The booking helpers turn numeric codes into booleans and a per-visitor count.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.widget.model.CardModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Keep
public class PackageProductResponseData extends TravelBuyBaseResponse {
    public ResponseData data;

    @Override
    public boolean isSuccess() {
        // Unlike the sibling responses, an empty or null packages list fails here, so callers
        // never get a success with nothing to show.
        if (super.isSuccess() && data != null && !CollectionUtils2.isEmpty(data.packages)) {
            return true;
        }
        return false;
    }

    @Keep
    public static class ResponseData {
        public String showTitle;
        public String showSubTitle;
        public List<PackageProductData> packages;
    }

    @Keep
    public static class PackageProductData {
        public PackageDealData baseInfo;
        public PackageBookRule bookRule;
        public PackagePriceStockData priceStockInfo;
    }

    @Keep
    public static class PackageDealData {
        public static final int USE_DATE_PERIOD = 0;
        public static final int USE_DATE_PRICE_STOCK = 1;

        public int bookType;
        public long dealId;
        public String generalizeTag;
        public List<PackageTag> tags;
        public String title;
        public String headImg;
        public List<String> imgUrls;
        public List<WeakDeal.BookNote> bookNotes;

        public String productTypeTag;

        /**
         * A bookType of 1 means the package is booked against per-date price stock; 0, or any
         * other value, means it is not.
         */
        public boolean isPriceStockType() {
            return bookType == USE_DATE_PRICE_STOCK;
        }
    }

    @Keep
    public static class PackageTag {
        public String tag;
        public String color;
    }

    @Keep
    public static class PackageBookRule {
        public PackageBookCountRule bookCountRule;
        public PackageBookVisitorRule visitorRule;
    }

    @Keep
    public static class PackageBookCountRule {
        public int minCount;
        public int maxCount;
    }

    @Keep
    public static class PackageBookVisitorRule {
        /**
         * type and groupSize are private with no setter here, so they only get values through
         * deserialization; the four int fields beside them mirror the type codes but are not read.
         */
        private int type;

        private int visitorTypeNoNeed = 1;
        private int visitorTypeOnlyOne = 2;
        private int visitorTypeEveryOne = 3;
        private int visitorTypeXShare = 4;

        public boolean isNeedVisitor() {
            return type >= 2 && type <= 4;
        }

        private int groupSize;

        /**
         * The result is -1 when no visitor is needed, 0 for type 2, 1 for type 3 and groupSize for
         * type 4. For example, type 4 with groupSize 5 returns 5, and type 1 returns -1.
         */
        public int convertNumberPreInfo() {
            if (!isNeedVisitor()) {
                return -1;
            }

            if (type == 2) {
                return 0;
            } else if (type == 3) {
                return 1;
            } else if (type == 4) {
                return groupSize;
            }

            return -1;
        }
    }

    @Keep
    public static class PackagePriceStockData {
        /**
         * Price stocks reuse the bean from TicketCalendarPriceStockResponseData; calendarData maps
         * each date to the card shown for it.
         */
        public List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks;
        public Map<Date, CardModel> calendarData;
    }
}
