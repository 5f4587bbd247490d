/*
 * Builds the query for a travel list page and turns the server results into the rows the recycler
 * shows. refresh, loadMore and the "on_grid_item_click_refresh" signal all go through loadPage,
 * which puts filter selections, page config, page status and location into a Bundle. It then asks
 * the dispatcher for "poi_list_data" or "deal_list_data". When results arrive, the
 * "parse_header_result" and "parse_main_list_result" signals call buildDisplayList to merge
 * header, ad, hot-place and item data. All state is shared through dataCenter keys.
 * "list_pageStatus" and "list_pageConfig" are read without null checks, so they must be set before
 * any of these methods run.
 */
package com.meituan.android.travel.trip.newlist.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.recycler.RecyclerListTask;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.TripListAnalytics;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.IntValue;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelLocationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@TaskName(value = "list")
public class ListTask extends RecyclerListTask {
    /**
     * Every method first asks PatchProxy.isSupport about this field. When that reports support,
     * the call is handed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @TaskField
    private Context context;

    public ListTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e5f1e7c629626fbd0a635a29b1b2363", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e5f1e7c629626fbd0a635a29b1b2363", new Class[0], Void.TYPE);
        }
    }

    /**
     * Handles header results. It updates the shared hot-place extra and rebuilds the list data,
     * but it does not refresh the view or the loading state.
     */
    @TaskMethod(value = "parse_header_result")
    private void parseHeaderResult(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f8b7f7db7d4046ffc1b687ba2dbe7969", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f8b7f7db7d4046ffc1b687ba2dbe7969", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        // The hot-place origin data is mirrored into the extra only on city pages. On other pages
        // the extra is set to null, so later readers of the extra see nothing there.
        ListOriginData listOriginData = this.dataCenter.getListOriginData();
        TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiAndPlaceResponse = (TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse) this.dataCenter.getOriginData("hot_place_data");
        // When the response is null, the extra is left exactly as it was.
        if (hotPoiAndPlaceResponse != null) {
            if (TripListHelper.isToCityPage(((PlaceInfo) this.dataCenter.getExtraData("list_pageStatus")).style)) {
                this.dataCenter.setExtraData("hot_place_data", hotPoiAndPlaceResponse);
            } else {
                this.dataCenter.setExtraData("hot_place_data", null);
            }
        }
        // With no items, the current list data is kept, so the header rows alone never replace an
        // existing list.
        if (listOriginData == null || TravelCompatUtils.isCollectionEmpty((Collection) listOriginData.getItems())) {
            return;
        }
        this.dataCenter.setListData(buildDisplayList(listOriginData));
    }

