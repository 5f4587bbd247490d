/*
 * Declares the v5 trip poi photo GET. Its whole query comes from a caller-built HashMap, and its
 * answer is read as HeaderImageBean.
 */
package com.meituan.android.travel.poidetail.retrofit;

import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

public interface PoiDetailVolgaService {

    @DataConvert
    @GET("v5/trip/poi/photo")
    Observable<HeaderImageBean> getHeaderImageBeanV5(
            @QueryMap HashMap<String, String> map);

}
