package com.meituan.android.travel.model.request;

import android.text.TextUtils;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.widgets.TravelOrderRebatePromotionItemView;
import com.meituan.android.travel.widgets.WebInfoPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Adapts a RebatePromotion for the rebate item view. Only the title and the popup come from the
 * promotion; content, subtitle and the promotion list are always null.
 */
public final class TravelGroupTourBuyOrderPromotionResponseData$RebatePromotion$1 implements TravelOrderRebatePromotionItemView.RebatePromotionData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion val$promotion;

    public TravelGroupTourBuyOrderPromotionResponseData$RebatePromotion$1(TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion) {
        this.val$promotion = rebatePromotion;
    }

    @Override
    public final CharSequence getTitle() {
        return this.val$promotion.title;
    }

    @Override
    public final CharSequence getDesc() {
        return null;
    }

    @Override
    public final CharSequence getMoreText() {
        return null;
    }

    @Override
    public final List<PromotionResponseData.Promotion> getPromotions() {
        return null;
    }

    /**
     * Returns null when url is null or empty, so no popup is offered. Otherwise getUrl reads url
     * from the promotion on every call, so later changes to it show up.
     */
    @Override
    public final WebInfoPopup.WebInfo getPopupData() {
        WebInfoPopup.WebInfo webInfo = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "972fad97433e1911faf8653170b10c8f", 4611686018427387904L, new Class[0], WebInfoPopup.WebInfo.class)) {
            return (WebInfoPopup.WebInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "972fad97433e1911faf8653170b10c8f", new Class[0], WebInfoPopup.WebInfo.class);
        }
        if (!TextUtils.isEmpty(this.val$promotion.url)) {
            webInfo = new WebInfoPopup.WebInfo() {
                @Override
                public final String getTitle() {
                    // A fixed popup title, independent of the promotion's own title.
                    return "\u8fd4\u5238\u8bf4\u660e";
                }

                @Override
                public final String getUrl() {
                    return TravelGroupTourBuyOrderPromotionResponseData$RebatePromotion$1.this.val$promotion.url;
                }
            };
        }
        return webInfo;
    }
}
