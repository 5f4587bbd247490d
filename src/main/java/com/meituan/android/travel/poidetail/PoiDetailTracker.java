/*
 * Builds analytics events and tag updates for a POI detail page and sends them through the
 * statistics channel named "travel". The class keeps its shared state in static fields: the
 * channel, which the static initializer fetches once; the current poiId, which setPoiId stores;
 * and ctPoi, which starts at "0" and which any code can reassign. Each send method fills an
 * EventInfo with some mix of bid, cid, act, element id, event name, event type, a val_lab map and
 * an optional BusinessInfo under val_val, then passes it to writeEvent. Each update method builds
 * a map and passes it to updateTag. Call setPoiId before sending, or poi ids go out as null or as
 * the text "null". Every method with a PatchProxy guard first asks PatchProxy.isSupport, and when
 * it answers true it hands the call to accessDispatch and skips its own body.
 */
package com.meituan.android.travel.poidetail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.poidetail.block.bee.action.ItemAction;
import com.meituan.android.travel.poidetail.block.bee.action.PositionAction;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every tracking method and every field is static. The public constructor sets nothing, so an
 * instance carries no data of its own.
 */
@SuppressLint("StaticFieldLeak")
public final class PoiDetailTracker {
    /**
     * Passed to every PatchProxy.isSupport call below. It is a static field, so it is null unless
     * code outside this class assigns it, because nothing here writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached channel used by most writeEvent calls, and by updateDealTag, and set once in the
     * static initializer. Several other tag methods call Statistics.getChannel("travel") again
     * each time instead of using this field.
     */
    private static Channel channel;
    /**
     * Public and mutable. It starts as "0" and is read at every send that builds a BusinessInfo,
     * so a value assigned elsewhere shows up in all later events. String.valueOf sends a null here
     * as the text "null".
     */
    public static String ctPoi;
    /**
     * Page POI id, null until setPoiId runs. Code reads it in two ways. Through getPoiId or as the
     * raw field, an unset id becomes a null map value. Through String.valueOf, it becomes the
     * four-letter text "null".
     */
    private static String poiId;

