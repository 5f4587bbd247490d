/*
 * Formats the original price with its own origin-price string template.
 */
package com.meituan.android.travel.data;

import android.content.Context;

import com.meituan.android.travel.R;
import com.sankuai.common.utils.PriceFormatUtils;

public final class OriginPriceData extends PriceData {

    public OriginPriceData() {
    }

    @Override
    public final String getPriceText(final Context context) {
        // The price is formatted first, and then that text fills the trip_travel__origin_price
        // resource string.
        String priceTxt = PriceFormatUtils.formatPrice(this.price);
        return context.getString(R.string.trip_travel__origin_price, priceTxt);
    }
}
