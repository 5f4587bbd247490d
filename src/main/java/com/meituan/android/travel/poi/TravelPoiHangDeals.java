/*
 * Extends TravelPoi with a list of deals hung under the POI and a fold state; HangDeal holds one
 * such deal's fields.
 */
package com.meituan.android.travel.poi;

import com.meituan.android.travel.data.FoldState;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelPoiHangDeals extends TravelPoi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<HangDeal> dealList;
    /**
     * Starts as a new FoldState, so it is non-null unless replaced.
     */
    public FoldState foldStatus = new FoldState();

    @NoProguard
    public static class HangDeal {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String channel;
        public TravelDeal.RefundItem bookTag;
        public long id;
        public String title5;
        public double price;
        public String hangDealCampaignTags;
        public double value;
        public long solds;
        /**
         * Defaults to "0" when never assigned.
         */
        public String stid = "0";
    }
}
