/*
 * Holds one travel deal as a serializable record of public fields: the deal itself, its POI info,
 * pricing, contact, rating, label data, and lists of deal tags and package labels. Apart from
 * construction it has no behavior, so any field left unset keeps its Java default: null for
 * objects and lists, 0 for numbers and false for hasCoupon.
 */
package com.meituan.android.travel;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.bean.DealTag;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every non-null object it references, so the deal, POI
 * info and list contents must themselves be serializable at runtime.
 */
public class TravelDealBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelListDeal deal;
    public TravelListDeal.PoiInfo poiInfo;
    public String imageUrl;
    public String price;
    public long updateTime;
    public String url;
    public int type;
    public String brief;
    public String address;
    public String phone;
    public int rating;
    public int reviewCount;
    public int status;
    public String label;
    public String tagText;
    /**
     * Gson maps the JSON key ZTCLabel onto this field, whose Java name differs in case.
     */
    @SerializedName("ZTCLabel")
    public String ztcLabel;
    public String originalPrice;
    public String subtitle;
    public String title;
    public String picture;
    public boolean hasCoupon;
    public List<DealTag> dealTags;
    public int cityId;
    public List<TripPackageLabel> packageLabels;
    public String distance;
    public int sales;

    public TravelDealBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae600c9e880302a1c4076028f680eaa5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae600c9e880302a1c4076028f680eaa5", new Class[0], Void.TYPE);
        }
    }
}
