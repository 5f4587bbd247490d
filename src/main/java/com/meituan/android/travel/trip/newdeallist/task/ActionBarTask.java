/*
 * Handles the action bar's signals on the trip deal list page. The task framework routes
 * "city_click", "search_click" and "back_click" to the private handlers by their @TaskMethod
 * names. Handlers read page state from the shared ListDataCenterInterface under "list_pageStatus"
 * and "list_pageConfig" and build Intents. They hand those Intents to services looked up by name
 * on the PageModel instead of starting activities themselves. The @TaskField fields are
 * dereferenced without null checks, so they must be set before any signal arrives.
 */
package com.meituan.android.travel.trip.newdeallist.task;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@TaskName(value = "action_bar")
public class ActionBarTask extends TaskBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only used as the source of the explicit Intent for TravelPlaceListActivity.
     */
    @TaskField
    protected Context context;
    /**
     * Shared page store. This task only reads from it and never writes.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;
    /**
     * Supplies the "intent" and "close_page" routing services by name.
     */
    @TaskField
    protected PageModel ripperModel;

    public ActionBarTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39a1e376e3348e7e91f2e005c60ca449", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39a1e376e3348e7e91f2e005c60ca449", new Class[0], Void.TYPE);
        }
    }

    /**
     * Opens the place list when the page has a current place. A null placeInfo.place means nothing
     * is launched.
     */
    @TaskMethod(value = "city_click")
    private void onCityClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e21c39dd12b4e2b831ae4cb38ce47152", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "e21c39dd12b4e2b831ae4cb38ce47152", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null) {
            PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            Place place = placeInfo.place;
            if (place != null) {
                Intent intent = new Intent(this.context, TravelPlaceListActivity.class);
                // The category id passed on is derived in two steps.
                // TripListFilterUtils.fillCategoryFromSelection combines the query's category, the
                // root filter node stored under "root:filter" and the default filter status, and
                // TripListHelper.getCategoryId reduces that result to an id.
                FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
                Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
                intent.putExtra("cateId", TripListHelper.getCategoryId(TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, filterNode, defaultFilterStatus)));
                // The place list receives request type FROM and the current Place under the "from"
                // extra.
                intent.putExtra("type", RequestTypes.RequestType.FROM);
                intent.putExtra("from", place);
                // Launched through handleForResult with request code 0. The returned result is not
                // handled in this class.
                this.ripperModel.getService("intent", IntentRouterService.class).handleForResult(intent, 0);
            }
        }
    }

    /**
     * Builds the search screen intent with SearchUriBuilder. The builder uses a fixed category id
     * of 195 and search source 0, and two fields of the page config are passed as city id and city
     * name.
     */
    @TaskMethod(value = "search_click")
    private void onSearchClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6a3b5d71995ec9e32e8c06fa3dc6b8b1", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "6a3b5d71995ec9e32e8c06fa3dc6b8b1", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null) {
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            Intent intent = TravelSearchActivity.SearchUriBuilder.create().setCateId(195L).setSearchFrom(0).setCityId(tripListQuery.time).setCityName(tripListQuery.keyword).toIntent();
            // The standard SEARCH action marks the intent as a search request for the receiver.
            // Routing uses handle rather than handleForResult, so no result comes back here.
            intent.setAction("android.intent.action.SEARCH");
            this.ripperModel.getService("intent", IntentRouterService.class).handle(intent);
        }
    }

    /**
     * Closes the page by passing an empty Intent to the "close_page" service. The service name
     * alone selects the behaviour, and only a null signal is ignored.
     */
    @TaskMethod(value = "back_click")
    private void onBackClick(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "a28eedb1d6467499f8046d386a361bca", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "a28eedb1d6467499f8046d386a361bca", new Class[]{TaskSignal.class}, Void.TYPE);
        } else if (taskSignal != null) {
            this.ripperModel.getService("close_page", IntentRouterService.class).handle(new Intent());
        }
    }
}
