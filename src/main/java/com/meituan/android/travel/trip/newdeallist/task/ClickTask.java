/*
 * Handles click signals from the trip deal list page. Each @TaskMethod matches one signal name
 * (topic banner, deal row, hot-place grid cell, all-destinations link) and turns the click into a
 * report, a navigation or a list refresh. The deal, grid and all-destination handlers share one
 * pattern. They read the page query under "list_pageConfig" and the place state under
 * "list_pageStatus" from listDataCenter. They rebuild the current category from the "root:filter"
 * tree plus the default filter selection, then act on that category's id. Those keys are cast and
 * used directly, so LifecycleTask must have stored them before any click arrives.
 */
package com.meituan.android.travel.trip.newdeallist.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.trip.list.TripListAnalytics;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@TaskName(value="click")
public class ClickTask extends TaskBase {
    /**
     * Patch hook read by every PatchProxy.isSupport call in this class; this class never assigns
     * it. When isSupport reports a patch, accessDispatch runs it and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @TaskField
    protected ListDataCenterInterface listDataCenter;

    /**
     * Page model used to send the grid refresh signal and to look up the "intent" routing service.
     */
    @TaskField
    protected PageModel ripperCenter;

    @TaskField
    protected Context context;

    /**
     * Entrance config opened under the "tripselectpoilist" key; only the topic handler writes to
     * it.
     */
    private EntranceConfig poiListCache;


