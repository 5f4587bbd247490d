/*
 * Holds a trip search response as plain objects filled by field name: a city card, a POI card with
 * its deals, a list of result tabs, and lists of metadata records for POIs and deals. Gson
 * SerializedName maps snake_case keys on the metadata records, and @Keep preserves the annotated
 * names for reflection. isEmpty checks only subLists, poi and city to decide whether there is
 * anything to show. getTripSearchResultTabData indexes poiMdInfo by poiId and dealMdInfo by
 * dealId, then bundles both maps with the unchanged tab list for the tab view layer.
 */
package com.meituan.android.travel.search.newsearchresult;

import android.support.annotation.Keep;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.search.newsearchresult.tabblock.SearchResultTabBundle;
import com.meituan.android.travel.search.newsearchresult.tabblock.TravelTripSearchResultTabViewLayer;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TravelTripSearchResultData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Any of these fields may be null when the response omits them. dealMdInfo and poiMdInfo are
     * read only by getTripSearchResultTabData.
     */
    public City city;
    public List<DealMDData> dealMdInfo;
    public Poi poi;
    public List<PoiMDData> poiMdInfo;
    public List<TabData> subLists;

    public static class City {
        @Keep
        public List<CityTag> contentModels;
        @Keep
        public String frontImg;
        /**
         * Marked nullable, so code reading the city card must check this field before using its
         * POIs.
         */
        @Keep
        @Nullable
        public HotPoiCollection hotPOIListModel;
        @Keep
        public String icon;
        @Keep
        public long id;
        @Keep
        public String subTitles;
        @Keep
        public String title;
        @Keep
        public String url;
    }

    public static class CityTag {
        @Keep
        public String content;
        @Keep
        public String icon;
        @Keep
        public String title;
    }

    @Keep
    public static class DealMDData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These snake_case JSON keys end up as the map keys built in getTripSearchResultTabData,
         * through dealId and poiId.
         */
        @SerializedName("deal_id")
        public String dealId;
        @SerializedName("mstt_id")
        public String msttId;
        @SerializedName("query_id")
        public String queryId;
    }

    public static class Deal {
        @Keep
        public Tag bookingTag;
        @Keep
        public String clickUrl;
        @Keep
        public String consumers;
        @Keep
        public String id;
        @Keep
        public List<Tag> listTags;
        @Keep
        public String price;
        @Keep
        public String recommendTag;
        @Keep
        public String title;
        @Keep
        public String value;
    }

    public static class HotDealCollection {
        @Keep
        public List<Deal> dealResults;
        @Keep
        public String title;
        @Keep
        public String url;
    }

    public static class HotPoi {
        @Keep
        public String iconTag;
        @Keep
        public String id;
        @Keep
        public String image;
        @Keep
        public String name;
        @Keep
        public String price;
        @Keep
        public String url;
    }

    public static class HotPoiCollection {
        @Keep
        public List<HotPoi> hotPOIModel;
        @Keep
        public String moreUri;
        @Keep
        public String title;
    }

    public static class Poi {
        @Keep
        public String areaName;
        @Keep
        public String consumers;
        @Keep
        @Nullable
        public HotDealCollection dealCellListModel;
        @Keep
        public String distance;
        @Keep
        public String frontImg;
        @Keep
        public String icon;
        @Keep
        public long id;
        @Keep
        public String lowestPrice;
        @Keep
        public List<Tag> tags;
        @Keep
        public String title;
        @Keep
        public String url;
    }

    @Keep
    public static class PoiMDData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("mstt_id")
        public String msttId;
        @SerializedName("poi_id")
        public String poiId;
        @SerializedName("query_id")
        public String queryId;
    }

    public static class Tag {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Keep
        public String bgColor;
        @Keep
        public String borderColor;
        @Keep
        public String color;
        @Keep
        public String text;
        @Keep
        public String title;

        /**
         * Returns text when it is non-null and non-empty, and title otherwise. For example, text
         * "" and title "Hot" gives "Hot". When both are missing the result is title, which may be
         * null.
         */
        public final String getDisplayText() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc2688d5880b600ec0fee0e9fd120a86", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc2688d5880b600ec0fee0e9fd120a86", new Class[0], String.class) : !TextUtils.isEmpty(this.text) ? this.text : this.title;
        }

        public Tag() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00b2def64780972498be4f2548e5f472", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00b2def64780972498be4f2548e5f472", new Class[0], Void.TYPE);
            }
        }
    }

    @Keep
    public static class TabData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The items shown inside one tab, while title names the tab. The whole list goes to
         * SearchResultTabBundle unchanged.
         */
        public List<NewGuessLikeDataHelper.PoiDealDataBean> goods;
        public String moreDataTitle;
        public String moreUrl;
        public String title;

        public TravelTripSearchResultTabViewLayer.MoreData getMoreData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54e589958e3ffc76ff31965093e0ed72", 4611686018427387904L, new Class[0], TravelTripSearchResultTabViewLayer.MoreData.class)) {
                return (TravelTripSearchResultTabViewLayer.MoreData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54e589958e3ffc76ff31965093e0ed72", new Class[0], TravelTripSearchResultTabViewLayer.MoreData.class);
            }
            // Both the label and the link are needed. If either is null or empty, there is no
            // MoreData and the method returns null.
            if (TextUtils.isEmpty(this.moreDataTitle) || TextUtils.isEmpty(this.moreUrl)) {
                return null;
            }
            // The anonymous MoreData reads the fields each time it is called rather than copying
            // them, so later changes to moreDataTitle or moreUrl show up in it.
            return new TravelTripSearchResultTabViewLayer.MoreData() {
                @Override
                public final String getTitle() {
                    return TabData.this.moreDataTitle;
                }

                @Override
                public final String getUrl() {
                    return TabData.this.moreUrl;
                }
            };
        }

        public TabData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5667cb866d2abb54e96ab1aecfcbc038", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5667cb866d2abb54e96ab1aecfcbc038", new Class[0], Void.TYPE);
            }
        }
    }

    public TravelTripSearchResultData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f128f69adf8932184e211be92d23ceb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f128f69adf8932184e211be92d23ceb", new Class[0], Void.TYPE);
        }
    }

    public boolean isEmpty() {
        // True only when there are no tabs (null or empty list), poi is null and city is null. A
        // response carrying only poiMdInfo or dealMdInfo still counts as empty. For example, an
        // empty subLists with null poi and a non-null city gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3cd8e04d29bcdc84fb347e91f2df93b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3cd8e04d29bcdc84fb347e91f2df93b", new Class[0], Boolean.TYPE)).booleanValue() : CollectionUtils2.isEmpty((Collection) this.subLists) && this.poi == null && this.city == null;
    }

    public SearchResultTabBundle getTripSearchResultTabData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "585b6871b0aafab065fd7be6682361ff", 4611686018427387904L, new Class[0], SearchResultTabBundle.class)) {
            return (SearchResultTabBundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "585b6871b0aafab065fd7be6682361ff", new Class[0], SearchResultTabBundle.class);
        }
        // A new map is built on every call. If two records share a poiId, the later one in the
        // list replaces the earlier. When poiMdInfo is null or empty, the map stays empty rather
        // than null.
        Map<String, PoiMDData> hashMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty((Collection) this.poiMdInfo)) {
            for (PoiMDData poiMDData : this.poiMdInfo) {
                hashMap.put(poiMDData.poiId, poiMDData);
            }
        }
        // Deal records are indexed by dealId in the same way, with the same last-one-wins rule for
        // duplicates.
        Map<String, DealMDData> hashMap2 = new HashMap<>();
        if (!CollectionUtils2.isEmpty((Collection) this.dealMdInfo)) {
            for (DealMDData dealMDData : this.dealMdInfo) {
                hashMap2.put(dealMDData.dealId, dealMDData);
            }
        }
        // subLists is passed as-is and may be null. Only the two id maps are freshly made.
        return new SearchResultTabBundle(this.subLists, hashMap, hashMap2);
    }
}
