package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;
import java.util.Observer;

/**
 * The trip length row of the order form ("行程天数  3天"), shown only when the deal has a span
 * item. It follows the people counts: with nobody counted the row is dimmed.
 */
public class TravelSpanModule implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    public String label;
    /**
     * Days of the trip, -1 without a span item.
     */
    public long days = -1L;
    private int people = -1;
    private View view;

    public TravelSpanModule(Context context) {
        this.context = context;
    }

    public void setData(String label, long days) {
        this.label = label;
        this.days = days;
    }

    public View createView(ViewGroup parent) {
        if (TextUtils.isEmpty(label) || days <= 0) {
            view = null;
            return null;
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_span_item, parent, false);
        ((TextView) view.findViewById(R.id.label)).setText(label);
        ((TextView) view.findViewById(R.id.value)).setText(context.getString(R.string.trip_travel__buy_order_span_days, String.valueOf(days)));
        refreshView();
        return view;
    }

    private void refreshView() {
        if (view != null) {
            view.setEnabled(people != 0);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof PeopleCountModule) {
            PeopleCountModule counts = (PeopleCountModule) observable;
            people = counts.getAdultCount() + counts.getChildCount();
            refreshView();
        }
    }
}
