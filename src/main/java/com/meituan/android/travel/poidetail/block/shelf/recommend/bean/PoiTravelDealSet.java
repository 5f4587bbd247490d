/*
 * Bean for a recommended deal set. It holds the product name, icon and type, the flat deal list
 * and counts, optional polymeric ticket groups, and a "more" footer link. Each ticket group
 * carries its own deals, counts, lowest price and footer. FootMore fills in default footer text
 * and an empty uri when it is built through its constructor or create().
 */
package com.meituan.android.travel.poidetail.block.shelf.recommend.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class PoiTravelDealSet {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productName;
    public String productIcon;
    public String productType;
    public boolean showPreTitle;
    public int dealCount;
    public List<PoiTravelDeal> deals;
    public int showType;
    public int productCount;
    public boolean needTicketGroup;
    public List<Polymeric> polymerics;
    public FootMore more;
    public String firstAnchorId;
    /**
     * Gson binds the JSON key defaultCount to expandCount, so a payload key literally named
     * expandCount is not read into this field.
     */
    @SerializedName(value = "defaultCount")
    public int expandCount;

    public PoiTravelDealSet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "479509812f17cd596dd249af359fa1e1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "479509812f17cd596dd249af359fa1e1", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class FootMore {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String uri;

        /**
         * Static factory equivalent to new FootMore(), unless a Robust patch supplies the instance
         * instead.
         */
        public static FootMore create() {
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe9cba25812ccf6b972f834d35d076c6", 4611686018427387904L, new Class[0], FootMore.class) ? (FootMore) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe9cba25812ccf6b972f834d35d076c6", new Class[0], FootMore.class) : new FootMore();
        }

        public FootMore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0550638da2e432f13778336fd7e5f75", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0550638da2e432f13778336fd7e5f75", new Class[0], Void.TYPE);
                // Returning here skips the default text and uri once the patched constructor has
                // run, leaving those fields to the patch.
                return;
            }
            // These defaults give a footer built without server data a label and a blank, non-null
            // uri.
            this.text = "点击查看更多";
            this.uri = "";
        }
    }

    @NoProguard
    public static class Polymeric {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String ticketIcon;
        public String ticketName;
        public String ticketType;
        public List<PoiTravelDeal> ticketDeals;
        public FootMore more;
        public int ticketCount;
        public int expandCount;
        public boolean isDefaultOpen;
        public double lowPrice;

    }
}
