/*
 * Models a calendar of per-date price and stock entries for a deal, with display strings for
 * lowest prices and a warning. Each PriceStock exposes its date through DateProvider. A PriceStock
 * can be built empty or from an OldCalendarPriceStockResponseData.PriceStock, whose price fields
 * are copied into the ByCent fields. Equality between entries looks only at date, stock and
 * priceByCent. isSuccess requires a non-null data on top of the inherited check.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.buy.lion.session.date.DateProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TicketCalendarPriceStockResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public TicketCalendarPriceStockResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a3b9344d4137a73097230081dae88e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a3b9344d4137a73097230081dae88e0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // Null data counts as failure, so a true result means data is present, though priceStocks
        // inside it may still be null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7224c9261a0da60ab4c437e2d30194e6", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7224c9261a0da60ab4c437e2d30194e6", new Class[0], Boolean.TYPE)).booleanValue() : super.isSuccess() && this.data != null;
    }

    @Keep
    public static class PriceStock implements DateProvider {
        public static final int AVAILABLE = 1;
        public static final int SOLD_OUT = 0;
        public static final int UNAVAILABLE = -1;
        public static ChangeQuickRedirect changeQuickRedirect;
        public int activeType;
        public String date;
        public int dealMode;
        public long dealId;
        public int minStock;
        public String priceSuffix;
        public int priceByCent;
        public int showPriceByCent;
        public int status;
        public int stock;

        public PriceStock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4849d9d390994a8b84add7d87aa165be", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4849d9d390994a8b84add7d87aa165be", new Class[0], Void.TYPE);
            } else {
                // dealMode defaults to 1; the redirected path skips this assignment.
                this.dealMode = 1;
            }
        }

        /**
         * Converts an old-format entry: price and showPrice are copied unchanged into priceByCent
         * and showPriceByCent, and dealMode is set to 1 rather than copied.
         */
        public PriceStock(OldCalendarPriceStockResponseData.PriceStock priceStock) {
            if (PatchProxy.isSupport(new Object[]{priceStock}, this, changeQuickRedirect, false, "ec761507ffb26b675e4510b62975b264", 6917529027641081856L, new Class[]{OldCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{priceStock}, this, changeQuickRedirect, false, "ec761507ffb26b675e4510b62975b264", new Class[]{OldCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
                return;
            }
            this.dealMode = 1;
            // A null source leaves a blank entry, with dealMode 1, the numbers at 0 and the
            // strings null.
            if (priceStock != null) {
                this.date = priceStock.date;
                this.stock = priceStock.stock;
                this.priceByCent = priceStock.price;
                this.showPriceByCent = priceStock.showPrice;
                this.activeType = priceStock.activeType;
                this.status = priceStock.status;
                this.dealId = priceStock.dealId;
                this.priceSuffix = priceStock.priceSuffix;
                this.minStock = priceStock.minStock;
            }
        }

        @Override
        public String getDate() {
            // Returns the raw date string without parsing, so its format is whatever the response
            // or source entry held.
            return this.date;
        }

        @Override
        public boolean equals(Object obj) {
            // Two entries match when their dates are equal by TextUtils.equals, where two null
            // dates count as equal, and their stock and priceByCent match; status, dealId and the
            // other fields are ignored. Example: equal date strings, stock 5 and priceByCent 9900
            // on both, status 1 against 0, gives true. A null argument goes to super.equals, which
            // returns false.
            return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0a7d315341f948389748b8995fc0bcb4", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0a7d315341f948389748b8995fc0bcb4", new Class[]{Object.class}, Boolean.TYPE)).booleanValue() : obj != null ? obj == this || ((obj instanceof PriceStock) && TextUtils.equals(((PriceStock) obj).date, this.date) && ((PriceStock) obj).stock == this.stock && ((PriceStock) obj).priceByCent == this.priceByCent) : super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Returns super.hashCode() unless a redirect supplies the value.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "896eb608eadf98be0cfff3509e1573bd", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "896eb608eadf98be0cfff3509e1573bd", new Class[0], Integer.TYPE)).intValue() : super.hashCode();
        }
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public boolean hasSendOrder;
        public String lowestPriceOfEarlyBuy;
        public String lowestPriceOfMoreDays;
        /**
         * Calendar entries; each one gives its day through getDate.
         */
        public List<PriceStock> priceStocks;
        public String warnContent;
    }
}
