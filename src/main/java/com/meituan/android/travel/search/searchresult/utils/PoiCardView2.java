/*
 * Contract for a card typed by its data item: callers bind one PoiData with a Context and Picasso,
 * then read back that data and the card's View.
 */
package com.meituan.android.travel.search.searchresult.utils;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView;
import com.squareup.picasso.Picasso;

public interface PoiCardView2<PoiData> {
    void bind(Context context, Picasso picasso, PoiData data);

    PoiData getData();

    View getView();

    void setListener(AbstractPoiHangDealsView.PoiItemClickListener<PoiData> poiClickListener);
}
