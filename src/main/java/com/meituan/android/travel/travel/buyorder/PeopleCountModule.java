package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;
import java.util.Observer;

/**
 * The adult and child counts of the order. Each count stays within its row's min and max, and
 * together they stay within the travel date's stock. Unit prices follow the travel date: the
 * module takes them from the order data whenever the date module reports. Any change is told to
 * this module's observers.
 */
public class PeopleCountModule extends Observable implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final BuyOrderData orderData;
    public final CountItem adultItem;
    public final CountItem childItem;

    public PeopleCountModule(Context context, BuyOrderData orderData) {
        this.context = context;
        this.orderData = orderData;
        this.adultItem = new CountItem(context, this);
        this.childItem = new CountItem(context, this);
    }

    /**
     * A defaults below 0 means the deal has no such row: it gets no view and counts 0.
     */
    public void setAdultData(String label, int min, int max, int defaults, String priceTip) {
        adultItem.setData(label, min, max, defaults, priceTip);
    }

    public void setChildData(String label, int min, int max, int defaults, String priceTip) {
        childItem.setData(label, min, max, defaults, priceTip);
    }

    public int getAdultCount() {
        return adultItem.count;
    }

    public int getChildCount() {
        return childItem.count;
    }

    /**
     * Places left on the travel date for one more person, or Integer.MAX_VALUE without a stock.
     */
    int getRemainingStock() {
        int stock = orderData.getStock();
        return stock < 0 ? Integer.MAX_VALUE : stock - adultItem.count - childItem.count;
    }

    /**
     * The travel date changed (or the form was rebuilt): takes the date's unit prices, lowers the
     * counts to what its stock allows (children first, never under a row's min) and tells the
     * observers.
     */
    @Override
    public void update(Observable observable, Object arg) {
        adultItem.unitPrice = orderData.getAdultPrice();
        childItem.unitPrice = orderData.getChildPrice();
        int stock = orderData.getStock();
        if (stock >= 0) {
            while (adultItem.count + childItem.count > stock && childItem.count > childItem.min) {
                childItem.count--;
            }
            while (adultItem.count + childItem.count > stock && adultItem.count > adultItem.min) {
                adultItem.count--;
            }
        }
        adultItem.refreshView();
        childItem.refreshView();
        onCountChanged(null);
    }

    void onCountChanged(CountItem item) {
        setChanged();
        notifyObservers(item);
    }

    /**
     * One counted row: adults or children, with its unit price and the full promotion's discount
     * per person.
     */
    public static class CountItem extends PriceItem implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final PeopleCountModule module;
        public String label;
        public String priceTip;
        public int min;
        /**
         * 0 or less for no limit of its own.
         */
        public int max;
        public int count;
        public double unitPrice;
        /**
         * Discount per person of the chosen full promotion.
         */
        public double promotionPrice;
        public boolean promotionShown;
        public String promotionName;
        private View view;
        private TextView countView;
        private TextView priceView;

        public CountItem(Context context, PeopleCountModule module) {
            super(context);
            this.module = module;
        }

        void setData(String label, int min, int max, int defaults, String priceTip) {
            this.label = label;
            this.priceTip = priceTip;
            this.min = Math.max(min, 0);
            this.max = max;
            if (defaults < 0) {
                this.label = null;
                this.count = 0;
                return;
            }
            int value = Math.max(defaults, this.min);
            this.count = max > 0 ? Math.min(value, max) : value;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        /**
         * The row's view, or null when the deal has no such row.
         */
        public View createView(ViewGroup parent) {
            if (TextUtils.isEmpty(label)) {
                view = null;
                return null;
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_count_item, parent, false);
            ((TextView) view.findViewById(R.id.label)).setText(label);
            countView = (TextView) view.findViewById(R.id.count);
            priceView = (TextView) view.findViewById(R.id.price);
            view.findViewById(R.id.minus).setOnClickListener(this);
            view.findViewById(R.id.plus).setOnClickListener(this);
            refreshView();
            return view;
        }

        void refreshView() {
            if (view == null) {
                return;
            }
            countView.setText(String.valueOf(count));
            priceView.setText(!TextUtils.isEmpty(priceTip) ? priceTip : formatPrice(unitPrice));
            view.findViewById(R.id.minus).setEnabled(count > min);
            view.findViewById(R.id.plus).setEnabled((max <= 0 || count < max) && module.getRemainingStock() > 0);
        }

        @Override
        public void onClick(View clicked) {
            if (clicked.getId() == R.id.minus) {
                if (count <= min) {
                    Toast.makeText(context, context.getString(R.string.trip_travel__travel_buy_order_out_of_min, String.valueOf(min)), Toast.LENGTH_SHORT).show();
                    return;
                }
                count--;
            } else if (clicked.getId() == R.id.plus) {
                if (max > 0 && count >= max) {
                    Toast.makeText(context, context.getString(R.string.trip_travel__travel_buy_order_out_of_max, String.valueOf(max)), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (module.getRemainingStock() <= 0) {
                    Toast.makeText(context, R.string.trip_travel__travel_buy_order_quantity_out_of_stock_toast2, Toast.LENGTH_SHORT).show();
                    return;
                }
                count++;
            } else {
                return;
            }
            module.adultItem.refreshView();
            module.childItem.refreshView();
            notifyChanged(null);
            module.onCountChanged(this);
        }

        @Override
        public boolean isShown() {
            return count > 0;
        }

        @Override
        public String getBaseLabel() {
            return label;
        }

        @Override
        public String getBaseValue() {
            return formatCount(count, unitPrice);
        }

        @Override
        public boolean hasExtraInfo() {
            return promotionShown && promotionPrice > 0.0 && count > 0;
        }

        @Override
        public String getExtraLabel() {
            return promotionName;
        }

        @Override
        public String getExtraValue() {
            return formatDiscount(promotionPrice * count);
        }

        @Override
        public double getTotalPrice() {
            return unitPrice * count;
        }

        @Override
        public double getDiscount() {
            return promotionShown ? promotionPrice * count : 0.0;
        }
    }
}
