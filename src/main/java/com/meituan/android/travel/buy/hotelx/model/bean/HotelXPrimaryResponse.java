/*
 * Holds a response with a top-level code, a TravelHotelXErrorData error and a BuyFormData payload.
 * BuyFormData carries scalar fields such as sellprice, minimum, maximum and defaultCount, together
 * with contact and visitor field lists and several nested lists. Each schedule item carries
 * ModuleContent entries, and the notes nest three levels: Note, then NoteItem, then DailyContent,
 * whose content is a list of strings. Every type is a Serializable field holder with no logic, so
 * reference fields stay null unless filled.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageBuyNoteItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class HotelXPrimaryResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHotelXErrorData error;
    /**
     * May be null; TravelHotelXCombineBean.getBuyFormData then returns null and does not throw.
     */
    public BuyFormData data;
    public int code;

    @NoProguard
    public static class BuyFormData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ScheduleItem> schedule;
        public int sellprice;
        public List<Note> notes;
        public int maximum;
        public String orderDetailUrl;
        public int numberPerInfo;
        public List<TripPackageBuyNoteItem> warmInfo;
        /**
         * visitor and contactPerson share the KeyRequiredData element type, and each has its own
         * required flag: visitorRequired and contactPersonRequired.
         */
        public List<TravelContactsData.KeyRequiredData> visitor;
        public String title;
        public String packageDetail;
        public boolean contactPersonRequired;
        public int numberPerPackage;
        public List<TravelContactsData.TravelContactsAttr> commonAttr;
        public int defaultCount;
        public long packageId;
        public boolean visitorRequired;
        public List<TagModule> detailTags;
        /**
         * Uses the same TravelHotelXPromotionData type as
         * TravelHotelXPromotionResponse.Data.promoTags.
         */
        public List<TravelHotelXPromotionData> promoTags;
        public Map<String, String> defaultContactPerson;
        public int minimum;
        public List<TravelContactsData.KeyRequiredData> contactPerson;
    }

    @NoProguard
    public static class ScheduleItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean needPriceCalendar;
        public List<ModuleContent> moduleContent;
        public String moduleTitle;
    }

    @NoProguard
    public static class TagModule implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String content;
        public String color;
        public String prePicUrl;
    }

    @NoProguard
    public static class Note implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<NoteItem> content;
        public String title;
    }

    @NoProguard
    public static class NoteItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<DailyContent> content;
        public String title;
    }

    @NoProguard
    public static class ModuleContent implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String resTitle;
        /**
         * The id is kept as a String, unlike the long packageId in BuyFormData.
         */
        public String resIdStr;
        public int dateLimit;
        public int dateOffset;
    }

    @NoProguard
    public static class DailyContent implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<String> content;
        public boolean replace;
    }


}
