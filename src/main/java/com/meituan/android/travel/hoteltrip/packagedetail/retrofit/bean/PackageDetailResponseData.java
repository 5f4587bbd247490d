/*
 * Gson-mapped bean for the package detail response, with nested types for images, promotions,
 * notes and errors. isValid decides whether a parsed response is usable, and the has* checks tell
 * which optional lists are non-empty. Those checks read data.data with no null check, so they rely
 * on the response having passed isValid first. A null argument or a null data field makes them
 * throw.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean;

import android.text.TextUtils;

import com.meituan.android.travel.hoteltrip.dealdetail.bean.DetailTagsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.ArrayList;
import java.util.List;

@NoProguard
public class PackageDetailResponseData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    /**
     * Starts at -1 in the constructor. Gson uses the no-argument constructor, so a response
     * without a status field keeps -1 and fails isValid, which needs 0.
     */
    public int status;
    public Data data;
    public PackageDetailResponseData.Error error;

    public PackageDetailResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "467e59531d1c8701aa6551297cc0b402", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "467e59531d1c8701aa6551297cc0b402", new Class[0], Void.TYPE);
        } else {
            this.status = -1;
        }
    }

    /**
     * Accepts only a non-null response with status 0, non-null data, a non-empty title,
     * non-negative imgCount and price, and a non-empty buyUrl whenever stock is above 0. For
     * example, stock 0 with an empty buyUrl passes, stock 5 with an empty buyUrl fails, and price
     * -1 fails whatever the rest holds.
     */
    public static boolean isValid(PackageDetailResponseData data) {
        return PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "a14619f1ffaf91b49371902327a78578", 4611686018427387904L, new Class[]{PackageDetailResponseData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "a14619f1ffaf91b49371902327a78578", new Class[]{PackageDetailResponseData.class}, Boolean.TYPE)).booleanValue() : data != null && data.status == 0 && data.data != null && !TextUtils.isEmpty(data.data.title) && data.data.imgCount >= 0 && data.data.price >= 0 && (data.data.stock <= 0 || !TextUtils.isEmpty(data.data.buyUrl));
    }

    /**
     * True only when imgs is non-null and has at least one entry. Null and empty lists both give
     * false.
     */
    public static boolean hasImages(PackageDetailResponseData data) {
        return PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "8c8ba5c538eba0263b3eb5f4dc7e70cb", 4611686018427387904L, new Class[]{PackageDetailResponseData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "8c8ba5c538eba0263b3eb5f4dc7e70cb", new Class[]{PackageDetailResponseData.class}, Boolean.TYPE)).booleanValue() : (data.data.imgs == null || data.data.imgs.size() == 0) ? false : true;
    }

    /**
     * Same rule as hasImages, applied to detailTags.
     */
    public static boolean hasDetailTags(PackageDetailResponseData data) {
        return PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "14de89f5f5daf1f10e0bc6c1d0c259de", 4611686018427387904L, new Class[]{PackageDetailResponseData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "14de89f5f5daf1f10e0bc6c1d0c259de", new Class[]{PackageDetailResponseData.class}, Boolean.TYPE)).booleanValue() : (data.data.detailTags == null || data.data.detailTags.size() == 0) ? false : true;
    }

    /**
     * Same rule as hasImages, applied to promoTags. The available flag of each tag is not checked.
     */
    public static boolean hasPromoTags(PackageDetailResponseData data) {
        return PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "8e846c7f3b4fc9348ae79ada0286ea67", 4611686018427387904L, new Class[]{PackageDetailResponseData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "8e846c7f3b4fc9348ae79ada0286ea67", new Class[]{PackageDetailResponseData.class}, Boolean.TYPE)).booleanValue() : (data.data.promoTags == null || data.data.promoTags.size() == 0) ? false : true;
    }

    /**
     * Same rule as hasImages, applied to notes.
     */
    public static boolean hasNotes(PackageDetailResponseData data) {
        return PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "95eed1d7cd790b7e77acef46e3e78e62", 4611686018427387904L, new Class[]{PackageDetailResponseData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "95eed1d7cd790b7e77acef46e3e78e62", new Class[]{PackageDetailResponseData.class}, Boolean.TYPE)).booleanValue() : (data.data.notes == null || data.data.notes.size() == 0) ? false : true;
    }

    /**
     * Innermost level of a note: a title with its lines of text. content starts as an empty list,
     * so it stays non-null unless the JSON sets it to null.
     */
    @NoProguard
    public static class MiddleContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<String> content = new ArrayList<String>();
        public boolean replace;
    }

    /**
     * Middle level of a note, grouping MiddleContent entries under a title.
     */
    @NoProguard
    public static class OuterContent {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        public List<MiddleContent> content = new ArrayList<MiddleContent>();
    }

    /**
     * Top level of the three-level note structure held in Data.notes: Note, then OuterContent,
     * then MiddleContent.
     */
    @NoProguard
    public static class Note {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        public List<OuterContent> content = new ArrayList<OuterContent>();
    }

    @NoProguard
    public class PromoTag {

        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean available;
        public String promotionRule;
        public String promotionTag;
        public String promotionDesc;
        public int activeId;
        public int canBuyNum;
        public int discountPrice;
    }

    @NoProguard
    public class Image {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        public String url;

        public int roomType;
    }

    /**
     * Error details sent with the response. isValid never reads code or error.
     */
    @NoProguard
    public class Error {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int code;

        public String message;
    }

    /**
     * Payload checked by isValid. title, price, imgCount, stock and buyUrl decide validity, while
     * the lists are optional and are tested by the has* methods.
     */
    @NoProguard
    public static class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<Image> imgs;

        public List<PromoTag> promoTags;

        public List<Note> notes;

        public String promoText;

        public String title;

        public String refund;

        public long packageId;

        /**
         * price and imgCount must be 0 or more to pass isValid, and a stock above 0 also requires
         * buyUrl to be non-empty.
         */
        public int price;

        public int stock;

        public int imgCount;

        public String buyUrl;
        
        public List<DetailTagsBean> detailTags;

    }
}
