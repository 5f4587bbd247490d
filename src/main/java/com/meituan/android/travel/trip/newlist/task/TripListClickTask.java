/*
 * Handles click signals from a travel list page and turns each tapped item into analytics events
 * plus either a navigation or a list refresh. Most handlers read the shared data center the same
 * way: default filter status, the filter tree stored under "root:filter", and the page query under
 * "list_pageConfig". They combine these into the active category. The place state under
 * "list_pageStatus" is read by the deal and hot-place handlers, and only the grid handler writes
 * it back. The injected fields are used without null checks, so they must be set before any signal
 * is handled.
 */
package com.meituan.android.travel.trip.newlist.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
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
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.trip.list.TripListAnalytics;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;

import java.util.Collection;
import java.util.Map;

/**
 * Every handler method is private and never called inside the class, so each is reached only by
 * the signal name given in its TaskMethod annotation.
 */
@TaskName(value = "click")
public class TripListClickTask extends TaskBase {

    /**
     * Supplies the filter tree, default filter status and the two extra-data entries that every
     * handler reads.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;

    /**
     * Gives access to the intent routing service and is the channel for sending the refresh signal
     * after a grid click.
     */
    @TaskField
    protected PageModel pageModel;

    @TaskField
    protected Context context;

    /**
     * Entrance record under the "tripselectpoilist" key; only the topic handler updates it.
     */
    private EntranceConfig analytics;

    public TripListClickTask(){
        super();
        analytics = EntranceConfig.getInstance("tripselectpoilist");
    }

