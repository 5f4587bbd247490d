/*
 * Builds short text summaries of a TravelPoi and a TravelListDeal from their id and stid values.
 * It also builds a braced record holding a computed time, a deal id and an exit way. The two
 * summary methods return null for a null argument, while formatExitInfo always builds a string.
 * Each method defers to PatchProxy.accessDispatch whenever PatchProxy.isSupport reports true for
 * changeQuickRedirect.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDescriptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDescriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static String describePoi(TravelPoi poi) {
        // Example: a poi with id 12 and stid "s" gives "poiid:12, ctpoi:s;".
        return PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TravelPoi.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "", new Class[]{TravelPoi.class}, String.class) : poi == null ? null : "poiid:" + String.valueOf(poi.getId()) + ", ctpoi:" + poi.getStid() + ";";
    }

    public static String describeDeal(TravelListDeal deal) {
        // Reads the id and stid fields directly. Example: id 7 and stid "x" produce "dealid:7,
        // stid:x;".
        return PatchProxy.isSupport(new Object[]{deal}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TravelListDeal.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{deal}, null, changeQuickRedirect, true, "", new Class[]{TravelListDeal.class}, String.class) : deal == null ? null : "dealid:" + deal.id + ", stid:" + deal.stid + ";";
    }

    public static String formatExitInfo(String exitWay, long deltaTimeMill, long dealId) {
        if (PatchProxy.isSupport(new Object[]{exitWay, new Long(deltaTimeMill), new Long(dealId)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{exitWay, new Long(deltaTimeMill), new Long(dealId)}, null, changeQuickRedirect, true, "", new Class[]{String.class, Long.TYPE, Long.TYPE}, String.class);
        }
        // The recorded time is the current time minus deltaTimeMill, so an elapsed duration dates
        // the record to the moment that duration began. Example: a current time of 10000 and a
        // delta of 2500 give 7500.
        long time = System.currentTimeMillis() - deltaTimeMill;
        StringBuilder sb = new StringBuilder();
        sb.append("{time:").append(time).append(",dealid:").append(dealId).append(",exitway:");
        // A null exitWay leaves the field empty, giving for example {time:7500,dealid:3,exitway:}.
        if (exitWay != null) {
            sb.append(exitWay);
        }
        sb.append("}");
        return sb.toString();
    }

}
