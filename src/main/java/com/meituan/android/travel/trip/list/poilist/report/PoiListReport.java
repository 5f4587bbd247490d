/*
 * Records analytics for a travel POI list page and its search page through one statistics channel
 * named "travel", which the static initializer takes once. Every public method is static, and most
 * begin with a PatchProxy check that can hand the call elsewhere and skip the local body. Each
 * report either sends an event through sendEvent (an event name, a page cid, a bid and optional
 * lab values) or merges page-keyed values into the channel's tags through updateTags. Search
 * methods come in Tag/Click pairs that use the same bid, so the tag and the click can carry
 * matching identifiers.
 */
package com.meituan.android.travel.trip.list.poilist.report;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PoiListReport {
    // Set by the Robust hotfix framework; when a patch is present, calls are dispatched to it.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by sendEvent and updateTags, and set only in the static block below; every report
     * path ends in a call on it.
     */
    private static Channel channel;

    static {
        // If a patch claims the static initializer, only the dispatch runs and this code leaves
        // channel unassigned; otherwise the "travel" channel is fetched once when the class loads.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0b48560680c0cca3b21fe261798097f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0b48560680c0cca3b21fe261798097f5", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Holds no instance state; all reporting goes through the static methods, so creating an
     * instance is not needed.
     */
    public PoiListReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c8057ecb6f4c4a6667c4060919902d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c8057ecb6f4c4a6667c4060919902d9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a new EventInfo per call from the event name, the page cid and the bid, attaches map
     * as val_lab when it is given, and writes it to the shared channel; every event-sending method
     * below funnels through here.
     */
    public static void sendEvent(@NonNull EventName eventName, @NonNull String cid, @NonNull String bid, Map<String, Object> map) {
        // The arguments and their declared classes go to the patch check in the same order; when
        // it reports support, the call is dispatched and the return skips the local body, so no
        // event is written here.
        if (PatchProxy.isSupport(new Object[]{eventName, cid, bid, map}, null, changeQuickRedirect, true, "671813989ba4d93684e31f21646ee9cd", 4611686018427387904L, new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, cid, bid, map}, null, changeQuickRedirect, true, "671813989ba4d93684e31f21646ee9cd", new Class[]{EventName.class, String.class, String.class, Map.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = cid;
        eventInfo.val_bid = bid;
        eventInfo.nm = eventName;
        // A null map leaves val_lab at whatever EventInfo starts with; the no-argument reports
        // pass null, so their events carry no lab values.
        if (map != null) {
            eventInfo.val_lab = map;
        }
        channel.writeEvent(eventInfo);
    }

    /**
     * The given map goes to the channel unchanged under the "travel" tag key; callers build it as
     * page cid → inner map of values.
     */
    public static void updateTags(Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "58502a6566df78e983c23a70a0af253f", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "58502a6566df78e983c23a70a0af253f", new Class[]{Map.class}, Void.TYPE);
        } else {
            channel.updateTag("travel", map);
        }
    }

    public static void reportPoiListView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f0a71c375e1098eb53c7d9703374ffa4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f0a71c375e1098eb53c7d9703374ffa4", new Class[0], Void.TYPE);
        } else {
            // A view event for the list page with no extra values; the bid is a fixed string that
            // this method alone sends.
            sendEvent(EventName.MODEL_VIEW, "poilist_travel_all", "b_bzdmfina", null);
        }
    }

    public static void reportPoiListClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10ae1145c53572b660a46835be231c4f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10ae1145c53572b660a46835be231c4f", new Class[0], Void.TYPE);
        } else {
            // Uses the same cid as the other list reports; only the bid tells this click apart
            // from the item, other, city and title clicks.
            sendEvent(EventName.CLICK, "poilist_travel_all", "b_knwesf3u", null);
        }
    }

    public static void reportPoiListMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d13bf33b01e8e46b0984cc9a1eee15b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d13bf33b01e8e46b0984cc9a1eee15b1", new Class[0], Void.TYPE);
            return;
        }
        // Sends no event: it only tags the list page, so the channel receives
        // {"poilist_travel_all": {"module": "poilist_travel_all_map"}}.
        HashMap hashMap = new HashMap();
        hashMap.put("module", "poilist_travel_all_map");
        HashMap tags = new HashMap();
        tags.put("poilist_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportPoiListItemClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbdb02b41afdf89528f761fd57483de5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fbdb02b41afdf89528f761fd57483de5", new Class[0], Void.TYPE);
        } else {
            sendEvent(EventName.CLICK, "poilist_travel_all", "b_1l7do6xi", null);
        }
    }

    public static void reportPoiListSearch() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5512de86017844016fff14f299ba6f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5512de86017844016fff14f299ba6f4", new Class[0], Void.TYPE);
            return;
        }
        // Same shape as reportPoiListMap with a different module value, so the page tag reads
        // {"poilist_travel_all": {"module": "poilist_travel_all_search"}}.
        HashMap hashMap = new HashMap();
        hashMap.put("module", "poilist_travel_all_search");
        HashMap tags = new HashMap();
        tags.put("poilist_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportPoiListOtherClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "54b0a522890170a04d58b9d65270180b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "54b0a522890170a04d58b9d65270180b", new Class[0], Void.TYPE);
        } else {
            sendEvent(EventName.CLICK, "poilist_travel_all", "b_fcrnvw9n", null);
        }
    }

    public static void reportCityClick(String cityName) {
        if (PatchProxy.isSupport(new Object[]{cityName}, null, changeQuickRedirect, true, "f87cf637df4b74a9f964101d503f3d7c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName}, null, changeQuickRedirect, true, "f87cf637df4b74a9f964101d503f3d7c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The single city_name entry becomes the event's val_lab; a null cityName is still stored,
        // because HashMap accepts null values.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("city_name", cityName);
        sendEvent(EventName.CLICK, "poilist_travel_all", "b_asmzmw8d", hashMap);
    }

    public static void reportTitleClick(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, null, changeQuickRedirect, true, "9f3e669d9598152b1238ec54480fb5b3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, null, changeQuickRedirect, true, "9f3e669d9598152b1238ec54480fb5b3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Puts the title under the key "title", and reportSubTitleClick uses the same key, so only
        // the bid separates the two clicks.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", title);
        sendEvent(EventName.CLICK, "poilist_travel_all", "b_36qd0xw4", hashMap);
    }

    public static void reportSubTitleClick(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, null, changeQuickRedirect, true, "6e77d88531f58b1e0822f7e78f0e2d80", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, null, changeQuickRedirect, true, "6e77d88531f58b1e0822f7e78f0e2d80", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("title", title);
        sendEvent(EventName.CLICK, "poilist_travel_all", "b_8abusex2", hashMap);
    }

    public static void reportSearchAll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5209ebd4e6e546768a3a245192e41695", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5209ebd4e6e546768a3a245192e41695", new Class[0], Void.TYPE);
            return;
        }
        // Tags the search page with the bid first and then sends a view event with that same bid
        // and cid, so the search page's tag and its view event carry the same identifier.
        HashMap hashMap = new HashMap();
        hashMap.put("bid", "b_3qwkp5dc");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
        sendEvent(EventName.MODEL_VIEW, "search_travel_all", "b_3qwkp5dc", null);
    }

    /**
     * Half of a pair with reportSearchPoiClick: this one writes poi_id and the bid into the search
     * page's tags, and the click method sends an event with the same bid and poi_id.
     */
    public static void reportSearchPoiTag(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "071f41349ff884c926a930d7401155d5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "071f41349ff884c926a930d7401155d5", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        // The primitive id is boxed, because the map holds Objects; for poiId 42 the tag map
        // becomes {"search_travel_all": {"poi_id": 42, "bid": "b_49iljfup"}}.
        hashMap.put("poi_id", Long.valueOf(poiId));
        hashMap.put("bid", "b_49iljfup");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportSearchPoiClick(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "4eedafd1d95220966dcd6b4672619b60", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "4eedafd1d95220966dcd6b4672619b60", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Sends the poi_id as the event's val_lab under the same bid that reportSearchPoiTag
        // stored in the tags.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("poi_id", Long.valueOf(poiId));
        sendEvent(EventName.CLICK, "search_travel_all", "b_49iljfup", hashMap);
    }

    public static void reportSearchPoiDetailTag(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "90dc505a9612b1b31b17c0043471e33f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "90dc505a9612b1b31b17c0043471e33f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Same pattern as reportSearchPoiTag, with its own bid that reportSearchPoiDetailClick
        // repeats.
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", Long.valueOf(poiId));
        hashMap.put("bid", "b_blpgdsgm");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportSearchPoiDetailClick(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "7f30348191e2eb333947ea98c61dab08", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "7f30348191e2eb333947ea98c61dab08", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Pairs with reportSearchPoiDetailTag: same bid and the same poi_id key, sent as a click
        // event.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("poi_id", Long.valueOf(poiId));
        sendEvent(EventName.CLICK, "search_travel_all", "b_blpgdsgm", hashMap);
    }

    public static void reportSearchPoiCateTag(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "3f80cae124db409cd1e8a04fa9fa5971", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "3f80cae124db409cd1e8a04fa9fa5971", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Tags the search page with poi_id and the bid that reportSearchPoiCateClick sends.
        HashMap hashMap = new HashMap();
        hashMap.put("poi_id", Long.valueOf(poiId));
        hashMap.put("bid", "b_jlfrhuwm");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportSearchPoiCateClick(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "55a0236e6f6c564e04d8a68b8e32f4e6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "55a0236e6f6c564e04d8a68b8e32f4e6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Click half of the cate pair; the val_lab holds only poi_id.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("poi_id", Long.valueOf(poiId));
        sendEvent(EventName.CLICK, "search_travel_all", "b_jlfrhuwm", hashMap);
    }

    public static void reportSearchDealTag(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "368cdbe421ff2a13d1cf258d93c8515b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "368cdbe421ff2a13d1cf258d93c8515b", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The id goes under deal_id rather than poi_id, and reportSearchDealClick repeats this
        // bid.
        HashMap hashMap = new HashMap();
        hashMap.put("deal_id", Long.valueOf(dealId));
        hashMap.put("bid", "b_v8cbbx25");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportSearchDealClick(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "5aac57efbb28a687e7eedc4c82704b20", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, null, changeQuickRedirect, true, "5aac57efbb28a687e7eedc4c82704b20", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Sends deal_id as val_lab under the bid that reportSearchDealTag stored.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("deal_id", Long.valueOf(dealId));
        sendEvent(EventName.CLICK, "search_travel_all", "b_v8cbbx25", hashMap);
    }

    public static void reportSearchCateTag(long cateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, null, changeQuickRedirect, true, "e57814fe589944e16152adc365eef1eb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, null, changeQuickRedirect, true, "e57814fe589944e16152adc365eef1eb", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Unlike the other search tag methods, this one also sets module to "search", so the tag
        // map for cateId 7 is {"search_travel_all": {"cate_id": 7, "module": "search", "bid":
        // "b_xjj2c0ei"}}.
        HashMap hashMap = new HashMap();
        hashMap.put("cate_id", Long.valueOf(cateId));
        hashMap.put("module", "search");
        hashMap.put("bid", "b_xjj2c0ei");
        HashMap tags = new HashMap();
        tags.put("search_travel_all", hashMap);
        updateTags(tags);
    }

    public static void reportSearchCateClick(long cateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, null, changeQuickRedirect, true, "4f0fa926e47c9450a11db9d78505ffb2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, null, changeQuickRedirect, true, "4f0fa926e47c9450a11db9d78505ffb2", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The click event carries only cate_id; the module value is sent only through the tag set
        // by reportSearchCateTag.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cate_id", Long.valueOf(cateId));
        sendEvent(EventName.CLICK, "search_travel_all", "b_xjj2c0ei", hashMap);
    }
    /**
     * The area, sort and POI-ad choices of the list's filters: recorded as tags of the list page,
     * with the module that was used and the title chosen.
     */
    public static void reportAreaClick(String title) {
        // Goes straight to the shared helper with its module string and has no PatchProxy check of
        // its own.
        reportFilterChoice("poilist_travel_all_area", title);
    }

    /**
     * Same path as reportAreaClick; only the module string differs.
     */
    public static void reportSortClick(String title) {
        reportFilterChoice("poilist_travel_all_sort", title);
    }

    /**
     * Same path again, with the poiad module string.
     */
    public static void reportPoiAdSelected(String title) {
        reportFilterChoice("poilist_travel_all_poiad", title);
    }

    /**
     * Each call builds fresh maps, so nothing is kept between choices; for module
     * "poilist_travel_all_sort" and title "Price" the channel receives {"poilist_travel_all":
     * {"module": "poilist_travel_all_sort", "title": "Price"}}. A null title is stored as a null
     * value, and no event is sent.
     */
    private static void reportFilterChoice(String module, String title) {
        HashMap hashMap = new HashMap();
        hashMap.put("module", module);
        hashMap.put("title", title);
        HashMap tags = new HashMap();
        tags.put("poilist_travel_all", hashMap);
        updateTags(tags);
    }
}
