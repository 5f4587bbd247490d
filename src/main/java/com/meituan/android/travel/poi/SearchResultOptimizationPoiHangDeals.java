/*
 * Describes a search-result POI together with the deals attached to it. It inherits every
 * TravelPoi field and adds a title built from colored text units, a fold state, a redirect URI and
 * the deal list. Each deal is a public-field HangDeal that refers to a TripProductType.
 */
package com.meituan.android.travel.poi;

import com.meituan.android.travel.data.FoldState;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class SearchResultOptimizationPoiHangDeals extends TravelPoi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SpannableStringUtils.ColorTextUnit> moreItemsTitle;
    /**
     * Created eagerly, so a newly constructed object never starts with a null fold state.
     */
    public FoldState foldStatus = new FoldState();
    public List<HangDeal> dealList;
    public String redirectUri;

    @NoProguard
    public static class HangDeal {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These are separate from the outer object's moreItemsTitle and redirectUri: each deal
         * carries its own.
         */
        public List<SpannableStringUtils.ColorTextUnit> moreItemsTitle;
        public long id;
        public String stid;
        public String channel;
        public double price;
        public double value;
        public long solds;
        public String title5;
        public TripProductType tripProductType;
        public TravelDeal.RefundItem bookTag;
        public String redirectUri;
        public String hangDealCampaignTags;

        public HangDeal() {
            // stid starts as "0" instead of null, so a deal that never receives one still yields a
            // non-null string.
            stid = "0";
        }
    }

    @NoProguard
    public static class TripProductType {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String label;
        private String value;
        private String lable;

        public TripProductType() {
            // If PatchProxy reports a replacement registered through changeQuickRedirect,
            // construction is handed to it; otherwise nothing else runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a91d9897c26486245e5aefbbe4a444", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a91d9897c26486245e5aefbbe4a444", new Class[0], Void.TYPE);
            }
        }
    }
}
