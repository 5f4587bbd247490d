package com.meituan.android.travel.poidetail.blocks.fatherson;

import android.content.Context;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Statistics and jumps of the father-son block on the poi detail page: the same events the king
 * fragment writes for its father-son listeners.
 */
public final class FatherSonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FatherSonHelper() {
    }

    /**
     * A tap on a related poi without a booth: records the click and opens that poi. A parent poi
     * keeps the page's ct_poi.
     */
    public static void onItemClick(Context context, FatherSonPoiAction.ActionPayload payload) {
        if (payload == null || payload.poiBean == null) {
            return;
        }
        long poiId = payload.poiBean.poiId;
        EventInfo info = new EventInfo();
        info.element_id = "filiation_POI";
        info.val_bid = "b_3Ye25";
        info.val_act = "filiation_POI";
        info.event_type = "click";
        info.val_lab = new FatherSonPoiLabel(payload, poiId);
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.poi_id = String.valueOf(poiId);
        info.val_val = businessInfo;
        StatisticsChannelHolder.getChannel().writeEvent(info);
        TravelNavigator.openPoi(context, poiId, payload.poiBean.parentPoi ? BaseConfig.ctPoi : "");
    }

    public static void logBoothClick(Context context, String poiId, String boothResourceId) {
        EventInfo info = new EventInfo();
        info.val_bid = "c_1wl91yc_1120b";
        info.event_type = "click";
        info.val_lab = new FatherSonBoothLabel(poiId, boothResourceId);
        StatisticsChannelHolder.getChannel().writeEvent(info);
    }

    /**
     * The block's text was shown.
     */
    public static void logExpose(long poiId, String text) {
        EventInfo info = new EventInfo();
        info.element_id = "filiation_POI";
        info.val_bid = "b_0LhCc";
        info.val_act = "filiation_POI";
        info.event_type = "view";
        info.val_lab = new FatherSonViewLabel(text);
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.poi_id = String.valueOf(poiId);
        info.val_val = businessInfo;
        StatisticsChannelHolder.getChannel().writeEvent(info);
    }

    /**
     * The block's link was shown.
     */
    public static void logReport(String poiId, String url) {
        EventInfo info = new EventInfo();
        info.val_bid = "c_1wl91yc_1120a";
        info.event_type = "view";
        info.val_lab = new FatherSonRecordLabel(poiId, url);
        StatisticsChannelHolder.getChannel().writeEvent(info);
    }
}
