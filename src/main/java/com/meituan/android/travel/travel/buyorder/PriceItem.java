package com.meituan.android.travel.travel.buyorder;

import android.content.Context;

import com.meituan.android.base.util.PriceFormatter;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;

/**
 * One row of the order's price details: its label and value, an optional extra line (such as a
 * promotion taken off the row), what it adds to the total and what it takes off. Rows tell their
 * observers when they change. Amounts are in yuan.
 */
public abstract class PriceItem extends Observable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public PriceItem(Context context) {
        this.context = context;
    }

    /**
     * Whether the row is listed in the price details.
     */
    public abstract boolean isShown();

    public abstract String getBaseLabel();

    public abstract String getBaseValue();

    public boolean hasExtraInfo() {
        return false;
    }

    public String getExtraLabel() {
        return null;
    }

    public String getExtraValue() {
        return null;
    }

    /**
     * What the row adds to the order's total.
     */
    public double getTotalPrice() {
        return 0.0;
    }

    /**
     * What the row takes off the total.
     */
    public double getDiscount() {
        return 0.0;
    }

    /**
     * "2×¥100" for a count of a unit price.
     */
    protected String formatCount(int count, double price) {
        return context.getString(R.string.trip_travel__group_tour_order_detail_price_style1, String.valueOf(count), PriceFormatter.format(price));
    }

    /**
     * "¥100".
     */
    protected String formatPrice(double price) {
        return context.getString(R.string.trip_travel__group_tour_order_detail_price_style2, PriceFormatter.format(price));
    }

    /**
     * "-¥100", for an amount taken off.
     */
    protected String formatDiscount(double price) {
        return context.getString(R.string.trip_travel__group_tour_order_detail_price_style3, PriceFormatter.format(price));
    }

    /**
     * Marks the row changed and tells its observers.
     */
    protected void notifyChanged(Object arg) {
        setChanged();
        notifyObservers(arg);
    }
}
