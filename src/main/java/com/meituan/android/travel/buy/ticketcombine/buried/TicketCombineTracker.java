/*
 * Sends click statistics events, each tagged with a deal id, through the statistics channel named
 * "travel". Every public track method hands a fixed bid, element id and action to sendEvent, which
 * wraps the deal id in a BusinessInfo and writes one click EventInfo. trackDateUsage is the only
 * caller that builds a label map, recording the chosen date's position or "more" when no stock is
 * chosen.
 */
package com.meituan.android.travel.buy.ticketcombine.buried;

import android.annotation.SuppressLint;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
public final class TicketCombineTracker {

    /**
     * Obtained once when the class loads and shared by every track method.
     */
    private static final Channel channel = Statistics.getChannel("travel");

    public TicketCombineTracker() {
    }

    public static void trackBookNotice(final long dealId) {
        sendEvent("b_BMjGm", "booknotice", "booknotice", null, dealId);
    }

    public static void trackDateUsage(final long dealId, final List<TCCalendarPriceStockResponseData.PriceStock> priceStocks, final TCCalendarPriceStockResponseData.PriceStock priceStock) {
        // With no price stocks nothing is sent, not even the "more" label.
        if (CollectionUtils2.isEmpty(priceStocks)) {
            return;
        }

        final Map<String, Object> lab = new HashMap<>();
        if (priceStock == null) {
            lab.put("dateinfo", "more");
        } else {
            // The index counts only non-null entries, so for [A, null, B] with B chosen, dateinfo
            // is "1"; if no date matches, the event is still sent with an empty map.
            int i = 0;
            for (final TCCalendarPriceStockResponseData.PriceStock thisPriceStock : priceStocks) {
                if (thisPriceStock == null) {
                    continue;
                }
                // Dates are compared with equals and the first match wins.
                if (thisPriceStock.date.equals(priceStock.date)) {
                    lab.put("dateinfo", String.valueOf(i));
                    break;
                }
                i += 1;
            }
        }

        sendEvent("b_8W227", "usedate", "usedate", lab, dealId);
    }

    public static void trackTravelerRecommend(final long dealId) {
        sendEvent("b_qlKHv", "traveler", "traveler_recommend", null, dealId);
    }

    public static void trackTravelerAdd(final long dealId) {
        sendEvent("b_Zs1x9", "traveler", "traveler_add", null, dealId);
    }

    public static void trackTravelerInput(final long dealId) {
        sendEvent("b_GQdgd", "traveler", "traveler_input", null, dealId);
    }

    public static void trackContactInput(final long dealId) {
        sendEvent("b_QUOXp", "contact", "contact_input", null, dealId);
    }

    public static void trackContactAdd(final long dealId) {
        sendEvent("b_78K6f", "contact", "contact_add", null, dealId);
    }

    public static void trackSubmit(final long dealId) {
        sendEvent("b_Dl2Of", "submit", "submit", null, dealId);
    }

    /**
     * The deal id travels as a string in BusinessInfo, so 0 is sent as "0".
     */
    private static void sendEvent(final String val_bid, final String element_id, final String val_act, Map<String, Object> val_lab, final long dealId) {
        final BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.deal_id = String.valueOf(dealId);

        final EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = val_bid;
        eventInfo.event_type = "click";
        eventInfo.element_id = element_id;
        eventInfo.val_act = val_act;
        // Null for every caller except trackDateUsage.
        eventInfo.val_lab = val_lab;
        eventInfo.val_val = businessInfo;

        channel.writeEvent(eventInfo);
    }
}
