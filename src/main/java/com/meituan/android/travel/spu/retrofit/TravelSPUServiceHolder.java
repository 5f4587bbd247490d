/*
 * Builds the TravelSPUService proxy from the Retrofit instance that RetrofitFactory returns for
 * the MDCOMMON service type, so the relative endpoint paths resolve against that instance.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelSPUServiceHolder {
    /**
     * Besides guarding this class, this field is also the redirect checked inside
     * DateRangeFunc.call and YearFromMillisFunc.call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSPUServiceHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca4a780f8b7004b75d32b0f79e856307", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca4a780f8b7004b75d32b0f79e856307", new Class[0], Void.TYPE);
        }
    }

    public static TravelSPUService getService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa7a6105200b37fd8ed7845c4ce4281b", 4611686018427387904L, new Class[0], TravelSPUService.class)) {
            return (TravelSPUService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa7a6105200b37fd8ed7845c4ce4281b", new Class[0], TravelSPUService.class);
        }
        // Nothing is cached here, so each call goes through RetrofitFactory and create again.
        return RetrofitFactory.getRetrofit(ServiceType.MDCOMMON).create(TravelSPUService.class);
    }
}
