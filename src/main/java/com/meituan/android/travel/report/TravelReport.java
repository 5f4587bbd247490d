/*
 * Builds analytics label maps describing which ad booth slot was shown or clicked (sidebar, mid
 * banner, POI detail banner, travel advert, channel homepage module) and sends them through one
 * shared statistics channel. View and click methods put the booth ids and a module name into a
 * label map and pass it to sendEvent, which wraps it in an EventInfo as MODEL_VIEW or CLICK. The
 * remaining methods nest the same kind of label under a page key and pass it to updateTravelTag
 * instead of writing an event. No state other than the static channel is kept between calls, so
 * the methods need no call order.
 */
package com.meituan.android.travel.report;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TravelReport {

    /**
     * Obtained once when the class loads and used by every event write and tag update below.
     */
    private static final Channel channel = Statistics.getChannel("travel");

    public TravelReport() {
    }

    /**
     * Fills a new EventInfo with the event name, bid and optional label map, then writes it to the
     * channel.
     */
    public static void sendEvent(@NonNull EventName nm, @NonNull String val_bid, Map<String, Object> val_lab) {
        EventInfo info = new EventInfo();
        info.val_bid = val_bid;
        info.nm = nm;
        // With a null map the val_lab field keeps whatever default EventInfo gives it instead of
        // being assigned null.
        if (val_lab != null) {
            info.val_lab = val_lab;
        }
        channel.writeEvent(info);
    }

    /**
     * Hands the whole map to the channel under the tag name "travel"; in this class each key of
     * the map names a page and its value is a label map.
     */
    public static void updateTravelTag(Map<String, Object> map) {
        channel.updateTag("travel", map);
    }


    /**
     * Only the first config is reported: for a list of three configs, just the ids of index 0 are
     * sent. An empty or null list, or a null first element, returns without sending anything.
     */
    public static void reportSidebarView(List<FloatAdConfig> adConfigs) {
        if (CollectionUtils2.isEmpty(adConfigs) || adConfigs.get(0) == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", adConfigs.get(0).getBoothResourceId());
        lab.put("booth_id", adConfigs.get(0).getBoothId());
        lab.put("module", "sidebar");

        sendEvent(EventName.MODEL_VIEW, "", lab);
    }

    public static void reportSidebarClick(List<FloatAdConfig> adConfigs) {
        if (CollectionUtils2.isEmpty(adConfigs) || adConfigs.get(0) == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", adConfigs.get(0).getBoothResourceId());
        lab.put("booth_id", adConfigs.get(0).getBoothId());
        lab.put("module", "sidebar");
        sendEvent(EventName.CLICK, "", lab);
    }

    /**
     * Writes no event; the tag passed on has the shape {"poilist_travel_all": {boothresource_id,
     * booth_id, module "sidebar"}}, using the first config under the same guard as the sidebar
     * events.
     */
    public static void reportPoiListSidebar(List<FloatAdConfig> adConfigs) {
        if (CollectionUtils2.isEmpty(adConfigs) || adConfigs.get(0) == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", adConfigs.get(0).getBoothResourceId());
        lab.put("booth_id", adConfigs.get(0).getBoothId());
        lab.put("module", "sidebar");

        Map<String, Object> map = new HashMap<>();
        map.put("poilist_travel_all", lab);
        updateTravelTag(map);

    }


    /**
     * A null topic returns without sending; otherwise the label mirrors the sidebar one with
     * module "midbanner".
     */
    public static void reportMidBannerView(ListTopicBean.ListTopic bean) {
        if (bean == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.boothResourceId);
        lab.put("booth_id", bean.boothId);
        lab.put("module", "midbanner");

        sendEvent(EventName.MODEL_VIEW, "", lab);
    }

    public static void reportMidBannerClick(ListTopicBean.ListTopic bean) {
        if (bean == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.boothResourceId);
        lab.put("booth_id", bean.boothId);
        lab.put("module", "midbanner");

        sendEvent(EventName.CLICK, "", lab);
    }


    /**
     * Tag counterpart of the mid banner events, nested under the same "poilist_travel_all" key as
     * the sidebar tag.
     */
    public static void reportPoiListMidBanner(ListTopicBean.ListTopic bean) {
        if (bean == null) {
            return;
        }
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.boothResourceId);
        lab.put("booth_id", bean.boothId);
        lab.put("module", "midbanner");

        Map<String, Object> map = new HashMap<>();
        map.put("poilist_travel_all", lab);
        updateTravelTag(map);
    }


    /**
     * Unlike the list mid banner, this label also carries the bean's POI id alongside the booth
     * ids; the module is still "midbanner".
     */
    public static void reportPoiDetailBannerView(BannerBean bean) {


        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.getBoothResourceId());
        lab.put("booth_id", bean.getBoothId());
        lab.put("module", "midbanner");
        lab.put("", bean.getPoiId());


        sendEvent(EventName.MODEL_VIEW, "", lab);
    }


    public static void reportPoiDetailBannerClick(BannerBean bean) {

        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.getBoothResourceId());
        lab.put("booth_id", bean.getBoothId());
        lab.put("module", "midbanner");
        lab.put("", bean.getPoiId());

        sendEvent(EventName.CLICK, "", lab);
    }

    /**
     * Same label as the POI detail banner events, nested under "poidetail_travel_all" for the tag
     * update.
     */
    public static void reportPoiDetailBanner(BannerBean bean) {

        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bean.getBoothResourceId());
        lab.put("booth_id", bean.getBoothId());
        lab.put("module", "midbanner");
        lab.put("", bean.getPoiId());

        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", lab);
        updateTravelTag(map);
    }

    /**
     * Advert labels hold only the two booth ids and no module entry.
     */
    public static void reportTravelAdvertView(TravelAdvert travelAdvert) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", travelAdvert.getBoothResourceId());
        lab.put("booth_id", travelAdvert.getBoothId());

        sendEvent(EventName.MODEL_VIEW, "", lab);
    }

    public static void reportTravelAdvertClick(TravelAdvert travelAdvert) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", travelAdvert.getBoothResourceId());
        lab.put("booth_id", travelAdvert.getBoothId());

        sendEvent(EventName.CLICK, "", lab);
    }

    /**
     * Adds module "downbanner" and nests the label under "pay_travel_ticket" for a tag update
     * rather than an event.
     */
    public static void reportPayTicketAdvert(TravelAdvert travelAdvert) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", travelAdvert.getBoothResourceId());
        lab.put("booth_id", travelAdvert.getBoothId());
        lab.put("module", "downbanner");

        Map<String, Object> map = new HashMap<>();
        map.put("pay_travel_ticket", lab);
        updateTravelTag(map);
    }

    /**
     * Sends the same MODEL_VIEW event, with the same label, as reportTravelAdvertView.
     */
    public static void reportTravelAdvertImpression(TravelAdvert travelAdvert) {
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", travelAdvert.getBoothResourceId());
        lab.put("booth_id", travelAdvert.getBoothId());

        sendEvent(EventName.MODEL_VIEW, "", lab);
    }

    /**
     * All four channel homepage methods nest their label under "channelhomepage_travel_zby" and
     * differ only in whether position and title are added; the int position is autoboxed, so
     * position 3 is stored as Integer 3.
     */
    public static void reportChannelHomepageTitledPosition(String bookbooth, String boothID, String model, String title, int position) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bookbooth);
        lab.put("booth_id", boothID);
        lab.put("module", model);
        lab.put("position", position);
        lab.put("title", title);
        data.put("channelhomepage_travel_zby", lab);
        updateTravelTag(data);
    }

    /**
     * Base variant: booth ids and module only.
     */
    public static void reportChannelHomepage(String boothResourceId, String boothId, String model) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", boothResourceId);
        lab.put("booth_id", boothId);
        lab.put("module", model);
        data.put("channelhomepage_travel_zby", lab);
        updateTravelTag(data);
    }

    /**
     * Adds the position to the base label but no title.
     */
    public static void reportChannelHomepagePosition(String bookbooth, String boothID, String model, int position) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bookbooth);
        lab.put("booth_id", boothID);
        lab.put("module", model);
        lab.put("position", position);
        data.put("channelhomepage_travel_zby", lab);
        updateTravelTag(data);
    }

    /**
     * Adds the title to the base label but no position.
     */
    public static void reportChannelHomepageTitle(String bookbooth, String boothID, String model, String title) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> lab = new HashMap<>();
        lab.put("boothresource_id", bookbooth);
        lab.put("booth_id", boothID);
        lab.put("module", model);
        lab.put("title", title);
        data.put("channelhomepage_travel_zby", lab);
        updateTravelTag(data);
    }

    // Intentionally reports nothing.
    public static void reportAdvertPlaceholder(TravelAdvert bean) {
    }
}
