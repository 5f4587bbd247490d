package com.meituan.android.travel.travel;

import android.content.Context;
import android.view.LayoutInflater;

import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The deals of one recommended list and what their rows are built with; TravelHomeRecommendFragment
 * lays the rows out itself.
 */
public class DealListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final LayoutInflater inflater;
    final Picasso imageLoader;
    final List<TravelListDeal> deals;

    public DealListAdapter(Context context, List<TravelListDeal> deals) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = PicassoSingleton.getInstance();
        this.deals = deals;
    }
}
