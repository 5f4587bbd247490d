package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;
import java.util.Observer;

/**
 * The share-room choice and the single-room supplement it leads to. Adults sleep two to a room:
 * with an odd adult count one of them is alone, and unless the buyer agrees to share a room
 * (checked) that room pays the date's single-room supplement. A one-day trip (span of 1 day)
 * needs no room. Changes are told to the observers (price details and promotions).
 */
public class SingleSupplementModule extends PriceItem implements Observer, CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BuyOrderData orderData;
    public String priceTip;
    public String label;
    /**
     * Shown while the buyer agrees to share.
     */
    public String desc;
    /**
     * Shown while the buyer does not agree to share.
     */
    public String tip;
    /**
     * Whether the buyer agrees to share a room.
     */
    public boolean checked;
    public long spanDays = -1L;
    /**
     * Rooms paying the supplement: 0 or 1.
     */
    public int roomCount;
    private int adultCount;
    private View view;

    public SingleSupplementModule(Context context) {
        super(context);
    }

    public boolean getShareable() {
        return checked;
    }

    public double getUnitPrice() {
        return orderData != null ? orderData.getSingleSupplementPrice() : 0.0;
    }

    /**
     * Recounts the rooms paying the supplement from the adult count and the share choice.
     */
    void updateRoomCount() {
        roomCount = (!TextUtils.isEmpty(label) && !checked && spanDays != 1 && adultCount % 2 != 0) ? 1 : 0;
    }

    public View createView(ViewGroup parent) {
        if (TextUtils.isEmpty(label)) {
            view = null;
            return null;
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_order_single_supplement, parent, false);
        ((TextView) view.findViewById(R.id.label)).setText(label);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
        refreshView();
        return view;
    }

    private void refreshView() {
        if (view == null) {
            return;
        }
        TextView descView = (TextView) view.findViewById(R.id.desc);
        String text = checked ? desc : tip;
        descView.setText(text);
        descView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        TextView priceView = (TextView) view.findViewById(R.id.price);
        if (roomCount > 0) {
            priceView.setText(!TextUtils.isEmpty(priceTip) ? priceTip : formatCount(roomCount, getUnitPrice()));
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        checked = isChecked;
        updateRoomCount();
        refreshView();
        notifyChanged(null);
    }

    /**
     * The people counts or the travel date changed.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof PeopleCountModule) {
            adultCount = ((PeopleCountModule) observable).getAdultCount();
        }
        updateRoomCount();
        refreshView();
        notifyChanged(null);
    }

    @Override
    public boolean isShown() {
        return roomCount > 0;
    }

    @Override
    public String getBaseLabel() {
        return context.getString(R.string.trip_travel__group_tour_single_supplement_desc);
    }

    @Override
    public String getBaseValue() {
        return formatCount(roomCount, getUnitPrice());
    }

    @Override
    public double getTotalPrice() {
        return roomCount * getUnitPrice();
    }
}
