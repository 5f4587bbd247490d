package com.meituan.android.travel.travel.buyorder;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The rows of the order's price details, in the order they were added. Whenever a module it
 * observes reports, it sums the rows again and tells the callback the total and the discount
 * (both in yuan; the buyer pays the difference).
 */
public class PriceDetailsModule implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Callback callback;
    public List<PriceItem> items;

    public PriceDetailsModule(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTotalPriceChanged(double totalPrice, double discount);
    }

    public PriceDetailsModule addItems(List<? extends PriceItem> added) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (added != null) {
            items.addAll(added);
        }
        return this;
    }

    /**
     * What the rows add up to, before any discount.
     */
    public double getTotalPrice() {
        double total = 0.0;
        if (items != null) {
            for (PriceItem item : items) {
                total += item.getTotalPrice();
            }
        }
        return total;
    }

    public double getDiscount() {
        double discount = 0.0;
        if (items != null) {
            for (PriceItem item : items) {
                discount += item.getDiscount();
            }
        }
        return discount;
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (callback != null) {
            callback.onTotalPriceChanged(getTotalPrice(), getDiscount());
        }
    }
}