    static {
        // When isSupport answers true, accessDispatch runs instead, and this block assigns neither
        // channel nor ctPoi.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d77594524947ecf1c3dc633cbeea2832", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d77594524947ecf1c3dc633cbeea2832", new Class[0], Void.TYPE);
        } else {
            // Fetched once per class load; later sends reuse this reference rather than asking
            // Statistics again.
            channel = Statistics.getChannel("travel");
            // Default ct_poi reported by every BusinessInfo until other code replaces the field.
            ctPoi = "0";
        }
    }

    /**
     * Returns the raw field with no fallback. Callers that put the result into a map send a null
     * value when setPoiId has not run yet.
     */
    public static String getPoiId() {
        return poiId;
    }

    /**
     * Runs only the PatchProxy check and sets no field, since all state lives in static fields.
     */
    public PoiDetailTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfe553665b76ced594ccf6106a0a3643", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfe553665b76ced594ccf6106a0a3643", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores the id that every later event and tag reads. The field is shared by the whole
     * process, so the most recent call decides the poi_id for all sends that follow.
     */
    public static void setPoiId(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "cad0331f81dea92efaee2b246270d7c2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "cad0331f81dea92efaee2b246270d7c2", new Class[]{String.class}, Void.TYPE);
        } else {
            // No check is made here, so null or empty ids are stored as given and later sent as
            // "null" or "".
            poiId = id;
        }
    }

    /**
     * Writes a click on the poiinfo element with the caller's bid and act. Here poi_id and ct_poi
     * go in BusinessInfo.custom, not in val_lab.
     */
    public static void sendPoiInfoClick(final String  val_bid, final String  val_act) {
        // In this guard, as in every guarded method below, the argument array and the class array
        // list the parameters in declared order. The same arrays go to both isSupport and
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act}, null, changeQuickRedirect, true, "06a9c9af0d836b1d6847f977199f2d43", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act}, null, changeQuickRedirect, true, "06a9c9af0d836b1d6847f977199f2d43", new Class[]{String.class, String.class}, Void.TYPE);
            // Returning here skips the local body, so only the dispatched code handles the call.
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        // Double-brace initialization creates an anonymous HashMap subclass. The method is static,
        // so the subclass holds no enclosing instance, only what it reads. With poiId "123" and
        // ctPoi "0", custom is {poi_id=123, ct_poi=0}; with poiId unset, poi_id is the text
        // "null".
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "poiinfo";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        // The BusinessInfo rides in val_val, apart from val_lab; this method leaves val_lab unset.
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = "click";
        // Single-argument writeEvent. The block, title and recommend methods further down use the
        // two-argument form with null first.
        channel.writeEvent(eventInfo);
    }

    /**
     * Same event as sendPoiInfoClick, plus a val_lab map that carries the widget title.
     */
    public static void sendPoiInfoClickWithWidget(final String  val_bid, final String  val_act, final String  widgetTitle) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, widgetTitle}, null, changeQuickRedirect, true, "725a47f2db0dabe5a4ad49f7609649b0", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, widgetTitle}, null, changeQuickRedirect, true, "725a47f2db0dabe5a4ad49f7609649b0", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "poiinfo";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = "click";
        // A second anonymous map. It reads widgetTitle, which the parameter's final modifier lets
        // the inner class capture.
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // String.valueOf turns a null title into the text "null", so the widgettitle key
                // is always present.
                put("widgettitle", String.valueOf(widgetTitle));
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Writes a trade event whose event_type the caller chooses, so one method serves several event
     * types. val_lab gets only the keys whose inputs are non-empty, so it can end up as an empty
     * map.
     */
    public static void sendTradeEvent(final String  val_bid, final String  val_act, final String  spuContent, final String  spuPosition, final List<String> dealIds, final String  event_type) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, spuContent, spuPosition, null, event_type}, null, changeQuickRedirect, true, "329c10338fd05f20c7bd159345e28aa8", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, spuContent, spuPosition, null, event_type}, null, changeQuickRedirect, true, "329c10338fd05f20c7bd159345e28aa8", new Class[]{String.class, String.class, String.class, String.class, List.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        // The trade element id groups this event with the other trade events in this class.
        eventInfo.element_id = "trade";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = event_type;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // TextUtils.isEmpty treats null and "" alike, so either one leaves spu_content out
                // rather than sending an empty value; spu_position below follows the same rule.
                if (!TextUtils.isEmpty(spuContent)) {
                    put("spu_content", spuContent);
                }
                if (!TextUtils.isEmpty(spuPosition)) {
                    put("spu_position", spuPosition);
                }
                // Deal ids are joined with semicolons, so ["11", "22", "33"] becomes "11;22;33". A
                // list that CollectionUtils2.isEmpty reports as empty adds no deal_id key.
                if (!CollectionUtils2.isEmpty(dealIds)) {
                    put("deal_id", Strings.join(";", dealIds));
                }
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Trade click with the link type in val_lab. Unlike the optional keys in sendTradeEvent,
     * linkType is put as given, even when it is null.
     */
    public static void sendTradeLinkClick(final String  val_bid, final String  val_act, final String linkType) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, linkType}, null, changeQuickRedirect, true, "c676bb67230f06ef104cacd9b3842177", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, linkType}, null, changeQuickRedirect, true, "c676bb67230f06ef104cacd9b3842177", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "trade";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = "click";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("link_type", linkType);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Records a view-more tap in two places: first in the channel tag, then in a click event with
     * a fixed bid and act.
     */
    public static void sendViewMoreClick(final String linkType, final String globalId) {
        if (PatchProxy.isSupport(new Object[]{linkType, globalId}, null, changeQuickRedirect, true, "cd1e8af06e275f326726e87e39b68c09", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linkType, globalId}, null, changeQuickRedirect, true, "cd1e8af06e275f326726e87e39b68c09", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The tag is updated before the event is built. The tag map carries the same source,
        // link_type and global_id as val_lab below, but its poi_id passes through String.valueOf.
        updateTagTravelViewMoreClick(linkType, globalId);
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "trade";
        eventInfo.val_bid = "b_LVejH";
        // Fixed act string. The caller supplies only the link type and the global id.
        eventInfo.val_act = "trade_tc_more";
        // The event name is set explicitly as CLICK, in addition to event_type "click".
        eventInfo.nm = EventName.CLICK;
        eventInfo.event_type = "click";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // getPoiId puts the raw value, so an unset id arrives here as a null value while
                // the tag sends the text "null".
                put("poi_id", getPoiId());
                put("source", "travel__poi_view_more");
                put("link_type", linkType);
                put("global_id", globalId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Deal-cell click. It first updates the travel tag with the deal, position and global id, then
     * writes a trade click with a fixed bid and act that carries the same data.
     */
    public static void sendDealClick(final String position, final String dealId, final String globalId) {
        if (PatchProxy.isSupport(new Object[]{position, dealId, globalId}, null, changeQuickRedirect, true, "69e1cd39b0b3f760df9cc7cd97f3e5a4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position, dealId, globalId}, null, changeQuickRedirect, true, "69e1cd39b0b3f760df9cc7cd97f3e5a4", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The tag method takes dealId before position, the reverse of this method's parameter
        // order.
        updateTagTravelDealClick(dealId, position, globalId);
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "trade";
        eventInfo.val_bid = "b_NIlqd";
        eventInfo.val_act = "trade_tc_deal_cell";
        eventInfo.event_type = "click";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(getPoiId()));
                put("deal_id", dealId);
                // The same position value is sent under both tc_position and position.
                put("tc_position", position);
                put("position", position);
                put("source", "travel_poi_deal");
                put("global_id", globalId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Tag for a deal click. It is marked with poidetail module_jybutton and uses the
     * travel_poi_deal source that sendDealClick also puts in val_lab.
     */
    private static void updateTagTravelDealClick(final String dealId, final String position, final String globalId) {
        if (PatchProxy.isSupport(new Object[]{dealId, position, globalId}, null, changeQuickRedirect, true, "2a728d27e2d71ea0288d6186465454c0", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId, position, globalId}, null, changeQuickRedirect, true, "2a728d27e2d71ea0288d6186465454c0", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail", "module_jybutton");
        map.put("source", "travel_poi_deal");
        // String.valueOf here, while the event's val_lab uses getPoiId, so an unset id differs
        // between tag and event: the text "null" versus a null value.
        map.put("poi_id", String.valueOf(poiId));
        map.put("deal_id", dealId);
        map.put("position", position);
        map.put("global_id", globalId);
        // Fetches the channel by name at call time instead of using the cached field, and files
        // the map under the "travel" key.
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Tag counterpart of sendViewMoreClick. Its source string matches the one in that event's
     * val_lab.
     */
    private static void updateTagTravelViewMoreClick(final String linkType, final String globalId) {
        if (PatchProxy.isSupport(new Object[]{linkType, globalId}, null, changeQuickRedirect, true, "d2854de88c4c12ea2d1e996abc128766", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linkType, globalId}, null, changeQuickRedirect, true, "d2854de88c4c12ea2d1e996abc128766", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("source", "travel__poi_view_more");
        map.put("poi_id", String.valueOf(poiId));
        map.put("link_type", linkType);
        map.put("global_id", globalId);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Tag for the gty button. It is keyed like the deal tag but uses module_gtybutton and carries
     * no source or global id.
     */
    public static void updateGtyButtonTag(String dealId, String position) {
        if (PatchProxy.isSupport(new Object[]{dealId, position}, null, changeQuickRedirect, true, "1961b1c32c4b8802d2e6a85775f4b483", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId, position}, null, changeQuickRedirect, true, "1961b1c32c4b8802d2e6a85775f4b483", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail", "module_gtybutton");
        map.put("poi_id", String.valueOf(poiId));
        map.put("deal_id", dealId);
        map.put("position", position);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Trade click for the gty block. stid joins poi_id and ct_poi in BusinessInfo.custom, while
     * the gty position and deal id go in val_lab.
     */
    public static void sendGtyTradeEvent(final String  val_bid, final String  val_act, final String  stid, final String gtyPosition, final String dealId) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, stid, gtyPosition, dealId}, null, changeQuickRedirect, true, "732e1c8cf23822ffd04c6b0c2dccdedf", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, stid, gtyPosition, dealId}, null, changeQuickRedirect, true, "732e1c8cf23822ffd04c6b0c2dccdedf", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
                // A null stid is sent as the text "null", whereas a null gtyPosition or dealId
                // below is put as a null value.
                put("stid", String.valueOf(stid));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "trade";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = "click";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("gty_position", gtyPosition);
                put("deal_id", dealId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Question-element event with a caller-chosen type. It carries only the BusinessInfo ids and
     * sets no val_lab.
     */
    public static void sendQuestionEvent(final String  val_bid, final String  val_act, final String  event_type) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, event_type}, null, changeQuickRedirect, true, "43e19e7895c38e64f8a43d23a010d104", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, event_type}, null, changeQuickRedirect, true, "43e19e7895c38e64f8a43d23a010d104", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "question";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = event_type;
        channel.writeEvent(eventInfo);
    }

    /**
     * Recommend-element event. The poi_id in val_lab is the recommended POI, separate from the
     * page POI in BusinessInfo.custom, so the two maps never collide. Each val_lab key is added
     * only when its input is non-empty.
     */
    public static void sendRecommendEvent(final String  val_bid, final String  val_act, final String  recommendPoiId, final String position, final String tabTitle, final String event_type) {
        if (PatchProxy.isSupport(new Object[]{val_bid, val_act, recommendPoiId, position, tabTitle, event_type}, null, changeQuickRedirect, true, "a40b449de0d5b55cb606ec9b28c966f6", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, val_act, recommendPoiId, position, tabTitle, event_type}, null, changeQuickRedirect, true, "a40b449de0d5b55cb606ec9b28c966f6", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.custom = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("ct_poi", String.valueOf(ctPoi));
            }
        };
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "recommend";
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = val_act;
        eventInfo.val_val = businessInfo;
        eventInfo.event_type = event_type;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // Example: with recommendPoiId "", position "2" and tabTitle "Nearby", val_lab
                // becomes {position=2, tab_title=Nearby} and carries no poi_id.
                if (!TextUtils.isEmpty(recommendPoiId)) {
                    put("poi_id", recommendPoiId);
                }
                if (!TextUtils.isEmpty(position)) {
                    put("position", position);
                }
                if (!TextUtils.isEmpty(tabTitle)) {
                    put("tab_title", tabTitle);
                }
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Promotion banner event. The page POI goes in BusinessInfo.poi_id rather than in the custom
     * map, val_act is fixed, and the booth resource id lands in val_lab. No element_id is set.
     */
    public static void sendPromBannerEvent(@NonNull final String  val_bid, @NonNull final String  event_type, @NonNull final String boothResourceId) {
        if (PatchProxy.isSupport(new Object[]{val_bid, event_type, boothResourceId}, null, changeQuickRedirect, true, "d5e4e52186cbe2292aebd70f60e03bfb", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid, event_type, boothResourceId}, null, changeQuickRedirect, true, "d5e4e52186cbe2292aebd70f60e03bfb", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        BusinessInfo businessInfo = new BusinessInfo();
        // Assigned directly to the poi_id field. String.valueOf gives "null" if setPoiId has not
        // run.
        businessInfo.poi_id = String.valueOf(poiId);
        eventInfo.val_bid = val_bid;
        eventInfo.val_act = "prom_banner";
        eventInfo.event_type = event_type;
        eventInfo.val_val = businessInfo;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("boothResourceId", boothResourceId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Click with a fixed bid and cid that reports the POI id passed in, not the stored page id.
     */
    public static void sendPoiClickEvent(final String poiIdValue) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue}, null, changeQuickRedirect, true, "f4624130e0f6edb9865b5371176a4fd3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue}, null, changeQuickRedirect, true, "f4624130e0f6edb9865b5371176a4fd3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        // The bid begins with the cid set on the next line.
        eventInfo.val_bid = "c_8fdvg266_0824a";
        eventInfo.val_cid = "c_8fdvg266";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", poiIdValue);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Tag for a deal in the module the caller names. Unlike most tag methods here, it uses the
     * cached channel and the raw poiId, so an unset id is stored as a null value.
     */
    public static void updateDealTag(String module, String dealId, String position) {
        if (PatchProxy.isSupport(new Object[]{module, dealId, position}, null, changeQuickRedirect, true, "e8973d01f6f06b852d11468b7f64bdd8", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, dealId, position}, null, changeQuickRedirect, true, "e8973d01f6f06b852d11468b7f64bdd8", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail", module);
        map.put("poi_id", poiId);
        map.put("deal_id", dealId);
        map.put("position", position);
        channel.updateTag("travel", map);
    }

    /**
     * Car deal button click. The POI id comes from the caller, and the act string travels inside
     * val_lab under custom.act instead of in val_act.
     */
    public static void sendCarDealButtonEvent(final String dealId, final String poiIdValue, final String position) {
        if (PatchProxy.isSupport(new Object[]{dealId, poiIdValue, position}, null, changeQuickRedirect, true, "8c1f3210d8aa81c43dd5a55fac6d277b", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId, poiIdValue, position}, null, changeQuickRedirect, true, "8c1f3210d8aa81c43dd5a55fac6d277b", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        eventInfo.val_bid = "b_icnmpxwh";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("deal_id", dealId);
                put("poi_id", poiIdValue);
                put("position", position);
                // custom.act is a single literal key that contains a dot, not a nested map.
                put("custom.act", "trade_car_deal_button");
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Car deal "more" click. It has the same shape as the button event but carries no deal id or
     * position.
     */
    public static void sendCarDealMoreEvent(final String poiIdValue) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue}, null, changeQuickRedirect, true, "cc42e182328892238b05c8e231aee59d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue}, null, changeQuickRedirect, true, "cc42e182328892238b05c8e231aee59d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        eventInfo.val_bid = "b_fhqr6nnn";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", poiIdValue);
                put("custom.act", "trade_car_deal_more");
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Bee cell event with the page POI in val_lab. The position fields are added only when
     * position is non-null.
     */
    public static void sendBeeCellClick(final PositionAction.Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, null, changeQuickRedirect, true, "428ffcf2d45d8b3c4e3a750e19f93ae5", 4611686018427387904L, new Class[]{PositionAction.Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, null, changeQuickRedirect, true, "428ffcf2d45d8b3c4e3a750e19f93ae5", new Class[]{PositionAction.Position.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.val_bid = "b_sob1fpjj";
        // Event name MODEL_VIEW with no event_type set.
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("page_poi_id", getPoiId());
            }
        };
        // With a null position, val_lab holds page_poi_id alone. The puts below work because
        // val_lab is the HashMap built just above.
        if (position != null) {
            eventInfo.val_lab.put("item_id", position.span);
            eventInfo.val_lab.put("position", position.row);
            eventInfo.val_lab.put("cell_type", position.column);
        }
        channel.writeEvent(eventInfo);
    }

    /**
     * Bee item click. item must not be null, because its fields are read without a check.
     */
    public static void sendBeeItemClick(ItemAction.Item item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "d0cd5ea2eda84512b4b008752a90aa2f", 4611686018427387904L, new Class[]{ItemAction.Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "d0cd5ea2eda84512b4b008752a90aa2f", new Class[]{ItemAction.Item.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        eventInfo.val_bid = "b_7bd46xcn";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        // A plain HashMap filled with put calls instead of double braces. page_poi_id is the raw
        // field, so an unset id is a null value.
        eventInfo.val_lab = new HashMap<>();
        eventInfo.val_lab.put("page_poi_id", poiId);
        eventInfo.val_lab.put("item_id", item.endIndex);
        eventInfo.val_lab.put("position", item.count);
        eventInfo.val_lab.put("cell_type", item.startIndex);
        channel.writeEvent(eventInfo);
    }

    /**
     * Click on the travel-all block, keyed by page_poi_id.
     */
    public static void sendTravelAllClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9dfb0b8a19569b8a6abb83152dfdffae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9dfb0b8a19569b8a6abb83152dfdffae", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.event_type = "click";
        eventInfo.val_bid = "b_i6i3i80n";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("page_poi_id", getPoiId());
            }
        };
        // The event name is assigned after val_lab. Only the finished state matters when
        // writeEvent runs, so the order of these assignments is free.
        eventInfo.nm = EventName.CLICK;
        channel.writeEvent(eventInfo);
    }

    /**
     * Tag version of sendTravelAllClick. The same bid and page_poi_id are nested one level down,
     * which gives {poidetail_travel_all={bid=b_i6i3i80n, page_poi_id=...}}.
     */
    public static void updateTravelAllTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f70eccb8e662f239dc2d35114c0b1018", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f70eccb8e662f239dc2d35114c0b1018", new Class[0], Void.TYPE);
            return;
        }
        // context holds the fields, and map wraps it so that the tag entry is keyed by
        // poidetail_travel_all.
        Map<String, Object> context = new HashMap<>();
        context.put("bid", "b_i6i3i80n");
        context.put("page_poi_id", poiId);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", context);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Exposure of the travel-all block with its own bid. No event_type is set, unlike
     * sendTravelAllView.
     */
    public static void sendTravelExposure() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "29a13f5e16eabc3a14c73cfef78c7bb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "29a13f5e16eabc3a14c73cfef78c7bb8", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.val_bid = "b_9luftc0h";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("page_poi_id", getPoiId());
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * View event with event_type "view" under a cid different from the poidetail_travel_all ones,
     * keyed by page_poi_id.
     */
    public static void sendTravelAllView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a24bda335b5ae40e2afebd5c9d17d9dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a24bda335b5ae40e2afebd5c9d17d9dc", new Class[0], Void.TYPE);
            return;
        }
        EventInfo info = new EventInfo();
        info.event_type = "view";
        info.val_bid = "b_xozsq16q";
        info.val_cid = "c_1wl91yc";
        info.nm = EventName.MODEL_VIEW;
        info.val_lab = new HashMap<String, Object>() {
            {
                put("page_poi_id", getPoiId());
            }
        };
        channel.writeEvent(info);
    }

    /**
     * Module exposure under poidetail_travel_all, keyed by page_poi_id like the other travel-all
     * exposures.
     */
    public static void sendTravelModelView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f45086b3578049ebe24073c189cc910", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f45086b3578049ebe24073c189cc910", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_5dpvd8o9";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.event_type = "click";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("page_poi_id", getPoiId());
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Reports a duration for the page id given; the milliseconds are converted to seconds as a
     * double. No event name or event type is set.
     */
    public static void sendStatTime(String pageId, final long millis) {
        // The long argument is boxed into a Long for the Object array, while the class array names
        // Long.TYPE, the primitive type of the parameter.
        if (PatchProxy.isSupport(new Object[]{pageId, new Long(millis)}, null, changeQuickRedirect, true, "c06fc09e20ff2fa553bcabd703b0b8b2", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageId, new Long(millis)}, null, changeQuickRedirect, true, "c06fc09e20ff2fa553bcabd703b0b8b2", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_tmoz953r";
        eventInfo.val_cid = "c_1wl91yc";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // Floating-point division keeps the fraction: 1500 ms becomes 1.5 and 250 ms
                // becomes 0.25, where integer division would give 1 and 0.
                put("stat_time", 1.0D * millis / 1000.0D);
            }
        };
        // The two-argument writeEvent takes the caller's page id as its first argument.
        channel.writeEvent(pageId, eventInfo);
    }

    /**
     * Tag counterpart of sendBeeItemClick, with the same bid and the same field-to-key mapping,
     * nested under poidetail_travel_all. item must be non-null.
     */
    public static void updateBeeCellTag(ItemAction.Item item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "687b142b680ec21144d8c7f2d2ecefad", 4611686018427387904L, new Class[]{ItemAction.Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "687b142b680ec21144d8c7f2d2ecefad", new Class[]{ItemAction.Item.class}, Void.TYPE);
            return;
        }
        Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("bid", "b_7bd46xcn");
        itemTag.put("page_poi_id", poiId);
        itemTag.put("item_id", item.endIndex);
        itemTag.put("position", item.count);
        itemTag.put("cell_type", item.startIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", itemTag);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Exposure that lists each non-null icon entry of the base info. Each entry becomes its own
     * map, and all of them share the page POI and the given city id.
     */
    public static void sendIconTextList(List<BaseInfoBean.IconTextVO> iconTextVOs, String poiCityId) {
        if (PatchProxy.isSupport(new Object[]{iconTextVOs, poiCityId}, null, changeQuickRedirect, true, "5d1ea41193a53b6fa8463dc0bd625e23", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconTextVOs, poiCityId}, null, changeQuickRedirect, true, "5d1ea41193a53b6fa8463dc0bd625e23", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_uq3v9jqh";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.MODEL_VIEW;
        final List<Map<String, Object>> viewData = new ArrayList<>();
        // iconTextVOs must be non-null. An empty list yields an empty viewdata list, and the event
        // is still written.
        for (int i = 0; i < iconTextVOs.size(); i++) {
            Map<String, Object> icon = new HashMap<>();
            BaseInfoBean.IconTextVO iconTextVO = iconTextVOs.get(i);
            // Null entries are skipped. With three entries whose middle one is null, viewdata
            // holds two maps, in their original order.
            if (iconTextVO != null) {
                icon.put("poi_id", poiId);
                icon.put("cate_id", iconTextVO.id);
                icon.put("title", iconTextVO.text);
                icon.put("poi_city_id", poiCityId);
                viewData.add(icon);
            }
        }
        // Declared final so that the double-brace map below can capture it.
        final Map<String, Object> cutomMap = new HashMap<>();
        // Shape sent: val_lab={custom={viewdata=[{poi_id, cate_id, title, poi_city_id}, ...]}}.
        cutomMap.put("viewdata", viewData);
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("custom", cutomMap);
            }
        };
        // Two-argument writeEvent with null first, the same form that the block, title and
        // recommend events below use.
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Click on a category entry, reporting the page POI and the category id. No event_type is set.
     */
    public static void sendCateClick(final String cateId) {
        if (PatchProxy.isSupport(new Object[]{cateId}, null, changeQuickRedirect, true, "0ed77c168714167e73d5106903afdc4e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cateId}, null, changeQuickRedirect, true, "0ed77c168714167e73d5106903afdc4e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_4xepjdrs";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
                put("cate_id", cateId);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Tag counterpart of sendCateClick with the same bid. It also carries the title and the city
     * id, nested under poidetail_travel_all.
     */
    public static void updateCateTag(String cateId, String title, String poiCityId) {
        if (PatchProxy.isSupport(new Object[]{cateId, title, poiCityId}, null, changeQuickRedirect, true, "1bac8ee8ad45c6ef715ea14e25a0d84f", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cateId, title, poiCityId}, null, changeQuickRedirect, true, "1bac8ee8ad45c6ef715ea14e25a0d84f", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("cate_id", cateId);
        itemTag.put("poi_id", poiId);
        itemTag.put("title", title);
        itemTag.put("bid", "b_4xepjdrs");
        itemTag.put("poi_city_id", poiCityId);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", itemTag);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Puts the POI id as a boxed Long, so this tag holds a number where the other tags hold text.
     */
    public static void updatePoiTag(long poiIdValue) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiIdValue)}, null, changeQuickRedirect, true, "a2a749de52b297f173bb7ec3c4ee8f26", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiIdValue)}, null, changeQuickRedirect, true, "a2a749de52b297f173bb7ec3c4ee8f26", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("poi_id", poiIdValue);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", itemTag);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Replaces the travel tag with the page POI and the given bid. The three numbered block-click
     * methods call it with their own bid just before they write their event.
     */
    public static void updateBidTag(String bid) {
        if (PatchProxy.isSupport(new Object[]{bid}, null, changeQuickRedirect, true, "a4a0bed90df9a6362251f84c109856dc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid}, null, changeQuickRedirect, true, "a4a0bed90df9a6362251f84c109856dc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("poi_id", poiId);
        itemTag.put("bid", bid);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", itemTag);
        Statistics.getChannel("travel").updateTag("travel", map);
    }

    public static void sendFirstBlockClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8669f8e8d95fc1dd6751ca3a95f1e830", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8669f8e8d95fc1dd6751ca3a95f1e830", new Class[0], Void.TYPE);
            return;
        }
        // Same bid as the val_bid below; change both together so that the tag and the event stay
        // matched.
        updateBidTag("b_svxvdd1d");
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_svxvdd1d";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void sendSecondBlockClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2c8e2f6ad6dabf9350d48e1b0c92b2a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2c8e2f6ad6dabf9350d48e1b0c92b2a3", new Class[0], Void.TYPE);
            return;
        }
        // The tag bid must equal the event's val_bid below, as in sendFirstBlockClick.
        updateBidTag("b_4zxbltca");
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_4zxbltca";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Exposure of the blocks. Unlike the three click methods, it updates no tag.
     */
    public static void sendBlockModelView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0c91e31569bea299e7baa00e0cc79819", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0c91e31569bea299e7baa00e0cc79819", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_jo67ose1";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    public static void sendThirdBlockClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2213b98e89bf667c7f45297293d36181", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2213b98e89bf667c7f45297293d36181", new Class[0], Void.TYPE);
            return;
        }
        // Keep this bid identical to the val_bid assigned two lines down.
        updateBidTag("b_p9w5di7e");
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_p9w5di7e";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Exposure that reports the caller's POI and ct_poi values, not the stored fields.
     */
    public static void sendPoiCtPoiView(final String poiIdValue, final String ctPoiValue) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "42f811e8a3384c232aae129b49e06f95", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "42f811e8a3384c232aae129b49e06f95", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_s7856iv5";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", poiIdValue);
                put("ct_poi", ctPoiValue);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Updates the recommend tag, then writes a click carrying the same poi_id and ct_poi, both
     * taken from the arguments.
     */
    public static void updateRecommendTagAndSend(final String poiIdValue, final String ctPoiValue) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "24d8ff8d6220751424e1bcb1288214a8", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "24d8ff8d6220751424e1bcb1288214a8", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        updateTag(poiIdValue, ctPoiValue);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_bdkd3vkd";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", poiIdValue);
                put("ct_poi", ctPoiValue);
            }
        };
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Tag for the recommend item: item_name "recommend" plus the two ids, nested under
     * poidetail_travel_all. This map is passed to updateTag under the "hotel" key.
     */
    private static void updateTag(String poiIdValue, String ctPoiValue) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "3fba46a823ff965a524c89a14c53f081", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue, ctPoiValue}, null, changeQuickRedirect, true, "3fba46a823ff965a524c89a14c53f081", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("item_name", "recommend");
        itemTag.put("poi_id", poiIdValue);
        itemTag.put("ct_poi", ctPoiValue);
        Map<String, Object> map = new HashMap<>();
        map.put("poidetail_travel_all", itemTag);
        Statistics.getChannel("travel").updateTag("hotel", map);
    }

    /**
     * Click with only a bid, a cid and the event name; no val_lab is set.
     */
    public static void sendBlockClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "59e1f792c90ee6f28e29c515a293ef08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "59e1f792c90ee6f28e29c515a293ef08", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_l3uh19qc";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Title click. The map is built first and assigned straight to val_lab, with no double-brace
     * subclass.
     */
    public static void sendTitleClick(final String poiIdValue, final String title, final String tabTitle) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue, title, tabTitle}, null, changeQuickRedirect, true, "46d39c067e11557113e1ce04538a2188", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue, title, tabTitle}, null, changeQuickRedirect, true, "46d39c067e11557113e1ce04538a2188", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        final Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("title", title);
        itemTag.put("tab_title", tabTitle);
        itemTag.put("poi_id", poiIdValue);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_7t3e8nyz";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = itemTag;
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Title exposure with the same shape as sendTitleClick, minus the tab title.
     */
    public static void sendTitleView(String poiIdValue, String title) {
        if (PatchProxy.isSupport(new Object[]{poiIdValue, title}, null, changeQuickRedirect, true, "48cc857bbcba720179fa6a3c1ee43a9e", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiIdValue, title}, null, changeQuickRedirect, true, "48cc857bbcba720179fa6a3c1ee43a9e", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        final Map<String, Object> itemTag = new HashMap<>();
        itemTag.put("title", title);
        itemTag.put("poi_id", poiIdValue);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_q7muif3h";
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = itemTag;
        channel.writeEvent(null, eventInfo);
    }

    /**
     * Exposure with a caller-chosen bid under poidetail_travel_all, keyed by poi_id, written with
     * the single-argument writeEvent.
     */
    public static void sendPoiView(final String val_bid) {
        if (PatchProxy.isSupport(new Object[]{val_bid}, null, changeQuickRedirect, true, "75367c0556f9e9b0c0ca306284181931", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid}, null, changeQuickRedirect, true, "75367c0556f9e9b0c0ca306284181931", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * Click counterpart of sendPoiView, with the same cid and key.
     */
    public static void sendPoiClick(final String val_bid) {
        if (PatchProxy.isSupport(new Object[]{val_bid}, null, changeQuickRedirect, true, "60ea54ac54bce6887acce06b0ad44ca9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val_bid}, null, changeQuickRedirect, true, "60ea54ac54bce6887acce06b0ad44ca9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.val_cid = "poidetail_travel_all";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", getPoiId());
            }
        };
        channel.writeEvent(eventInfo);
    }
    /**
     * A tap on one image of the top album: the image id and its pager position go in val_lab.
     */
    public static void sendAlbumImageClick(final String imgId, final String position) {
        // No PatchProxy check comes before the body, so it runs on every call.
        EventInfo eventInfo = new EventInfo();
        // No val_bid is set, so the event is identified by element_id and val_act.
        eventInfo.element_id = "poiinfo";
        eventInfo.val_act = "poiinfo_album";
        eventInfo.event_type = "click";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                // String.valueOf turns an unset page id into the text "null"; imgId and position
                // are put as given.
                put("poi_id", String.valueOf(poiId));
                put("img_id", imgId);
                put("position", position);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * The ids of the album images seen, joined with ";", sent as one view when the album leaves
     * the window.
     */
    public static void sendAlbumImagesView(final String imgIds) {
        // Same element and act as sendAlbumImageClick, but as a view event whose img_id holds the
        // whole joined string.
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "poiinfo";
        eventInfo.val_act = "poiinfo_album";
        eventInfo.event_type = "view";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("img_id", imgIds);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /**
     * A tap on a hotel deal of the shelf, with its deal id and global id, as sendDealClick does for
     * the other deals.
     */
    public static void sendHotelDealClick(final String dealId, final String globalId) {
        // No val_bid is set and no tag is updated, unlike sendDealClick.
        EventInfo eventInfo = new EventInfo();
        eventInfo.element_id = "trade";
        eventInfo.val_act = "trade_hotel_deal_cell";
        eventInfo.event_type = "click";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("poi_id", String.valueOf(poiId));
                put("deal_id", dealId);
                put("global_id", globalId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    /** A click on the page's element with this bid, keyed by page_poi_id. */
    public static void trackClick(String bid) {
        // The bid is set and element_id is left null.
        writePageEvent(bid, null, EventName.CLICK, "click", null);
    }

    /** The element with this bid was shown, keyed by page_poi_id. */
    public static void trackExposure(String bid) {
        // Same as trackClick, but with the MODEL_VIEW event name and event type "view".
        writePageEvent(bid, null, EventName.MODEL_VIEW, "view", null);
    }

    /** A call from the page to the numbers given, joined with commas. */
    public static void trackPhoneCall(String phones) {
        // Identified by the phone element rather than by a bid, so val_bid stays null.
        writePageEvent(null, "phone", EventName.CLICK, "click", phones);
    }

    /** The important notice of the base info was shown. */
    public static void trackImportantNoticeShown() {
        // The element id stands alone, with only page_poi_id in val_lab.
        writePageEvent(null, "important_notice", EventName.MODEL_VIEW, "view", null);
    }

    /** A tap on the review count of the base info. */
    public static void sendReviewClick() {
        // A click on the poi_review element, with no bid and no extra data.
        writePageEvent(null, "poi_review", EventName.CLICK, "click", null);
    }

    /**
     * Shared builder for the five short track methods. It sets either a bid or an element id, the
     * event name and type, and a fresh val_lab with page_poi_id.
     */
    private static void writePageEvent(String bid, String elementId, EventName nm, String eventType, String phones) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = bid;
        eventInfo.element_id = elementId;
        eventInfo.nm = nm;
        eventInfo.event_type = eventType;
        // A new map for each call, so no two events share a val_lab.
        eventInfo.val_lab = new HashMap<String, Object>();
        // getPoiId returns the raw field, so an unset page id is sent as a null value.
        eventInfo.val_lab.put("page_poi_id", getPoiId());
        // phones is added only when it is non-null, so a call with "" still sends an empty phone
        // value.
        if (phones != null) {
            eventInfo.val_lab.put("phone", phones);
        }
        // Written through the cached channel with the single-argument writeEvent.
        channel.writeEvent(eventInfo);
    }
}
