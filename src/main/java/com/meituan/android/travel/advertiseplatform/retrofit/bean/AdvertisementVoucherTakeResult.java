/*
 * Models the reply to a voucher-take request and reads it at two levels. isSuccess reports whether
 * a voucher object came back at all. isClaimSuccess also requires that voucher's sendStatus to
 * equal 200, the STATUS_OK value. The nested classes hold the reply fields, and the VoucherData
 * constants name the known sendStatus codes.
 */
package com.meituan.android.travel.advertiseplatform.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class AdvertisementVoucherTakeResult extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bannerUrl;
        public int code;
        public String msg;
        public VoucherData voucher;
        public int boothResourceId;
    }

    @Keep
    public static class VoucherData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * isClaimSuccess compares against the literal 200 rather than this constant, so changing
         * the constant alone leaves that check as it is.
         */
        public static final int STATUS_OK = 200;
        public static final int STATUS_INVALID = -1;
        public static final int STATUS_CLAIMED = 422;
        public static final int STATUS_LOOT_ALL = 424;
        public double minmoney;
        public String title;
        public double value;
        public int sendStatus;
        public long startTime;
        public long endTime;
        public long code;
    }

    public AdvertisementVoucherTakeResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241f3e5ea6b494b7d18e6716e7ecc60f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241f3e5ea6b494b7d18e6716e7ecc60f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e336d271b2c52fb74783fefe776c8b57", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e336d271b2c52fb74783fefe776c8b57", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Each null check guards the next one, so a true result means data.voucher can be read
        // directly.
        return super.isSuccess() && this.data != null && this.data.voucher != null;
    }

    public boolean isClaimSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1b701e66db017466a28965edf4f11c3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1b701e66db017466a28965edf4f11c3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // isSuccess runs first and short-circuits, so data.voucher is dereferenced only once it is
        // known to be non-null. Example: a sendStatus of 422 (STATUS_CLAIMED) or 424 returns false
        // even though isSuccess is true.
        return isSuccess() && this.data.voucher.sendStatus == 200;
    }
}
