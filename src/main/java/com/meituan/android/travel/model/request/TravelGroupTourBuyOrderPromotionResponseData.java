/*
 * Holds the promotions offered for a group-tour order and adapts single entries for the order-page
 * promotion views. Full promotions, magic cards and rebate promotions each arrive in a map keyed
 * by string, with one display name per group. joinParams builds a comma-joined string of two
 * counts and a 0/1 flag. FullPromotionAdapter and RebatePromotionAdapter wrap one Promotion or
 * RebatePromotion each, as the data interfaces of the full and rebate item views. Selection and
 * warning state live on the full-promotion adapter, not on the parsed entry.
 */
package com.meituan.android.travel.model.request;

import android.text.TextUtils;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;
import com.meituan.android.travel.widgets.TravelOrderRebatePromotionItemView;
import com.meituan.android.travel.widgets.WebInfoPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;
import java.util.Map;

@NoProguard
public class TravelGroupTourBuyOrderPromotionResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fullPromotionName;
    public Map<String, List<Promotion>> fullPromotions;
    public String magicCardName;
    public Map<String, List<Voucher>> magicCards;
    public String productTypeName;
    public String rebatePromotionName;
    public Map<String, RebatePromotion> rebatePromotions;

    /**
     * Joins the two ints and the flag with commas, writing the flag as 1 or 0. For example,
     * joinParams(2, 0, false) gives "2,0,0" and joinParams(3, 1, true) gives "3,1,1". A negative
     * count keeps its minus sign.
     */
    public static String joinParams(int i, int i2, boolean z) {
        // For the redirect check the boolean is boxed as a Byte of 1 or 0, while the declared
        // parameter class stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "318f47f3e1d30614ebc3bb7eb061f304", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "318f47f3e1d30614ebc3bb7eb061f304", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(i));
        stringBuilder.append(",");
        stringBuilder.append(String.valueOf(i2));
        stringBuilder.append(",");
        if (z) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }
        return stringBuilder.toString();
    }

    @NoProguard
    public static class Promotion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeId;
        /**
         * discount, adultDiscount and childDiscount are read in that order of preference by
         * FullPromotionAdapter.getDiscount.
         */
        public int adultDiscount;
        public int childDiscount;
        public String content;
        public int discount;
        public boolean ifShare;
        public String promotionName;
        public String strategyId;
        public String tag;
        public String title;

        public Promotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b2c6e4b291fe5f9673bf4ff0c10788b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b2c6e4b291fe5f9673bf4ff0c10788b", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class RebatePromotion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeId;
        public String content;
        public double discount;
        public boolean ifShare;
        public String strategyId;
        public String tag;
        public String title;
        public String url;

        public RebatePromotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32931abdcebe4e0abc2b599caeca4510", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32931abdcebe4e0abc2b599caeca4510", new Class[0], Void.TYPE);
            }
        }
    }

    public TravelGroupTourBuyOrderPromotionResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70c97e722fa27efb4a597cb43c5c5cd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70c97e722fa27efb4a597cb43c5c5cd9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Presents one Promotion to the full-promotion item view. Selected and warning state start
     * false and are held per adapter, so two adapters over the same Promotion do not share them.
     */
    public static final class FullPromotionAdapter implements TravelOrderFullPromotionItemView.FullPromotionData {
        /**
         * Never reassigned, so isBadgeVisible always returns true.
         */
        private boolean enabled = true;
        private boolean expanded;
        private boolean selected;
        /**
         * Most getters read the wrapped entry directly at call time, so later changes to that
         * Promotion show through.
         */
        public final TravelGroupTourBuyOrderPromotionResponseData.Promotion val$promotion;

        public FullPromotionAdapter(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
            this.val$promotion = promotion;
        }

        @Override
        public final String getID() {
            return this.val$promotion.activeId;
        }

        @Override
        public final int getDiscount() {
            // Returns the first positive value of discount, then adultDiscount, else
            // childDiscount, even when that is zero or negative. For example, 0, 50, 30 gives 50,
            // and 0, 0, 0 gives 0.
            return this.val$promotion.discount > 0 ? this.val$promotion.discount : this.val$promotion.adultDiscount > 0 ? this.val$promotion.adultDiscount : this.val$promotion.childDiscount;
        }

        @Override
        public final boolean isShare() {
            return this.val$promotion.ifShare;
        }

        @Override
        public final boolean isSelected() {
            return this.selected;
        }

        @Override
        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public final boolean isWarning() {
            // The warning state is kept in the expanded field, and setWarning below writes that
            // same field.
            return this.expanded;
        }

        @Override
        public final void setWarning(boolean warning) {
            this.expanded = warning;
        }

        @Override
        public final CharSequence getTitle() {
            return this.val$promotion.title;
        }

        @Override
        public final CharSequence getDesc() {
            return this.val$promotion.content;
        }

        @Override
        public final CharSequence getMoreText() {
            return null;
        }

        @Override
        public final boolean isBadgeVisible() {
            return this.enabled;
        }

        @Override
        public final Object getExtra() {
            // Hands back the wrapped Promotion itself, so callers can recover the parsed entry
            // from the view data.
            return this.val$promotion;
        }
    }

    /**
     * Presents one RebatePromotion to the rebate item view. Only the title is passed through
     * directly, and the url reaches the view through getPopupData; description, more-text and the
     * promotion list are all null.
     */
    public static final class RebatePromotionAdapter implements TravelOrderRebatePromotionItemView.RebatePromotionData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion val$promotion;

        public RebatePromotionAdapter(TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion) {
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

        @Override
        public final WebInfoPopup.WebInfo getPopupData() {
            // Stays null unless url has text, so a null or empty url yields no popup and callers
            // must handle null.
            WebInfoPopup.WebInfo webInfo = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "972fad97433e1911faf8653170b10c8f", 4611686018427387904L, new Class[0], WebInfoPopup.WebInfo.class)) {
                return (WebInfoPopup.WebInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "972fad97433e1911faf8653170b10c8f", new Class[0], WebInfoPopup.WebInfo.class);
            }
            if (!TextUtils.isEmpty(this.val$promotion.url)) {
                // A new WebInfo is built on every call. It reads url through the adapter when
                // asked, so it follows later changes to the RebatePromotion.
                webInfo = new WebInfoPopup.WebInfo() {
                    @Override
                    public final String getTitle() {
                        // Fixed popup title, the same for every rebate promotion.
                        return "\u8fd4\u5238\u8bf4\u660e";
                    }

                    @Override
                    public final String getUrl() {
                        return RebatePromotionAdapter.this.val$promotion.url;
                    }
                };
            }
            return webInfo;
        }
    }
}
