/*
 * Loads and shows pages of destination search results. refresh and loadMore both go through
 * requestPage, which merges the default filter status, the list_pageConfig query and a location
 * into a string Bundle. It then hands that Bundle to the inherited dataLoader under
 * scenic_search_list_data. On parse_result, parseResult copies the loaded items into the list data
 * and then updates the view, the load-more state and the loading flag. dataCenter and dataLoader
 * come from RecyclerListTask.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.task;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.recycler.RecyclerListTask;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@TaskName("list")
public class SearchListTask extends RecyclerListTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only for the city id that is sent as cityId.
     */
    @TaskField
    private Context context;

    public SearchListTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a70091c3676dbadc3011725bb5a75f1c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a70091c3676dbadc3011725bb5a75f1c", new Class[0], void.class);
        }
    }

    /**
     * There are three outcomes: no origin data sets the list data to null, an empty item list sets
     * an empty list, and otherwise a new list holding all the items is set. The view and load-more
     * updates then run in every case, after the list data has been set.
     */
    @TaskMethod("parse_result")
    private void parseResult(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "fd264adcdb860b6a8b0f7565cc6534d0", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "fd264adcdb860b6a8b0f7565cc6534d0", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        ListOriginData listOriginData = this.dataCenter.getListOriginData();
        if (listOriginData == null || TravelCompatUtils.isCollectionEmpty(listOriginData.getItems())) {
            if (listOriginData == null) {
                this.dataCenter.setListData(null);
            } else {
                this.dataCenter.setListData(new ArrayList());
            }
        } else {
            ListDataCenterInterface listDataCenterInterface = this.dataCenter;
            List arrayList;
            // The copy step has its own patch hook, so a patch can replace how origin items become
            // list items.
            if (PatchProxy.isSupport(new Object[]{listOriginData}, this, changeQuickRedirect, false, "ef8f4fc9ff1e5679c7b345b4936ba321", 4611686018427387904L, new Class[]{ListOriginData.class}, List.class)) {
                arrayList = (List) PatchProxy.accessDispatch(new Object[]{listOriginData}, this, changeQuickRedirect, false, "ef8f4fc9ff1e5679c7b345b4936ba321", new Class[]{ListOriginData.class}, List.class);
            } else {
                arrayList = new ArrayList();
                List items = listOriginData.getItems();
                arrayList.addAll(items);
            }
            listDataCenterInterface.setListData(arrayList);
        }
        updateListView();
        updateLoadMoreState();
        finishLoading();
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38574c6c037e75ed80791efec5f7b527", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38574c6c037e75ed80791efec5f7b527", new Class[0], void.class);
        } else {
            // The offset is passed as a string because every request parameter goes into the
            // Bundle as a string.
            requestPage("0");
        }
    }

    public final void loadMore() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8374422d7f877ffb62fa462d5af8b7c5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8374422d7f877ffb62fa462d5af8b7c5", new Class[0], void.class);
            return;
        }
        ListOriginData listOriginData = this.dataCenter.getListOriginData();
        // Without origin data the offset stays 0, so loadMore then requests the first page just as
        // refresh does. Example: a next offset of 20 sends offset "20".
        if (listOriginData != null) {
            i = listOriginData.getNextOffset();
        }
        requestPage(String.valueOf(i));
    }

    /**
     * Takes the page offset as a string. After the filter parameters it adds mypos, the offset, a
     * fixed limit of 20, and the context city as cityId. It also adds the config's time as
     * selectedCityId, starLevel as cateType, and innerChannel only when filterKey is non-empty.
     */
    private void requestPage(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "72c0d8c8b09a1b8ef4291466d1d211f1", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "72c0d8c8b09a1b8ef4291466d1d211f1", new Class[]{String.class}, void.class);
            return;
        }
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
        Bundle bundle = new Bundle();
        Map<String, String> buildQueryParams = TripListFilterUtils.buildQueryParams(defaultFilterStatus);
        // When the filters give no cateId, or an empty one, the category from the page config
        // fills it in.
        if (TextUtils.isEmpty((CharSequence) buildQueryParams.get("cateId"))) {
            buildQueryParams.put("cateId", String.valueOf(TripListHelper.getCategoryId(tripListQuery.category)));
        }
        for (Map.Entry<String, String> entry : buildQueryParams.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        // A location handed over once through the data center takes precedence over the current position.
        String str2;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa442e91eceb35cfbc6dfbe08fc3aa46", 4611686018427387904L, new Class[0], String.class)) {
            str2 = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa442e91eceb35cfbc6dfbe08fc3aa46", new Class[0], String.class);
        } else if (this.dataCenter == null) {
            str2 = CollectionUtils2.getCurrentPosition();
        } else {
            str2 = (String) this.dataCenter.getExtraData("current_location");
            if (!TextUtils.isEmpty(str2)) {
                // Clearing the stored location makes it apply to one request only; the next
                // refresh or loadMore falls back to CollectionUtils2.getCurrentPosition().
                this.dataCenter.setExtraData("current_location", null);
            } else {
                str2 = CollectionUtils2.getCurrentPosition();
            }
        }
        bundle.putString("mypos", str2);
        bundle.putString("offset", str);
        bundle.putString("limit", "20");
        // Two cities are sent: cityId is the context's city, and selectedCityId is the one chosen
        // in setupPageConfig.
        bundle.putString("cityId", String.valueOf(CollectionUtils2.getCityId(this.context)));
        bundle.putString("selectedCityId", String.valueOf(tripListQuery.time));
        bundle.putString("cateType", String.valueOf(tripListQuery.starLevel));
        if (!TextUtils.isEmpty(tripListQuery.filterKey)) {
            bundle.putString("innerChannel", tripListQuery.filterKey);
        }
        this.dataLoader.load("scenic_search_list_data", bundle);
    }
}
