/*
 * Formats a price with the plain price template from PriceData.
 */
package com.meituan.android.travel.data;

import android.content.Context;

public final class FormattedPriceData extends PriceData {

    public FormattedPriceData() {
    }

    @Override
    public final String getPriceText(final Context context) {
        // The text is built from the price field, not from any text set earlier.
        return formatPrice(context);
    }
}
