/*
 * Data model for one deal in a travel list. Gson fills it from JSON using the field names and the
 * SerializedName keys and alternates, and it is Serializable so it can be stored or passed whole.
 * As an AnchorItem it always reports view type 1 and never acts as an anchor. getUri prefers uri
 * and falls back to schema. The nested TravelDealTerm and PoiInfo types hold a deal's titled term
 * lists and its location details.
 */
package com.meituan.android.travel.deal;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.hoteltrip.list.bean.DealTag;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelListDeal implements AnchorItem, Serializable {
    public static final int SUB_PRODUCT_LION = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String artificialTag;
    public String bookingphone;
    /**
     * Gson reads this from brandname, or from brandName when that key is used instead; if both
     * keys appear in one object, the one read last wins.
     */
    @SerializedName(alternate = {"brandName"}, value = "brandname")
    public String brandname;
    public float campaignprice;
    public List<DealDiscountUtils.DealDiscount> campaigns;
    public float canbuyprice;
    public String cate;
    public String channel;
    public String coupontitle;
    public long ctype;
    public String datetips;
    public String departcityname;
    /**
     * Boxed Float, so a deal whose JSON has no deposit keeps null rather than 0.
     */
    public Float deposit;
    public String desc;
    public String distance;
    private long dt;
    public long dtype;
    public long end;
    int expireautorefund;
    int fakerefund;
    public boolean hasRemain;
    private String holidayinclude;
    public String howuse;
    /**
     * JSON key id, with dealId also accepted. Boxed Long, so a missing id stays null, and unboxing
     * it into a long throws NullPointerException.
     */
    @SerializedName(alternate = {"dealId"}, value = "id")
    public Long id;
    public DealTag imgTag;
    public String imgurl;
    public List<TripPackageLabel> labelList;
    public String menu;
    private String mlls;
    /**
     * Filled from newGuaranteeInfo, or from newTripGuaranteeInfo when that key is used instead.
     */
    @SerializedName(alternate = {"newTripGuaranteeInfo"}, value = "newGuaranteeInfo")
    private GuaranteeData newGuaranteeInfo;
    public String newMark;
    public String newSoldsString;
    public short nobooking;
    public String optionalattrs;
    public PoiInfo poiInfo;
    public float price;
    public String productTags;
    private List<TravelPoi> rdploc;
    public String range;
    String recreason;
    /**
     * The JSON key rate-count contains a hyphen and cannot be a Java field name, so the mapping is
     * declared here; rateCount is accepted too.
     */
    @SerializedName(alternate = {"rateCount"}, value = "rate-count")
    public int ratecount;
    public double rating;
    public String ratingText;
    public int rdcount;
    int refund;
    private String schema;
    private double score;
    public String showtype;
    public String soldOutImg;
    public String soldOutText;
    public long solds;
    public String squareimgurl;
    public long start;
    public String stid;
    public int status;
    private String subcate;
    private int subProductType;
    public List<DealTag> tags;
    public List<TravelDealTerm> terms;
    public TagQuery tagQuery;
    public String title;
    public int type;
    private String uri;
    public float value;
    /**
     * Read from the upper-case key ZTCLabel, or from ztcLabel.
     */
    @SerializedName(alternate = {"ztcLabel"}, value = "ZTCLabel")
    public String ztcLabel;
    public String globalId;
    public boolean isAvailableToday;

    /**
     * Gson builds instances through this no-argument constructor when one exists, so these
     * defaults (stid "0", globalId an empty string rather than null, isAvailableToday true, a
     * fresh TagQuery) hold for any key absent from the JSON; keys that are present overwrite them.
     */
    public TravelListDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "def8afd0bdcb92df2ec625a90de376b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "def8afd0bdcb92df2ec625a90de376b1", new Class[0], Void.TYPE);
        } else {
            this.stid = "0";
            this.globalId = "";
            this.isAvailableToday = true;
            this.tagQuery = new TagQuery();
        }
    }

    /**
     * Returns uri when it is non-null and non-empty, otherwise schema, which may itself be null;
     * for example, uri "" with schema "s" gives "s".
     */
    public final String getUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e9af40d1e0efd71c558f98cd287b4e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e9af40d1e0efd71c558f98cd287b4e", new Class[0], String.class);
        }
        return !TextUtils.isEmpty(this.uri) ? this.uri : this.schema;
    }

    /**
     * Every deal shares view type 1, so all of them are laid out as the same kind of row.
     */
    @Override // com.meituan.widget.anchorlistview.data.AnchorItem
    public int getViewType() {
        return 1;
    }

    @Override // com.meituan.widget.anchorlistview.data.AnchorItem
    public boolean isAnchor(String anchor) {
        return false;
    }

    /**
     * A titled list of content strings for one term of a deal. Being static, it serializes without
     * any enclosing deal. getContent returns the stored list itself, so changes made to that list
     * are seen by the term.
     */
    @Keep
    public static class TravelDealTerm implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> content;
        private String title;

        public TravelDealTerm() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3251d8e2863a7e674ca6a5101b6e85a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3251d8e2863a7e674ca6a5101b6e85a", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return this.content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }

    /**
     * Location details for a deal. Being an inner, non-static class, each PoiInfo holds a
     * reference to its enclosing TravelListDeal, and Java serialization of a PoiInfo writes that
     * deal too.
     */
    @Keep
    public class PoiInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String areaName;
        private long cityId;
        private String cityName;
        private String distance;
        /**
         * Coordinates are plain doubles, so unset values stay 0.0 and cannot be told apart from a
         * real zero coordinate.
         */
        private double lat;
        private double lng;

        public PoiInfo() {
            if (PatchProxy.isSupport(new Object[]{TravelListDeal.this}, this, changeQuickRedirect, false, "2acdd8e33f74be28e11470f39d9f2b9a", 6917529027641081856L, new Class[]{TravelListDeal.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelListDeal.this}, this, changeQuickRedirect, false, "2acdd8e33f74be28e11470f39d9f2b9a", new Class[]{TravelListDeal.class}, Void.TYPE);
            }
        }

        public String getAreaName() {
            return this.areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public long getCityId() {
            return this.cityId;
        }

        /**
         * When PatchProxy redirects this setter, cityId is not assigned here; setLat and setLng
         * follow the same pattern.
         */
        public void setCityId(long cityId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "6caf33127a928ca8e2a501ce241040fe", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "6caf33127a928ca8e2a501ce241040fe", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.cityId = cityId;
            }
        }

        public String getCityName() {
            return this.cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public double getLat() {
            return this.lat;
        }

        public void setLat(double lat) {
            if (PatchProxy.isSupport(new Object[]{new Double(lat)}, this, changeQuickRedirect, false, "9932ec8d99dc9356e5cef6e8c80e75b5", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(lat)}, this, changeQuickRedirect, false, "9932ec8d99dc9356e5cef6e8c80e75b5", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                this.lat = lat;
            }
        }

        public double getLng() {
            return this.lng;
        }

        public void setLng(double lng) {
            if (PatchProxy.isSupport(new Object[]{new Double(lng)}, this, changeQuickRedirect, false, "d431275216221404b211e63e3ee6b2f4", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(lng)}, this, changeQuickRedirect, false, "d431275216221404b211e63e3ee6b2f4", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                this.lng = lng;
            }
        }

        public String getDistance() {
            return this.distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
