/*
 * Handles a click on a destination search result. It reads the clicked cell and its position from
 * the signal's Bundle, records statistics, and works out the category id from the page config and
 * the current filter selection. A cell with a flagship link is sent as an intent through the
 * page's intent router. Any other cell, and any flagship attempt that throws, is opened through
 * TravelNavigator.openPoiWithFallback.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.task;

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
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.search.scenicsearchresult.destinationlist.utils.PoiStatistics;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

@TaskName("item_click")
public class PoiItemClickTask extends TaskBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    @TaskField
    protected Context context;
    @TaskField
    protected ListDataCenterInterface dataCenter;
    @TaskField
    protected PageModel pageModel;
    private EntranceConfig poiSelectCache;

    public PoiItemClickTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ddcd33a6a8f1ad62052523cea7be650", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ddcd33a6a8f1ad62052523cea7be650", new Class[0], void.class);
        } else {
            // This is assigned only when the constructor is not dispatched to a patch; in the
            // patched case the field stays null.
            this.poiSelectCache = EntranceConfig.getInstance("tripselectpoilist");
        }
    }

    @TaskMethod("poi_list_item")
    private void handlePoiListItem(TaskSignal taskSignal) {
        if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d48fff5036d362254464bbd254bc549c", 4611686018427387904L, new Class[]{TaskSignal.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "d48fff5036d362254464bbd254bc549c", new Class[]{TaskSignal.class}, void.class);
        } else if (taskSignal.data instanceof Bundle) {
            Bundle bundle = (Bundle) taskSignal.data;
            // Bundle.getInt yields 0 when position is absent, so such clicks are logged at
            // position 0.
            int i = bundle.getInt("position");
            ScenicSearchPoiCell scenicSearchPoiCell = (ScenicSearchPoiCell) bundle.getSerializable("itemData");
            // A Bundle with no cell, or with a null cell, makes the click do nothing.
            if (scenicSearchPoiCell != null) {
                PoiStatistics.tagPoiPosition(scenicSearchPoiCell, i);
                PoiStatistics.tagListPosition(scenicSearchPoiCell, i);
                PoiStatistics.logClickEvent(scenicSearchPoiCell, i);
                Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
                // The page config and the root:filter node are cast and used without null checks,
                // so the lifecycle task's setup must have run before any click arrives.
                TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category, (FilterNode) this.dataCenter.getFilterData().get("root:filter"), defaultFilterStatus);
                String str = scenicSearchPoiCell.flagShip;
                // The category id is computed once and used by both the flagship path and the
                // fallback path.
                long categoryId = TripListHelper.getCategoryId(fillCategoryFromSelection);
                if (!TextUtils.isEmpty(str)) {
                    // A flagship link opens its own page; any failure falls back to the regular POI page below.
                    try {
                        Uri parse = Uri.parse(str);
                        Intent intent = new UriUtils.Builder(parse).toIntent();
                        Bundle bundle2 = new Bundle();
                        // The flagship page receives poi id, category id and ct_poi in one nested
                        // Bundle under flagship_travel_fragment.
                        bundle2.putLong("poiId", scenicSearchPoiCell.poiId);
                        bundle2.putLong("cateId", categoryId);
                        bundle2.putString("ct_poi", scenicSearchPoiCell.ctPoi);
                        intent.putExtra("flagship_travel_fragment", bundle2);
                        this.pageModel.getService("intent", IntentRouterService.class).handle(intent);
                        // Returning here stops the fallback navigation from also opening a page.
                        return;
                    } catch (Exception unused) {
                    }
                }
                // This line is reached when flagShip is empty or when the flagship attempt threw.
                TravelNavigator.openPoiWithFallback(this.context, scenicSearchPoiCell.uri, scenicSearchPoiCell.poiId, categoryId, scenicSearchPoiCell.ctPoi);
            }
        }
    }
}
