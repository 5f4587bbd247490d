/*
 * Writes the hot-recommend block's analytics events to the "travel" statistics channel, which is
 * looked up once when the class loads. onClick sends one click event for a single entry, with its
 * title text, entry id, position and destination city. reportView sends one view event for a whole
 * TripHomepageHotRecommendData, joining all titles and all ids into comma-separated strings. Both
 * methods are static and share the one channel, so the class needs no instance.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public final class HotRecommendTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Channel channel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa1f46541aed63e5e854760006ad59bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa1f46541aed63e5e854760006ad59bf", new Class[0], Void.TYPE);
        } else {
            // Looked up once per class load and shared by both event methods; every event written
            // later goes to this channel.
            channel = Statistics.getChannel("travel");
        }
    }

    public HotRecommendTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "527962c612fd666bcb770831bd580011", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "527962c612fd666bcb770831bd580011", new Class[0], Void.TYPE);
        }
    }

    /**
     * Writes one click event. oper must be non-null; an entry with no title has no title text.
     * "position" is the id argument, not oper.getId().
     */
    public static void onClick(final TripHomepageHotRecommendData.OperationInfoEntity oper, final int id, final String destinationCityId) {
        if (PatchProxy.isSupport(new Object[]{oper, new Integer(id), destinationCityId}, null, changeQuickRedirect, true, "ed4905de9dd978e8b69043ca4564b731", 4611686018427387904L, new Class[]{TripHomepageHotRecommendData.OperationInfoEntity.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oper, new Integer(id), destinationCityId}, null, changeQuickRedirect, true, "ed4905de9dd978e8b69043ca4564b731", new Class[]{TripHomepageHotRecommendData.OperationInfoEntity.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Each click builds a fresh EventInfo and label map, so no event state is shared between
        // calls.
        EventInfo eventInfo = new EventInfo();
        // Click events use this bid while view events in reportView use a different one, so the
        // two kinds of event stay apart.
        eventInfo.val_bid = "c_T4Bsg_1212f";
        eventInfo.event_type = "click";
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put("title_text", oper.getTitle() == null ? null : oper.getTitle().getText());
                // Here ad_group_id holds the entry's int id, whereas reportView stores a
                // comma-joined String under the same key.
                put("ad_group_id", oper.getId());
                put("position", id);
                put("destination_city", destinationCityId);
            }
        };
        channel.writeEvent(eventInfo);
    }

    public static void reportView(TripHomepageHotRecommendData data, final String destinationCityId) {
        if (PatchProxy.isSupport(new Object[]{data, destinationCityId}, null, changeQuickRedirect, true, "01c04a16d12d94b72c15e20dd1f2a0fe", 4611686018427387904L, new Class[]{TripHomepageHotRecommendData.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, destinationCityId}, null, changeQuickRedirect, true, "01c04a16d12d94b72c15e20dd1f2a0fe", new Class[]{TripHomepageHotRecommendData.class, String.class}, Void.TYPE);
        } else if (data != null && data.getOperationInfo() != null) {
            List<TripHomepageHotRecommendData.OperationInfoEntity> rechargeItems = data.getOperationInfo();
            int size = rechargeItems.size();
            String titleText = "";
            String categroryId = "";
            // Joins titles and ids in list order, putting a comma between items but not after the
            // last. For example, titles "a","b" with ids 3,7 give "a,b" and "3,7". An item with no
            // title adds an empty title.
            for (int i = 0; i < size; i++) {
                titleText = titleText + (rechargeItems.get(i).getTitle() == null ? "" : rechargeItems.get(i).getTitle().getText());
                // Because getId returns a primitive int, an id is always appended; with ids 3 and
                // 7 and no titles, titleText ends as "," while categroryId is "3,7".
                categroryId = categroryId + rechargeItems.get(i).getId();
                if (i != size - 1) {
                    titleText = titleText + ",";
                    categroryId = categroryId + ",";
                }
            }
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = "c_T4Bsg_1212g";
            eventInfo.event_type = "view";
            // The joined strings are copied into finals so that the anonymous map initializer
            // below can read them.
            final String des = titleText;
            final String category = categroryId;
            eventInfo.val_lab = new HashMap<String, Object>() {
                {
                    put("title_text", des);
                    put("ad_group_id", category);
                    // No position is reported for a view event, unlike onClick.
                    put("destination_city", destinationCityId);
                }
            };
            channel.writeEvent(eventInfo);
        }
    }
}
