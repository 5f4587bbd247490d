package com.meituan.android.travel.poi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.hotel.android.compat.template.base.TemplateListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.android.base.ICityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * POI rows of the travel list, each a PoiListCellView. It keeps the ids of the POIs shown whose
 * description is a guide, once each, for the list's statistics.
 */
public class TravelPoiAdapter extends TemplateListAdapter<ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Set<String> shownGuides = new LinkedHashSet<>();
    private final long cityId;
    private final ICityController cityController;

    public TravelPoiAdapter(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
        this.cityController = CityControllerProvider.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShowPoi showPoi = getItem(position);
        PoiListCellView cellView = convertView instanceof PoiListCellView ? (PoiListCellView) convertView : new PoiListCellView(this.context);
        cellView.bindPoi(PicassoHolder.getInstance(), showPoi, this.cityController != null ? this.cityController.getLocateCityId() : 0, this.cityId);
        TravelPoi poi = showPoi == null ? null : showPoi.getTravelPoi();
        if (poi != null && poi.getDesc() != null && poi.getDesc().isGuide) {
            this.shownGuides.add(String.valueOf(poi.getId()));
        }
        return cellView;
    }

    /** The guides shown so far, in the order first shown. */
    public List<String> getShownGuides() {
        return new ArrayList<>(this.shownGuides);
    }
}