    /**
     * Rows go in a fixed order: empty-header value, ad response, hot-place response, then the
     * items. For example, a header value, an ad response with 2 entries, hot places on a non-city
     * page and 20 items give 22 rows. The ad response counts as one row, and the hot places are
     * left out.
     */
    private List buildDisplayList(ListOriginData listOriginData) {
        if (PatchProxy.isSupport(new Object[]{listOriginData}, this, changeQuickRedirect, false, "00722d5da8cf66a26a77f185560f9360", 4611686018427387904L, new Class[]{ListOriginData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{listOriginData}, this, changeQuickRedirect, false, "00722d5da8cf66a26a77f185560f9360", new Class[]{ListOriginData.class}, List.class);
        }
        // Raw list with mixed row types. The adapter must tell them apart by class.
        ArrayList arrayList = new ArrayList();
        IntValue intValue = (IntValue) this.dataCenter.getExtraData("empty_header_origin_data");
        if (intValue != null) {
            arrayList.add(intValue);
        }
        AdConfigRetrofit.AdConfigResponse adConfigResponse = (AdConfigRetrofit.AdConfigResponse) this.dataCenter.getOriginData("yellow_bar_origin_data");
        // The ad response is added only when its data collection is non-empty.
        if (adConfigResponse != null && !TravelCompatUtils.isCollectionEmpty((Collection) adConfigResponse.data)) {
            arrayList.add(adConfigResponse);
        }
        TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiAndPlaceResponse = (TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse) this.dataCenter.getOriginData("hot_place_data");
        if (hotPoiAndPlaceResponse != null && !TravelCompatUtils.isCollectionEmpty((Collection) hotPoiAndPlaceResponse.data)) {
            PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
            // Hot places appear only on city pages. This is the same test parseHeaderResult uses
            // for the extra.
            if (TripListHelper.isToCityPage(placeInfo.style)) {
                arrayList.add(hotPoiAndPlaceResponse);
            }
        }
        // Items are appended last, so any header rows stay on top.
        arrayList.addAll(listOriginData.getItems());
        return arrayList;
    }

    /**
     * Handles main list results. The list data ends up non-empty, null or empty, then the view and
     * loading state are updated in every case.
     */
    @TaskMethod(value = "parse_main_list_result")
    private void parseMainListResult(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e1e23c81d3095eede546014851897afc", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e1e23c81d3095eede546014851897afc", new Class[]{TaskSignal.class}, Void.TYPE);
            return;
        }
        ListOriginData listOriginData = this.dataCenter.getListOriginData();
        // Non-empty items are merged with the header rows through buildDisplayList.
        if (listOriginData != null && !TravelCompatUtils.isCollectionEmpty((Collection) listOriginData.getItems())) {
            this.dataCenter.setListData(buildDisplayList(listOriginData));
        } else if (listOriginData == null) {
            this.dataCenter.setListData(null);
        } else {
            this.dataCenter.setListData(new ArrayList());
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "924f91f8aaca81d1cff4db4ee9711509", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "924f91f8aaca81d1cff4db4ee9711509", new Class[0], Void.TYPE);
            } else {
                // Report an empty result for the current tab
                PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
                // The category for tracking is resolved from the current filter selection, the
                // same way loadPage does it.
                if (!TextUtils.isEmpty(placeInfo.name)) {
                    Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
                    TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
                    TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, (FilterNode) this.dataCenter.getFilterData().get("root:filter"), defaultFilterStatus);
                    TripListAnalytics.trackNoContentEvent(this.context, TripListHelper.getCategoryId(fillCategoryFromSelection), placeInfo.description);
                }
            }
        }
        // These run after the list data is stored, so they read the new list. They run on all
        // three paths.
        updateListView();
        finishLoading();
        updateLoadMoreState();
    }

    /**
     * Always restarts at offset "0". On POI pages this also reloads the share data.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04715373076a41703f5bab2008d93126", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04715373076a41703f5bab2008d93126", new Class[0], Void.TYPE);
        } else {
            loadPage("0");
        }
    }

    /**
     * Continues from the offset the last response reported.
     */
    public final void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60e5eb7f0c43b4d5204b2d2f605ebb81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60e5eb7f0c43b4d5204b2d2f605ebb81", new Class[0], Void.TYPE);
            return;
        }
        ListOriginData listOriginData = this.dataCenter.getListOriginData();
        // Without origin data the offset is 0, so loadMore behaves like refresh. If getNextOffset
        // returns 40, the request uses offset "40".
        loadPage(String.valueOf(listOriginData != null ? listOriginData.getNextOffset() : 0));
    }

    /**
     * A grid item click reloads from the first page, the same as refresh.
     */
    @TaskMethod(value = "on_grid_item_click_refresh")
    private void onGridItemClickRefresh(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3001aad732050dfb02a4ae3f0895c329", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3001aad732050dfb02a4ae3f0895c329", new Class[]{TaskSignal.class}, Void.TYPE);
        } else {
            loadPage("0");
        }
    }

    /**
     * The string is the paging offset. "0" marks the first page, and only that page triggers the
     * share-data load.
     */
    private void loadPage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "53a312cf9beb4dc0d23781e8c672cf56", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "53a312cf9beb4dc0d23781e8c672cf56", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The default filter status feeds both the category used for tracking and the request
        // parameters. The tracker clear calls below reset the collected ids before a new page is
        // requested.
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
        TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, (FilterNode) this.dataCenter.getFilterData().get("root:filter"), defaultFilterStatus);
        TripListTracker.trackPoiListView(String.valueOf(TripListHelper.getCategoryId(fillCategoryFromSelection)));
        TripListTracker.clearPoiIds();
        TripListTracker.clearFiliationPoiIds();
        TripListTracker.trackDealListView(String.valueOf(TripListHelper.getCategoryId(fillCategoryFromSelection)));
        TripListTracker.clearDealIds();
        Bundle bundle = new Bundle();
        Map<String, String> buildQueryParams = TripListFilterUtils.buildQueryParams(defaultFilterStatus);
        // If the filter parameters have no cateId or an empty one, the id of the page config's own
        // category is used. That differs from the selection-filled category used for tracking.
        if (TextUtils.isEmpty(buildQueryParams.get("cateId"))) {
            buildQueryParams.put("cateId", String.valueOf(TripListHelper.getCategoryId(tripListQuery.category)));
        }
        for (Map.Entry<String, String> entry : buildQueryParams.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        String myPos;
        // The location string prefers a value stored in dataCenter and falls back to
        // TravelLocationUtils.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ff1ba0b96a65c892d63682cf410b4f5", 4611686018427387904L, new Class[0], String.class)) {
            myPos = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ff1ba0b96a65c892d63682cf410b4f5", new Class[0], String.class);
        } else if (this.dataCenter == null) {
            myPos = TravelLocationUtils.getMyPos();
        } else {
            // A stored location is used once, then cleared
            myPos = (String) this.dataCenter.getExtraData("current_location");
            if (!TextUtils.isEmpty(myPos)) {
                this.dataCenter.setExtraData("current_location", null);
            } else {
                myPos = TravelLocationUtils.getMyPos();
            }
        }
        bundle.putString("mypos", myPos);
        bundle.putString("offset", str);
        // Page size is fixed at 20 for both list kinds.
        bundle.putString("limit", "20");
        // POI pages take their cityId from the device location and their selectedCityId from the
        // query's time field. The cateType comes from starLevel. This branch returns right after
        // its load.
        if (TripListHelper.isPoiPage(placeInfo.style)) {
            bundle.putString("cityId", String.valueOf(TravelLocationUtils.getCityId(this.context)));
            bundle.putString("selectedCityId", String.valueOf(tripListQuery.time));
            bundle.putString("cateType", String.valueOf(tripListQuery.starLevel));
            if (!TextUtils.isEmpty(tripListQuery.filterKey)) {
                bundle.putString("innerChannel", tripListQuery.filterKey);
            }
            // Share data is fetched once per list, with the first page's parameters.
            if (TextUtils.equals("0", str)) {
                this.dispatcher.loadData("share_data", bundle);
            }
            this.dispatcher.loadData("poi_list_data", bundle);
            return;
        }
        // On deal pages, cityId comes from the query's time field instead of from the location.
        bundle.putString("cityId", String.valueOf(tripListQuery.time));
        if (!TextUtils.isEmpty(placeInfo.name)) {
            bundle.putString("tabCateId", placeInfo.name);
        }
        Place place = placeInfo.place;
        // Without a place, nothing is dispatched and no deal list request is made.
        if (place != null) {
            bundle.putString("fromCityId", String.valueOf(place.cityId));
            bundle.putString("fromCityName", place.cityName);
            PoiOrPlace poiOrPlace = placeInfo.poiOrPlace;
            if (poiOrPlace != null) {
                // Type 0 sends the destination city id and name, and type 1 sends a POI id. Any
                // other type adds neither.
                if (poiOrPlace.type == 0) {
                    bundle.putString("toCityId", String.valueOf(poiOrPlace.id));
                    bundle.putString("toCityName", poiOrPlace.name);
                } else if (poiOrPlace.type == 1) {
                    bundle.putString("poiId", String.valueOf(poiOrPlace.id));
                }
            }
            if (!TextUtils.isEmpty(tripListQuery.sourceTag)) {
                bundle.putString("ste", tripListQuery.sourceTag);
            }
            // A district id of -1 leaves out the districtId parameter.
            long districtId = TravelLocationUtils.getDistrictId(CityControllerProvider.getInstance());
            if (districtId != -1) {
                bundle.putString("districtId", String.valueOf(districtId));
            }
            // isNewCate is true or false depending on whether starLevel counts as a normal type.
            bundle.putBoolean("isNewCate", TripListHelper.isNormalType(tripListQuery.starLevel));
            this.dispatcher.loadData("deal_list_data", bundle);
        }
    }
}
