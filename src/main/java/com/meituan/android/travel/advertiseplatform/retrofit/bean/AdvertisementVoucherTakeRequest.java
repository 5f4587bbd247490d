/*
 * Holds the fields of a request to take an advertisement voucher: user, city, booth resource and a
 * fingerprint string, all set by the caller. The two int constants are public for other code;
 * nothing in this class reads them.
 */
package com.meituan.android.travel.advertiseplatform.retrofit.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdvertisementVoucherTakeRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String userId;
    public long cityId;
    public int boothResourceId;
    public String fingerprint;
    public static final int FOUR = 4;
    public static final int ELEVEN = 11;

    public AdvertisementVoucherTakeRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80694de29c3abeb6c075bb80a41918a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80694de29c3abeb6c075bb80a41918a7", new Class[0], Void.TYPE);
        }
    }
}
