/*
 * Translates an OldCalendarPriceStockResponseData into a new TicketCalendarPriceStockResponseData.
 * convert builds a fresh response and data object and copies the deal id and the lowest multi-day
 * price across. It then passes the old price-stock list to convertPriceStocks, which wraps each
 * old entry through the new PriceStock's converting constructor. Both methods first let PatchProxy
 * redirect them to a registered replacement.
 */
package com.meituan.android.travel.buy.common.utils;

import com.meituan.android.travel.buy.ticket.retrofit.bean.OldCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PriceStockConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TicketCalendarPriceStockResponseData convert(OldCalendarPriceStockResponseData oldCalendarPriceStockResponseData) {
        if (PatchProxy.isSupport(new Object[]{oldCalendarPriceStockResponseData}, null, changeQuickRedirect, true, "c36c7d6153caf033ea545c4b86b2953b", 4611686018427387904L, new Class[]{OldCalendarPriceStockResponseData.class}, TicketCalendarPriceStockResponseData.class)) {
            return (TicketCalendarPriceStockResponseData) PatchProxy.accessDispatch(new Object[]{oldCalendarPriceStockResponseData}, null, changeQuickRedirect, true, "c36c7d6153caf033ea545c4b86b2953b", new Class[]{OldCalendarPriceStockResponseData.class}, TicketCalendarPriceStockResponseData.class);
        }
        // The input and its data field must be non-null; if either is null, the reads below throw
        // NullPointerException.
        TicketCalendarPriceStockResponseData ticketCalendarPriceStockResponseData = new TicketCalendarPriceStockResponseData();
        // A new ResponseData is created rather than reusing the old one, so only the three copied
        // fields are set and every other field keeps its default.
        ticketCalendarPriceStockResponseData.data = new TicketCalendarPriceStockResponseData.ResponseData();
        ticketCalendarPriceStockResponseData.data.dealId = oldCalendarPriceStockResponseData.data.dealId;
        ticketCalendarPriceStockResponseData.data.lowestPriceOfMoreDays = oldCalendarPriceStockResponseData.data.lowestPriceOfMoreDays;
        // The converted list can be null, so priceStocks on the result may be null.
        ticketCalendarPriceStockResponseData.data.priceStocks = convertPriceStocks(oldCalendarPriceStockResponseData.data.priceStocks);
        return ticketCalendarPriceStockResponseData;
    }

    public static List<TicketCalendarPriceStockResponseData.PriceStock> convertPriceStocks(List<OldCalendarPriceStockResponseData.PriceStock> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "9576572fc84407d171fa7e5b277c26b2", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "9576572fc84407d171fa7e5b277c26b2", new Class[]{List.class}, List.class);
        } else if (TravelCompatUtils.isCollectionEmpty((Collection) list)) {
            return null;
        } else {
            // The output keeps the input order and size: three old entries give three new ones, in
            // the same sequence.
            ArrayList<TicketCalendarPriceStockResponseData.PriceStock> arrayList = new ArrayList<>();
            Iterator<OldCalendarPriceStockResponseData.PriceStock> it = list.iterator();
            while (true) {
                Iterator<OldCalendarPriceStockResponseData.PriceStock> it2 = it;
                if (!it2.hasNext()) {
                    return arrayList;
                }
                // Each element goes unchanged into the PriceStock constructor that takes an old
                // PriceStock; no element is skipped or filtered.
                arrayList.add(new TicketCalendarPriceStockResponseData.PriceStock(it2.next()));
                it = it2;
            }
        }
    }

    /**
     * There is no state, so the constructor only carries the patch hook.
     */
    public PriceStockConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a161a4584ff4b3b0e6c55877a437578", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a161a4584ff4b3b0e6c55877a437578", new Class[0], Void.TYPE);
        }
    }
}
