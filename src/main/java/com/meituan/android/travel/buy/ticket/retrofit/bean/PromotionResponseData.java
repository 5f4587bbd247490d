/*
 * Holds a promotion lookup response and turns single promotions into selectable row models. The
 * data field groups Promotion lists under string keys in three maps, beside voucher entries in
 * magicCards and a display name for each group. isSuccess accepts the response only when the
 * inherited check passes and data was filled in. getOrderFullPromotionItemData wraps one Promotion
 * in a new adapter. The adapter's getters read the Promotion's fields live, while its selection
 * and warning flags live in the adapter itself.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class PromotionResponseData extends TravelBuyBaseResponse {

    /**
     * Redirect hook for the class; each PatchProxy.isSupport call passes it so that a registered
     * replacement can take over the method through accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed body, typed as the nested ResponseData, which hides the package's top-level
     * ResponseData inside this class.
     */
    public ResponseData data;

    public PromotionResponseData() {
        // If PatchProxy reports a redirect, accessDispatch runs it; otherwise the constructor does
        // no work of its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ade9378cf00be62de3b7aa2b1cb839e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ade9378cf00be62de3b7aa2b1cb839e0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // On the normal path a null data fails the check even when the inherited result is true,
        // so a caller that gets true can read data directly.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "536aac160bba4c6964af3846385e117d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "536aac160bba4c6964af3846385e117d", new Class[0], Boolean.TYPE)).booleanValue() : super.isSuccess() && this.data != null;
    }

    @Keep
    public static class Promotion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeId;
        public String content;
        public int discountByCent;
        public boolean ifShare;
        public String ruleUrl;
        public String strategyId;
        public String tag;
        public String title;

        public Promotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53c08abad3ad464910862fe93fce1b23", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53c08abad3ad464910862fe93fce1b23", new Class[0], Void.TYPE);
            }
        }

        /**
         * Each call builds a new adapter, so isSelected and isWarning start false and are not
         * shared between two adapters made from the same Promotion. ID, discount, share flag,
         * title and description are read from this Promotion on every call, so later edits to its
         * fields show through.
         */
        public TravelOrderFullPromotionItemView.FullPromotionData getOrderFullPromotionItemData() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8079174fff43bfd6dca4374c7a3fe8fa", 4611686018427387904L, new Class[0], TravelOrderFullPromotionItemView.FullPromotionData.class) ? (TravelOrderFullPromotionItemView.FullPromotionData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8079174fff43bfd6dca4374c7a3fe8fa", new Class[0], TravelOrderFullPromotionItemView.FullPromotionData.class) : new TravelOrderFullPromotionItemView.FullPromotionData() {
                public static ChangeQuickRedirect changeQuickRedirect;
                private boolean isChecked;
                // Starts false, and isBadgeVisible returns it.
                private boolean isIconVisible = false;
                private boolean isWarning;

                @Override
                public String getID() {
                    return Promotion.this.activeId;
                }

                @Override
                public int getDiscount() {
                    // Passes discountByCent through with no unit change.
                    return Promotion.this.discountByCent;
                }

                @Override
                public boolean isShare() {
                    return Promotion.this.ifShare;
                }

                @Override
                public final boolean isSelected() {
                    return this.isChecked;
                }

                @Override
                public final void setSelected(boolean checked) {
                    this.isChecked = checked;
                }

                @Override
                public final boolean isWarning() {
                    return this.isWarning;
                }

                @Override
                public final void setWarning(boolean warning) {
                    this.isWarning = warning;
                }

                @Override
                public final CharSequence getTitle() {
                    return Promotion.this.title;
                }

                @Override
                public final CharSequence getDesc() {
                    return Promotion.this.content;
                }

                @Override
                public final CharSequence getMoreText() {
                    // This adapter never shows text in the right-hand column.
                    return null;
                }

                @Override
                public final boolean isBadgeVisible() {
                    return this.isIconVisible;
                }

                // Hands back the source Promotion, so a caller can recover fields such as ruleUrl
                // or strategyId from a selected row.
                @Override
                public final Object getExtra() {
                    return Promotion.this;
                }
            };
        }
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Promotion lists under string keys; each list can be adapted row by row with
         * getOrderFullPromotionItemData.
         */
        public Map<String, List<Promotion>> cashBackPromotions;
        public int countEnd;
        public int countStart;
        public String fullPromotionName;
        public Map<String, List<Promotion>> fullPromotions;
        public String insuranceName;
        public String magicCardName;
        /**
         * One VoucherInfoData per string key, not a list as in the promotion maps.
         */
        public Map<String, VoucherInfoData> magicCards;
        public String productTypeName;
        public String rebatePromotionName;
        public Map<String, List<Promotion>> rebatePromotions;
    }
}
