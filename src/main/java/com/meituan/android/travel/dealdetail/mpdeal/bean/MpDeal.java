/*
 * Holds the fields of a travel deal as a Serializable bean and converts it into the shared Deal
 * model. toDeal copies the display and pricing fields and serializes the campaign list to JSON,
 * while toDealWithAttrs copies only the id and optional attributes. Both converters return null
 * for a null input. Nested types carry POI details, guarantee links and scenic notices.
 * ScenicNotice is Parcelable, and its read and write methods must keep the same field order.
 */
package com.meituan.android.travel.dealdetail.mpdeal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;
import com.sankuai.meituan.model.dao.Deal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape and any change to
 * members alters it, which affects reading instances serialized before the change.
 */
@NoProguard
public class MpDeal implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int blackCode;
    public List<WeakDealV2.BookNote> bookNotes;
    public String brandname;
    /**
     * newSoldsString is private; the buy bars read campaignPrice and canbuyprice directly.
     */
    public float campaignPrice;
    /**
     * Serialized with TravelGsonHelper's Gson by toDeal; the Deal keeps it only as a JSON string.
     */
    public List<DealDiscountUtils.DealDiscount> campaigns;
    public float canbuyprice;
    public long end;
    public GuaranteeInfo guaranteeInfo;
    /**
     * Identifier copied into Deal by both converters and sent as deal_id by DealEventTracker.
     */
    public long id;
    public String imageUrl;
    private String newSoldsString;
    /**
     * Only toDealWithAttrs copies this into a Deal.
     */
    public String optionalattrs;
    public PoiInfo poiInfo;
    public float price;
    public TravelDeal.Provider provider;
    public WeakDealV2.RatingInfo ratingInfo;
    public ArrayList<ScenicNotice> scenicNotices;
    public String soldDesc;
    public long start;
    public int status;
    public String stockDesc;
    public int subProductType;
    public String title;
    public float value;

    /**
     * Runs only the PatchProxy check; all fields start at Java defaults, zero or null.
     */
    public MpDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b161fc63365ac79b3442b0bbef19be15", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b161fc63365ac79b3442b0bbef19be15", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a fresh Deal from id, title, imageUrl, price, campaignPrice and campaigns; all other
     * fields, including canbuyprice and value, are not carried over.
     */
    public static Deal toDeal(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, null, changeQuickRedirect, true, "00c61425df1afa91bcf26e27ab1aae9d", 4611686018427387904L, new Class[]{MpDeal.class}, Deal.class)) {
            return (Deal) PatchProxy.accessDispatch(new Object[]{mpDeal}, null, changeQuickRedirect, true, "00c61425df1afa91bcf26e27ab1aae9d", new Class[]{MpDeal.class}, Deal.class);
        }
        if (mpDeal == null) {
            return null;
        }
        Deal deal = new Deal();
        // The primitive id is boxed before being handed to setId.
        deal.setId(Long.valueOf(mpDeal.id));
        deal.setTitle(mpDeal.title);
        deal.setImageUrl(mpDeal.imageUrl);
        deal.setPrice(mpDeal.price);
        deal.setCampaignprice(mpDeal.campaignPrice);
        // Gson writes a null campaigns list as the text null, and an empty list as [].
        deal.setCampaigns(TravelGsonHelper.getGson().toJson(mpDeal.campaigns));
        return deal;
    }

    /**
     * Builds a Deal holding only id and optionalattrs; every other Deal field stays at its
     * default.
     */
    public static Deal toDealWithAttrs(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, null, changeQuickRedirect, true, "172275840057fbbfa64e955d1ae1d7bb", 4611686018427387904L, new Class[]{MpDeal.class}, Deal.class)) {
            return (Deal) PatchProxy.accessDispatch(new Object[]{mpDeal}, null, changeQuickRedirect, true, "172275840057fbbfa64e955d1ae1d7bb", new Class[]{MpDeal.class}, Deal.class);
        }
        if (mpDeal == null) {
            return null;
        }
        Deal deal = new Deal();
        deal.setId(Long.valueOf(mpDeal.id));
        deal.setOptionalattrs(mpDeal.optionalattrs);
        return deal;
    }

    /**
     * Plain holder for POI fields, with no methods of its own.
     */
    @com.sankuai.model.NoProguard
    public static class PoiInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String address;
        public String consumptionDesc;
        public int id;
        public String imageTag;
        public String imageUrl;
        public String rateDesc;
        public String title;
        public String uri;
    }

    /**
     * Notice entry that Android can flatten into and rebuild from a Parcel through CREATOR.
     */
    @com.sankuai.model.NoProguard
    public static class ScenicNotice implements Parcelable {
        /**
         * Android looks up this public static field by name to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<ScenicNotice> CREATOR;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String contentTitle;
        public String icon;
        public long poiId;
        public String poiName;
        public String title;

        /**
         * Zero signals that the parcel holds no file descriptors.
         */
        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        static {
            // CREATOR is built here only when PatchProxy does not take over; in the dispatch
            // branch it is left null.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cd60c329f9c977934dab3815a52972b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cd60c329f9c977934dab3815a52972b3", new Class[0], Void.TYPE);
                CREATOR = null;
            } else {
                CREATOR = new Parcelable.Creator<ScenicNotice>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.os.Parcelable.Creator
                    public final ScenicNotice createFromParcel(Parcel parcel) {
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "136e1049945003a427a4175965e8c624", 4611686018427387904L, new Class[]{Parcel.class}, ScenicNotice.class) ? (ScenicNotice) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "136e1049945003a427a4175965e8c624", new Class[]{Parcel.class}, ScenicNotice.class) : new ScenicNotice(parcel);
                    }

                    // Allocates an array of i null slots for Android to fill.
                    @Override // android.os.Parcelable.Creator
                    public final ScenicNotice[] newArray(int i) {
                        return new ScenicNotice[i];
                    }
                };
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: content, contentTitle,
         * icon, poiId, poiName, title; the long in fourth place is read with readLong to match
         * writeLong.
         */
        public ScenicNotice(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "4e1d9eabe4b74bb6274ce62117243b50", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "4e1d9eabe4b74bb6274ce62117243b50", new Class[]{Parcel.class}, Void.TYPE);
                // Returning early leaves every field at its default when dispatch handles
                // construction.
                return;
            }
            this.content = parcel.readString();
            this.contentTitle = parcel.readString();
            this.icon = parcel.readString();
            this.poiId = parcel.readLong();
            this.poiName = parcel.readString();
            this.title = parcel.readString();
        }

        /**
         * Writes the six fields in the order the Parcel constructor reads them, so adding a field
         * means adding it at the same position in both; the flags argument i is not consulted.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "cab06a6392d604b220842c9777363fb0", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "cab06a6392d604b220842c9777363fb0", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            parcel.writeString(this.content);
            parcel.writeString(this.contentTitle);
            parcel.writeString(this.icon);
            parcel.writeLong(this.poiId);
            parcel.writeString(this.poiName);
            parcel.writeString(this.title);
        }
    }

    @Keep
    public static class GuaranteeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String jumpUrl;
    }
}
