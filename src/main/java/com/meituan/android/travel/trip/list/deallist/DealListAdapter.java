/*
 * Renders each deal of the trip deal list as a title row and records which deals have been drawn.
 * getView reuses or inflates the row and shows the deal's own title when it has one, else the
 * bean's title. It then adds the deal's id to exposedIds if the id is not there yet.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Deal rows of the trip deal list. The ids of the deals shown are collected in exposedIds
 * (comma-joined, each once) until the list reports and clears them.
 */
public class DealListAdapter extends BaseListAdapter<TravelDealBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long cateId;
    public final long parentCateId;
    public final long cityId;
    public final int cellType;
    /**
     * An empty string means no id has been collected, so the first id is added without a leading
     * comma.
     */
    public String exposedIds = "";

    public DealListAdapter(Context context, long cateId, long parentCateId, long cityId, int cellType) {
        super(context);
        this.cateId = cateId;
        this.parentCateId = parentCateId;
        this.cityId = cityId;
        this.cellType = cellType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is reused as this row layout.
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.trip_travel__listitem_deal, parent, false);
        TravelDealBean bean = getItem(position);
        if (bean != null) {
            // An empty or missing deal title falls back to the bean's own title.
            String title = bean.deal != null && !TextUtils.isEmpty(bean.deal.title) ? bean.deal.title : bean.title;
            ((TextView) view.findViewById(R.id.title)).setText(title);
            if (bean.deal != null && bean.deal.id != null) {
                String id = String.valueOf(bean.deal.id);
                // Wrapping both sides in commas matches whole ids only. With exposedIds "12,345",
                // id 34 looks for ",34," in ",12,345,", does not find it and is added, while 345
                // is found and skipped.
                if (!("," + this.exposedIds + ",").contains("," + id + ",")) {
                    this.exposedIds = TextUtils.isEmpty(this.exposedIds) ? id : this.exposedIds + "," + id;
                }
            }
        }
        return view;
    }
}
