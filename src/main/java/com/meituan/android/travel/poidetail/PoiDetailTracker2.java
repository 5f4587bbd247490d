/*
 * Records user actions and exposures on a place-detail page as analytics events, sending them
 * through one statistics channel named "travel". Click and tap methods build a key/value map and
 * write it right away, either through writeBuriedEvent/writeBuriedEventWithCid or straight to the
 * channel's writeModelView/writeModelClick. Exposure data is gathered first: add methods fill
 * static pending lists or a flag, and the matching flush method joins them into ";"-separated
 * strings, writes a single event and then clears them. Every write passes the static businessId,
 * so setBusinessId should run before any event is written. The updateTag methods change channel
 * tags instead of writing events.
 */
package com.meituan.android.travel.poidetail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.poidetail.block.newshelf.bean.DealBuriedData;
import com.meituan.android.travel.poidetail.block.newshelf.bean.SpuTagMgeData;
import com.meituan.android.travel.poidetail.block.newshelf.widget.sputag.SpuTagView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static and no instance state exists, so the pending lists, the flag and
 * businessId are shared by every caller in the process. None of the methods take a lock.
 */
public final class PoiDetailTracker2 {
    /**
     * Every method first asks PatchProxy.isSupport with this field; when it answers true, the call
     * is passed to PatchProxy.accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Obtained once in the static initializer; every event write and tag update in this class goes
     * through this one channel.
     */
    @SuppressLint("StaticFieldLeak")
    private static Channel channel;
    /**
     * Sent as the first argument of every writeEvent, writeModelView and writeModelClick call. It
     * holds null until setBusinessId runs, and each event carries whatever value is set at the
     * moment it is written.
     */
    private static String businessId;
    /**
     * Deals queued by addPendingDeal, which never adds null. flushPendingDeals reads them in
     * insertion order and clears the list after writing.
     */
    private static List<DealBuriedData> pendingDeals;
    /**
     * Tab ids waiting for flushPendingTabsAndTitles. addPendingTabAndTitle removes duplicates here
     * separately from pendingTitleIndexes, so the two lists can end up different lengths.
     */
    private static List<String> pendingTabIds;
    /**
     * Title indexes waiting for flushPendingTabsAndTitles, with duplicates removed as they are
     * added.
     */
    private static List<String> pendingTitleIndexes;
    /**
     * Module indexes, with duplicates removed, waiting for flushPendingModuleIndexes.
     */
    private static List<String> pendingModuleIndexes;
    private static List<String> pendingExtras;
    private static List<String> pendingHeaders;
    private static List<String> pendingFooters;
    /**
     * Set by markPendingMore. flushPendingMore reads it and resets it, so at most one "is_more"
     * exposure is written per mark, however many marks came before the flush.
     */
    private static boolean pendingMore;

