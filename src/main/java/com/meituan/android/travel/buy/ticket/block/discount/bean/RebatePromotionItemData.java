/*
 * Presents one or more rebate promotions as a single row. The title joins all the promotion
 * titles, and the arrow appears only when the first promotion has a rule URL that getRuleInfo can
 * wrap as a WebInfo for WebInfoPopup. The row has no description, trailing text or checkbox, and
 * its tag is a fixed literal. The list is used as given, so it must be non-null, and getRuleInfo
 * and hasArrow also need at least one element.
 */
package com.meituan.android.travel.buy.ticket.block.discount.bean;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.widgets.WebInfoPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RebatePromotionItemData implements TravelDiscountItemView.DiscountItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; getTitle walks the whole list while getRuleInfo reads only index 0.
     */
    public List<PromotionResponseData.Promotion> rebatePromotionList;

    /**
     * Stores the list reference itself; nothing is validated here.
     */
    public RebatePromotionItemData(List<PromotionResponseData.Promotion> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7bb323c08e8c5a879ecf67820fba25c1", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7bb323c08e8c5a879ecf67820fba25c1", new Class[]{List.class}, Void.TYPE);
        } else {
            this.rebatePromotionList = list;
        }
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getDesc() {
        // No description line; the joined titles carry the row's text.
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getMoreText(Context context) {
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final int getMoreTextSize(Context context) {
        return -1;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTag() {
        // Fixed tag literal, whatever the list holds.
        return "返";
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a91c9ad410dfb54580326445aae5daa4", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a91c9ad410dfb54580326445aae5daa4", new Class[0], CharSequence.class);
        }
        // Collects the titles of non-null promotions in list order, so a null entry is skipped
        // rather than leaving an empty slot between commas.
        ArrayList arrayList = new ArrayList();
        for (PromotionResponseData.Promotion promotion : this.rebatePromotionList) {
            if (promotion != null) {
                arrayList.add(promotion.title);
            }
        }
        // Joined with a plain comma: for example, titles "A", a null promotion, and "B" give
        // "A,B", and an empty list gives "".
        return TextUtils.join(",", arrayList);
    }

    public final WebInfoPopup.WebInfo getRuleInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2222a39ce9f8cd950bd9195bed4fea0", 4611686018427387904L, new Class[0], WebInfoPopup.WebInfo.class)) {
            return (WebInfoPopup.WebInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2222a39ce9f8cd950bd9195bed4fea0", new Class[0], WebInfoPopup.WebInfo.class);
        }
        // Only the first promotion's ruleUrl is consulted; a null first element becomes "", which
        // the check below treats like a missing URL, while an empty list throws from get(0).
        final String str = this.rebatePromotionList.get(0) != null ? this.rebatePromotionList.get(0).ruleUrl : "";
        // A null or empty URL means no rule popup, so null is returned and hasArrow becomes false.
        if (!TextUtils.isEmpty(str)) {
            // str is final so the anonymous WebInfo can capture it; each call builds a new
            // instance.
            return new WebInfoPopup.WebInfo() { // from class: com.meituan.android.travel.buy.ticket.block.discount.bean.RebatePromotionItemData.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.widgets.WebInfoPopup.WebInfo
                public final String getTitle() {
                    // Fixed popup title; only the URL varies between instances.
                    return "返券说明";
                }

                @Override // com.meituan.android.travel.widgets.WebInfoPopup.WebInfo
                public final String getUrl() {
                    return str;
                }
            };
        }
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasArrow() {
        // Calls getRuleInfo only to test for null, so the arrow tracks whether the first promotion
        // has a non-empty ruleUrl, and the WebInfo built on the way is dropped.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1c5c66d9ae7504ad3970140d19d4e21", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1c5c66d9ae7504ad3970140d19d4e21", new Class[0], Boolean.TYPE)).booleanValue() : getRuleInfo() != null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasCheckBox() {
        return false;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean isBold() {
        return false;
    }
}
