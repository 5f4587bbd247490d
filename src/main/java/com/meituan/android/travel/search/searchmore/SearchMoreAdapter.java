/*
 * Turns each SearchMorePageListItem into a newly built PoiCellView for a list. The item's data is
 * read as a ScenicSearchPoiCell and converted to a ShowPoi using the current device location and
 * located city. It is then bound with the shared Picasso instance. The cityId field is written
 * from outside the class before rows are drawn and goes to bindPoi next to the located city. Each
 * row reports an exposure when built and, on tap, reports a click and opens the cell's URI. Each
 * method first asks PatchProxy whether a Robust patch replaces it; if so, the patched code runs
 * and the body below is skipped.
 */
package com.meituan.android.travel.search.searchmore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.PoiCellView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.searchmore.bean.SearchMorePageListItem;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class SearchMoreAdapter extends ListAdapter2<SearchMorePageListItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City passed to bindPoi as its fourth argument, separate from the located city; the owning
     * fragment writes it directly right after construction, and it stays 0 until then.
     */
    long cityId;
    private Context context;
    protected Picasso picasso;

    public SearchMoreAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "15bb5f951891f33b1588eadfba2ae517", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "15bb5f951891f33b1588eadfba2ae517", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.picasso = PicassoHolder.getInstance();
    }

    @Override
    public final void setData(List<SearchMorePageListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "242ee95901e111f0483a0fe6943582f4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "242ee95901e111f0483a0fe6943582f4", new Class[]{List.class}, Void.TYPE);
        } else {
            super.setData(list);
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "95ab8ba474f700fa15adcf6ae0cb5495", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "95ab8ba474f700fa15adcf6ae0cb5495", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        SearchMorePageListItem item = getItem(position);
        // A fresh PoiCellView is built on every call and convertView is not consulted, so each
        // returned row is a new view.
        final PoiCellView poiCellView = new PoiCellView(this.context);
        // Every item's data must be a ScenicSearchPoiCell; any other type throws
        // ClassCastException here.
        final ScenicSearchPoiCell c = (ScenicSearchPoiCell) item.data;
        // This local shadows the field: it is the city of the device location, while this.cityId
        // holds the city from the fragment's arguments.
        long cityId = CityControllerProvider.getInstance().getLocateCityId();
        ShowPoi poi = TravelUtils.buildShowPoiFromScenic(c, LocationHolder.getInstance().getLocation(), cityId);
        poiCellView.bindPoi(this.picasso, poi, cityId, this.cityId, true);
        final String uri = ((ScenicSearchPoiCell) item.data).uri;
        poiCellView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "913ef45dcd2b605a61746b67fad570c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "913ef45dcd2b605a61746b67fad570c1", new Class[]{View.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(uri)) {
                    // Tracking and navigation happen only for a non-empty URI; a null or empty one
                    // makes the tap do nothing.
                    ScenicSearchTracker.trackQueryClick(c.tagQuery.queryId, String.valueOf(c.poiId));
                    CollectionUtils2.openUri(SearchMoreAdapter.this.context, uri);
                }
            }
        });
        // Exposure is reported on every getView call, so a row that scrolls back into view is
        // reported again; c.tagQuery must be non-null here and in the click handler.
        ScenicSearchTracker.trackScenicListExposure(c.tagQuery.queryId, position, c.poiId);
        return poiCellView;
    }
}
