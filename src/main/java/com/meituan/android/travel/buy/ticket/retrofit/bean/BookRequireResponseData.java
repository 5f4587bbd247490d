/*
 * Response bean for the booking requirements; its isSuccess adds a non-null data check to the base
 * response check. The nested types carry the form requirements, advance-purchase timing,
 * per-package info and the deal summary, and @Keep protects them and their members from shrinking
 * and renaming.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The deal's booking requirements (book/require): which form fields the order needs (travel
 * date, quantity, visitors, contact person), the buy limits, the price and the deal's info.
 * Success also needs data.
 */
@Keep
public class BookRequireResponseData extends TravelBuyBaseResponse {

    /**
     * Callers can read this without a null check once isSuccess returns true.
     */
    public ResponseData data;

    /**
     * The server's refund type is the ordinal of one of these.
     */
    public enum RefundType {
        /**
         * Only ordinal 0 has a constant, so a refundType value above 0 matches no entry here.
         */
        REFUND_NO
    }

    @Keep
    public static class ResponseData {
        public String commitUrl;
        public Map<String, String> defaultContactPerson;
        public boolean contactPersonRequired;
        public int numberPerInfo;
        public boolean visitorRequired;
        public int sellPrice;
        public LabelRequiredData quantity;
        public List<TravelContactsData.KeyRequiredData> contactPerson;
        public List<TravelContactsData.KeyRequiredData> visitor;
        public int minimum;
        public int maximum;
        public List<TravelContactsData.TravelContactsAttr> commonAttr;
        public LabelRequiredData travelDate;
        public DealInfo dealInfo;
        public AdvanceBuyTime frontierTime;
        public int refundType;
        public boolean orderLevelRequired;
        public String validDate;
        public int validDays;
        public boolean tokenValid;
        public int sellPriceByCent;
        public int channel;
        public String useNote;
        public boolean dealDateChecked;
        public String limitOrderDesc;
        public String limitPurchaseDesc;
        public String limitQuantityDesc;
        public String privilegeDesc;
        public boolean validModel;

        /**
         * Plain getter; validModel stays false unless the response sets it.
         */
        public boolean isValidModel() {
            return validModel;
        }
    }

    @Keep
    public static class AdvanceBuyTime {
        public String today;
        public long warningTime;
        public long lastTime;
        public int aheadHourType;
        public long aheadMinutes;
        public String aheadNotes;
    }

    @Keep
    public static class SubProductInfo implements Serializable {
        /**
         * Named values for aheadHourType below; the field is a plain int, so nothing rejects other
         * values.
         */
        public static final int ADVANCE_TYPE_IMMEDIATELY = 1;
        public static final int ADVANCE_TYPE_HOUR = 2;
        public static final int ADVANCE_TYPE_DAY = 3;
        /**
         * An int here, while AdvanceBuyTime holds the field of the same name as a long.
         */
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
    public static class DealInfo implements Serializable {
        /**
         * A primitive, so it holds 0 until set.
         */
        private long dealId;
        private String title;
        private String notice;
        private List<String> tags;
        private List<WeakDeal.BookNote> bookNote;
        private List<WeakDealV2.BookNote> weakBookNote;
        private List<SubProductInfo> packageList;
        /**
         * Public, unlike the other DealInfo fields, and kept apart from ResponseData.refundType.
         */
        public int refundType;

        public void setDealId(long dealId) {
            this.dealId = dealId;
        }

        /**
         * Boxes the primitive, so the result is never null; an unset id comes back as 0.
         */
        public Long getDealId() {
            return Long.valueOf(dealId);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNotice() {
            return notice;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<WeakDeal.BookNote> getBookNotes() {
            return bookNote;
        }

        /**
         * getBookNotes2JsonString leaves these notes out, since it serializes only bookNote.
         */
        public List<WeakDealV2.BookNote> getWeakBookNotes() {
            return weakBookNote;
        }

        /**
         * The book notes as JSON, for the brief-info popup; null when there are none.
         */
        public String getBookNotes2JsonString() {
            // Uses a new Gson per call; an empty list gives the JSON text of an empty array, and
            // only null yields null.
            return bookNote == null ? null : new Gson().toJson(bookNote);
        }

        public List<SubProductInfo> getPackageList() {
            return packageList;
        }
    }

    /**
     * Shared shape of the quantity and travelDate requirements: a label, whether the field is
     * required, and a placeholder.
     */
    @Keep
    public static class LabelRequiredData {
        public String label;
        public boolean required;
        public String placeholder;
    }

    @Override
    public boolean isSuccess() {
        // Both checks must pass, so a base success with no data block still counts as a failure.
        return super.isSuccess() && this.data != null;
    }
}
