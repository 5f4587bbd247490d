package com.meituan.android.travel.trip.list.poilist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poi.TravelPoiAdapter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Poi rows of the trip poi list. The ids and stids of the pois shown are collected
 * (comma-joined, each once) until the list reports and clears them; the flags keep the list's
 * filter, recommend and footer states.
 */
public class PoiListAdapter extends TravelPoiAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasFilter;
    public boolean recommendInited;
    public boolean showRecommend;
    public boolean moreShown;
    public boolean emptyShown;
    public String exposePoiIds = "";
    public String exposeStids = "";

    public PoiListAdapter(Context context, List<ShowPoi> pois, long cityId) {
        super(context, cityId);
        setData(pois);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ShowPoi showPoi = getItem(position);
        TravelPoi poi = showPoi == null ? null : showPoi.getTravelPoi();
        if (poi != null) {
            String id = String.valueOf(poi.getId());
            if (!("," + this.exposePoiIds + ",").contains("," + id + ",")) {
                this.exposePoiIds = join(this.exposePoiIds, id);
                this.exposeStids = join(this.exposeStids, TextUtils.isEmpty(poi.getStid()) ? "" : poi.getStid());
            }
        }
        return view;
    }

    private static String join(String joined, String value) {
        return TextUtils.isEmpty(joined) ? value : joined + "," + value;
    }
}
