/*
 * Parses a JSON array string of deal discounts into DealDiscount objects and condenses such a list
 * into one SalesPromotionView.CampaignData for display. parseDiscounts produces the list that
 * buildCampaignData then reads. buildCampaignData uses the Context only to fetch the shared
 * multi-discount label. A discount counts as a festival entry when its short tag, color and
 * festival text are all non-empty; otherwise it counts only if it has a tag.
 */
package com.meituan.android.travel.block.common;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.ui.widget.SalesPromotionView;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DealDiscountHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealDiscountHelper() {
        // When the patch proxy reports support, the call is handed to it and the body is skipped;
        // every method below opens with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a5b5a03d35a9d4463099a14c91318d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a5b5a03d35a9d4463099a14c91318d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a new list and never null. A null or empty string gives an empty list, and malformed
     * JSON is swallowed.
     */
    public static List<DealDiscount> parseDiscounts(String discounts) {
        if (PatchProxy.isSupport(new Object[]{discounts}, null, changeQuickRedirect, true, "f14e24dcd698b3dab923c8eb7c1d017f", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{discounts}, null, changeQuickRedirect, true, "f14e24dcd698b3dab923c8eb7c1d017f", new Class[]{String.class}, List.class);
        }
        List<DealDiscount> discountList = new ArrayList<>();
        if (!TextUtils.isEmpty(discounts)) {
            try {
                JSONArray array = new JSONArray(discounts);
                for (int i = 0; i < array.length(); i++) {
                    // tag, logo, longtitle and infourl are read with getString, so an entry
                    // missing any of them throws and ends the loop; entries parsed before it stay
                    // in the returned list. The other keys fall back to an empty string through
                    // optString.
                    JSONObject discount = array.getJSONObject(i);
                    DealDiscount dealDiscount = new DealDiscount();
                    dealDiscount.tag = discount.getString("tag");
                    dealDiscount.logo = discount.getString("logo");
                    dealDiscount.longTitle = discount.getString("longtitle");
                    dealDiscount.infoUrl = discount.getString("infourl");
                    dealDiscount.color = discount.optString("color");
                    dealDiscount.festival = discount.optString("festival");
                    dealDiscount.shortTag = discount.optString("shorttag");
                    discountList.add(dealDiscount);
                }
            } catch (JSONException e) {
                // ignore
            }
        }
        return discountList;
    }

    /**
     * Returns null when the list is null or empty, or when no entry qualifies. Example: two
     * entries with only a tag give a CampaignData whose tag is the multi-discount string and whose
     * other fields stay unset.
     */
    public static SalesPromotionView.CampaignData buildCampaignData(Context context, List<DealDiscount> discountList) {
        if (PatchProxy.isSupport(new Object[]{context, discountList}, null, changeQuickRedirect, true, "6c502a6ac0af95abe966eb429d1453f1", 4611686018427387904L, new Class[]{Context.class, List.class}, SalesPromotionView.CampaignData.class)) {
            return (SalesPromotionView.CampaignData) PatchProxy.accessDispatch(new Object[]{context, discountList}, null, changeQuickRedirect, true, "6c502a6ac0af95abe966eb429d1453f1", new Class[]{Context.class, List.class}, SalesPromotionView.CampaignData.class);
        }
        SalesPromotionView.CampaignData campaignData = null;
        if (!CollectionUtils.isEmpty(discountList)) {
            List<DealDiscount> normalDiscounts = new ArrayList<>();
            boolean isFestival = false;

            for (DealDiscount discount : discountList) {
                boolean isFestivalDiscount = false;

                if (!TextUtils.isEmpty(discount.shortTag) &&
                        !TextUtils.isEmpty(discount.color) &&
                        !TextUtils.isEmpty(discount.festival)) {
                    // A festival entry is added here, and the local flag keeps the tag check below
                    // from adding it a second time.
                    isFestival = isFestivalDiscount = true;
                    normalDiscounts.add(discount);
                }

                if (!isFestivalDiscount && !TextUtils.isEmpty(discount.tag)) {
                    normalDiscounts.add(discount);
                }
            }

            // A single qualifying entry is copied field for field, whether it is a festival entry
            // or not.
            if (normalDiscounts.size() == 1) {
                campaignData = new SalesPromotionView.CampaignData();
                campaignData.color = normalDiscounts.get(0).color;
                campaignData.festival = normalDiscounts.get(0).festival;
                campaignData.shortTag = normalDiscounts.get(0).shortTag;
                campaignData.tag = normalDiscounts.get(0).tag;
            } else {
                // With several entries and at least one festival entry among them, color and
                // festival come from the first qualifying entry in list order. The short tag, not
                // the tag, then carries the multi-discount label.
                if (normalDiscounts.size() > 1 && isFestival) {
                    campaignData = new SalesPromotionView.CampaignData();
                    campaignData.color = normalDiscounts.get(0).color;
                    campaignData.festival = normalDiscounts.get(0).festival;
                    campaignData.shortTag = context.getString(R.string.muti_discounts);
                    campaignData.tag = "";
                } else {
                    if (normalDiscounts.size() > 1 && !isFestival) {
                        campaignData = new SalesPromotionView.CampaignData();
                        campaignData.tag = context.getString(R.string.muti_discounts);
                    }
                }
            }
        }
        return campaignData;
    }
}
