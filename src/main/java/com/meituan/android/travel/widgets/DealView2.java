/*
 * Builds one horizontal deal row: a title of up to two lines, ellipsized at the end, beside a
 * price view. bindData fills the title and the two prices from a DealItem.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One deal row under a POI of a list: its title on the left, its price and original price on the
 * right.
 */
public class DealView2 extends AbstractDealView<DealView2.DealItem> {
    /** A deal of the row. */
    public static class DealItem {
        public long dealId;
        public String stid;
        public String channel;
        public String title;
        public double price;
        public double value;
    }

    private final TextView titleView;

    public DealView2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title only the width left after the wrap-content price
        // view, so a long title wraps or ellipsizes instead of pushing the prices out of the row.
        addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        PriceView2 prices = new PriceView2(context);
        addView(prices, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // priceView is inherited and bindData calls setPrices on it, so it has to be assigned here
        // before any bind.
        priceView = prices;
    }

    @Override
    public void bindData(Context context, DealItem item) {
        // The superclass bind runs first, even for a null item; a null item then only clears the
        // title and leaves the prices as they are.
        super.bindData(context, item);
        if (item == null) {
            titleView.setText(null);
            return;
        }
        titleView.setText(item.title);
        priceView.setPrices(item.price, item.value);
    }
}
