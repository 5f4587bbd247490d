/*
 * Models the calendar price-and-stock reply: a wrapper holding a ResponseData with a deal id, a
 * list of PriceStock entries and a lowest-price string. PriceStock satisfies DateProvider by
 * returning its date string and defines value equality over date, stock and price. As with the
 * other reply types, isSuccess fails unless data is present, and every method first checks
 * PatchProxy for a patch redirect.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.buy.lion.session.date.DateProvider;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TCCalendarPriceStockResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class PriceStock implements DateProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * stock and price are plain ints and date is a raw string; none is parsed or checked here.
         */
        public int stock;
        public int price;
        public String date;

        public PriceStock() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1976f376ec2fc2e9041cddb60dc3c87", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1976f376ec2fc2e9041cddb60dc3c87", new Class[0], Void.TYPE);
            }
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e9ecc05c6e2c75aa4830862bb54b90d1", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e9ecc05c6e2c75aa4830862bb54b90d1", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            } else if (o == this) {
                return true;
            } else {
                if (o instanceof PriceStock) {
                    PriceStock priceStock = (PriceStock) o;
                    // TextUtils.equals is null-safe and treats two null dates as equal. Price goes
                    // through CollectionUtils2.compare as doubles, and only a result of 0 counts
                    // as a match.
                    if (!TextUtils.equals(priceStock.date, this.date) || priceStock.stock != this.stock || CollectionUtils2.compare((double) priceStock.price, (double) this.price) != 0) {
                        z = false;
                    }
                    return z;
                }
                // Object.equals is identity, and o == this has already failed, so any object that
                // is not a PriceStock ends up unequal.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            // Unpatched, this returns Object's hash.
            return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe68c866cbeeb6d02348769095ad661", 4611686018427387904L, new Class[0], Integer.TYPE) ? super.hashCode() : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfe68c866cbeeb6d02348769095ad661", new Class[0], Integer.TYPE)).intValue();
        }

        @Override
        public String getDate() {
            // Returns the stored string as is, which can be null.
            return this.date;
        }
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public List<PriceStock> priceStocks;
        /**
         * Kept as a string and never converted in this class.
         */
        public String lowestPriceOfMoreDays;
    }

    public ResponseData data;

    public TCCalendarPriceStockResponseData() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19306e4e1cdb12138daa7a4fff43a35f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19306e4e1cdb12138daa7a4fff43a35f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse
    public boolean isSuccess() {
        // Requires the inherited success status and a non-null data.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc5ef125a2b317d7b426e195b368aa9b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? super.isSuccess() && this.data != null : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc5ef125a2b317d7b426e195b368aa9b", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
