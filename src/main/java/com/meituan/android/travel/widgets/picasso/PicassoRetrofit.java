package com.meituan.android.travel.widgets.picasso;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The service of the dynamic (Picasso) layout data.
 */
public final class PicassoRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PicassoRetrofit() {
    }

    public static TravelPicassoService getService() {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelPicassoService.class);
    }
}
