/*
 * Turns a list of DealDiscount records into short display strings, using only the entries whose
 * tag is non-empty. getDiscountTitle returns that tag when exactly one entry has one, and a string
 * resource when several do. getDiscountTags returns the single tag, or the first two tags joined
 * by a comma. Both return an empty string for an empty list and when no entry has a tag.
 * DealDiscount is a serializable record whose infoUrl and longTitle fields also accept lower-case
 * JSON keys.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DealDiscountUtils {
    /**
     * Each method first passes its arguments to PatchProxy.isSupport with this field; when that
     * returns true, accessDispatch supplies the result and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealDiscountUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4880120ce1c031c85f7ddc61d436236f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4880120ce1c031c85f7ddc61d436236f", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class DealDiscount implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeGroupId;
        public int buystatus;
        public boolean canbuy;
        /**
         * Gson reads this from either "infoUrl" or "infourl", but always writes it as "infoUrl".
         */
        @SerializedName(alternate = {"infourl"}, value = "infoUrl")
        public String infoUrl;
        public String logo;
        @SerializedName(alternate = {"longtitle"}, value = "longTitle")
        public String longTitle;
        public String tag;
        public int type;
    }

    /**
     * Example: tags "A", "" and "B" leave two tagged entries, so the resource string is returned
     * instead of either tag; tags "" and "A" leave one entry and return "A".
     */
    public static String getDiscountTitle(Context context, List<DealDiscount> discounts) {
        if (PatchProxy.isSupport(new Object[]{context, discounts}, null, changeQuickRedirect, true, "afe657e593662e3837aff6e9bf5ad4a0", 4611686018427387904L, new Class[]{Context.class, List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, discounts}, null, changeQuickRedirect, true, "afe657e593662e3837aff6e9bf5ad4a0", new Class[]{Context.class, List.class}, String.class);
        } else if (CollectionUtils.isEmpty(discounts)) {
            return "";
        } else {
            // Filtering first means untagged entries neither count toward the one-or-many choice
            // nor reach the output.
            List<DealDiscount> temp = new ArrayList<>();
            for (DealDiscount discount : discounts) {
                if (!TextUtils.isEmpty(discount.tag)) {
                    temp.add(discount);
                }
            }
            if (temp.size() == 1) {
                return temp.get(0).tag;
            }
            if (temp.size() > 1) {
                return context.getString(R.string.trip_travel__muti_discounts);
            }
            return "";
        }
    }

    /**
     * Unlike getDiscountTitle, this never reads a resource: tags "A", "B" and "C" give "A,B", and
     * every tag past the second is dropped.
     */
    public static String getDiscountTags(Context context, List<DealDiscount> discounts) {
        if (PatchProxy.isSupport(new Object[]{context, discounts}, null, changeQuickRedirect, true, "5e6d6464a2a2268f884dc3ddca344ce9", 4611686018427387904L, new Class[]{Context.class, List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, discounts}, null, changeQuickRedirect, true, "5e6d6464a2a2268f884dc3ddca344ce9", new Class[]{Context.class, List.class}, String.class);
        } else if (CollectionUtils.isEmpty(discounts)) {
            return "";
        } else {
            List<DealDiscount> temp = new ArrayList<>();
            for (DealDiscount discount : discounts) {
                if (!TextUtils.isEmpty(discount.tag)) {
                    temp.add(discount);
                }
            }
            if (temp.size() == 1) {
                return temp.get(0).tag;
            }
            // Only zero tagged entries reach this check, because size 1 has already returned.
            if (temp.size() <= 1) {
                return "";
            }
            return new StringBuilder().append(temp.get(0).tag).append(",").append(temp.get(1).tag).toString();
        }
    }
}
