/*
 * Holds the promotion reply that HotelXPromotionModel passes to setData: a code, a status, an
 * error part, and a Data part that lists giftCards as Voucher objects and promoTags as
 * TravelHotelXPromotionData.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelHotelXPromotionResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public TravelHotelXErrorData error;
    public Data data;
    public int status;

    @NoProguard
    public static class Data implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long packageId;
        public List<Voucher> giftCards;
        public List<TravelHotelXPromotionData> promoTags;

        /**
         * Only the patch check runs here, so both lists stay null until they are assigned.
         */
        public Data() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fd4be4288b2c29996039a09d71f69fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fd4be4288b2c29996039a09d71f69fb", new Class[0], Void.TYPE);
            }
        }
    }
}
