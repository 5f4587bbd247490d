package com.meituan.android.travel.advertiseplatform.retrofit.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Request body for fetching advertisement vouchers. The constructor sets no fields, so userId
 * stays null and cityId and poiId stay 0 until the caller fills them.
 */
public class AdvertisementVoucherDataRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String userId;
    public long cityId;
    public long poiId;
    public static final long CATEGORY = 8005014;

    public AdvertisementVoucherDataRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "496f0a6ba6275e32720a8e8d65a0ed60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "496f0a6ba6275e32720a8e8d65a0ed60", new Class[0], Void.TYPE);
        }
    }
}
