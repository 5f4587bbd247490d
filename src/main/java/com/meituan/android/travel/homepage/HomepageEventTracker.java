/*
 * Sends travel-homepage analytics through one statistics channel named "travel", which the static
 * initializer fetches on class load and every method then shares. Tag methods build a map, often
 * with a label map nested under the key "channelhomepage_travel_zby", and merge it in with
 * channel.updateTag. Event methods fill an EventInfo and pass it to channel.writeEvent, and the
 * click reports also pass a page key. The special-sale and destination tag methods use the same
 * module names and label keys as their matching click and view methods. Every method first asks
 * PatchProxy whether a redirect is installed and, if so, forwards its arguments and skips its own
 * body.
 */
package com.meituan.android.travel.homepage;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
public final class HomepageEventTracker {
    /**
     * Redirect hook read by PatchProxy.isSupport at the top of every method. When that check is
     * true, the arguments are boxed into an Object[] with their Class[] types and handed to
     * accessDispatch, and the rest of the method does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all report methods and assigned only in the static initializer, so it is set once
     * when the class loads.
     */
    private static Channel channel;

    static {
        // Runs once on class load, before any static method of this class can run, so the report
        // methods use channel directly instead of looking it up each time.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Does nothing besides the patch check; every member is static, so instances hold no state.
     */
    public HomepageEventTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * Wraps the single value in a new one-entry map and merges it into the travel tags with
     * updateTag; nothing is written as an event.
     */
    public static void reportTag(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map tags = new HashMap();
        tags.put("", value);
        channel.updateTag("travel", tags);
    }

    /**
     * Puts value and then secondValue into one map, in that order, and sends it in a single
     * updateTag call.
     */
    public static void reportTags(String value, String secondValue) {
        if (PatchProxy.isSupport(new Object[]{value, secondValue}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value, secondValue}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map tags = new HashMap();
        tags.put("", value);
        tags.put("", secondValue);
        channel.updateTag("travel", tags);
    }

    /**
     * Builds a click event from the three identifiers as given, with event_type fixed to "click"
     * and no label map or page key.
     */
    public static void writeClickEvent(@NonNull String val_bid, @NonNull String val_cid, @NonNull String val_act) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_cid, val_act}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_cid, val_act}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        eventInfo.val_bid = val_bid;
        eventInfo.val_cid = val_cid;
        eventInfo.val_act = val_act;
        channel.writeEvent(eventInfo);
    }

    /**
     * General event writer where the caller chooses event_type and may pass a label map;
     * reportBoothView goes through here, so this method's own patch check also runs for booth
     * views.
     */
    public static void writeEvent(@NonNull String val_bid, @NonNull String event_type, @NonNull String val_act, HashMap<String, Object> val_lab) {
        if (PatchProxy.isSupport(new Object[]{val_bid, event_type, val_act, val_lab}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, event_type, val_act, val_lab}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.event_type = event_type;
        eventInfo.val_act = val_act;
        // A null label leaves whatever val_lab the new EventInfo already holds instead of
        // overwriting it with null.
        if (val_lab != null) {
            eventInfo.val_lab = val_lab;
        }
        channel.writeEvent(eventInfo);
    }

    /**
     * Records a view event with action "popup" whose label holds the booth resource id; the id is
     * not checked, so a null id becomes a null map value.
     */
    public static void reportBoothView(final String boothResourceId) {
        if (PatchProxy.isSupport(new Object[]{boothResourceId}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boothResourceId}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
        } else {
            // Anonymous HashMap subclass filled in its instance initializer; it reads
            // boothResourceId from the enclosing scope, which is why the parameter is final, and
            // because it is created in a static method it holds no outer instance.
            writeEvent("", "view", "popup", new HashMap<String, Object>() {
                {
                    put("boothResourceId", boothResourceId);
                }
            });
        }
    }

    /**
     * Does nothing for a null deal; otherwise nests the deal's id, position and name, with module
     * "gofar_special_sale", under the cid key, so the tag map holds one entry whose value is
     * itself a map.
     */
    public static void reportSpecialSaleTag(ExplosiveDeal.DealInfoBean dealInfoBean) {
        if (PatchProxy.isSupport(new Object[]{dealInfoBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{ExplosiveDeal.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBean}, null, changeQuickRedirect, true, "", new Class[]{ExplosiveDeal.DealInfoBean.class}, Void.TYPE);
        } else if (dealInfoBean != null) {
            Map tags = new HashMap();
            Map lab = new HashMap();
            lab.put("deal_id", dealInfoBean.id);
            lab.put("module", "gofar_special_sale");
            lab.put("position", dealInfoBean.position);
            lab.put("title", dealInfoBean.name);
            lab.put("", "");
            tags.put("channelhomepage_travel_zby", lab);
            channel.updateTag("travel", tags);
        }
    }

    /**
     * Click counterpart of reportSpecialSaleTag with the same module and label keys, but sent as
     * an EventInfo named CLICK under the given pageKey; a null deal sends nothing, while pageKey
     * is passed on unchecked.
     */
    public static void reportSpecialSaleClick(final String pageKey, final ExplosiveDeal.DealInfoBean dealInfoBean) {
        if (PatchProxy.isSupport(new Object[]{pageKey, dealInfoBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, ExplosiveDeal.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, dealInfoBean}, null, changeQuickRedirect, true, "", new Class[]{String.class, ExplosiveDeal.DealInfoBean.class}, Void.TYPE);
        } else if (dealInfoBean != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_cid = "channelhomepage_travel_zby";
            eventInfo.val_bid = "";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("deal_id", dealInfoBean.id);
                    put("title", dealInfoBean.name);
                    put("module", "gofar_special_sale");
                    put("position", dealInfoBean.position);
                }
            };
            // The event kind goes in nm here, whereas writeClickEvent sets event_type instead.
            eventInfo.nm = EventName.CLICK;
            // The two-argument writeEvent ties the event to pageKey; the other event methods use
            // the one-argument form.
            channel.writeEvent(pageKey, eventInfo);
        }
    }

    /**
     * Same shape as reportSpecialSaleTag, but with module "gofar_destination" and no id key, since
     * only position and name are read from the district.
     */
    public static void reportDestinationTag(Destination.DistrictListBean districtListBean) {
        if (PatchProxy.isSupport(new Object[]{districtListBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Destination.DistrictListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{districtListBean}, null, changeQuickRedirect, true, "", new Class[]{Destination.DistrictListBean.class}, Void.TYPE);
        } else if (districtListBean != null) {
            Map tags = new HashMap();
            Map lab = new HashMap();
            lab.put("module", "gofar_destination");
            lab.put("position", districtListBean.position);
            lab.put("title", districtListBean.name);
            lab.put("", "");
            tags.put("channelhomepage_travel_zby", lab);
            channel.updateTag("travel", tags);
        }
    }

    /**
     * Click counterpart of reportDestinationTag, built like reportSpecialSaleClick: a null
     * district sends nothing, and the label keys match the tag.
     */
    public static void reportDestinationClick(final String pageKey, final Destination.DistrictListBean districtListBean) {
        if (PatchProxy.isSupport(new Object[]{pageKey, districtListBean}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Destination.DistrictListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, districtListBean}, null, changeQuickRedirect, true, "", new Class[]{String.class, Destination.DistrictListBean.class}, Void.TYPE);
        } else if (districtListBean != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_cid = "channelhomepage_travel_zby";
            eventInfo.val_bid = "";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("module", "gofar_destination");
                    put("position", districtListBean.position);
                    put("title", districtListBean.name);
                }
            };
            eventInfo.nm = EventName.CLICK;
            channel.writeEvent(pageKey, eventInfo);
        }
    }

    /**
     * Writes a model-view event whose label holds only the keyword; unlike the deal and district
     * methods there is no null guard, so a null keyword is recorded as a null value.
     */
    public static void reportKeywordView(final String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_bid = "";
        eventInfo.val_cid = "channelhomepage_travel_zby";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("keyword", keyword);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * View counterpart of the special-sale tag and click; position comes from the int argument
     * rather than dealInfoBean.position, so the caller decides the index, which is boxed to
     * Integer in the label.
     */
    public static void reportSpecialSaleView(final ExplosiveDeal.DealInfoBean dealInfoBean, final int position) {
        // The primitive position is boxed for the Object[] argument array, while Integer.TYPE
        // keeps the described signature as int.
        if (PatchProxy.isSupport(new Object[]{dealInfoBean, new Integer(position)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{ExplosiveDeal.DealInfoBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBean, new Integer(position)}, null, changeQuickRedirect, true, "", new Class[]{ExplosiveDeal.DealInfoBean.class, Integer.TYPE}, Void.TYPE);
        } else if (dealInfoBean != null) {
            EventInfo eventInfo = new EventInfo();
            eventInfo.nm = EventName.MODEL_VIEW;
            eventInfo.val_bid = "";
            eventInfo.val_cid = "channelhomepage_travel_zby";
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("deal_id", dealInfoBean.id);
                    put("title", dealInfoBean.name);
                    put("module", "gofar_special_sale");
                    put("position", position);
                }
            };
            channel.writeEvent(eventInfo);
        }
    }

    /**
     * Tags a list by id and title under the cid key with module
     * "channelhomepage_travel_all_zby_list"; neither argument is checked, so nulls go in as null
     * values.
     */
    public static void reportListTag(String listId, String title) {
        if (PatchProxy.isSupport(new Object[]{listId, title}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listId, title}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map lab = new HashMap();
        lab.put("list_id", listId);
        lab.put("module", "channelhomepage_travel_all_zby_list");
        lab.put("title", title);
        lab.put("", "");
        lab.put("", "channelhomepage_travel_zby");
        Map tags = new HashMap();
        tags.put("channelhomepage_travel_zby", lab);
        channel.updateTag("travel", tags);
    }
}
