/*
 * Response model for promotion data, built the same way as the other buy responses: isSuccess
 * demands a base success plus a non-null ResponseData. The payload holds cash-back, full and
 * rebate promotions as maps from a String key to lists of PromotionResponseData.Promotion. It also
 * holds magic cards as a map to Voucher lists, a count range, and a display name for each group.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class PromotionResponseDataOld extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public PromotionResponseDataOld() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37c80b9af183eae3e65e664bd8331cdc", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37c80b9af183eae3e65e664bd8331cdc", new Class[0], void.class);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "817d1e886dfe112ff5c4982c8f22dd04", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817d1e886dfe112ff5c4982c8f22dd04", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Only the presence of data is checked; null or empty maps inside it still count as
        // success.
        return super.isSuccess() && this.data != null;
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Map<String, List<PromotionResponseData.Promotion>> cashBackPromotions;
        /**
         * The count bounds are stored as received; this class enforces no ordering between
         * countStart and countEnd.
         */
        public int countEnd;
        public int countStart;
        public String fullPromotionName;
        public Map<String, List<PromotionResponseData.Promotion>> fullPromotions;
        public Map<String, List<Voucher>> magicCards;
        public String insuranceName;
        public String magicCardName;
        public String productTypeName;
        public String rebatePromotionName;
        public Map<String, List<PromotionResponseData.Promotion>> rebatePromotions;
    }
}
