package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DateTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;

/**
 * The travel date row of the order form: its label, and the chosen date or the placeholder. A tap
 * on the row goes to the callback (the form opens or closes its calendar). A new date is told to
 * the observers.
 */
public class DateChangeHelper extends Observable implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * Whether a date has been chosen, on the calendar or passed in.
     */
    public boolean dateSelected;
    public Callback callback;
    public String label;
    public String placeholder;
    public long date;
    private TextView valueView;

    public DateChangeHelper(Context context) {
        this.context = context;
    }

    public interface Callback {
        void onDateBarClick();
    }

    public void setLabel(String label, String placeholder) {
        this.label = label;
        this.placeholder = placeholder;
    }

    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_date_bar, parent, false);
        ((TextView) view.findViewById(R.id.label)).setText(!TextUtils.isEmpty(label) ? label : context.getString(R.string.trip_travel__mtp_order_pay_result_travel_date));
        valueView = (TextView) view.findViewById(R.id.value);
        view.setOnClickListener(this);
        refreshView();
        return view;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onDateBarClick();
        }
    }

    private void refreshView() {
        if (valueView == null) {
            return;
        }
        if (date > 0) {
            valueView.setText(DateTimeUtils.DAY_FORMAT.format(date));
        } else {
            valueView.setText(null);
            valueView.setHint(!TextUtils.isEmpty(placeholder) ? placeholder : context.getString(R.string.trip_travel__day_price_reserve_time));
        }
    }

    /**
     * Shows the date; a different one than before is told to the observers.
     */
    public void setDate(long date) {
        boolean changed = this.date != date;
        this.date = date;
        if (date > 0) {
            dateSelected = true;
        }
        refreshView();
        if (changed) {
            setChanged();
            notifyObservers(date);
        }
    }

    /**
     * A day of the calendar was tapped: the date now counts as chosen by the user.
     */
    public void onCalendarDayClick() {
        dateSelected = true;
    }

    /**
     * The message to show when no date is chosen yet, else null.
     */
    public String checkInput() {
        if (dateSelected && date > 0) {
            return null;
        }
        return !TextUtils.isEmpty(placeholder) ? placeholder : context.getString(R.string.trip_travel__day_price_reserve_time);
    }
}
