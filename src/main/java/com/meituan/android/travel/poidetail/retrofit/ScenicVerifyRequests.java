package com.meituan.android.travel.poidetail.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The scenic-area service of the poi detail page: the verify call that decides between the
 * regular page, the scenic-ultimate page and the king page, and the scenic modules.
 */
public final class ScenicVerifyRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ScenicVerifyRequests() {
    }

    /**
     * Builds a new service proxy on every call, against the MDCOMMON base.
     */
    public static IScenicAreaRetrofitService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(IScenicAreaRetrofitService.class);
    }
}
