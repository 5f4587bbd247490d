/*
 * Writes seen and click analytics events for deals on search result pages to one shared "travel"
 * statistics channel. Each static method fills an EventInfo and writes it. The bid and cid choose
 * between a search variant and a channel variant according to isSearch, and the act comes from a
 * string resource. The label maps the acted-on id to its stid, and the business info carries the
 * related id-to-stid pairs. Nothing is written when the context is null, and the two seen methods
 * also write nothing for a list that CollectionUtils.isEmpty rejects.
 */
package com.meituan.android.travel.search.searchresult.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.SearchResultOptimizationPoiHangDeals;
import com.meituan.android.travel.search.searchresult.block.TravelSearchResultAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"StaticFieldLeak"})
public final class SearchEventTracker {

    public static ChangeQuickRedirect changeQuickRedirect;
    // Looked up once in the static initializer and shared by all four send methods, so every event
    // goes to the same "travel" channel.
    private static Channel channel;

    static {
        // The channel lookup runs only when PatchProxy reports no replacement for this
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0ff781cffa5feee5edd2f125520004a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0ff781cffa5feee5edd2f125520004a0", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    // All behaviour is static; instances carry no state.
    public SearchEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7512e3220c02372404a5ea077ca40c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7512e3220c02372404a5ea077ca40c5", new Class[0], Void.TYPE);
        }
    }

    // Writes one event per distinct poiId. Example: entries (poi 5, deal 1, stid a), (poi 5, deal
    // 2, stid b) and (poi 7, deal 3, stid c) give two events. The first is labelled {"5": poiStid
    // of the last poi-5 entry} with custom {"1": "a", "2": "b"}; the second is labelled {"7": ...}
    // with custom {"3": "c"}.
    public static void sendSingleDealSeen(Context context, boolean isSearch, List<TravelSearchResultAdapter.PoiDealClick> dataList) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), dataList}, null, changeQuickRedirect, true, "e5f882a320f45b79836cb713e711a466", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), dataList}, null, changeQuickRedirect, true, "e5f882a320f45b79836cb713e711a466", new Class[]{Context.class, Boolean.TYPE, List.class}, Void.TYPE);
        } else if (context != null && !CollectionUtils.isEmpty(dataList)) {
            // group the seen deals by their poi id, one event per poi
            Map<Long, List<TravelSearchResultAdapter.PoiDealClick>> dealMap = new HashMap<>();
            for (TravelSearchResultAdapter.PoiDealClick click : dataList) {
                // Every list stored in dealMap is created non-empty, so a repeated poiId appends
                // to its existing list, and the put re-stores that same list.
                if (dealMap.containsKey(click.poiId)) {
                    List<TravelSearchResultAdapter.PoiDealClick> sublist = dealMap.get(click.poiId);
                    if (sublist == null) {
                        sublist = new ArrayList<>();
                    }
                    sublist.add(click);
                    dealMap.put(click.poiId, sublist);
                } else {
                    List<TravelSearchResultAdapter.PoiDealClick> sublist2 = new ArrayList<>();
                    sublist2.add(click);
                    dealMap.put(click.poiId, sublist2);
                }
            }
            // HashMap key order is unspecified, so events for different pois are written in no
            // fixed order relative to the input list.
            for (final Long groupId : dealMap.keySet()) {
                List<TravelSearchResultAdapter.PoiDealClick> sublist3 = dealMap.get(groupId);
                if (!CollectionUtils.isEmpty(sublist3)) {
                    Map<String, Object> bizData = new HashMap<>();
                    // The label takes the poiStid of the group's last entry, and a dealId repeated
                    // within the group keeps only its last dealStid in bizData.
                    String poiStid = "";
                    for (TravelSearchResultAdapter.PoiDealClick deal : sublist3) {
                        poiStid = deal.poiStid;
                        bizData.put(String.valueOf(deal.dealId), deal.dealStid);
                    }
                    EventInfo info = new EventInfo();
                    // Search pages and channel pages get separate bid values and separate cid
                    // string resources; the act resource is shared.
                    info.val_bid = isSearch ? "0102100771" : "0102100775";
                    info.val_cid = context.getString(isSearch ? R.string.trip_travel__search_single_deal_cid : R.string.trip_travel__channel_search_single_deal_cid);
                    info.val_act = context.getString(R.string.trip_travel__search_single_deal_seen_act);
                    // poiStid is reassigned in the loop, so it is not effectively final and cannot
                    // be captured by the anonymous map below; this final copy can be.
                    final String finalPoiStid = poiStid;
                    // Double-brace initialisation: an anonymous HashMap subclass whose initializer
                    // puts the single label entry, mapping poi id text to poi stid.
                    info.val_lab = new HashMap<String, Object>() {
                        {
                            put(String.valueOf(groupId), finalPoiStid);
                        }
                    };
                    // The custom map holds every deal of this poi as deal id text mapped to deal
                    // stid.
                    BusinessInfo businessInfo = new BusinessInfo();
                    businessInfo.custom = bizData;
                    info.val_val = businessInfo;
                    channel.writeEvent(info);
                } else {
                    return;
                }
            }
        }
    }

    // Writes a single event for the whole list. The label names the given holiday deal, and the
    // custom map lists every entry of dataList by deal id.
    public static void sendHolidayDealsSeen(Context context, boolean isSearch, List<TravelSearchResultAdapter.PoiDealClick> dataList, SearchResultOptimizationPoiHangDeals deal) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), dataList, deal}, null, changeQuickRedirect, true, "70c7f43fc295503f2bce2a2f4a53c8e9", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, List.class, SearchResultOptimizationPoiHangDeals.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), dataList, deal}, null, changeQuickRedirect, true, "70c7f43fc295503f2bce2a2f4a53c8e9", new Class[]{Context.class, Boolean.TYPE, List.class, SearchResultOptimizationPoiHangDeals.class}, Void.TYPE);
        } else if (context != null && !CollectionUtils.isEmpty(dataList)) {
            // With a null deal the label falls back to these defaults and becomes {"0": ""};
            // otherwise, for example, deal id 88 with stid s gives {"88": "s"}.
            long dealId = 0;
            String dealStid = "";
            if (deal != null) {
                dealId = deal.getId();
                dealStid = deal.getStid();
            }
            Map<String, Object> bizData = new HashMap<>();
            // Entries that share a dealId collapse to one key holding the last dealStid.
            for (TravelSearchResultAdapter.PoiDealClick d : dataList) {
                bizData.put(String.valueOf(d.dealId), d.dealStid);
            }
            Map<String, Object> labData = new HashMap<>();
            labData.put(String.valueOf(dealId), dealStid);
            EventInfo info = new EventInfo();
            // The bids differ from those of the single-deal methods, while the cid resources are
            // the same ones sendSingleDealSeen uses.
            info.val_bid = isSearch ? "0102100773" : "0102100777";
            info.val_cid = context.getString(isSearch ? R.string.trip_travel__search_single_deal_cid : R.string.trip_travel__channel_search_single_deal_cid);
            info.val_act = context.getString(R.string.trip_travel__search_holiday_deal_seen_act);
            info.val_lab = labData;
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = bizData;
            info.val_val = businessInfo;
            channel.writeEvent(info);
        }
    }

    // Writes one click event, labelled {deal id: deal stid} only when deal is non-null, with
    // custom info {poi id: poiStid}.
    public static void sendHolidayDealClick(Context context, boolean isSearch, final Long poiId, final String poiStid, final SearchResultOptimizationPoiHangDeals deal) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), poiId, poiStid, deal}, null, changeQuickRedirect, true, "bdb4ff34cdf40507d97eea69673de4fd", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, Long.class, String.class, SearchResultOptimizationPoiHangDeals.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), poiId, poiStid, deal}, null, changeQuickRedirect, true, "bdb4ff34cdf40507d97eea69673de4fd", new Class[]{Context.class, Boolean.TYPE, Long.class, String.class, SearchResultOptimizationPoiHangDeals.class}, Void.TYPE);
        } else if (context != null) {
            EventInfo info = new EventInfo();
            info.val_bid = isSearch ? "0102100774" : "0102100778";
            info.val_cid = context.getString(isSearch ? R.string.trip_travel__search_single_deal_cid : R.string.trip_travel__channel_search_single_deal_cid);
            info.val_act = context.getString(R.string.trip_travel__search_holiday_deal_click_act);
            // With a null deal, val_lab is left as EventInfo created it.
            if (deal != null) {
                info.val_lab = new HashMap<String, Object>() {
                    {
                        put(String.valueOf(deal.getId()), deal.getStid());
                    }
                };
            }
            final Long l = poiId;
            BusinessInfo businessInfo = new BusinessInfo();
            // String.valueOf on a Long picks the Object overload, so a null poiId yields the key
            // "null" rather than throwing.
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    put(String.valueOf(l), poiStid);
                }
            };
            info.val_val = businessInfo;
            channel.writeEvent(info);
        }
    }

    // Writes one click event with label {dealId text: dealStid} and custom info {poiId text:
    // poiStid}. For example, poi 7 with stid p and deal 3 with stid d give label {"3": "d"} and
    // custom {"7": "p"}.
    public static void sendSingleDealClick(Context context, boolean isSearch, final Long poiId, final String poiStid, final Long dealId, final String dealStid) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), poiId, poiStid, dealId, dealStid}, null, changeQuickRedirect, true, "de8c458e3c3fad8e57ab5248fc4884ec", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, Long.class, String.class, Long.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isSearch ? (byte) 1 : 0), poiId, poiStid, dealId, dealStid}, null, changeQuickRedirect, true, "de8c458e3c3fad8e57ab5248fc4884ec", new Class[]{Context.class, Boolean.TYPE, Long.class, String.class, Long.class, String.class}, Void.TYPE);
        } else if (context != null) {
            EventInfo info = new EventInfo();
            info.val_bid = isSearch ? "0102100772" : "0102100776";
            info.val_cid = context.getString(isSearch ? R.string.trip_travel__search_single_deal_cid : R.string.trip_travel__channel_search_single_deal_cid);
            info.val_act = context.getString(R.string.trip_travel__search_single_deal_click_act);
            // A null dealId becomes the key "null" through String.valueOf(Object), and null stids
            // are stored as null values.
            info.val_lab = new HashMap<String, Object>() {
                {
                    put(String.valueOf(dealId), dealStid);
                }
            };
            final Long l = poiId;
            BusinessInfo businessInfo = new BusinessInfo();
            businessInfo.custom = new HashMap<String, Object>() {
                {
                    put(String.valueOf(l), poiStid);
                }
            };
            info.val_val = businessInfo;
            channel.writeEvent(info);
        }
    }
}
