/*
 * Turns DistrictPageListItem entries into list rows of three kinds chosen by getViewType: 0 is a
 * POI cell, 1 a tab header and 2 a one-pixel divider. setItems rewrites the incoming list by
 * inserting divider entries, and getItemViewType reports the same type codes to the list, so a
 * recycled view reaching getView is already of the matching class. POI rows are bound with the
 * shared image loader and the cityId string passed to the constructor, and each bound cell gets
 * click navigation and tracking tags.
 */
package com.meituan.android.travel.traveltakepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.traveltakepage.bean.DistrictPageListItem;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePagePageableViewModel;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.widgets.TakePageTabView;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class TravelTakePageAdapter extends ListAdapter2<DistrictPageListItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Id string parsed as a long with 0 as fallback when binding and tagging POI cells; it is also
     * handed to each new TakePageTabView.
     */
    private String cityId;
    protected GeoLocator locationProvider;
    /**
     * Shared Picasso instance passed to every POI cell bind.
     */
    protected Picasso imageLoader;

    public TravelTakePageAdapter(Context context, String cityId) {
        if (PatchProxy.isSupport(new Object[]{context, cityId}, this, changeQuickRedirect, false, "536f68a3f1d67ae5d170806ced3775d8", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, cityId}, this, changeQuickRedirect, false, "536f68a3f1d67ae5d170806ced3775d8", new Class[]{Context.class, String.class}, Void.TYPE);
        }else {
        this.context = context;
        this.cityId = cityId;
        locationProvider = GeoLocatorFactory.create(context);
        imageLoader = PicassoHolder.getInstance();
        }
}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "cf79b3ce2e85f39986049932e08c86d1", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)){
            return ((View)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "cf79b3ce2e85f39986049932e08c86d1", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class));
        }else {
        DistrictPageListItem item = getItem(position);
        View view = null;
        switch (item.getViewType()) {
            case 0:
                final ShowPoi poi = (ShowPoi) item.data;

                PoiListCellView poiListCellView;
                // A non-null convertView is cast without a check; this holds because
                // getItemViewType reports 0 for this row, so the list only recycles a view created
                // for type 0.
                if (convertView == null) {
                    poiListCellView = new PoiListCellView(context);
                } else {
                    poiListCellView = (PoiListCellView)convertView;
                }

                // Item点击事件
                poiListCellView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6dd8d3769e02fe7956eb1cfeb1e914c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)){
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6dd8d3769e02fe7956eb1cfeb1e914c5", new Class[]{View.class}, Void.TYPE);
                        }else {
                            // Rows without a travel POI ignore taps.
                            if (poi.getTravelPoi() != null) {
                                String url = poi.getTravelPoi().getUri();
                                CollectionUtils2.openUri(context, url);
                            }
                        }
                    }
                });

                // The bind receives both the city from CollectionUtils2.getCityId(context) and the
                // adapter's cityId parsed as a long, which falls back to 0 when parsing fails.
                poiListCellView.bindPoi(imageLoader, poi, CollectionUtils2.getCityId(context), NumberParser.parseLong(cityId, 0L));
                // 埋点
                IcebergTracker.clickEvent(poiListCellView)
                        .bid("b_4tvdbnyr");
                IcebergTracker.bindTag(poiListCellView, "city_district_page_poi_item");
                // Tracking extras use -1 as the POI id when no travel POI is attached, and the
                // same parsed city id as the bind.
                IcebergTracker.extras(poiListCellView).setPoiId((poi.getTravelPoi() != null) ?
                                poi.getTravelPoi().getId() : -1L)
                        .setCityId(NumberParser.parseLong(cityId, 0L));

                view = poiListCellView;
                break;
            case 1:
                TakePageTabView tabView;
                TravelTakePagePageableViewModel viewModel = (TravelTakePagePageableViewModel) item.data;
                // Tab views are built with the adapter's context and cityId only when nothing is
                // recycled; setData below refreshes both new and recycled tab views.
                if (convertView == null) {
                    tabView = new TakePageTabView(context, cityId);
                    view = tabView;
                } else {
                    tabView = (TakePageTabView) convertView;
                    view = tabView;
                }

                tabView.setData(viewModel);
                break;
            case 2:
                // The divider is set up once and reused untouched when recycled, since it carries
                // no data.
                if (convertView == null) {
                    view = new View(context);
                    // Fixed background color; the layout params below give a full-width row one
                    // pixel tall.
                    view.setBackgroundColor(-2104603);
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                    view.setLayoutParams(params);
                } else {
                    view = convertView;
                }
                break;
            // Any other view type makes getView return null.
            default:
                break;
        }

        return view;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three type codes handled in getView; adding a row kind means changing
        // both.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "19e5c702646db48e27bbb570f6c0ea1d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "19e5c702646db48e27bbb570f6c0ea1d", new Class[]{Integer.TYPE}, Integer.TYPE));
        }else {
        // Returns the item's own type code so recycling stays within one view class.
        return (getItem(position)).getViewType();
        }
}

    @Override
    public void setItems(List<DistrictPageListItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "d6718276994f5c36594cdb24e64846bd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "d6718276994f5c36594cdb24e64846bd", new Class[]{List.class}, Void.TYPE);
        }else {
        // A null or empty input leaves showPoiList null, and that null is passed on to
        // super.setItems.
        List<DistrictPageListItem> showPoiList = null;
        if (!CollectionUtils2.isEmpty(items)) {
            showPoiList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                DistrictPageListItem item = items.get(i);
                showPoiList.add(item);

                // 分割线, 在Poi中间添加
                int itemViewType = item.getViewType();
                // A divider follows every type 0 or 1 entry except the last; for example, [tab,
                // poi, poi] becomes [tab, divider, poi, divider, poi]. Type 2 entries already in
                // the input get no divider.
                if (i < items.size() - 1 &&
                        ((itemViewType == 0)
                                || (itemViewType == 1))) {
                    showPoiList.add(new DistrictPageListItem(2, null));
                }
            }
        }

        // The list given to super is the expanded copy, so adapter positions count the divider
        // rows too.
        super.setItems(showPoiList);
        }
    }

}