    /**
     * Expects a Bundle holding "position" and a ListPoiBean under "itemData" and ignores any other
     * payload. The bean itself is not null-checked.
     */
    @TaskMethod(value = "poi_list_item")
    private void handlePoiListItem(TaskSignal taskSignal){
        if(taskSignal.data instanceof Bundle){
            Bundle bundle = (Bundle) taskSignal.data;
            int i = bundle.getInt("position");
            ListPoiBean bean = (ListPoiBean) bundle.getSerializable("itemData");
            String ctPoi = bean.ctPoi;

            Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
            FilterNode root = (FilterNode) dataCenter.getFilterData().get("root:filter");
            TripListQuery tripListQuery = (TripListQuery) dataCenter.getExtraData("list_pageConfig");

            // The page query's base category is combined with the current and default filter
            // selections, so analytics and navigation use the category the user actually filtered
            // to.
            TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, root, defaultFilterStatus);
            // hasBooth is true only when the bean carries at least one recommended booth entry.
            boolean hasBooth = !TravelCompatUtils.isCollectionEmpty((Collection) bean.recommandBoothVOs);
            TripListAnalytics.trackPoiClick(i, bean.poiId, hasBooth, String.valueOf(TripListHelper.getCategoryId(category)));

            // The tag is updated before the click is tracked. The bean is passed with a null
            // scene, which mirrors the scene handler, where the scene is passed and the bean is
            // null.
            TripListTracker.updatePoiTag(bean, null, defaultFilterStatus, category, i);
            TripListTracker.trackPoiClick(bean, null, defaultFilterStatus, category, i);

            String flagShipUri = bean.flagShip;
            long categoryId = TripListHelper.getCategoryId(category);
            // A non-empty flagship URI is routed through the intent service, with the POI id,
            // category id and ct_poi packed in a Bundle under "flagship_travel_fragment". The
            // return skips the regular page. Any exception while parsing or routing falls through
            // to the POI detail call below.
            if (!TextUtils.isEmpty(flagShipUri)) {
                try {
                    Uri uri = Uri.parse(flagShipUri);
                    Intent itemIntent = new UriUtils.Builder(uri).toIntent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("poiId", bean.poiId);
                    bundle2.putLong("cateId", categoryId);
                    bundle2.putString("ct_poi", ctPoi);
                    itemIntent.putExtra("flagship_travel_fragment", bundle2);
                    IntentRouterService service = pageModel.getService("intent", IntentRouterService.class);
                    service.handle(itemIntent);
                    return;
                } catch (Exception e) {
                    // fall back to the regular POI detail page
                }
            }
            // Reached when there is no flagship URI or when routing it threw. It opens the POI
            // with the resolved category and the query's star level.
            TravelNavigator.openPoiWithCategory(context, bean.poiId, categoryId, tripListQuery.starLevel, ctPoi, null);
        }
    }

    /**
     * Needs a ListTopic payload. It sends two reports, records the booth id as the "preferredstr"
     * entrance value, and then opens the topic's url.
     */
    @TaskMethod(value = "topic_view_item")
    private void handleTopicViewItem(TaskSignal taskSignal){
        if(taskSignal.data instanceof ListTopicBean.ListTopic){
            ListTopicBean.ListTopic listTopic = (ListTopicBean.ListTopic) taskSignal.data;
            TravelReport.reportPoiListMidBanner(listTopic);
            TravelReport.reportMidBannerClick(listTopic);
            analytics.updateEntrance("preferredstr", String.valueOf(listTopic.boothId));
            TravelNavigator.openLink(context, listTopic.url);
        }
    }

    /**
     * Resolves the category the same way as the POI handler and records the same tracker tag and
     * click, but sends no TripListAnalytics event before opening the scene's uri.
     */
    @TaskMethod(value = "scene_view_item")
    private void handleSceneViewItem(TaskSignal taskSignal){
        if(taskSignal.data instanceof Bundle){
            Bundle bundle = (Bundle) taskSignal.data;
            int i = bundle.getInt("position");
            ListPoiScene listPoiScene = (ListPoiScene) bundle.getSerializable("itemData");

            Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
            FilterNode root = (FilterNode) dataCenter.getFilterData().get("root:filter");
            TripListQuery tripListQuery = (TripListQuery) dataCenter.getExtraData("list_pageConfig");

            TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, root, defaultFilterStatus);

            TripListTracker.updatePoiTag(null, listPoiScene, defaultFilterStatus, category, i);
            TripListTracker.trackPoiClick(null, listPoiScene, defaultFilterStatus, category, i);

            TravelNavigator.openLink(context, listPoiScene.uri);
        }
    }

    /**
     * Does nothing unless the payload is a Bundle whose item, deal and deal id are all non-null.
     */
    @TaskMethod(value = "deal_list_item")
    private void handleDealListItem(TaskSignal taskSignal){
        if(taskSignal.data instanceof Bundle){
            Bundle bundle = (Bundle) taskSignal.data;
            int i = bundle.getInt("position");
            TravelDealBean item = (TravelDealBean) bundle.getSerializable("itemData");
            if(item != null){
                TravelListDeal deal = item.deal;
                if(deal != null && deal.id != null){
                    Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
                    FilterNode root = (FilterNode) dataCenter.getFilterData().get("root:filter");
                    TripListQuery tripListQuery = (TripListQuery) dataCenter.getExtraData("list_pageConfig");
                    TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, root, defaultFilterStatus);
                    String categoryId = String.valueOf(TripListHelper.getCategoryId(category));
                    TripListAnalytics.trackDealClick(i, String.valueOf(deal.id), categoryId);

                    String stid = deal.stid;
                    PlaceInfo placeInfo = (PlaceInfo) dataCenter.getExtraData("list_pageStatus");
                    // When a place name is set, the category and place are appended to the stid.
                    // For example, stid "abc", category "195" and name "X" give
                    // "abc_btravel195tabX". The page status object itself must be present.
                    if(placeInfo.name != null){
                        stid = deal.stid + "_btravel" + categoryId + "tab" + placeInfo.name;
                    }
                    // Plus-eligible deals open their own URI with "&stid=" plus the stid appended.
                    // If that URI is empty, nothing opens. All other deals open by numeric id and
                    // channel.
                    if (PlusEligibility.isPlusEligible(deal.optionalattrs)) {
                        if (!TextUtils.isEmpty(deal.getUri())) {
                            StringBuilder sb = new StringBuilder(deal.getUri()).append("&stid=" + stid);
                            CollectionUtils2.openUrl(context, sb.toString());
                        }
                    } else {
                        TravelNavigator.openDeal(context, deal.id.longValue(), deal.channel, stid);
                    }
                }
            }
        }
    }

    /**
     * The payload is optional. A null or non-PoiOrPlace value stores null as poiOrPlace, which
     * clears any earlier grid selection.
     */
    @TaskMethod(value = "hot_place_grid_view_item")
    private void handleHotPlaceGridViewItem(TaskSignal taskSignal){
        PoiOrPlace placeOrPlace = null;
        if(taskSignal.data != null && taskSignal.data instanceof PoiOrPlace){
            placeOrPlace = (PoiOrPlace) taskSignal.data;
        }
        PlaceInfo placeInfo = (PlaceInfo) dataCenter.getExtraData("list_pageStatus");

        TripListQuery query = (TripListQuery) dataCenter.getExtraData("list_pageConfig");
        Map<String, FilterItem> defaultMap = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
        FilterNode root = (FilterNode) dataCenter.getFilterData().get("root:filter");
        TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(query.category, root, defaultMap);

        placeInfo.poiOrPlace = placeOrPlace;
        // The place is replaced only for category 20125 and a type-0 entry. In every other case
        // the previously stored place is kept.
        if(placeOrPlace != null && TripListHelper.getCategoryId(category) == 20125L && placeOrPlace.type == 0){
            placeInfo.place = new Place(placeOrPlace.id, placeOrPlace.name);
        }

        // The updated status and the load status are stored before the refresh signal is sent, so
        // code handling "list/on_grid_item_click_refresh" can read the new place state.
        dataCenter.setExtraData("list_pageStatus", placeInfo);

        dataCenter.setLoadStatus(1);

        TaskSignal signal = new TaskSignal("list/on_grid_item_click_refresh");
        pageModel.sendSignal(signal);
    }

    /**
     * Opens the place list screen for a result with request code 0. It passes the resolved
     * category id, the TO request type and the current place as "from", and ignores the signal's
     * payload.
     */
    @TaskMethod(value = "hot_place_all_destination")
    private void handleHotPlaceAllDestination(TaskSignal taskSignal){
        PlaceInfo placeInfo = (PlaceInfo) dataCenter.getExtraData("list_pageStatus");

        TripListQuery query = (TripListQuery) dataCenter.getExtraData("list_pageConfig");
        Map<String, FilterItem> defaultMap = TripListFilterUtils.getDefaultFilterStatus(dataCenter);
        FilterNode root = (FilterNode) dataCenter.getFilterData().get("root:filter");
        TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(query.category, root, defaultMap);

        Intent intent = new Intent(context, TravelPlaceListActivity.class);
        intent.putExtra("cateId", TripListHelper.getCategoryId(category));
        intent.putExtra("type", RequestTypes.RequestType.TO);
        intent.putExtra("from", placeInfo.place);
        IntentRouterService intentRouterService = pageModel.getService("intent", IntentRouterService.class);
        intentRouterService.handleForResult(intent, 0);
    }
}