    /**
     * poiListCache is set only on the unpatched path; if a patch takes over the constructor, the
     * field stays null unless the patch sets it.
     */
    public ClickTask(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "985ef05fdf27bb1fd76410c992c7afe3",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "985ef05fdf27bb1fd76410c992c7afe3", new Class[0],
                    void.class);
        } else {
            poiListCache = EntranceConfig.getInstance("tripselectpoilist");
        }
    }



    /**
     * Handles "topic_view_item" signals. Any payload that is not a ListTopic is ignored; otherwise
     * two report events are sent, the booth id is saved and the topic URL is opened.
     */
    @TaskMethod(value="topic_view_item")
    private void handleTopicItemClick(TaskSignal signal){
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "68fa2fdde19cb4d0537da930d352df87",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "68fa2fdde19cb4d0537da930d352df87",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        if(signal.data instanceof ListTopicBean.ListTopic){

            final  ListTopicBean.ListTopic topic;
            topic = (ListTopicBean.ListTopic)signal.data;
            TravelReport.reportPoiListMidBanner(topic);
            TravelReport.reportMidBannerClick(topic);

            // The booth id is stored in string form under "preferredstr", so a boothId of 12 is
            // saved as "12", before the link is opened.
            poiListCache.updateEntrance("preferredstr", String.valueOf(topic.boothId));
            TravelNavigator.openLink(context, topic.url);

        }
    }

    /**
     * Handles "deal_list_item" signals. It expects a Bundle carrying the row "position" and a
     * serialized TravelDealBean under "itemData". It returns silently when the payload is not a
     * Bundle, the bean or its deal is null, or the deal has no id.
     */
    @TaskMethod(value="deal_list_item")
    private void handleDealItemClick(TaskSignal signal){
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "0601943a8e83bf72b9ca713ce906263e",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "0601943a8e83bf72b9ca713ce906263e",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }

        if(signal.data instanceof Bundle){
            Bundle bundle = (Bundle)signal.data;
            int position = bundle.getInt("position");
            TravelDealBean travelDealBean = (TravelDealBean) bundle.getSerializable("itemData");
            if(travelDealBean == null)return;
            TravelListDeal deal = travelDealBean.deal;
            if (deal == null || deal.id == null) {
                return;
            }
            // The filter bar may have changed the category, so the launch category is merged with
            // the current filter selection before its id is used for tracking and the stid.
            Map<String,FilterItem> filterMap = TripListFilterUtils.getDefaultFilterStatus(listDataCenter);
            FilterNode root = (FilterNode) listDataCenter.getFilterData().get("root:filter");

            TripListCategory category = ((TripListQuery)listDataCenter.getExtraData("list_pageConfig")).category;
            category = TripListFilterUtils.fillCategoryFromSelection(category,root,filterMap);

            String categoryId = String.valueOf(TripListHelper
                            .getCategoryId(category));

            TripListAnalytics.trackDealClick(position, String.valueOf(deal.id),
                    categoryId);

            // Without a selected tab name the deal's own stid is passed on. With one, the stid is
            // extended: stid "s1", category "20126" and tab "t1" give "s1_btravel20126tabt1".
            // poi.name is the tab id that TemplateTask sets.
            String stid = deal.stid;
            PlaceInfo poi = (PlaceInfo) listDataCenter.getExtraData("list_pageStatus");

            if (poi.name != null) {
                stid = deal.stid + "_btravel" + categoryId + "tab" + poi.name;
            }
            // Plus-eligible deals open their own URI with "&stid=" appended, so the URI is
            // expected to already carry a query string, and an empty URI opens nothing. Other
            // deals go to the regular deal page with id, channel and stid.
            if (PlusEligibility.isPlusEligible(deal.optionalattrs)) {
                if (!TextUtils.isEmpty(deal.getUri())) {
                    StringBuilder uri = new StringBuilder(
                            deal.getUri());
                    uri.append("&stid=" + stid);
                    CollectionUtils2.openUrl(context,
                            uri.toString());
                }
            } else {
                TravelNavigator.openDeal(context, deal.id, deal.channel, stid);
            }
        }
    }

    /**
     * Handles "hot_place_grid_view_item" signals by recording the tapped PoiOrPlace in the shared
     * place state and asking the list to reload. A payload of any other type still writes null
     * into poiOrPlace, which clears an earlier choice.
     */
    @TaskMethod(value = "hot_place_grid_view_item")
    private void handleHotPlaceGridItemClick(TaskSignal signal) {
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "838e28ea9ce716227d2ea58f9f4d4af7",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "838e28ea9ce716227d2ea58f9f4d4af7",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }

        PoiOrPlace poiOrPlace = null;
        if (signal.data != null && signal.data instanceof PoiOrPlace)
            poiOrPlace = (PoiOrPlace) signal.data;

        PlaceInfo placeInfo = (PlaceInfo) listDataCenter.getExtraData("list_pageStatus");
        TripListQuery query = (TripListQuery)listDataCenter.getExtraData("list_pageConfig");

        Map<String, FilterItem> filterMap = TripListFilterUtils.getDefaultFilterStatus(listDataCenter);
        FilterNode root = (FilterNode) listDataCenter.getFilterData().get("root:filter");

        TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(query.category,root,filterMap);
        placeInfo.poiOrPlace = poiOrPlace;

        // The current place is replaced, built from the item's id and name, only for category id
        // 20125 and a PoiOrPlace of type 0. Otherwise poi.place, which TemplateTask reads for the
        // title and "fromCityId", stays as it was.
        if (poiOrPlace != null
                && TripListHelper.getCategoryId(category) == 20125L &&
                poiOrPlace.type == 0) {
            placeInfo.place = new Place(poiOrPlace.id, poiOrPlace.name);
        }
        // The state is written back and the load status set to 1 before the refresh signal goes
        // out, so receivers of "list/on_grid_item_click_refresh" see the new place.
        listDataCenter.setExtraData("list_pageStatus", placeInfo);
        listDataCenter.setLoadStatus(1);
        TaskSignal hotPlaceR = new TaskSignal("list/on_grid_item_click_refresh");
        ripperCenter.sendSignal(hotPlaceR);
    }

    /**
     * Handles "hot_place_all_destination" signals. It starts TravelPlaceListActivity for a result
     * with request code 0 through the page's "intent" routing service, passing the resolved
     * category id as "cateId", the TO request type and the current place as "from".
     */
    @TaskMethod(value="hot_place_all_destination")
    private void openAllDestination(TaskSignal signal){
        if (PatchProxy.isSupport(new Object[]{signal}, this, changeQuickRedirect, false, "c4e687916d9d2ed374c7fb7be203cfd6",
                4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{signal}, this, changeQuickRedirect, false, "c4e687916d9d2ed374c7fb7be203cfd6",
                    new Class[]{TaskSignal.class}, void.class);
            return;
        }
        PlaceInfo placeInfo = (PlaceInfo) listDataCenter.getExtraData("list_pageStatus");
        TripListQuery  query = (TripListQuery)listDataCenter.getExtraData("list_pageConfig");
        Map<String, FilterItem> filterMap = TripListFilterUtils.getDefaultFilterStatus(listDataCenter);
        FilterNode root = (FilterNode) listDataCenter.getFilterData().get("root:filter");

        TripListCategory category = TripListFilterUtils.fillCategoryFromSelection(query.category,root,filterMap);
        Intent intent = new Intent(context,TravelPlaceListActivity.class);
        intent.putExtra("cateId", TripListHelper.getCategoryId(category));
        intent.putExtra("type", RequestTypes.RequestType.TO);
        // placeInfo.place is either the starting city place built in LifecycleTask or one set by a
        // grid tap in category 20125.
        intent.putExtra("from", placeInfo.place);

        IntentRouterService service =ripperCenter.getService("intent",IntentRouterService.class);
        service.handleForResult(intent, 0);
    }

}
