package com.meituan.android.travel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.TravelDealItem;
import com.meituan.android.travel.deal.MPDealView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The rows of a deal list of one city: each deal in an MPDealView, priced for the city the list
 * was opened for.
 */
public class TravelDealAdapter2 extends TravelBaseAdapter<TravelDealItem> {
    private final long cityId;
    private final Picasso picasso;

    public TravelDealAdapter2(Context context, long cityId, String cityName) {
        super(context, null);
        this.cityId = cityId;
        this.picasso = PicassoSingleton.getInstance();
    }

    public void setData(List<TravelDealItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MPDealView view = convertView instanceof MPDealView ? (MPDealView) convertView : new MPDealView(this.context);
        view.bind(this.picasso, getItem(position), this.cityId, -1L);
        return view;
    }
}
