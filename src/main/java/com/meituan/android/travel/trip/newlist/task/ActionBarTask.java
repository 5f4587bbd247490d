/*
 * Handles action bar signals on the travel list page. Each @TaskMethod reacts to one named signal,
 * reads shared page state from the list data center and hands an Intent to a named
 * IntentRouterService of the page model. The lifecycle task stores the keys these handlers read:
 * "list_pageConfig", "list_pageStatus" and "hot_red_data" on create, and "titleConfig" on view
 * creation. Clicks must therefore arrive after those handlers have run. Tab clicks are the
 * heaviest path: they rewrite the page status, title config and default filter status, push new
 * filter data and then ask the list to refresh.
 */
package com.meituan.android.travel.trip.newlist.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.trip.list.TripListAnalytics;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;

import java.util.Map;

@TaskName(value = "actionbar")
public class ActionBarTask extends TaskBase {
    /**
     * Redirect hook checked by PatchProxy at the start of each handler. When a redirect is
     * reported, the dispatch runs instead and the handler body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This class never assigns these three fields, so they must be populated from outside before
     * any handler runs.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;
    @TaskField
    protected PageModel model;
    @TaskField
    private Context context;

    public ActionBarTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a0163cceca87b3e30a39530a2edd205", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a0163cceca87b3e30a39530a2edd205", new Class[0], void.class);
        }
    }

    @TaskMethod(value = "share_loaded")
    public void handleShareLoaded(TaskSignal taskSignal) {
    }

    /**
     * Opens travel search for category 195. The city id comes from the query's time field and the
     * city name from its keyword field, both as stored by the lifecycle task from the launch
     * bundle.
     */
    @TaskMethod(value = "search_clicked")
    public void handleSearchClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "25adcb53f14d6f35c0402b7079cf640f", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "25adcb53f14d6f35c0402b7079cf640f", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null) {
            // The query is set by the lifecycle create handler, and the builder call dereferences
            // it, so that handler must already have run.
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            PoiListReport.reportPoiListSearch();
            PoiListReport.reportPoiListOtherClick();
            Intent intent = TravelSearchActivity.SearchUriBuilder.create().setCateId(195L).setSearchFrom(0).setCityId(tripListQuery.time).setCityName(tripListQuery.keyword).toIntent();
            // The action is set on the built intent so the router receives it as a search request.
            intent.setAction("android.intent.action.SEARCH");
            // Routed through the model's "intent" service, the same service the map and title
            // handlers use.
            this.model.getService("intent", IntentRouterService.class).handle(intent);
        }
    }

    /**
     * Acts only when share data has been stored under "share_origin_data". Otherwise the click
     * does nothing, and no click report is sent either.
     */
    @TaskMethod(value = "share_clicked")
    public void handleShareClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3f514bc6a8c75213b048d3d2f252d2ee", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "3f514bc6a8c75213b048d3d2f252d2ee", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null) {
            PoiListShareBean poiListShareBean = (PoiListShareBean) this.dataCenter.getOriginData("share_origin_data");
            if (poiListShareBean != null) {
                PoiListReport.reportPoiListClick();
                Intent intent = new Intent();
                // The share payload is built from the title, subtitle, link and an image URL
                // derived from the front image, with fixed business line and sub-business tags.
                ShareBaseBean shareBaseBean = new ShareBaseBean(poiListShareBean.getTitle(), poiListShareBean.getSubTitle(), poiListShareBean.getUri(), ImageUrlUtils.getImageUrl(poiListShareBean.getFrontImg()));
                shareBaseBean.setBusinessLine("jiulv");
                shareBaseBean.setSubBusiness("jingneidujia");
                intent.putExtra("extra_share_data", shareBaseBean);
                intent.putExtra("showBottom", true);
                this.model.getService("share_press", IntentRouterService.class).handle(intent);
            }
        }
    }

    /**
     * Opens the map for category 195 with category_type 2 and starts it for a result with request
     * code 3, which identifies this request when the result comes back.
     */
    @TaskMethod(value = "map_clicked")
    public void handleMapClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "74ef6d757298693e45c7cdcd1ceb0b3f", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "74ef6d757298693e45c7cdcd1ceb0b3f", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null) {
            PoiListReport.reportPoiListMap();
            PoiListReport.reportPoiListItemClick();
            Intent intent = new UriUtils.Builder("map").add("category_id", Long.valueOf(195L)).add("category_type", 2).toIntent();
            this.model.getService("intent", IntentRouterService.class).handleForResult(intent, 3);
        }
    }

    /**
     * Closes the page by handing an empty Intent to the "close_page" service. No report is sent.
     */
    @TaskMethod(value = "back_clicked")
    public void handleBackClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b4cdf29211b0023884e267298b74fdef", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "b4cdf29211b0023884e267298b74fdef", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null) {
            Intent intent = new Intent();
            this.model.getService("close_page", IntentRouterService.class).handle(intent);
        }
    }

    /**
     * Ignores signals whose data is not a TripListTab. The order below matters: it updates the
     * page status first, then the filters, then sends the filter data, and only then signals the
     * refresh.
     */
    @TaskMethod(value = "tab_clicked")
    public void handleTabClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f180d825d267b0a2385bd795d77452d7", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "f180d825d267b0a2385bd795d77452d7", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null && (taskSignal.data instanceof TripListTab)) {
            // Dismisses any open filter popups before the filters beneath them are rewritten.
            this.model.sendSignal(new TaskSignal("/filter/operate_popups_dismiss"));
            TripListTab tripListTab = (TripListTab) taskSignal.data;
            PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
            // Starts from the current default filter status. The red-hot flag and the style
            // filters are layered onto it below.
            Map filters = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
            // The shared PlaceInfo is changed in place, so its style, name and description now
            // describe the clicked tab.
            placeInfo.style = tripListTab.style;
            placeInfo.name = tripListTab.tabId;
            placeInfo.description = tripListTab.tabName;
            // The block deciding the deal ad red-hot flag has its own redirect check. When a
            // redirect is installed, the filters returned by the dispatch replace the local
            // computation.
            if (PatchProxy.isSupport(new Object[]{placeInfo, filters}, this, changeQuickRedirect, false, "fa26abd68e036546cb447532e220a823", 4611686018427387904L, new Class[]{PlaceInfo.class, Map.class}, Map.class)) {
                filters = (Map) PatchProxy.accessDispatch(new Object[]{placeInfo, filters}, this, changeQuickRedirect, false, "fa26abd68e036546cb447532e220a823", new Class[]{PlaceInfo.class, Map.class}, Map.class);
            } else {
                // Maps a tab id to a Boolean. The lifecycle create handler seeds it as an empty
                // HashMap.
                Map map = (Map) this.dataCenter.getExtraData("hot_red_data");
                // Trace: an empty tab id sets the flag true. A first click on tab "a" records
                // a=false and sets the flag true. A stored true sets it false, and a stored false
                // sets it true.
                if (TextUtils.isEmpty(placeInfo.name)) {
                    filters = TripListFilterUtils.setDealAdRedHot(filters, true);
                } else if (!map.containsKey(placeInfo.name)) {
                    map.put(placeInfo.name, false);
                    // Stores the map back after adding the entry, so the next click on this tab
                    // finds it.
                    this.dataCenter.setExtraData("hot_red_data", map);
                    filters = TripListFilterUtils.setDealAdRedHot(filters, true);
                } else if (((Boolean) map.get(placeInfo.name)).booleanValue()) {
                    filters = TripListFilterUtils.setDealAdRedHot(filters, false);
                } else if (!((Boolean) map.get(placeInfo.name)).booleanValue()) {
                    filters = TripListFilterUtils.setDealAdRedHot(filters, true);
                }
            }
            // The updated status is stored before the style-dependent steps, which read
            // placeInfo.style.
            this.dataCenter.setExtraData("list_pageStatus", placeInfo);
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            TabListState tabListState = (TabListState) this.dataCenter.getExtraData("titleConfig");
            // Sort is shown only when isPoiStyleEnabled accepts the query's starLevel together
            // with the new tab style.
            tabListState.showSort = TripListHelper.isPoiStyleEnabled(tripListQuery.starLevel, tripListTab.style);
            this.dataCenter.setExtraData("titleConfig", tabListState);
            // Stale filters are removed first, then the new style's filters are applied. The
            // result becomes the new default filter status.
            Map styleFilters = TripListFilterUtils.applyStyleFilters(TripListFilterUtils.removeStaleFilters(filters), placeInfo.style);
            // "showExternal" is cleared on the page model on every tab switch.
            this.model.setData("showExternal", false);
            TripListFilterUtils.setDefaultFilterStatus(this.dataCenter, styleFilters);
            // "is_poi_float_show" is recomputed from the new style using isPoiPage.
            this.dataCenter.setExtraData("is_poi_float_show", Boolean.valueOf(TripListHelper.isPoiPage(placeInfo.style)));
            FilterNode rootFilter = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
            // The category is resolved from the query's category, the "filter:cate" node under the
            // root filter stored on view creation, and the new selection. Its id feeds cateId
            // below.
            TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, FilterUtils.findNode(rootFilter, "filter:cate"), styleFilters);
            // The bundle carries cateId from the selection, cityId from the query's time, cateType
            // from starLevel, innerChannel from filterKey, the tab id and the current position.
            Bundle bundle = new Bundle();
            bundle.putLong("cateId", category.id);
            bundle.putLong("cityId", tripListQuery.time);
            bundle.putInt("cateType", tripListQuery.starLevel);
            bundle.putString("innerChannel", tripListQuery.filterKey);
            bundle.putString("tab_id", placeInfo.name);
            bundle.putString("mypos", CollectionUtils2.getMyPosition());
            // Filter data is pushed before the refresh signal, so the refresh is requested only
            // after the new tab's filter data has been sent.
            TripListFilterUtils.sendFilterData(this.model, placeInfo.style, bundle, false);
            this.model.sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    /**
     * Opens the place picker only when the page status holds a Place. That place is passed as
     * "from" with type FROM, under request code 0.
     */
    @TaskMethod(value = "title_clicked")
    public void handleTitleClicked(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "919727960cc01db1c4f6d8ea3c4f151d", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "919727960cc01db1c4f6d8ea3c4f151d", new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if (taskSignal != null) {
            PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            Place place = placeInfo.place;
            if (place != null) {
                Intent intent = new Intent(this.context, TravelPlaceListActivity.class);
                FilterNode filterNode = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
                // cateId is recomputed from the current default filter status rather than taken
                // from the query's stored category alone.
                intent.putExtra("cateId", TripListHelper.getCategoryId(TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, FilterUtils.findNode(filterNode, "filter:cate"), TripListFilterUtils.getDefaultFilterStatus(this.dataCenter))));
                intent.putExtra("type", RequestTypes.RequestType.FROM);
                intent.putExtra("from", place);
                this.model.getService("intent", IntentRouterService.class).handleForResult(intent, 0);
                // The city click is reported after the launch, using the picked place's city name.
                PoiListReport.reportCityClick(place.cityName);
            }
        }
    }
}
