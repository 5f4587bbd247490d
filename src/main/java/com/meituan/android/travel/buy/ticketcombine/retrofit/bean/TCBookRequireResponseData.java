/*
 * Models the booking-requirements reply for a combined ticket purchase. The outer class inherits
 * the base response status and holds one ResponseData, which nests the per-field requirement
 * flags, quantity limits, advance-purchase times and deal description as public fields or getters.
 * Nothing here validates or derives values: instances are filled from outside and then read.
 * Callers should check isSuccess before reading data, since it also fails when data is missing.
 * Each type has a static ChangeQuickRedirect that PatchProxy consults, so a patch can replace
 * individual method bodies.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class TCBookRequireResponseData extends TravelBuyBaseResponse {
    /**
     * Static hook passed to every PatchProxy call in this class; a redirect installed here
     * replaces the guarded method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String commitUrl;
        public Map<String, String> defaultContactPerson;
        public boolean contactPersonRequired;
        public int numberPerInfo;
        public boolean visitorRequired;
        public int sellPrice;
        /**
         * quantity and travelDate share LabelRequiredData, which pairs a label and placeholder
         * text with a required flag.
         */
        public LabelRequiredData quantity;
        public List<TravelContactsData.KeyRequiredData> contactPerson;
        public List<TravelContactsData.KeyRequiredData> visitor;
        public int minimum;
        public int maximum;
        public List<TravelContactsData.TravelContactsAttr> commonAttr;
        public LabelRequiredData travelDate;
        public DealInfo dealInfo;
        public AdvanceBuyTime frontierTime;
    }

    @Keep
    public static class AdvanceBuyTime {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String today;
        public long warningTime;
        public long lastTime;
    }

    @Keep
    public static class SubProductInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int ADVANCE_TYPE_IMMEDIATELY = 1;
        public static final int ADVANCE_TYPE_HOUR = 2;
        public static final int ADVANCE_TYPE_DAY = 3;
        public int aheadMinutes;
        public String aheadNotes;
        public int aheadHourType;
        public String title;
        public String unavailableDates;
        public String validDate;
        public int validDays;
        public long dealId;
        public boolean stockPrice;
    }

    @Keep
    public static class DealInfo implements Serializable,Cloneable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long dealId;
        private String title;
        private List<String> tags;
        private List<MpplusDeal.BookNoteCategory> bookNote;
        private List<SubProductInfo> packageList;
        public int refundType;

        /**
         * Unpatched, the constructor leaves every field at its default. With a redirect,
         * accessDispatch runs after the object already exists.
         */
        public DealInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b09032f352124ee718b5a25f09e55bb3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b09032f352124ee718b5a25f09e55bb3", new Class[0], Void.TYPE);
            }
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Unpatched, Object.clone makes a shallow copy, so the tags, bookNote and packageList
            // lists are shared by the original and the copy. Implementing Cloneable is what keeps
            // super.clone from throwing.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84333c2d0401708c9e30d4ed3b43ac60", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84333c2d0401708c9e30d4ed3b43ac60", new Class[0], Object.class) : super.clone();
        }

        public void setDealId(long dealId) {
            // When a patch handles this call, the field is not assigned here; only the else branch
            // stores the value.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "cd16a5b76d84a5da6639b106a4439208", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "cd16a5b76d84a5da6639b106a4439208", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.dealId = dealId;
            }
        }

        public Long getDealId() {
            // Boxes through Long.valueOf, so the unpatched path never returns null; a DealInfo
            // whose dealId was never set yields 0L.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50fe4f8681b03eabff4ed1f8f43128b9", 4611686018427387904L, new Class[0], Long.class) ? (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50fe4f8681b03eabff4ed1f8f43128b9", new Class[0], Long.class) : Long.valueOf(dealId);
        }

        /**
         * These getters bypass PatchProxy and hand out the stored references, so callers that
         * change a returned list change this DealInfo.
         */
        public String getTitle() {
            return title;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<MpplusDeal.BookNoteCategory> getBookNote() {
            return bookNote;
        }

        public List<SubProductInfo> getPackageList() {
            return packageList;
        }
    }

    @Keep
    public static class BookNotes implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<String> feeDetail;
        public List<String> useDetail;
    }

    @Keep
    public static class LabelRequiredData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String label;
        public boolean required;
        public String placeholder;
    }

    /**
     * Null until assigned; isSuccess reports false while it stays null.
     */
    public ResponseData data;

    public TCBookRequireResponseData() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96483cbef58453b564bc0bd9b908919d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96483cbef58453b564bc0bd9b908919d", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse
    public boolean isSuccess() {
        // Both the inherited status check and a non-null data are required, so a reply that
        // reports success but carries no payload still counts as failed. A patch redirect replaces
        // the whole test.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cf9e40b228ce18237189946aa7154ab", 4611686018427387904L, new Class[0], Boolean.TYPE) ? super.isSuccess() && this.data != null : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cf9e40b228ce18237189946aa7154ab", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