    static {
        // When the redirect takes the initializer, none of the fields below are assigned and
        // channel and the lists stay null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9cda07fcc82e6033b317b95e69da5ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9cda07fcc82e6033b317b95e69da5ba", new Class[0], Void.TYPE);
        } else {
            // Creating the lists here means the add and flush methods can call add, contains and
            // clear without null checks.
            channel = Statistics.getChannel("travel");
            PoiDetailTracker2.pendingDeals = new ArrayList<DealBuriedData>();
            PoiDetailTracker2.pendingTitleIndexes = new ArrayList<String>();
            PoiDetailTracker2.pendingTabIds = new ArrayList<String>();
            PoiDetailTracker2.pendingModuleIndexes = new ArrayList<String>();
            PoiDetailTracker2.pendingExtras = new ArrayList<String>();
            PoiDetailTracker2.pendingHeaders = new ArrayList<String>();
            PoiDetailTracker2.pendingFooters = new ArrayList<String>();
            PoiDetailTracker2.pendingMore = false;
        }
    }

    /**
     * Stores the id used by every later write. Calling it again replaces the value for all events
     * written from then on.
     */
    public static void setBusinessId(final String businessId) {
        if (PatchProxy.isSupport(new Object[]{businessId}, null, PoiDetailTracker2.changeQuickRedirect, true, "3395f4ee0f34451718c5b0e4ab7a8c00", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{businessId}, null, PoiDetailTracker2.changeQuickRedirect, true, "3395f4ee0f34451718c5b0e4ab7a8c00", new Class[]{String.class}, Void.TYPE);
            return;
        }
        PoiDetailTracker2.businessId = businessId;
    }

    /**
     * The class holds only static members, so an instance has no state; the constructor runs
     * nothing beyond the redirect check.
     */
    public PoiDetailTracker2() {
        if (PatchProxy.isSupport(new Object[0], this, PoiDetailTracker2.changeQuickRedirect, false, "348ac534189fe63485a55a8c62efd980", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, PoiDetailTracker2.changeQuickRedirect, false, "348ac534189fe63485a55a8c62efd980", new Class[0], Void.TYPE);
        }
    }

    /**
     * Writes a click under the bid the caller supplies, carrying the place id and a free-form
     * state string.
     */
    public static void trackPoiStateClick(final String poiId, final String bid, final String state) {
        if (PatchProxy.isSupport(new Object[]{poiId, bid, state}, null, PoiDetailTracker2.changeQuickRedirect, true, "e2af976440c8af2b1cd8f90fb2be1463", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, bid, state}, null, PoiDetailTracker2.changeQuickRedirect, true, "e2af976440c8af2b1cd8f90fb2be1463", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // An anonymous HashMap subclass whose initializer block fills the entries from the
        // captured final parameters before the map is passed on.
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
                this.put("state", state);
            }
        };
        // An empty string is passed as val_act, and no cid is set on the event.
        writeBuriedEvent(bid, EventName.CLICK, "", hashMap);
    }

    /**
     * Writes a view event under the caller's bid that carries only the place id.
     */
    public static void trackPoiModelView(final String poiId, final String bid) {
        if (PatchProxy.isSupport(new Object[]{poiId, bid}, null, PoiDetailTracker2.changeQuickRedirect, true, "5c7c2944880d75e20fe0c042706fb7e2", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, bid}, null, PoiDetailTracker2.changeQuickRedirect, true, "5c7c2944880d75e20fe0c042706fb7e2", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
            }
        };
        writeBuriedEvent(bid, EventName.MODEL_VIEW, "", hashMap);
    }

    /**
     * Writes a click for a module on the page under a fixed bid. The integer index and tabId are
     * stored as strings, so index 3 becomes "3".
     */
    public static void trackPoiModuleClick(final String poiId, final String title, final int index, final int tabId, final String moduleId, final String moduleName) {
        if (PatchProxy.isSupport(new Object[]{poiId, title, new Integer(index), new Integer(tabId), moduleId, moduleName}, null, PoiDetailTracker2.changeQuickRedirect, true, "59b819552476ec66fe4a8d45edcf73e3", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, title, new Integer(index), new Integer(tabId), moduleId, moduleName}, null, PoiDetailTracker2.changeQuickRedirect, true, "59b819552476ec66fe4a8d45edcf73e3", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
                this.put("title", title);
                this.put("index", String.valueOf(index));
                this.put("tab_id", String.valueOf(tabId));
                // moduleId is already a String, so String.valueOf uses its Object overload, which
                // turns a null moduleId into the text "null" rather than storing null.
                this.put("poimodule_id", String.valueOf(moduleId));
                this.put("poimodule_name", moduleName);
            }
        };
        writeBuriedEvent("c_1wl91yc_1226_p", EventName.CLICK, "", hashMap);
    }

    /**
     * Writes a click with the title and its position combined into one title_index value plus a
     * numeric state as a string, under its own fixed bid.
     */
    public static void trackTitleStateClick(final String poiId, final String title, final int index, final int state) {
        if (PatchProxy.isSupport(new Object[]{poiId, title, new Integer(index), new Integer(state)}, null, PoiDetailTracker2.changeQuickRedirect, true, "c7384a97fa49a18e63d36d198d0d1d4d", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, title, new Integer(index), new Integer(state)}, null, PoiDetailTracker2.changeQuickRedirect, true, "c7384a97fa49a18e63d36d198d0d1d4d", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
                // The title and index are joined with an underscore: title "Tickets" with index 2
                // gives "Tickets_2".
                this.put("title_index", title + "_" + index);
                this.put("state", String.valueOf(state));
            }
        };
        writeBuriedEvent("c_1wl91yc_1226_s", EventName.CLICK, "", hashMap);
    }

    /**
     * Builds the same three entries as trackTitleStateClick and is also written as
     * EventName.CLICK; only the bid differs, which is the one thing that tells the two events
     * apart.
     */
    public static void trackTitleStateChange(final String poiId, final String title, final int index, final int state) {
        if (PatchProxy.isSupport(new Object[]{poiId, title, new Integer(index), new Integer(state)}, null, PoiDetailTracker2.changeQuickRedirect, true, "9660602d075c471ea43cd28335f21064", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, title, new Integer(index), new Integer(state)}, null, PoiDetailTracker2.changeQuickRedirect, true, "9660602d075c471ea43cd28335f21064", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
                this.put("title_index", title + "_" + index);
                this.put("state", String.valueOf(state));
            }
        };
        writeBuriedEvent("c_1wl91yc_1226_u", EventName.CLICK, "", hashMap);
    }

    /**
     * Writes a click with the place id and the raw title, without the index suffix the title-state
     * methods add.
     */
    public static void trackTitleClick(final String poiId, final String title) {
        if (PatchProxy.isSupport(new Object[]{poiId, title}, null, PoiDetailTracker2.changeQuickRedirect, true, "20941d7ba62eebbb5906da24ccb2386f", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, title}, null, PoiDetailTracker2.changeQuickRedirect, true, "20941d7ba62eebbb5906da24ccb2386f", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", poiId);
                this.put("title", title);
            }
        };
        writeBuriedEvent("c_1wl91yc_1226_Z", EventName.CLICK, "", hashMap);
    }

    /**
     * Writes a deal click built from the deal's tracking data, which must be non-null because its
     * fields are read right away. When the data is marked isMore, only the place id and its status
     * are sent; otherwise the full deal detail is sent.
     */
    public static void trackDealClick(final DealBuriedData dealBuriedData, final long dealId, final int dealIndex, final boolean together) {
        if (PatchProxy.isSupport(new Object[]{dealBuriedData, new Long(dealId), new Integer(dealIndex), new Byte(together ? (byte)1 : 0)}, null, PoiDetailTracker2.changeQuickRedirect, true, "5b2b12e790edcd4697d8c1edff322030", 4611686018427387904L, new Class[]{DealBuriedData.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuriedData, new Long(dealId), new Integer(dealIndex), new Byte(together ? (byte)1 : 0)}, null, PoiDetailTracker2.changeQuickRedirect, true, "5b2b12e790edcd4697d8c1edff322030", new Class[]{DealBuriedData.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap();
        hashMap.put("poi_id", (Object)dealBuriedData.poiId);
        // The "more" entry has no deal of its own, so deal id, index, SPU, tab, module and
        // together fields are all left out and only is_more carries the status.
        if (dealBuriedData.isMore) {
            hashMap.put("is_more", (Object)dealBuriedData.status);
        }
        else {
            // dealId is stored as a boxed Long, while dealid_index is a string such as "1024_0"
            // for deal 1024 at index 0.
            hashMap.put("deal_id", (Object)dealId);
            hashMap.put("dealid_index", (Object)(dealId + "_" + dealIndex));
            hashMap.put("spu_id", (Object)dealBuriedData.spuId);
            hashMap.put("spu_name", (Object)dealBuriedData.spuName);
            hashMap.put("tab_id", (Object)dealBuriedData.tabId);
            hashMap.put("tab_name", (Object)dealBuriedData.tabName);
            hashMap.put("poimodule_id", (Object)dealBuriedData.productId);
            hashMap.put("poimodule_name", (Object)dealBuriedData.productName);
            // The together flag is sent as the integer 1 or 0, not as a boolean.
            hashMap.put("is_together", together ? 1 : 0);
        }
        writeBuriedEvent("c_1wl91yc_1226_x", EventName.CLICK, "", (HashMap<String, Object>)hashMap);
    }

    /**
     * Sends the same entries as the non-"more" branch of trackDealClick under a different bid.
     * There is no isMore check, so the caller decides which of the two methods fits.
     */
    public static void trackDealTap(final DealBuriedData dealBuriedData, final long dealId, final int dealIndex, final boolean together) {
        if (PatchProxy.isSupport(new Object[]{dealBuriedData, new Long(dealId), new Integer(dealIndex), new Byte(together ? (byte)1 : 0)}, null, PoiDetailTracker2.changeQuickRedirect, true, "b93a9d48d7702c95e05bce5e38c44876", 4611686018427387904L, new Class[]{DealBuriedData.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuriedData, new Long(dealId), new Integer(dealIndex), new Byte(together ? (byte)1 : 0)}, null, PoiDetailTracker2.changeQuickRedirect, true, "b93a9d48d7702c95e05bce5e38c44876", new Class[]{DealBuriedData.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final HashMap hashMap = new HashMap<String, Object>() {
            {
                this.put("poi_id", dealBuriedData.poiId);
                this.put("deal_id", dealId);
                this.put("dealid_index", dealId + "_" + dealIndex);
                this.put("spu_id", dealBuriedData.spuId);
                this.put("spu_name", dealBuriedData.spuName);
                this.put("tab_id", dealBuriedData.tabId);
                this.put("tab_name", dealBuriedData.tabName);
                this.put("poimodule_id", dealBuriedData.productId);
                this.put("poimodule_name", dealBuriedData.productName);
                this.put("is_together", together ? 1 : 0);
            }
        };
        writeBuriedEvent("c_1wl91yc_1226_y", EventName.CLICK, "", hashMap);
    }

    /**
     * Updates the channel's "travel" tag with the deal's details instead of writing an event.
     * Unlike the click methods, dealId arrives here as a String.
     */
    public static void updateDealTag(final DealBuriedData dealBuriedData, final String dealId, final int dealIndex, final boolean together, final String type) {
        if (PatchProxy.isSupport(new Object[]{dealBuriedData, dealId, new Integer(dealIndex), new Byte(together ? (byte)1 : 0), type}, null, PoiDetailTracker2.changeQuickRedirect, true, "3c1702e560768a59f6e5d4e726a93597", 4611686018427387904L, new Class[]{DealBuriedData.class, String.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuriedData, dealId, new Integer(dealIndex), new Byte(together ? (byte)1 : 0), type}, null, PoiDetailTracker2.changeQuickRedirect, true, "3c1702e560768a59f6e5d4e726a93597", new Class[]{DealBuriedData.class, String.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        final Map<String, Object> tag = new HashMap<String, Object>();
        // The "poidetail" entry names the list the deal came from: "sputogetherdeal" when together
        // is true, otherwise "spudeal".
        tag.put("poidetail", together ? "sputogetherdeal" : "spudeal");
        tag.put("poi_id", dealBuriedData.poiId);
        tag.put("deal_id", dealId);
        tag.put("dealid_index", dealId + "_" + dealIndex);
        tag.put("spu_id", dealBuriedData.spuId);
        tag.put("spu_name", dealBuriedData.spuName);
        tag.put("tab_id", dealBuriedData.tabId);
        tag.put("tab_name", dealBuriedData.tabName);
        tag.put("poimodule_id", dealBuriedData.productId);
        tag.put("poimodule_name", dealBuriedData.productName);
        tag.put("type", type);
        // Other entries already in the channel's "travel" tag are left as the library's updateTag
        // treats them; this class only supplies these keys.
        PoiDetailTracker2.channel.updateTag("travel", tag);
    }

    /**
     * Writes one view event for all SPU tabs that SpuTagView currently lists as shown, packing tab
     * ids, title indexes, module ids and module names into parallel ";"-separated strings.
     */
    public static void trackShownSpuTabs(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "78b8567d0832a36c3f0362ad04cc47ec", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "78b8567d0832a36c3f0362ad04cc47ec", new Class[]{String.class}, Void.TYPE);
            return;
        }
        final List shownTabs = SpuTagView.getShownTabs();
        // When no tab is shown, nothing at all is written.
        if (shownTabs.size() > 0) {
            final ArrayList<Object> tabIds = new ArrayList<Object>();
            final ArrayList<Object> moduleIds = new ArrayList<Object>();
            final ArrayList<Object> moduleNames = new ArrayList<Object>();
            final ArrayList<Object> titleIndexes = new ArrayList<Object>();
            for (int i = 0; i < shownTabs.size(); ++i) {
                // Each list entry is a Pair whose first value is sent as the tab id and whose
                // second value is cast to SpuTagMgeData for the rest of the fields.
                final SpuTagMgeData spuTagMgeData = (SpuTagMgeData)((Pair)shownTabs.get(i)).second;
                // Entries without SpuTagMgeData are skipped for all four lists together, so
                // position n in each joined string describes the same tab. For example, shown tabs
                // (t1, data), (t2, null), (t3, data) produce the tab ids "t1;t3".
                if (spuTagMgeData != null) {
                    tabIds.add(((Pair)shownTabs.get(i)).first);
                    titleIndexes.add(spuTagMgeData.title + "_" + spuTagMgeData.index);
                    moduleIds.add(spuTagMgeData.productId);
                    moduleNames.add(spuTagMgeData.productName);
                }
            }
            // These joins use Strings.join, not this class's joinWithSeparator, so any null
            // handling comes from that helper.
            final String joinedTabIds = Strings.join(";", tabIds);
            final String joinedTitleIndexes = Strings.join(";", titleIndexes);
            final String joinedModuleIds = Strings.join(";", moduleIds);
            final String joinedModuleNames = Strings.join(";", moduleNames);
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("poi_id", poiId);
            hashMap.put("title_index", joinedTitleIndexes);
            hashMap.put("tab_id", joinedTabIds);
            hashMap.put("poimodule_id", joinedModuleIds);
            hashMap.put("poimodule_name", joinedModuleNames);
            // Written as a view event with no cid, like the other writeBuriedEvent calls.
            writeBuriedEvent("c_1wl91yc_1226_o", EventName.MODEL_VIEW, "", hashMap);
        }
    }

    /**
     * Queues a deal for the next flushPendingDeals call. The list has no size limit and no
     * duplicate check, so a deal added twice is reported twice.
     */
    public static void addPendingDeal(final DealBuriedData dealBuriedData) {
        if (PatchProxy.isSupport(new Object[]{dealBuriedData}, null, PoiDetailTracker2.changeQuickRedirect, true, "2f41ee9730e1c52c0097cb7bcdc49bd8", 4611686018427387904L, new Class[]{DealBuriedData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealBuriedData}, null, PoiDetailTracker2.changeQuickRedirect, true, "2f41ee9730e1c52c0097cb7bcdc49bd8", new Class[]{DealBuriedData.class}, Void.TYPE);
            return;
        }
        // Null is ignored here, which is why the flush loop can read each entry's fields without
        // checking for null.
        if (dealBuriedData != null) {
            PoiDetailTracker2.pendingDeals.add(dealBuriedData);
        }
    }

    /**
     * Writes one view event for every queued deal, then empties the queue. Does nothing while the
     * queue is empty, so calling it repeatedly without adding deals writes nothing.
     */
    public static void flushPendingDeals() {
        if (PatchProxy.isSupport(new Object[0], null, PoiDetailTracker2.changeQuickRedirect, true, "37c4783f9fa23fedd3456ae300a6a089", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, PoiDetailTracker2.changeQuickRedirect, true, "37c4783f9fa23fedd3456ae300a6a089", new Class[0], Void.TYPE);
            return;
        }
        if (TravelCompatUtils.isCollectionEmpty((Collection<?>)PoiDetailTracker2.pendingDeals)) {
            return;
        }
        // Eleven parallel lists, each receiving exactly one value per deal inside the loop, so
        // position n in every joined string refers to the nth queued deal.
        final ArrayList<String> poiIds = new ArrayList<String>();
        final ArrayList<String> dealIndexes = new ArrayList<String>();
        final ArrayList<String> dealIds = new ArrayList<String>();
        final ArrayList<String> spuIds = new ArrayList<String>();
        final ArrayList<String> spuNames = new ArrayList<String>();
        final ArrayList<String> tabIds = new ArrayList<String>();
        final ArrayList<String> tabNames = new ArrayList<String>();
        final ArrayList<String> productIds = new ArrayList<String>();
        final ArrayList<String> productNames = new ArrayList<String>();
        final ArrayList<String> globalIds = new ArrayList<String>();
        final ArrayList<String> virtualSpuFlags = new ArrayList<String>();
        for (final DealBuriedData dealBuriedData : PoiDetailTracker2.pendingDeals) {
            String poiId;
            // Empty or null text fields are replaced with "" so every deal still takes up a slot
            // and the positions stay aligned: two deals with poi ids "p1" and null give "p1;".
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.poiId)) {
                poiId = "";
            }
            else {
                poiId = dealBuriedData.poiId;
            }
            poiIds.add(poiId);
            // dealId and spuId go through String.valueOf, so they always produce text and never
            // need the empty-string fallback used for the text fields.
            dealIds.add(String.valueOf(dealBuriedData.dealId));
            // Combines id and position, so deal 88 at index 4 gives "88_4".
            dealIndexes.add(dealBuriedData.dealId + "_" + dealBuriedData.dealIndex);
            spuIds.add(String.valueOf(dealBuriedData.spuId));
            String spuName;
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.spuName)) {
                spuName = "";
            }
            else {
                spuName = dealBuriedData.spuName;
            }
            spuNames.add(spuName);
            tabIds.add(String.valueOf(dealBuriedData.tabId));
            String tabName;
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.tabName)) {
                tabName = "";
            }
            else {
                tabName = dealBuriedData.tabName;
            }
            tabNames.add(tabName);
            String productId;
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.productId)) {
                productId = "";
            }
            else {
                productId = dealBuriedData.productId;
            }
            productIds.add(productId);
            String productName;
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.productName)) {
                productName = "";
            }
            else {
                productName = dealBuriedData.productName;
            }
            productNames.add(productName);
            String globalId;
            if (TextUtils.isEmpty((CharSequence)dealBuriedData.globalId)) {
                // A missing global id becomes "0" rather than "", unlike the other text fields.
                globalId = "0";
            }
            else {
                globalId = dealBuriedData.globalId;
            }
            globalIds.add(globalId);
            // The virtual-SPU flag is stored as "true" or "false" and is sent below under the
            // is_together key.
            virtualSpuFlags.add(String.valueOf(dealBuriedData.isVirtualSpu));
        }
        // All values are non-null strings at this point, so joinWithSeparator keeps every slot.
        final String joinedPoiIds = joinWithSeparator(";", poiIds);
        final String joinedDealIds = joinWithSeparator(";", dealIds);
        final String joinedDealIndexes = joinWithSeparator(";", dealIndexes);
        final String joinedSpuIds = joinWithSeparator(";", spuIds);
        final String joinedSpuNames = joinWithSeparator(";", spuNames);
        final String joinedTabIds = joinWithSeparator(";", tabIds);
        final String joinedTabNames = joinWithSeparator(";", tabNames);
        final String joinedProductIds = joinWithSeparator(";", productIds);
        final String joinedProductNames = joinWithSeparator(";", productNames);
        final String joinedGlobalIds = joinWithSeparator(";", globalIds);
        final String joinedVirtualSpuFlags = joinWithSeparator(";", virtualSpuFlags);
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("poi_id", joinedPoiIds);
        hashMap.put("deal_id", joinedDealIds);
        hashMap.put("dealid_index", joinedDealIndexes);
        hashMap.put("spu_id", joinedSpuIds);
        hashMap.put("spu_name", joinedSpuNames);
        hashMap.put("tab_id", joinedTabIds);
        hashMap.put("tab_name", joinedTabNames);
        hashMap.put("poimodule_id", joinedProductIds);
        hashMap.put("poimodule_name", joinedProductNames);
        hashMap.put("global_id", joinedGlobalIds);
        hashMap.put("is_together", joinedVirtualSpuFlags);
        // Written with an explicit page cid, unlike the writeBuriedEvent calls that leave the cid
        // unset.
        writeBuriedEventWithCid("c_1wl91yc_1226_z", "poidetail_travel_all", EventName.MODEL_VIEW, "", hashMap);
        // Cleared only after the write, so deals are reported once per flush. If the write throws,
        // the queue stays as it was and will be sent again by the next flush.
        PoiDetailTracker2.pendingDeals.clear();
    }

    // Joins the list with the separator; null elements after the first are skipped.
    private static String joinWithSeparator(final String separator, final List<String> list) {
        if (PatchProxy.isSupport(new Object[] { separator, list }, null, PoiDetailTracker2.changeQuickRedirect, true, "9bb9506e27380a157ada86a9a8040898", 4611686018427387904L, new Class[] { String.class, List.class }, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[] { separator, list }, null, PoiDetailTracker2.changeQuickRedirect, true, "9bb9506e27380a157ada86a9a8040898", new Class[] { String.class, List.class }, String.class);
        }
        // An empty list gives "". Otherwise the first element starts the text and each later
        // non-null element is added after the separator.
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>)list)) {
            final Iterator<String> iterator = list.iterator();
            final StringBuilder sb = new StringBuilder(iterator.next());
            // For example, ";" with ["a", null, "b"] yields "a;b".
            while (iterator.hasNext()) {
                final String item = iterator.next();
                if (item != null) {
                    sb.append(separator).append(item);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Only sets the flag; the event itself is written by flushPendingMore.
     */
    public static void markPendingMore() {
        if (PatchProxy.isSupport(new Object[0], null, PoiDetailTracker2.changeQuickRedirect, true, "f114f989214fdb930965740134a4f978", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, PoiDetailTracker2.changeQuickRedirect, true, "f114f989214fdb930965740134a4f978", new Class[0], Void.TYPE);
            return;
        }
        PoiDetailTracker2.pendingMore = true;
    }

    /**
     * Writes the "is_more" view event when markPendingMore has been called since the last flush,
     * using the same bid and cid as flushPendingDeals. Otherwise it does nothing.
     */
    public static void flushPendingMore(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "ed10f5d0db067503137828e9354b2f57", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "ed10f5d0db067503137828e9354b2f57", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (PoiDetailTracker2.pendingMore) {
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("poi_id", poiId);
            hashMap.put("is_more", "1");
            writeBuriedEventWithCid("c_1wl91yc_1226_z", "poidetail_travel_all", EventName.MODEL_VIEW, "", hashMap);
            // Reset after writing so the next flush writes nothing unless markPendingMore is
            // called again.
            PoiDetailTracker2.pendingMore = false;
        }
    }

    /**
     * Queues a tab id and a title index for flushPendingTabsAndTitles. Each one is added only if
     * an equal string is not already queued.
     */
    public static void addPendingTabAndTitle(final String tabId, final String titleIndex) {
        if (PatchProxy.isSupport(new Object[]{tabId, titleIndex}, null, PoiDetailTracker2.changeQuickRedirect, true, "c52e4dbcd225d027c8f2c59ed20ffba7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabId, titleIndex}, null, PoiDetailTracker2.changeQuickRedirect, true, "c52e4dbcd225d027c8f2c59ed20ffba7", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // contains compares with equals, so adding ("t1", "A_0") and then ("t1", "B_1") leaves the
        // tab ids as [t1] and the title indexes as [A_0, B_1].
        if (!PoiDetailTracker2.pendingTabIds.contains(tabId)) {
            PoiDetailTracker2.pendingTabIds.add(tabId);
        }
        if (!PoiDetailTracker2.pendingTitleIndexes.contains(titleIndex)) {
            PoiDetailTracker2.pendingTitleIndexes.add(titleIndex);
        }
    }

    /**
     * Writes one view event with the queued tab ids and title indexes, each joined with ";", then
     * clears both lists.
     */
    public static void flushPendingTabsAndTitles(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "2c8b759dae9ecd13a44408ad80a3db3f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "2c8b759dae9ecd13a44408ad80a3db3f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Both lists must be non-empty. If either one is empty, nothing is written and neither
        // list is cleared, so whatever is queued waits for a later flush.
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>)PoiDetailTracker2.pendingTabIds) && !TravelCompatUtils.isCollectionEmpty((Collection<?>)PoiDetailTracker2.pendingTitleIndexes)) {
            final String joinedTabIds = joinWithSeparator(";", PoiDetailTracker2.pendingTabIds);
            final String joinedTitleIndexes = joinWithSeparator(";", PoiDetailTracker2.pendingTitleIndexes);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("poi_id", poiId);
            hashMap.put("title_index", joinedTitleIndexes);
            hashMap.put("tab_id", joinedTabIds);
            // Goes straight to the channel's writeModelView with a String-valued map instead of
            // through writeBuriedEvent.
            PoiDetailTracker2.channel.writeModelView(PoiDetailTracker2.businessId, "c_1wl91yc_1226_r", (Map)hashMap);
            PoiDetailTracker2.pendingTabIds.clear();
            PoiDetailTracker2.pendingTitleIndexes.clear();
        }
    }

    /**
     * Writes a click carrying only the place id, directly through writeModelClick.
     */
    public static void trackPoiClick(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "9669644c8a0084fe6ce15629c22fe525", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "9669644c8a0084fe6ce15629c22fe525", new Class[]{String.class}, Void.TYPE);
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("poi_id", poiId);
        PoiDetailTracker2.channel.writeModelClick(PoiDetailTracker2.businessId, "c_1wl91yc_1226_w", (Map)hashMap);
    }

    /**
     * Queues a module index for flushPendingModuleIndexes, skipping one already queued (compared
     * with equals).
     */
    public static void addPendingModuleIndex(final String moduleIndex) {
        if (PatchProxy.isSupport(new Object[]{moduleIndex}, null, PoiDetailTracker2.changeQuickRedirect, true, "aa78b1451c311191de9179d896de8a5b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleIndex}, null, PoiDetailTracker2.changeQuickRedirect, true, "aa78b1451c311191de9179d896de8a5b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!PoiDetailTracker2.pendingModuleIndexes.contains(moduleIndex)) {
            PoiDetailTracker2.pendingModuleIndexes.add(moduleIndex);
        }
    }

    /**
     * Writes one view event for the queued module indexes and clears them. With an empty queue it
     * writes nothing.
     */
    public static void flushPendingModuleIndexes(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "68da525424348c073fa6461aac6502c6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "68da525424348c073fa6461aac6502c6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!TravelCompatUtils.isCollectionEmpty((Collection<?>)PoiDetailTracker2.pendingModuleIndexes)) {
            final String joinedModuleIndexes = joinWithSeparator(";", PoiDetailTracker2.pendingModuleIndexes);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("poi_id", poiId);
            // The joined module indexes are sent under the title_index key, for example "m_0;m_1"
            // for two queued entries.
            hashMap.put("title_index", joinedModuleIndexes);
            PoiDetailTracker2.channel.writeModelView(PoiDetailTracker2.businessId, "c_1wl91yc_1226_t", (Map)hashMap);
            PoiDetailTracker2.pendingModuleIndexes.clear();
        }
    }

    /**
     * Writes a click carrying only the place id under its own bid through writeModelClick.
     */
    public static void trackPoiBannerClick(final String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "984582154fa4074504493a4624d0b3a8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, null, PoiDetailTracker2.changeQuickRedirect, true, "984582154fa4074504493a4624d0b3a8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("poi_id", poiId);
        PoiDetailTracker2.channel.writeModelClick(PoiDetailTracker2.businessId, "c_1wl91yc_1031b", (Map)hashMap);
    }

    /**
     * Writes a click with the place id, the given content text and the tab id, all stored as they
     * were passed.
     */
    public static void trackPoiContentClick(final String poiId, final String content, final String tabId) {
        if (PatchProxy.isSupport(new Object[]{poiId, content, tabId}, null, PoiDetailTracker2.changeQuickRedirect, true, "98fb412db86c5bbf50c6091f5a2217df", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, content, tabId}, null, PoiDetailTracker2.changeQuickRedirect, true, "98fb412db86c5bbf50c6091f5a2217df", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("poi_id", poiId);
        hashMap.put("content", content);
        hashMap.put("tab_id", tabId);
        PoiDetailTracker2.channel.writeModelClick(PoiDetailTracker2.businessId, "c_1wl91yc_1031a", (Map)hashMap);
    }

    /**
     * Writes a click for choosing a deal type. index is already a String, so deal "55" with index
     * "2" gives the dealid_index "55_2".
     */
    public static void trackDealTypeSelect(final String poiId, final String dealId, final String index, final String dealType) {
        if (PatchProxy.isSupport(new Object[]{poiId, dealId, index, dealType}, null, PoiDetailTracker2.changeQuickRedirect, true, "956cf0b29d852a49f2058868665c1c47", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, dealId, index, dealType}, null, PoiDetailTracker2.changeQuickRedirect, true, "956cf0b29d852a49f2058868665c1c47", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("poi_id", poiId);
        hashMap.put("deal_type", dealType);
        hashMap.put("dealid_index", dealId + "_" + index);
        hashMap.put("deal_id", dealId);
        PoiDetailTracker2.channel.writeModelClick(PoiDetailTracker2.businessId, "c_1wl91yc_1226_i", (Map)hashMap);
    }

    /**
     * Builds exactly the same map as trackDealTypeSelect; only the bid sent with the click
     * differs.
     */
    public static void trackDealTypeOpen(final String poiId, final String dealId, final String index, final String dealType) {
        if (PatchProxy.isSupport(new Object[]{poiId, dealId, index, dealType}, null, PoiDetailTracker2.changeQuickRedirect, true, "3466afe15dc67805de04a409f5e32a38", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, dealId, index, dealType}, null, PoiDetailTracker2.changeQuickRedirect, true, "3466afe15dc67805de04a409f5e32a38", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("poi_id", poiId);
        hashMap.put("deal_type", dealType);
        hashMap.put("dealid_index", dealId + "_" + index);
        hashMap.put("deal_id", dealId);
        PoiDetailTracker2.channel.writeModelClick(PoiDetailTracker2.businessId, "c_1wl91yc_1226_k", (Map)hashMap);
    }

    /**
     * Builds the EventInfo by hand so it can carry both a page cid and a fixed bid. The position
     * is stored as a boxed Integer, not as text.
     */
    public static void trackTabPosition(final String poiId, final String tabId, final String tabName, final int position) {
        if (PatchProxy.isSupport(new Object[]{poiId, tabId, tabName, new Integer(position)}, null, PoiDetailTracker2.changeQuickRedirect, true, "fedc4533919eb007dd9a762f8b0fc185", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId, tabId, tabName, new Integer(position)}, null, PoiDetailTracker2.changeQuickRedirect, true, "fedc4533919eb007dd9a762f8b0fc185", new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_bid = "b_hcxgoma1";
        final HashMap<String, Object> val_lab = new HashMap<String, Object>();
        val_lab.put("poi_id", poiId);
        val_lab.put("tab_name", tabName);
        val_lab.put("tab_id", tabId);
        val_lab.put("position", position);
        eventInfo.val_lab = val_lab;
        PoiDetailTracker2.channel.writeEvent(PoiDetailTracker2.businessId, eventInfo);
    }

    /**
     * Puts tab id, name and position into a nested map under a single key and merges it into the
     * "travel" tag; no event is written.
     */
    public static void updateDealListTag(final String tabId, final String tabName, final int position) {
        if (PatchProxy.isSupport(new Object[]{tabId, tabName, new Integer(position)}, null, PoiDetailTracker2.changeQuickRedirect, true, "39068a386a9c5e809bb20bbb50dbb2e4", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabId, tabName, new Integer(position)}, null, PoiDetailTracker2.changeQuickRedirect, true, "39068a386a9c5e809bb20bbb50dbb2e4", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final Map<String, Object> tag = new HashMap<String, Object>();
        final Map<String, Object> value = new HashMap<String, Object>();
        value.put("tab_id", tabId);
        value.put("tab_name", tabName);
        value.put("position", position);
        tag.put("deallist_travel_gty", value);
        PoiDetailTracker2.channel.updateTag("travel", tag);
    }

    /**
     * Shared writer for most click and view methods: copies bid, event name and action into a new
     * EventInfo and writes it with the current businessId. No cid is set.
     */
    public static void writeBuriedEvent(@NonNull final String val_bid, @NonNull final EventName nm, @NonNull final String val_act, final HashMap<String, Object> val_lab) {
        if (PatchProxy.isSupport(new Object[]{val_bid, nm, val_act, val_lab}, null, PoiDetailTracker2.changeQuickRedirect, true, "e9d48287d68fe84dd3aa2bab209e76ce", 4611686018427387904L, new Class[]{String.class, EventName.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, nm, val_act, val_lab}, null, PoiDetailTracker2.changeQuickRedirect, true, "e9d48287d68fe84dd3aa2bab209e76ce", new Class[]{String.class, EventName.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        final EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.nm = nm;
        eventInfo.val_act = val_act;
        // A null map leaves val_lab as EventInfo's own default instead of setting it to null.
        if (val_lab != null) {
            eventInfo.val_lab = val_lab;
        }
        PoiDetailTracker2.channel.writeEvent(PoiDetailTracker2.businessId, eventInfo);
    }

    /**
     * Same as writeBuriedEvent but also sets val_cid, which the deal and "more" exposures use to
     * name their page.
     */
    public static void writeBuriedEventWithCid(@NonNull final String val_bid, @NonNull final String val_cid, @NonNull final EventName nm, @NonNull final String val_act, final HashMap<String, Object> val_lab) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_cid, nm, val_act, val_lab}, null, PoiDetailTracker2.changeQuickRedirect, true, "e067577ecc8133c25dfda7eed05b44c7", 4611686018427387904L, new Class[]{String.class, String.class, EventName.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_cid, nm, val_act, val_lab}, null, PoiDetailTracker2.changeQuickRedirect, true, "e067577ecc8133c25dfda7eed05b44c7", new Class[]{String.class, String.class, EventName.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        final EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.nm = nm;
        eventInfo.val_cid = val_cid;
        eventInfo.val_act = val_act;
        if (val_lab != null) {
            eventInfo.val_lab = val_lab;
        }
        PoiDetailTracker2.channel.writeEvent(PoiDetailTracker2.businessId, eventInfo);
    }

    /**
     * Passes a caller-built map straight to the channel's "travel" tag, for tags that this class's
     * own methods do not build.
     */
    public static void updateTag(final Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, PoiDetailTracker2.changeQuickRedirect, true, "648af00e134ecddc60988e356f9a2b7e", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, null, PoiDetailTracker2.changeQuickRedirect, true, "648af00e134ecddc60988e356f9a2b7e", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        PoiDetailTracker2.channel.updateTag("travel", map);
    }
}
